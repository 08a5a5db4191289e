// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * loadAd posts onAdLoaded(false) on the main Looper (onNoAdError when the placement id is null or
 * empty). show, when an ad is loaded, adds nothing to the container, posts onAdShow, and posts
 * onAdDismiss after it; showing uses the loaded ad up.
 */
public class ATSplashAd {
    private final Context context;
    private final String placementId;
    /**
     * Stored only: no timer runs, so onAdLoadTimeout never fires and onAdLoaded always gets false,
     * whereas the SDK reports a timeout once loading outlasts this many milliseconds.
     */
    private final int fetchAdTimeout;
    private ATSplashAdListener listener;
    private Map<String, Object> localExtra;
    private String scenario;
    private boolean ready;
    private boolean loading;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void entryAdScenario(String scenarioId) {
        this.scenario = scenarioId;
    }

    public void loadAd() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> {
                if (listener != null) {
                    listener.onNoAdError(new AdError("4001", "placement id is null or empty"));
                }
            });
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, loading);
    }

    public boolean isAdReady() {
        return ready;
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (ready) {
            caches.add(new ATAdInfo(placementId, null));
        }
        return caches;
    }

    /** The third argument is unused (the callers pass null). */
    public void show(Activity activity, ViewGroup container, Object unused, ATShowConfig showConfig) {
        // activity and container are never read, so nothing is drawn, whereas the SDK renders the
        // splash into the container.
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId, showConfig);
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) {
                listener.onAdShow(info);
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onAdDismiss(info, new ATSplashAdExtraInfo());
                }
            });
        });
    }
}
