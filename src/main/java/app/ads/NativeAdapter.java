/*
 * Loads native ads through a fresh ATNative per loadAd, sized to the screen width, and reports
 * load results to an AdCallback. renderAd takes the loaded ad from the loader, destroys the one
 * displayed before, forwards impressions, and binds the new ad into the given container, which
 * must be an ATNativeView. Expected order: setCallback, loadAd, wait for onAdLoaded with true,
 * then renderAd. currentAd links the two calls and holds the ad on display.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class NativeAdapter implements NativeAdAdapter {
  public final Context context;

  /**
   * Replaced on every loadAd; isAdReady and renderAd always use the latest loader.
   */
  public ATNative nativeLoader;
  /**
   * Destroyed when the next ad is rendered, so at most one rendered ad is held.
   */
  public NativeAd currentAd;
  public AdCallback callback;

  public NativeAdapter(Context context) {
    this.context = context;
  }

  private ATShowConfig buildShowConfig() {
    ATShowConfig.Builder builder = new ATShowConfig.Builder();
    builder.scenarioId("NATIVE_AD_SCENARIO");
    builder.showCustomExt("NATIVE_AD_SHOW_CUSTOM_EXT");
    return builder.build();
  }

  @Override
  public void renderAd(Activity activity, ViewGroup container) {
    if (!isAdReady()) {
      return;
    }
    // Fixed scenario strings are passed to getNativeAd on every render.
    NativeAd ad = nativeLoader != null ? nativeLoader.getNativeAd(buildShowConfig()) : null;
    if (ad == null) {
      return;
    }
    NativeAd cached = currentAd;
    // The previous ad is released before the field is replaced.
    if (cached != null) cached.destory();
    currentAd = ad;
    // Only impressions reach the callback; click and video events are ignored.
    ad.setNativeEventListener(new ATNativeEventListener() {
      @Override
      public void onAdImpressed(ATNativeAdView view, ATAdInfo info) {
        if (info != null) {
          AdCallback local = callback;
          if (local != null) {
            local.onAdShown(info);
          }
        }
      }

      @Override
      public void onAdClicked(ATNativeAdView view, ATAdInfo info) {
      }

      @Override
      public void onAdVideoStart(ATNativeAdView view) {
      }

      @Override
      public void onAdVideoEnd(ATNativeAdView view) {
      }

      @Override
      public void onAdVideoProgress(ATNativeAdView view, int progress) {
      }
    });
    // Cleared before the type check, so a container that is not an ATNativeView is left empty.
    container.removeAllViews();
    NativeAd currentNative = currentAd;
    if (currentNative != null) {
      if (!(container instanceof ATNativeView)) {
        return;
      }
      // Express ads are first rendered into the container, then every ad is prepared against it
      // and the view is made visible.
      if (currentNative.isNativeExpress()) {
        currentNative.renderAdContainer((ATNativeAdView) container, null);
      }
      currentNative.prepare((ATNativeAdView) container, null);
      ((ATNativeView) container).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void loadAd(AdConfig json) {
    // A new loader per call; readiness checks no longer see the previous one.
    nativeLoader = new ATNative(context, json.getPlacementId(), null);
    ATNative native1 = nativeLoader;
    if (native1 != null) {
      native1.setAdListener(new ATNativeNetworkListener() {
        @Override
        public void onNativeAdLoaded() {
          AdLogger.INSTANCE.log("TakuNativeAdapter", "onNativeAdLoaded");
          ATNative accessor = nativeLoader;
          // Reads nativeLoader when the event fires, which may be a newer loader than the one that
          // loaded.
          AdLogger.INSTANCE.log("renderAdView",
              "renderAdView load1\uff1a" + accessor.checkAdStatus().isReady());
          AdCallback mCallback = callback;
          if (mCallback != null) {
            // true marks this as a native load for the callback.
            mCallback.onAdLoaded(json.getPlacementId(), true);
          }
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
          AdLogger.INSTANCE.log("TakuNativeAdapter", "onNativeAdLoadFail");
          AdCallback mCallback = callback;
          if (mCallback != null) {
            String str1 = json.getPlacementId();
            String str2 = String.valueOf(adError != null ? adError.getCode() : null);
            String str3 = "";
            if (adError != null && (str3 = adError.getFullErrorInfo()) == null) {
              str3 = "";
            }
            mCallback.onAdLoadFailed(str1, str2, str3);
          }
        }
      });
    }

    // Example: 1080 px wide gives key_height 702; for 1081 px, 702.65 truncates to 702.
    int screenWidthPx = context.getResources().getDisplayMetrics().widthPixels;
    int adViewWidth = screenWidthPx;
    ATNative native2 = nativeLoader;
    if (native2 != null) {
      // ad view height is 65% of the screen width
      native2.setLocalExtra(MapsKt.mapOf(
          TuplesKt.to("key_width", adViewWidth),
          TuplesKt.to("key_height", (int) (adViewWidth * 0.65F))));
    }
    native2 = nativeLoader;
    if (native2 != null) {
      // Requested after the extras so the size applies to this load.
      native2.makeAdRequest();
    }
  }

  @Override
  public void setCallback(AdCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean isAdReady() {
    boolean ready;
    // The labeled block yields false when the loader or its status is null, otherwise the status's
    // ready flag.
    check: {
      ATNative loader = nativeLoader;
      if (loader != null) {
        ATAdStatusInfo status = loader.checkAdStatus();
        if (status != null) {
          boolean res = false;
          if (status.isReady())
            res = true;
          ready = res;
          break check;
        }
      }
      ready = false;
    }
    return ready;
  }
}
