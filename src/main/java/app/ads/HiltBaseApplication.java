/*
 * Sets up the application-wide dependency component and injects the application object from it.
 * The component manager builds the component only on first request. onCreate injects before
 * running the base class's startup, so injected fields are ready when that startup runs.
 */
package app.ads;

import com.dorvofen.xytx.film.app.XYFilmApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseApplication extends BaseApplication implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager applicationComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          // Builds the application component with a context module that wraps this application.
          return AppComponent.builder().applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this)).build();
        }
      });

  public boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return applicationComponentManager;
  }

  public void injectOnce() {
    // The flag stops repeated calls from injecting twice.
    if (!injected) {
      injected = true;
      ((AppInjectorComponent) generatedComponent()).inject(UnsafeCasts.<XYFilmApp>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    injectOnce();
    super.onCreate();
  }

}
