// Stand-in for DeviceCompat (com.hjq.device.compat), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.hjq.device.compat;

import android.content.Context;
import android.os.Build;

public final class DeviceMarketName {
    private DeviceMarketName() {
    }

    public static String getMarketName(Context context) {
        // Gives the raw Build.MODEL, where the library looks up the phone's market name.
        return Build.MODEL;
    }
}
