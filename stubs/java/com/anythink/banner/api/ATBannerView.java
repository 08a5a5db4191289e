// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * An empty FrameLayout. loadAd posts onBannerLoaded on the main Looper (onBannerFailed when the
 * placement id is null or empty); the loaded banner counts as shown (onBannerShow, once per load)
 * when the view is attached to a window.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private ATShowConfig showConfig;
    private Map<String, Object> localExtra;
    private boolean loaded;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setShowConfig(ATShowConfig showConfig) {
        this.showConfig = showConfig;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * Nothing is fetched: once a placement id is set, the load always succeeds on the next
     * main-Looper turn. The AnyThink SDK requests the banner from its ad sources and can report
     * onBannerFailed for no fill or a network error.
     */
    public void loadAd() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> {
                if (listener != null) {
                    listener.onBannerFailed(new AdError("4001", "placement id is null or empty"));
                }
            });
            return;
        }
        main.post(() -> {
            loaded = true;
            shown = false;
            if (listener != null) {
                listener.onBannerLoaded();
            }
            reportShowIfAttached();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(this::reportShowIfAttached);
    }

    private void reportShowIfAttached() {
        if (loaded && !shown && isAttachedToWindow()) {
            shown = true;
            if (listener != null) {
                listener.onBannerShow(new ATAdInfo(placementId, showConfig));
            }
        }
    }
}
