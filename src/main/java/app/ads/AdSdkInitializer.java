/*
 * Sets up the AnyThink ad SDK through one shared instance: it turns off network debug logging,
 * initializes the SDK with the application context and the given app id and key, sets the
 * personalized-ad status to 1, and then starts it.
 */
package app.ads;

import android.app.Application;

import com.anythink.core.api.ATSDK;

/**
 * 描述：初始化SDK
 *
 */
public final class AdSdkInitializer {
    public static final AdSdkInitializer instance = new AdSdkInitializer();
    
    public final void initialize(Application app, String appId, String appKey) {
        ATSDK.setNetworkLogDebug(false);
        ATSDK.init(app.getApplicationContext(), appId, appKey);
        ATSDK.setPersonalizedAdStatus(1);
        ATSDK.start();
    }
    
}
