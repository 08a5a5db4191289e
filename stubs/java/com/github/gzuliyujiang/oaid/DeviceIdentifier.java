// Stand-in for Android_CN_OAID (com.github.gzuliyujiang.oaid), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceIdentifier {
    private static final String PREFS = "oaid_device_identifier";
    private static final String KEY_GUID = "guid";

    private DeviceIdentifier() {
    }

    /** Settings.Secure.ANDROID_ID, or "" when there is none. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** A random UUID (with dashes), made once and kept in the app's SharedPreferences. */
    public static synchronized String getGUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String guid = prefs.getString(KEY_GUID, null);
        if (guid == null || guid.isEmpty()) {
            guid = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_GUID, guid).apply();
        }
        return guid;
    }
}
