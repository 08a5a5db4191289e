/*
 * Hilt's activity component casts itself to this interface to inject a screen.
 */
package app.ads;

import com.dorvofen.xytx.film.base.BaseAdsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the activity component; injects a screen built on HiltAdsActivity by its class.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AdsActivityEntryPoint {
  /**
   * ActivityC implements this by sending a PlayerVideoActivity to its own overload and every other
   * screen to injectAdsActivity.
   */
  void injectActivity(BaseAdsActivity<?, ?> activity);
}
