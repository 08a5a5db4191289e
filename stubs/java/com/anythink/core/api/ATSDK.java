// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.core.api;

import android.content.Context;

/** Records the init values and flags; nothing goes to the network. */
public final class ATSDK {
    static Context appContext;
    static String appId;
    static String appKey;
    static boolean networkLogDebug;
    static int personalizedAdStatus;
    static boolean started;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static void init(Context context, String id, String key) {
        appContext = context != null ? context.getApplicationContext() : null;
        appId = id;
        appKey = key;
    }

    public static void setPersonalizedAdStatus(int status) {
        personalizedAdStatus = status;
    }

    public static void start() {
        started = true;
    }
}
