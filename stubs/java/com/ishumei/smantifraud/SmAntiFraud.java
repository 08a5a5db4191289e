// Stand-in for the ShuMei anti-fraud SDK (com.ishumei.smantifraud), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * create makes a device id locally (a random UUID kept in the app's SharedPreferences) and posts it
 * to the registered callback's onSuccess on the main Looper. Nothing goes to the network.
 */
public final class SmAntiFraud {
    private static final String PREFS = "smantifraud_device";
    private static final String KEY_ID = "device_id";
    private static volatile IServerSmidCallback serverIdCallback;

    private SmAntiFraud() {
    }

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        /**
         * Never called by this stub, because create always reports success; the SDK uses it when
         * the server id cannot be obtained.
         */
        void onError(int code);
    }

    /**
     * Only stored: none of these values is read here, while the SDK needs them to reach its
     * service.
     */
    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;

        public String getOrganization() {
            return organization;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    /** Returns false (and reports nothing) when the context or option is null. */
    public static boolean create(Context context, SmOption option) {
        if (context == null || option == null) {
            return false;
        }
        final String id = deviceId(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            IServerSmidCallback callback = serverIdCallback;
            if (callback != null) {
                callback.onSuccess(id);
            }
        });
        return true;
    }

    private static synchronized String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
