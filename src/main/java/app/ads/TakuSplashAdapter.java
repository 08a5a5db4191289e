/*
 * Wraps an ATSplashAd splash ad behind SplashProvider. load creates the SDK object once, skips
 * when an ad is ready or loading, sets the display size, and registers a listener that turns SDK
 * events into AdCallback calls. It then enters the ad scenario and starts loading, and show
 * renders the ad into a container once the SDK reports it ready. The callbacks share the adShown
 * flag, which suppresses load events during display and repeated show events. Events that arrive
 * while no listener is set are only logged.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Taku 开屏广告适配器
 */
public final class TakuSplashAdapter implements SplashProvider {
    
    public final Context context;
    public ATSplashAd splashAd;
    public AdCallback listener;
    /**
     * Holds the last request given to load, and buildShowConfig reads its scenario id.
     */
    public AdConfig request;
    /**
     * Set by the first onAdShow and cleared by dismiss, no-fill and timeout; while set, onAdLoaded
     * is not forwarded and repeated onAdShow calls are ignored.
     */
    public boolean adShown = false;
    public final String tag = "TakuSplashAdapter";
    
    public TakuSplashAdapter(Context context) {
        this.context = context;
    }
    
    @Override
    public void load(AdConfig request) {
        AdLogger.INSTANCE.log(tag, "load");
        // Stored before the duplicate check, so a skipped load still changes the scenario id that
        // show uses.
        this.request = request;
        
        final String placementId = request.getPlacementId();
        
        // 创建或复用 ATSplashAd
        if (splashAd == null) {
            // Created only on the first load, with that request's placement id and load timeout;
            // later loads reuse it, and the cast narrows the timeout to int.
            splashAd = new ATSplashAd(this.context, placementId, null, (int) request.getLoadTimeout());
        }
        
        // 检查广告状态，避免重复加载
        ATAdStatusInfo statusInfo = splashAd != null ? splashAd.checkAdStatus() : null;
        // Returns early when an ad is already ready or a load is in flight, so neither the
        // listener nor localExtra is replaced and no new load starts.
        if ((splashAd != null && splashAd.isAdReady()) || (statusInfo != null && statusInfo.isLoading())) {
            AdLogger.INSTANCE.log(tag, "skip duplicate load: ready=" + (splashAd != null ? splashAd.isAdReady() : null)
                    + ", loading=" + (statusInfo != null ? statusInfo.isLoading() : null));
            return;
        }
        
        // 根据横竖屏调整开屏宽度
        Map<String, Object> localExtra = new HashMap<String, Object>();
        Configuration configuration = this.context.getResources().getConfiguration();
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        // In landscape the width is cut to 85% and truncated by the int cast, e.g. a
        // 2400-pixel-wide screen gives 2040; the height is the full screen height in both
        // orientations.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            localExtra.put("key_width", (int) (dm.widthPixels * 0.85));
            localExtra.put("key_height", dm.heightPixels);
        } else {
            localExtra.put("key_width", dm.widthPixels);
            localExtra.put("key_height", dm.heightPixels);
        }
        if (splashAd != null) {
            splashAd.setLocalExtra(localExtra);
        }
        
        // 注册监听
        if (splashAd != null) {
            // Each load that passes the check registers a fresh listener that captures this call's
            // placementId, so callbacks report the placement of the latest load.
            splashAd.setAdListener(new ATSplashAdListener() {
                @Override
                public void onAdLoaded(boolean isTimeout) {
                    // 展示期间不转发加载回调
                    if (!TakuSplashAdapter.this.adShown) {
                        if (listener != null) {
                            listener.onAdLoaded(placementId, isTimeout);
                        }
                    }
                    AdLogger.INSTANCE.log(tag, "onAdLoaded:" + isTimeout);
                }
                
                @Override
                public void onNoAdError(AdError adError) {
                    adShown = false;
                    if (listener != null) {
                        String fullErrorInfo = adError != null ? adError.getFullErrorInfo() : null;
                        // Without an error object the code becomes the text "null" and the message
                        // is empty.
                        listener.onAdLoadFailed(placementId, String.valueOf(adError != null ? adError.getCode() : null), 
                                fullErrorInfo != null ? fullErrorInfo : "");
                    }
                    String fullErrorInfo = adError != null ? adError.getFullErrorInfo() : null;
                    AdLogger.INSTANCE.log(tag, "onNoAdError:" + (adError != null ? adError.getCode() : null) + "--" 
                            + (fullErrorInfo != null ? fullErrorInfo : ""));
                }
                
                @Override
                public void onAdLoadTimeout() {
                    adShown = false;
                    if (listener != null) {
                        // A timeout reaches the callback as a load failure with the fixed code
                        // "1001" and message "Timeout".
                        listener.onAdLoadFailed(placementId, "1001", "Timeout");
                    }
                    AdLogger.INSTANCE.log(tag, "onAdLoadTimeout");
                }
                
                @Override
                public void onAdShow(ATAdInfo entity) {
                    // 防止重复触发 onAdShow
                    if (!TakuSplashAdapter.this.adShown) {
                        TakuSplashAdapter.this.adShown = true;
                        // Only the first show after a reset is forwarded, and only when entity is
                        // non-null; the flag is set either way.
                        if (entity != null && listener != null) {
                            listener.onAdShown(entity);
                        }
                    }
                    AdLogger.INSTANCE.log(tag, "onAdShow:" + entity);
                }
                
                @Override
                public void onAdClick(ATAdInfo entity) {
                    // A click with a null entity is neither forwarded nor logged.
                    if (entity != null) {
                        if (listener != null) {
                            listener.onAdClicked(entity);
                        }
                        AdLogger.INSTANCE.log(tag, "onAdClick");
                    }
                }
                
                @Override
                public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                    // Clearing the flag lets the next load's onAdLoaded be forwarded again;
                    // onAdClosed needs both entity and extra info to be non-null.
                    adShown = false;
                    if (splashAdExtraInfo != null && entity != null && listener != null) {
                        listener.onAdClosed(entity);
                    }
                    // 关闭后输出有效缓存数量
                    List splashAdCaches = splashAd.checkValidAdCaches();
                    if (splashAdCaches != null) {
                        AdLogger.INSTANCE.log("showSplashAd", "cachesAd:" + splashAdCaches.size());
                    }
                    AdLogger.INSTANCE.log(tag, "onAdDismiss:" 
                            + (entity != null ? entity.getDismissType() : null) 
                            + "---splashAdExtraInfo:" + (splashAdExtraInfo != null ? splashAdExtraInfo.getDismissType() : null));
                }
            });
        }
        
        // 进入广告场景并加载
        entryAdScenario(request);
        loadAd();
    }
    
    @Override
    public boolean isAdReady() {
        // Returns false before the first load, since splashAd is only created there.
        if (splashAd != null) {
            ATAdStatusInfo statusInfo = splashAd.checkAdStatus();
            return statusInfo != null && statusInfo.isReady();
        }
        return false;
    }
    
    @Override
    public void show(Activity activity, ViewGroup container) {
        // When no ad is ready this does nothing and leaves the container as it was; otherwise
        // existing views are removed first so the ad gets an empty container.
        if (isAdReady()) {
            container.removeAllViews();
            if (splashAd != null) {
                splashAd.show(activity, container, null, buildShowConfig());
            }
        }
    }
    
    @Override
    public void setListener(AdCallback listener) {
        this.listener = listener;
    }
    
    /**
     * 进入广告场景
     */
    public void entryAdScenario(AdConfig request) {
        if (this.splashAd != null) {
            // Enters the scenario under the placement id, not the request's scenario id.
            this.splashAd.entryAdScenario(request.getPlacementId());
        }
    }
    
    /**
     * 加载广告
     */
    public final void loadAd() {
        if (this.splashAd != null) {
            this.splashAd.loadAd();
        }
    }
    
    /**
     * 构建显示配置
     */
    private ATShowConfig buildShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // The scenario id comes from the last load request, or is null if load was never called;
        // the custom extension is the fixed text splash_ad_ext.
        builder.scenarioId(this.request != null ? this.request.getScenarioId() : null);
        builder.showCustomExt("splash_ad_ext");
        return builder.build();
    }
}
