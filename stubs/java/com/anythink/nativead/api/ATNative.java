// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * makeAdRequest posts onNativeAdLoaded on the main Looper (onNativeAdLoadFail when the placement
 * id is null or empty). getNativeAd hands out the loaded ad once, then returns null until the
 * next load.
 */
public class ATNative {
    private final Context context;
    private final String placementId;
    private ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;
    private boolean loading;

    /** The third argument is unused (the callers pass null); the listener comes from setAdListener. */
    public ATNative(Context context, String placementId, Object unused) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        final Handler main = new Handler(Looper.getMainLooper());
        // No request goes out: a non-empty placement id always ends in onNativeAdLoaded. The
        // AnyThink SDK fetches from its ad sources and can call onNativeAdLoadFail for no fill.
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> {
                if (listener != null) {
                    listener.onNativeAdLoadFail(new AdError("4001", "placement id is null or empty"));
                }
            });
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            ready = true;
            if (listener != null) {
                listener.onNativeAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, loading);
    }

    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (!ready) {
            return null;
        }
        ready = false;
        return new NativeAd(new ATAdInfo(placementId, showConfig));
    }
}
