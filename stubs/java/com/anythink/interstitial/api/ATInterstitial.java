// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.interstitial.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

/**
 * load posts onInterstitialAdLoaded on the main Looper (onInterstitialAdLoadFail when the
 * placement id is null or empty); isAdReady and checkAdStatus report it. The app shows
 * interstitials only through ATInterstitialAutoAd, so this class has no show.
 */
public class ATInterstitial {
    private final Context context;
    private final String placementId;
    private ATInterstitialListener listener;
    private ATAdRevenueListener revenueListener;
    private String scenario;
    private boolean ready;
    private boolean loading;

    public ATInterstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void entryAdScenario(String scenarioId) {
        this.scenario = scenarioId;
    }

    /**
     * No ad is fetched, so a non-empty placement id always leads to onInterstitialAdLoaded. The
     * AnyThink SDK requests the ad from its sources and may report a load failure for no fill.
     */
    public void load() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> {
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(new AdError("4001", "placement id is null or empty"));
                }
            });
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, loading);
    }

    public boolean isAdReady() {
        return ready;
    }
}
