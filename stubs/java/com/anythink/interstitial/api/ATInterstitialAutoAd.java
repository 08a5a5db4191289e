// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/**
 * Auto-loading interstitial. addPlacementId loads the placement and posts onInterstitialAutoLoaded
 * on the main Looper (onInterstitialAutoLoadFail when the id is null or empty). show, when the
 * placement is loaded, posts onInterstitialAdShow and onInterstitialAdVideoStart and reloads the
 * placement (its loaded callback arrives while the ad is still on screen), then posts
 * onInterstitialAdVideoEnd and onInterstitialAdClose. Showing with nothing loaded posts
 * onInterstitialAdVideoError.
 */
public final class ATInterstitialAutoAd {
    private static Context context;
    private static ATInterstitialAutoLoadListener loadListener;
    private static final Set<String> readyPlacements = new HashSet<>();

    private ATInterstitialAutoAd() {
    }

    /** The second argument is unused (the callers pass null); placements come from addPlacementId. */
    public static void init(Context ctx, Object unused, ATInterstitialAutoLoadListener listener) {
        context = ctx;
        loadListener = listener;
    }

    public static void addPlacementId(String placementId) {
        load(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return readyPlacements.contains(placementId);
    }

    /** The last argument is unused (the callers pass null). */
    public static void show(Activity activity, final String placementId, ATShowConfig showConfig,
                            final ATInterstitialAutoEventListener listener, Object unused) {
        // The activity is ignored and nothing appears on screen, whereas the AnyThink SDK shows
        // the interstitial full-screen over it. Here the whole show-and-close sequence runs in two
        // main-Looper messages.
        final ATAdInfo info = new ATAdInfo(placementId, showConfig);
        final Handler main = new Handler(Looper.getMainLooper());
        if (!readyPlacements.remove(placementId)) {
            main.post(() -> {
                if (listener != null) {
                    listener.onInterstitialAdVideoError(new AdError("4002", "no ad is loaded"));
                }
            });
            return;
        }
        main.post(() -> {
            if (listener != null) {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdVideoStart(info);
            }
            load(placementId);
            main.post(() -> {
                if (listener != null) {
                    listener.onInterstitialAdVideoEnd(info);
                    listener.onInterstitialAdClose(info);
                }
            });
        });
    }

    private static void load(final String placementId) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Only an empty placement id fails here; every other load succeeds without contacting any
        // ad source.
        main.post(() -> {
            ATInterstitialAutoLoadListener l = loadListener;
            if (placementId == null || placementId.isEmpty()) {
                if (l != null) {
                    l.onInterstitialAutoLoadFail(placementId, new AdError("4001", "placement id is null or empty"));
                }
                return;
            }
            readyPlacements.add(placementId);
            if (l != null) {
                l.onInterstitialAutoLoaded(placementId);
            }
        });
    }
}
