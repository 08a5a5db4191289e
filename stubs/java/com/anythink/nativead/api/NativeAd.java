// Stand-in for the Taku/AnyThink ad SDK (com.anythink), used because no registry serves it; written from this app's calls, not the vendor's code.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.ATAdInfo;

/**
 * One loaded native ad, an express ad with nothing to draw: renderAdContainer does nothing;
 * prepare shows the container and posts onAdImpressed once. After destory nothing more
 * is reported.
 */
public class NativeAd {
    private final ATAdInfo adInfo;
    private ATNativeEventListener listener;
    private boolean impressed;
    private boolean destroyed;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public boolean isNativeExpress() {
        return true;
    }

    /** Nothing to draw: the container stays as the app left it. The second argument is unused (the callers pass null). */
    public void renderAdContainer(ATNativeAdView view, Object unused) {
    }

    /** The second argument is unused (the callers pass null). */
    public void prepare(final ATNativeAdView view, Object unused) {
        if (view == null || destroyed || impressed) {
            return;
        }
        impressed = true;
        view.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdImpressed(view, adInfo);
            }
        });
    }

    public void destory() {
        destroyed = true;
        listener = null;
    }
}
