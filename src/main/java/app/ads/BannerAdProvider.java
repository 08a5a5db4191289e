/*
 * Loads one AnyThink banner ad and hands its view to the caller. load builds a full-screen-width
 * banner with a fixed height, attaches a listener that forwards SDK events to the AdCallback, and
 * starts loading. createView then returns that same banner instance. The callback is read from the
 * field each time an event fires, so setListener works whether it is called before or after load.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;

/**
 * 描述：广告实现
 *
 */
public final class BannerAdProvider implements NativeAdProvider {
    /**
     * Used to build the banner and to read the screen width; createView's own context argument is
     * ignored.
     */
    private final Context context;
        /**
         * Holds only the latest banner, because each load call replaces it; it stays null until
         * load is first called.
         */
        private ATBannerView bannerView;
        /**
         * Read lazily inside each SDK callback, so it can be null, and then events are only logged
         * or dropped.
         */
        private AdCallback listener;

        public BannerAdProvider(Context context) {
            this.context = context;
        }

        @Override
        public void load(AdConfig config) {
            // A new view is made on every call, so a banner from an earlier load is no longer
            // returned by createView.
            bannerView = new ATBannerView(context);
            bannerView.setPlacementId(config.getPlacementId());

            if (bannerView != null) {
                bannerView.setVisibility(View.VISIBLE);
            }

            // 初始化banner宽高
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // 75 dp is turned into pixels with the system display metrics and rounded; at a
            // density of 3 this gives 225 px.
            int height = MathKt.roundToInt(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                75,
                Resources.getSystem().getDisplayMetrics()));

            if (bannerView != null) {
                // 初始化banner宽高
                bannerView.setLocalExtra(
                    MapsKt.mapOf(
                            TuplesKt.to("key_width", width),
                            TuplesKt.to("key_height", height)
                        ));

                // Every callback reads listener when it fires, not when load ran.
                bannerView.setBannerAdListener(new ATBannerListener() {
                    @Override
                    public void onBannerLoaded() {
                        AdLogger.INSTANCE.log("showBannerAd", "onAdLoaded");
                        if (listener != null) {
                            // The placement id is forwarded as-is, even when it is null, while the
                            // failure path below replaces null with an empty string.
                            listener.onAdLoaded(config.getPlacementId(), true);
                        }
                    }

                    @Override
                    public void onBannerFailed(AdError adError) {
                        if (listener != null) {
                            // A null error gives the code text "null" through String.valueOf and
                            // an empty detail message.
                            listener.onAdLoadFailed(
                                config.getPlacementId() == null ? "" : config.getPlacementId(),
                                String.valueOf(adError != null ? adError.getCode() : null),
                                adError != null && adError.getFullErrorInfo() != null ? adError.getFullErrorInfo() : ""
                            );
                        }
                        AdLogger.INSTANCE.log(
                            "showBannerAd",
                                "onBannerFailed:" +
                                (adError != null ? adError.getCode() : null) +
                                "--" +
                                (adError != null && adError.getFullErrorInfo() != null ? adError.getFullErrorInfo() : "")
                        );
                    }

                    @Override
                    public void onBannerClicked(ATAdInfo atAdInfo) {
                        // Click, show and close are forwarded only when the SDK supplies ad info,
                        // so null info drops the event.
                        if (atAdInfo != null) {
                            if (listener != null) {
                                listener.onAdClicked(atAdInfo);
                            }
                        }
                    }

                    @Override
                    public void onBannerShow(ATAdInfo atAdInfo) {
                        if (atAdInfo != null) {
                            if (listener != null) {
                                listener.onAdShown(atAdInfo);
                            }
                        }
                        // The log line is written even when no callback is set or the ad info is
                        // null.
                        AdLogger.INSTANCE.log("showBannerAd", "onBannerShow");
                    }

                    @Override
                    public void onBannerClose(ATAdInfo atAdInfo) {
                        if (atAdInfo != null) {
                            if (listener != null) {
                                listener.onAdClosed(atAdInfo);
                            }
                        }
                    }

                    // Auto-refresh success and failure are ignored and never reach the callback.
                    @Override
                    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

                    }

                    @Override
                    public void onBannerAutoRefreshFail(AdError adError) {

                    }
                });
            }

            if (bannerView != null) {
                // The show config built below is attached before loading begins.
                bannerView.setShowConfig(buildShowConfig());
            }

            if (bannerView != null) {
                // Loading starts last, after the size extras, listener and show config are all set
                // on the view.
                bannerView.loadAd();
            }
        }

        @Override
        public View createView(Context context, AdConfig config) {
            // Returns null if load has not run yet; neither argument is used.
            return bannerView;
        }

        @Override
        public void setListener(AdCallback listener) {
            this.listener = listener;
        }

        /**
         * 构建广告展示配置
         *
         * @return ATShowConfig 广告展示配置实例
         */
        public final ATShowConfig buildShowConfig() {
            // 通过Builder模式构建配置实例
            return new ATShowConfig.Builder()
                    .scenarioId("BANNER_SCENARIO")
                    .showCustomExt("BANNER_SHOW_CUSTOM") // 自定义扩展字段
                    .build();
            
        }
}
