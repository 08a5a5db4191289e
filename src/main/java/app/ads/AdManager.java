package app.ads;

import android.app.Application;
import android.content.Context;
import kotlin.LazyKt;
import kotlin.Lazy;

// Holds the ad providers, each created lazily from the application context
public final class AdManager {
    public static boolean initialized = false;
    public static boolean shownOnce = false;

    public static final AdManager INSTANCE = new AdManager();

    /**
     * Kotlin's default lazy is synchronized, so each provider is built at most once, on its first
     * getter call, and then shared for the process.
     */
    public static final Lazy<NativeAdapter> splashLoaderLazy = LazyKt.lazy(
            AdManager::createNativeAdapter
    );
    public static final Lazy<BannerAdProvider> bannerLazy = LazyKt.lazy(
            AdManager::createBannerProvider
    );
    /**
     * This lazy holds the InterstitialAdapter, and getInterstitialProvider returns it.
     */
    public static final Lazy<InterstitialAdapter> rewardLazy = LazyKt.lazy(
            AdManager::createInterstitialAdapter
    );
    /**
     * This lazy holds the reward-video adapter, and getRewardProvider returns it.
     */
    public static final Lazy<TakuRewardVideoAdapter> rewardVideoLazy = LazyKt.lazy(
            AdManager::createRewardVideoAdapter
    );
    public static final Lazy<TakuSplashAdapter> splashLazy = LazyKt.lazy(
            AdManager::createSplashAdapter
    );

    /**
     * Same object as getSplashProvider, not a separate cache.
     */
    public final SplashProvider getSplashCache() {
        return getSplashProvider();
    }

    /**
     * Same object as getRewardProvider, the reward-video adapter.
     */
    public final RewardProvider getRewardCache() {
        return getRewardProvider();
    }

    // ===== Providers =====
    public final NativeAdAdapter getNativeProvider() {
        return splashLoaderLazy.getValue();
    }

    public final NativeAdProvider getAdProvider() {
        return bannerLazy.getValue();
    }

    public final RewardProvider getRewardProvider() {
        return rewardVideoLazy.getValue();
    }

    public final InterstitialProvider getInterstitialProvider() {
        return rewardLazy.getValue();
    }

    public final SplashProvider getSplashProvider() {
        return splashLazy.getValue();
    }

    public final RewardProvider getRewardAdapter() {
        return getRewardProvider();
    }

    public final InterstitialProvider getInterstitialAdapter() {
        return getInterstitialProvider();
    }

    public final SplashProvider getSplashAdapter() {
        return getSplashProvider();
    }

    /**
     * Initializes the ad SDK; later calls are ignored.
     */
    public final void initialize(Application app, String apiKey, String apiSecret) {
        if (initialized) return;
        // The flag is set before the SDK call. If that call throws, later calls still return early
        // and initialization is not retried.
        initialized = true;
        AdSdkInitializer.instance.initialize(app, apiKey, apiSecret);
    }

    public final boolean isInitialized() {
        return initialized;
    }

    // ===== High-level API =====

    /**
     * Pre-loads an ad; only the first call has an effect.
     */
    public final void preloadAd(AdConfig config) {
        // Once a preload has completed, every later call is a no-op, whatever config it passes.
        if (shownOnce) return;
        getRewardProvider().preload(config, true);
        // Set only after preload returns, so a preload that throws leaves the flag false and the
        // next call tries again.
        shownOnce = true;
    }

    /**
     * Loads the splash ad of the config (showAdWithDefaults' splash placement and timeout); the
     * splash provider shows it once an activity and container are at hand.
     */
    public final void showAd(AdConfig config) {
        getSplashProvider().load(config);
    }

    // ===== Calls with default configs (bit 1 of the mask selects the default) =====

    public static void preloadAdWithDefaults(AdManager instance, AdConfig adConfig, int mask, Object unused) {
        AdConfig cfg = adConfig;
        // With bit 1 set, the passed config is ignored entirely. Mask 4 in the new config turns 0L
        // into a 5000 ms load timeout under the "reward" scenario.
        if ((mask & 1) != 0) {
            cfg = new AdConfig(
                    AdConfig2.INSTANCE.getReward_ad_placement_id(),
                    "reward",
                    0L,
                    4,
                    null
            );
        }
        instance.preloadAd(cfg);
    }


    public static void showAdWithDefaults(AdManager instance, AdConfig adConfig, int mask, Object unused) {
        AdConfig cfg = adConfig;
        // Same pattern with the splash placement and "splash_ad": the passed config is replaced,
        // and the timeout becomes 5000 ms.
        if ((mask & 1) != 0) {
            cfg = new AdConfig(
                    AdConfig2.INSTANCE.getSplash_ad_placement_id(),
                    "splash_ad",
                    0L,
                    4,
                    null
            );
        }
        instance.showAd(cfg);
    }


    public final Context getAppContext() {
        // Application context, so the static, process-long providers keep no reference to an
        // activity.
        return AppHolder.INSTANCE.getApp().getApplicationContext();
    }

    public static NativeAdapter createNativeAdapter() {
        NativeAdapter adapter = new NativeAdapter(INSTANCE.getAppContext());
        return adapter;
    }

    public static BannerAdProvider createBannerProvider() {
        return new BannerAdProvider(INSTANCE.getAppContext());
    }

    public static InterstitialAdapter createInterstitialAdapter() {
        return new InterstitialAdapter(INSTANCE.getAppContext());
    }

    public static TakuRewardVideoAdapter createRewardVideoAdapter() {
        return new TakuRewardVideoAdapter(INSTANCE.getAppContext());
    }

    public static TakuSplashAdapter createSplashAdapter() {
        return new TakuSplashAdapter(INSTANCE.getAppContext());
    }
}
