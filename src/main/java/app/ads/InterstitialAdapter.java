/*
 * Wraps the com.anythink interstitial API behind InterstitialProvider and forwards its events to
 * an AdCallback. loadAd stores the config and marks one show as allowed. In auto mode it also
 * registers the placement with ATInterstitialAutoAd, and in every mode it creates one
 * ATInterstitial and attaches a listener to it. Both listeners share the showing flag: show and
 * showAuto set it, and close, video error and load failure clear it. While it is set, "loaded"
 * notifications are suppressed. Call setCallback and loadAd before show.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialListener;

public final class InterstitialAdapter implements InterstitialProvider {
  public final Context context;

  /**
   * May be null; every forward checks it first, so events arriving before setCallback are dropped.
   */
  public AdCallback callback;
  /**
   * Defaults to true and nothing here changes it. It decides whether readiness, loading and
   * showing go through ATInterstitialAutoAd or through the ATInterstitial instance.
   */
  public boolean autoMode = true;
  public AdConfig request;
  /**
   * Set by each loadAd and cleared by show, so each load permits at most one show() call; showAuto
   * ignores it.
   */
  public boolean requestSet;
  public boolean showing;

  /**
   * Created on the first loadAd with that call's placement and reused afterwards, even if a later
   * config names another placement.
   */
  public ATInterstitial interstitial;

  /**
   * Passed to both auto show calls, so closes and errors from those shows reset showing here.
   */
  public ATInterstitialAutoEventListener autoListener =
      new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClose(ATAdInfo info) {
          showing = false;
          AdLogger.INSTANCE.log(
              "mInterstitialAd", "onInterstitialAdClose:" + showing + "---" + info);
          if (info != null) {
            AdCallback value = callback;
            if (value != null) {
              value.onAdClosed(info);
            }
          }
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo info) {}

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo info) {}

        @Override
        public void onInterstitialAdVideoError(AdError error) {
          // Clears showing so a later show is not blocked, but the callback is not told.
          showing = false;
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo info) {
          if (info != null) {
            AdCallback value = callback;
            if (value != null) {
              value.onAdClicked(info);
            }
          }
        }

        // Leaves showing as it is; only the close or error events reset it.
        @Override
        public void onInterstitialAdShow(ATAdInfo info) {
          AdLogger.INSTANCE.log(
              "mInterstitialAd", "onInterstitialAdShow:" + showing + "---" + info);
          if (info != null) {
            AdCallback value = callback;
            if (value != null) {
              value.onAdShown(info);
            }
          }
        }
      };

  public InterstitialAdapter(Context context) {
    this.context = context;
  }

  @Override
  public void loadAd(AdConfig json) {
    // Stored before init so isAdReady and show query this call's placement.
    request = json;
    requestSet = true;

    if (autoMode) {
      // Runs on every loadAd in auto mode; the listener captures this call's json for its failure
      // report.
      ATInterstitialAutoAd.init(context,
          null, new ATInterstitialAutoLoadListener() {
            @Override
            public void onInterstitialAutoLoaded(String placementID) {
              AdLogger.INSTANCE.log(
                  "mInterstitialAd",
                  "onInterstitialAutoLoaded:" + showing + "---" + placementID);
              // An auto-load that completes while an ad is on screen is not reported.
              if (!showing) {
                if (placementID != null) {
                  AdCallback value = callback;
                  if (value != null) {
                    value.onAutoLoaded(placementID);
                  }
                }
              }
            }

            @Override
            public void onInterstitialAutoLoadFail(String paramString,
                                                   AdError adError) {
              showing = false;
              AdLogger.INSTANCE.log(
                  "mInterstitialAd",
                  "onInterstitialAutoLoadFail:" + (adError != null ? adError.getFullErrorInfo() : null));
              AdCallback value = callback;
              if (value != null) {
                // Arguments are placement id, error code as text and error detail; with a null
                // adError the code becomes "null" and the detail stays "".
                String mPlacementId1 = json.getPlacementId();
                String mPlacementId = String.valueOf(adError != null ? adError.getCode() : null);
                String str = "";
                // The assignment inside the condition replaces "" with the full error info only
                // when adError exists, and falls back to "" when that info is null.
                if (adError != null && (str = adError.getFullErrorInfo()) == null) {
                  str = "";
                }
                value.onAdLoadFailed(mPlacementId1,
                    mPlacementId,
                    str);
              }
            }
          });
      ATInterstitialAutoAd.addPlacementId(json.getPlacementId());
    }

    if (interstitial == null)
      interstitial = new ATInterstitial(context, json.getPlacementId());

    // Enters the scenario on the manual interstitial in both modes, since the instance exists by
    // this point.
    reloadIfIdle(json);
    if (interstitial != null) {
      // Replaced on every loadAd, so the placement reported in onAdLoaded is always the latest
      // call's.
      interstitial.setAdListener(new ATInterstitialListener() {
        @Override
        public void onInterstitialAdLoaded() {
          AdLogger.INSTANCE.log("mInterstitialAd",
              "onInterstitialAdLoaded:" + showing);
          if (!showing) {
            AdCallback value = callback;
            if (value != null) {
              AdCallback adCallback = value;
              // false marks a non-native load, unlike the native adapter, which passes true.
              adCallback.onAdLoaded(json.getPlacementId(), false);
            }
          }
        }

        @Override
        public void onInterstitialAdLoadFail(AdError adError) {
          showing = false;
          AdCallback value = callback;
          if (value != null)
            value.onAdLoadFailed(json.getPlacementId(),
                String.valueOf(adError != null ? adError.getCode() : null), adError != null && (adError.getFullErrorInfo() != null) ? adError.getFullErrorInfo() : "");
          AdLogger.INSTANCE.log(
              "mInterstitialAd",
              "onInterstitialAdLoadFail:" + (adError != null ? adError.getCode() : null) + "---" + (adError != null && (adError.getFullErrorInfo() != null) ? adError.getFullErrorInfo() : ""));
        }

        @Override
        public void onInterstitialAdClicked(ATAdInfo info) {
          if (info != null) {
            AdCallback value = callback;
            if (value != null) {
              value.onAdClicked(info);
            }
          }
        }

        // Shows on this path are not reported; only autoListener reports shown ads.
        @Override
        public void onInterstitialAdShow(ATAdInfo info) {
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo info) {
          showing = false;
          if (info != null) {
            AdCallback value = callback;
            if (value != null) {
              value.onAdClosed(info);
            }
          }
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo info) { }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo info) {
        }

        @Override
        public void onInterstitialAdVideoError(AdError error) {
          showing = false;
        }
      });
      if (interstitial != null) {
        // Revenue events are only logged, not forwarded to the callback.
        interstitial.setAdRevenueListener(InterstitialAdapter::logRevenue);
      }
    }
    // Only manual mode starts a load here; auto mode relies on the auto-load registration above.
    if (!autoMode) {
      reloadIfIdle();
    }
  }

  /**
   * Despite the name, this overload only enters the configured scenario and never loads.
   */
  public void reloadIfIdle(AdConfig request) {
    if (interstitial != null) {
      interstitial.entryAdScenario(request.getScenarioId());
    }
  }

  public final void reloadIfIdle() {
    if (interstitial != null) {
      // Skips the request while one is already loading, avoiding a duplicate load.
      if (!interstitial.checkAdStatus().isLoading()) {
        interstitial.load();
      }
    }
  }

  @Override
  public boolean isAdReady() {
    if (autoMode) {
      // Returns false before the first loadAd, since no placement is known yet.
      if (request != null)
        return ATInterstitialAutoAd.isAdReady(request.getPlacementId());
      else return false;
    } else {
      boolean result = false;
      // false until the first loadAd creates the instance.
      if (interstitial != null) result = interstitial.isAdReady();
      return result;
    }
  }

  @Override
  public void show(Activity activity) {
    // Works only in auto mode, when an ad is ready, nothing is already showing and the last loadAd
    // has not yet been used by a show.
    if (!isAdReady() || !autoMode || showing || !requestSet) return;

    // Set before showing so repeated calls are rejected until a close, video error or load failure
    // clears it.
    showing = true;
    AdLogger.INSTANCE.log("mInterstitialAd", "invokeMethod:" + requestSet + "}");

    if (requestSet) {
      if (request != null)
        ATInterstitialAutoAd.show(activity, request.getPlacementId(),
            buildShowConfig(), autoListener, null);
      // Cleared even when request is null, consuming the permission granted by loadAd.
      requestSet = false;
    }
  }

  private ATShowConfig buildShowConfig() {
    ATShowConfig.Builder builder = new ATShowConfig.Builder();
    // Fixed scenario and custom-ext strings are sent with every interstitial show.
    builder.scenarioId("insert_ad");
    builder.showCustomExt("insert_ad_text");
    return builder.build();
  }

  @Override
  public void showAuto(Activity activity) {
    // Unlike show, this checks neither readiness nor requestSet, and it does not consume a load.
    if (!autoMode || showing) return;
    showing = true;

    if (request != null)
      ATInterstitialAutoAd.show(activity, request.getPlacementId(), buildShowConfig(),
          autoListener, null);
  }

  @Override
  public void setCallback(AdCallback callback) {
    this.callback = callback;
  }

  public static void logRevenue(ATAdInfo info) {
    AdLogger.INSTANCE.log("mInterstitialAd", "onAdRevenuePaid:" + info);
  }
}
