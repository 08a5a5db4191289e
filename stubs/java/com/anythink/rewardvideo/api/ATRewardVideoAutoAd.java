// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Auto-loading rewarded video. addPlacementId loads the placement and posts
 * onRewardVideoAutoLoaded on the main Looper (onRewardVideoAutoLoadFail when the id is null or
 * empty). show, when the placement is loaded, posts onRewardedVideoAdPlayStart and reloads the
 * placement (its loaded callback arrives while the ad is still on screen), then posts
 * onRewardedVideoAdPlayEnd, onReward and onRewardedVideoAdClosed. Showing with nothing loaded
 * posts onRewardedVideoAdPlayFailed.
 */
public final class ATRewardVideoAutoAd {
    private static Context context;
    private static ATRewardVideoAutoLoadListener loadListener;
    private static final Set<String> readyPlacements = new HashSet<>();
    /**
     * Extras are stored and never read back here, while the SDK hands local extras to the ad
     * networks when it loads.
     */
    private static final Map<String, Map<String, Object>> localExtras = new HashMap<>();

    private ATRewardVideoAutoAd() {
    }

    /** The second argument is unused (the callers pass null); placements come from addPlacementId. */
    public static void init(Context ctx, Object unused, ATRewardVideoAutoLoadListener listener) {
        context = ctx;
        loadListener = listener;
    }

    public static void addPlacementId(String placementId) {
        load(placementId);
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
        localExtras.put(placementId, localExtra);
    }

    public static boolean isAdReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /** The last argument is unused (the callers pass null). */
    public static void show(Activity activity, final String placementId, ATShowConfig showConfig,
                            final ATRewardVideoAutoEventListener listener, Object unused) {
        final ATAdInfo info = new ATAdInfo(placementId, showConfig);
        final Handler main = new Handler(Looper.getMainLooper());
        if (!readyPlacements.remove(placementId)) {
            main.post(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayFailed(new AdError("4002", "no ad is loaded"), info);
                }
            });
            return;
        }
        // onRewardedVideoAdPlayClicked is never called here, because no ad view is shown for the
        // user to tap.
        main.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdPlayStart(info);
            }
            load(placementId);
            main.post(() -> {
                if (listener != null) {
                    listener.onRewardedVideoAdPlayEnd(info);
                    listener.onReward(info);
                    listener.onRewardedVideoAdClosed(info);
                }
            });
        });
    }

    private static void load(final String placementId) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            ATRewardVideoAutoLoadListener l = loadListener;
            if (placementId == null || placementId.isEmpty()) {
                if (l != null) {
                    l.onRewardVideoAutoLoadFail(placementId, new AdError("4001", "placement id is null or empty"));
                }
                return;
            }
            // Any non-empty id counts as loaded at once, with no network request; the SDK fetches
            // a real ad and can fail for a valid id, but here onRewardVideoAutoLoadFail fires only
            // for a null or empty id.
            readyPlacements.add(placementId);
            if (l != null) {
                l.onRewardVideoAutoLoaded(placementId);
            }
        });
    }
}
