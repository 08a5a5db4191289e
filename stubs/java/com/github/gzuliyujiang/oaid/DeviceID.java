// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

/** No OAID provider is reachable: support is false and getOAID reports an error at once. */
public final class DeviceID {
    private DeviceID() {
    }

    public static boolean supportedOAID(Context context) {
        // Always false here, whereas the library checks whether the device actually offers an
        // OAID.
        return false;
    }

    public static void getOAID(Context context, IGetter getter) {
        if (getter != null) {
            getter.onOAIDGetError(new UnsupportedOperationException("OAID is unsupported"));
        }
    }
}
