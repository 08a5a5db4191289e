// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * load posts onRewardedVideoAdLoaded on the main Looper (onRewardedVideoAdFailed when the
 * placement id is null or empty). show, when an ad is loaded, posts onRewardedVideoAdPlayStart
 * (and the revenue callback); a second message then delivers onRewardedVideoAdPlayEnd, onReward
 * and onRewardedVideoAdClosed, so a load started from onRewardedVideoAdPlayStart finishes while the
 * ad is still on screen. Showing uses the loaded ad up; showing with none posts
 * onRewardedVideoAdPlayFailed.
 */
public class ATRewardVideoAd {
    private final Context context;
    private final String placementId;
    private ATRewardVideoListener listener;
    private ATAdRevenueListener revenueListener;
    private Map<String, Object> localExtra;
    private String scenario;
    private boolean ready;
    private boolean loading;

    public ATRewardVideoAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /** The second argument is unused (the callers pass null). */
    public void entryAdScenario(String scenarioId, Object unused) {
        this.scenario = scenarioId;
    }

    public void load() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(new AdError("4001", "placement id is null or empty"));
                }
            });
            return;
        }
        loading = true;
        main.post(() -> {
            loading = false;
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ready, loading);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (ready) {
            caches.add(new ATAdInfo(placementId, null));
        }
        return caches;
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        // The activity is ignored and no video plays. The AnyThink SDK opens the ad over the
        // activity and calls onReward only when the reward condition is met. Here, onReward always
        // follows a successful show, and the revenue callback carries the fixed zero values that
        // ATAdInfo returns.
        final ATAdInfo info = new ATAdInfo(placementId, showConfig);
        final Handler main = new Handler(Looper.getMainLooper());
        if (!ready) {
            main.post(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayFailed(new AdError("4002", "no ad is loaded"), info);
                }
            });
            return;
        }
        ready = false;
        main.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(info);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(info);
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                    listener.onRewardedVideoAdClosed(info);
                }
            });
        });
    }
}
