/*
 * Adapts the AnyThink rewarded video SDK to RewardProvider in one of two modes chosen by
 * isAutoLoad: the SDK-managed static ATRewardVideoAutoAd, or a per-instance ATRewardVideoAd that
 * this class loads and reloads itself. init, called directly or through preload, has to run before
 * show, showAd or isAdReady, because it stores the placement, creates the ad object, wires the
 * listeners and starts the first load. SDK events come back through the auto event listener or the
 * per-instance listener and are forwarded to the AdCallback set by setCallback. The shared
 * isShowing flag blocks a second show while one is on screen, and close, reward, play-failure and
 * load-failure events clear it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Taku Rewarded video ad adapter
 */
public final class TakuRewardVideoAdapter implements RewardProvider {
    
    /**
     * Passed to the SDK both to create the per-instance ad and to initialise auto mode.
     */
    public final Context context;
    /**
     * Receives load, show, click, close and reward events; it may be null, and every forward
     * checks for that first.
     */
    public AdCallback callback;
    /**
     * Set by init; its placement id addresses the ad in both modes and is used to build the
     * user_id extra.
     */
    public AdConfig placement;
    /**
     * Nothing in this class assigns it, so the owner must set it before init, which branches on
     * it.
     */
    public boolean isAutoLoad;
    /**
     * True only while preload(config, true) runs init, so that load events delivered in that
     * window skip the onAdLoaded and onAutoLoaded notifications.
     */
    public boolean isPreloading;
    public ATRewardVideoAd rewardVideoAd;
    public boolean isShowing;
    public boolean autoShowPending;

    /**
     * A fresh config is built for each show, with a fixed scenario id and custom ext string; both
     * modes use it.
     */
    private ATShowConfig buildShowConfig() {
        return new ATShowConfig.Builder()
                .scenarioId("reward_ad_show_1")
                .showCustomExt("reward_ad_show_custom_ext")
                .build();
    }

    /**
     * Only stores the context; no SDK work happens until init.
     */
    public TakuRewardVideoAdapter(Context context) {
        this.context = context;
    }

    //预加载新的广告
    private void loadAd() {
        // Auto mode leaves loading to ATRewardVideoAutoAd; in manual mode load is requested only
        // when the status reports no load in progress, avoiding a duplicate request.
        if (isAutoLoad) return;
        ATAdStatusInfo status = rewardVideoAd.checkAdStatus();
        AdLogger.INSTANCE.log("TakuRewardVideoAdapter", "loadAd isLoading:" + status.isLoading());
        // Check if ad is still loading
        if (!status.isLoading()) {
            if (rewardVideoAd != null) {
                rewardVideoAd.load();
            }
        }
    }

    //广告监听设置
    public ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {

        // Listener given to ATRewardVideoAutoAd.show in auto mode; a reward ends the showing state
        // here, so a new show is allowed before the close event arrives.
        @Override
        public void onReward(ATAdInfo entity) {
            isShowing = false;
            AdLogger.INSTANCE.log("TakuRewardVideoAdapter", "onReward:" + entity);
            if (entity != null) {
                AdCallback callback = TakuRewardVideoAdapter.this.callback;
                if (callback != null) {
                    callback.onReward(entity);
                }
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        }

        // A playback failure clears isShowing so the next show is not blocked, but the callback is
        // not told.
        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
            isShowing = false;
        }

        // Forwards onAdShown only; isShowing was already set by the show path.
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            AdLogger.INSTANCE.log("TakuRewardVideoAdapter", "onRewardedVideoShow:" + isShowing + "---" + entity);
            if (entity != null) {
                AdCallback callback = TakuRewardVideoAdapter.this.callback;
                if (callback != null) {
                    callback.onAdShown(entity);
                }
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(final ATAdInfo entity) {
            if (entity != null) {
                AdCallback callback = TakuRewardVideoAdapter.this.callback;
                if (callback != null) {
                    callback.onAdClicked(entity);
                }
            }
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            AdLogger.INSTANCE.log("TakuRewardVideoAdapter", "onRewardedVideoAdClosed:" + entity);
            // Cleared even when entity is null, unlike the per-instance listener, which clears it
            // only for a non-null entity.
            isShowing = false;
            if (entity != null) {
                AdCallback callback = TakuRewardVideoAdapter.this.callback;
                if (callback != null) {
                    callback.onAdClosed(entity);
                }
            }
        }
    };

    /**
     * Unlike show, this skips the readiness check and, in auto mode, ignores autoShowPending;
     * isShowing is set before the SDK call so a repeat call during playback does nothing.
     */
    @Override
    public void showAd(Activity activity) {
        // 如果是自动加载模式，使用自动加载的广告
        if (isAutoLoad) {
            if (!isShowing) {
                isShowing = true;
                if (placement != null) {
                    ATRewardVideoAutoAd.show(activity, placement.getPlacementId(),buildShowConfig(), autoEventListener, null);
                }
            }
        } else {
            // Display ad 渲染广告
            if (!isShowing) {
                isShowing = true;
                if (rewardVideoAd != null) {
                    rewardVideoAd.show(activity,buildShowConfig());
                }
            }
        }

    }
    //预加载,带广告缓存配置
    @Override
    public void preload(AdConfig config, boolean loadByCached) {
        // With loadByCached false nothing is loaded and the flag is simply left false; with true,
        // init runs while the flag suppresses load notifications.
        isPreloading = loadByCached;
        AdLogger.INSTANCE.log("TakuRewardVideoAdapter","preload:"+loadByCached);
        if (loadByCached){
            init(config);
            AdLogger.INSTANCE.log("TakuRewardVideoAdapter","preload1:"+loadByCached);
            isPreloading = false;
        }
    }


    @Override
    public void init(AdConfig config) {
        // Stored first because applyLocalExtra and the listeners read it.
        this.placement = config;
        // Re-arms the single auto-mode show that show permits after each init.
        autoShowPending = true;
        if (isAutoLoad){
            AdLogger.INSTANCE.log("TakuRewardVideoAdapter","isAutoLoad:"+isAutoLoad);
            ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
                @Override
                public void onRewardVideoAutoLoadFail(String placementId, AdError errorMsg) {
                    // Load failure clears isShowing and reports the configured placement id, the
                    // error code as text and an empty message when the SDK gives none.
                    isShowing = false;
                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter","onRewardVideoAutoLoadFail:"+errorMsg.getFullErrorInfo());
                    AdCallback callback = TakuRewardVideoAdapter.this.callback;
                    if (callback != null) {
                        callback.onAdLoadFailed(config.getPlacementId(),String.valueOf(errorMsg.getCode()),errorMsg.getFullErrorInfo() != null ? errorMsg.getFullErrorInfo() : "");
                    }
                }

                @Override
                public void onRewardVideoAutoLoaded(String placementId) {
                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter","onRewardVideoAutoLoaded:"+isShowing+"---"+placementId);
                    // Outside preload, the local extra is reapplied for the new ad, and
                    // onAutoLoaded fires only when nothing is on screen, so a reload finishing
                    // mid-play is not announced.
                    if (!isPreloading) {
                        applyLocalExtra();
                        if (!isShowing) {
                            AdCallback callback = TakuRewardVideoAdapter.this.callback;
                            if (callback != null) {
                                callback.onAutoLoaded(placementId);
                            }
                        }
                    }
                }
            };
            ATRewardVideoAutoAd.init(context, null, autoLoadListener);
        }
        // The existing object is reused across repeated init calls, so a later init with a
        // different placement keeps the object built for the first one.
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(context, config.getPlacementId());
        }

        //进入广告场景
        enterScenario(config);

        if (rewardVideoAd != null) {
            // Each init replaces the listener with one that captures the current config.
            rewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter","onRewardedVideoAdLoaded:"+isShowing);
                    // Outside preload, onAdLoaded is reported with false when nothing is on
                    // screen, then the eCPM of each valid cached ad is logged.
                    if (!isPreloading) {
                        if (!isShowing){
                            AdCallback callback = TakuRewardVideoAdapter.this.callback;
                            if (callback != null){
                            	callback.onAdLoaded(config.getPlacementId(), false);
                            }
                        }
                        if (rewardVideoAd != null) {
                            List<ATAdInfo> adCaches = rewardVideoAd.checkValidAdCaches();
                            if (adCaches != null && adCaches.size() > 0) {
                                for (ATAdInfo info : adCaches) {
                                    double ecpm = info.getEcpm();
                                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter","load:"+ecpm);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    // A null adError is reported with the code text "null" and an empty message,
                    // and isShowing is cleared.
                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter", "onRewardedVideoAdFailed:" + (adError != null ? adError.getFullErrorInfo() : null));
                    isShowing = false;
                    AdCallback callback = TakuRewardVideoAdapter.this.callback;
                    if (callback != null) {
                        callback.onAdLoadFailed(config.getPlacementId(), String.valueOf(adError != null ? adError.getCode() : null), adError != null && adError.getFullErrorInfo() != null ? adError.getFullErrorInfo() : "");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter", "onRewardedVideoAdPlayStart Ecpm:" + (entity != null ? entity.getEcpm() : null));
                    if (entity != null) {
                        AdCallback callback = TakuRewardVideoAdapter.this.callback;
                        if (callback != null){
                            callback.onAdShown(entity);
                        }
                    }
                    // Starting the next load as soon as playback begins lets a fresh ad be ready
                    // by the time this one closes.
                    preloadAds();
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                    isShowing = false;
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    if (entity != null) {
                        AdCallback callback = TakuRewardVideoAdapter.this.callback;
                        if (callback != null) {
                            callback.onAdClicked(entity);
                        }
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    // isShowing is cleared only for a non-null entity here.
                    if (entity != null) {
                        isShowing = false;
                        AdCallback callback = TakuRewardVideoAdapter.this.callback;
                        if (callback != null) {
                            callback.onAdClosed(entity);
                        }
                    }
                }

                @Override
                public void onReward(ATAdInfo entity) {
                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter", "onReward:" + entity);
                    if (entity != null) {
                        // A reward also ends the showing state, ahead of the close event.
                        isShowing = false;
                        AdCallback callback = TakuRewardVideoAdapter.this.callback;
                        if (callback != null) {
                            callback.onReward(entity);
                        }
                    }
                }
            });
        }
        if (rewardVideoAd != null) {
            // Revenue events only go to the log.
            rewardVideoAd.setAdRevenueListener(TakuRewardVideoAdapter::onAdRevenuePaid);
        }
        // Auto mode registers the placement so the SDK loads it; manual mode sets the extra on the
        // object and starts the first load itself.
        if (isAutoLoad){
            ATRewardVideoAutoAd.addPlacementId(config.getPlacementId());
        }else {
            applyLocalExtra();
            preloadAds();
        }
    }

    /**
     * Logs the revenue event with its ad info; nothing is forwarded to the callback.
     */
    public static void onAdRevenuePaid(ATAdInfo info) {
        AdLogger.INSTANCE.log("mInterstitialAd", "onAdRevenuePaid:"+info);
    }

    @Override
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * Reports entry into the ad scenario for the placement, with a null second argument; does
     * nothing before init creates the ad object.
     */
    public void enterScenario(AdConfig config) {
        if (rewardVideoAd != null) {
            rewardVideoAd.entryAdScenario(config.getPlacementId(), null);
        }
    }

    /**
     * Unlike loadAd, this requests a load whatever the loading status or mode, then logs the eCPM
     * of each valid cached ad; the status read needs the ad object from init.
     */
    public final void preloadAds() {
        ATAdStatusInfo status = rewardVideoAd.checkAdStatus();
        AdLogger.INSTANCE.log("TakuRewardVideoAdapter","isLoading:"+status.isLoading());
        AdLogger.INSTANCE.log("TakuRewardVideoAdapter","preLoadAds status.isLoading:提前加载下一个广告");
        if (rewardVideoAd != null) {
            //预加载下一个广告
            rewardVideoAd.load();
        }
        // 获取有效缓存
        if (rewardVideoAd != null) {
            List<ATAdInfo> adCaches = rewardVideoAd.checkValidAdCaches();
            if (adCaches != null && adCaches.size() > 0) {
                for (ATAdInfo info : adCaches) {
                    double ecpm = info.getEcpm();
                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter","preLoadAds:"+ecpm);
                }
            }
        }
    }

    public void applyLocalExtra() {
        // The placement id gets a fixed prefix, so placement "p1" yields "test_userid_p1", and a
        // null placement yields a text ending in "null".
        String placementId = ("test_userid_" + (placement != null ? placement.getPlacementId() : null));
        //激励广告透传的参数，开发者可以透传userid区分用户，或者透传服务器验证奖励时需要的参数
        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", placementId);
        extra.put("user_custom_data", "test_data_non");
        // Auto mode sets the extra per placement through the static API; manual mode sets it on
        // the ad object.
        if (isAutoLoad){
           ATRewardVideoAutoAd.setLocalExtra(placement != null ? placement.getPlacementId() : null, extra);
        }else {
            // Local parameters
            if (rewardVideoAd != null) {
                rewardVideoAd.setLocalExtra(extra);
            }
        }
    }

    @Override
    public boolean isAdReady() {
        // Auto mode reports not ready until init has stored a placement, then asks the SDK for
        // that placement.
        if (isAutoLoad) {
            if (placement == null) return false;
            return ATRewardVideoAutoAd.isAdReady(placement.getPlacementId());
        }
        // Manual mode reads the status of the ad object created by init.
        ATAdStatusInfo status = rewardVideoAd.checkAdStatus();
        return status.isReady();
    }

    @Override
    public void show(Activity activity) {
        // When no ad is ready, show does nothing and no callback is made.
        boolean adReady = isAdReady();
        AdLogger.INSTANCE.log("TakuRewardVideoAdapter", "show isAdReady:" + adReady);
        //展示广告之前，可检查广告保证广告存在
        if (adReady) {
            if (isAutoLoad){
                if (!isShowing) {
                    // show() in auto mode displays at most once per init(), because init() sets
                    // autoShowPending and this step clears it. isShowing is set only when the
                    // flag is still set.
                    AdLogger.INSTANCE.log("TakuRewardVideoAdapter","invokeMethod:"+autoShowPending +"}");
                    if (autoShowPending){
                        isShowing = true;
                        if (placement != null){
                            ATRewardVideoAutoAd.show(activity, placement.getPlacementId(),buildShowConfig(), autoEventListener, null);
                        }
                        autoShowPending = false;
                    }
                }
            }else {
                // The manual path matches showAd: isShowing is set before the SDK call, so a
                // second call during playback is ignored.
                AdLogger.INSTANCE.log("TakuRewardVideoAdapter","show:"+isShowing);
                if (!isShowing) {
                    isShowing = true;
                    if (rewardVideoAd != null) {
                        rewardVideoAd.show(activity,buildShowConfig());
                    }
                }
            }

        }
    }
}
