package app.ads;

import com.dorvofen.xytx.film.app.XYFilmApp;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * The application's component, written by hand in place of the one Hilt's processor generates.
 */
public final class AppComponent implements AppInjectorComponent {
  private final ApplicationContextModule applicationContextModule;

  private AppComponent(ApplicationContextModule applicationContextModule) {
    this.applicationContextModule = applicationContextModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(XYFilmApp app) {
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule module) {
      this.applicationContextModule = module;
      return this;
    }

    public AppComponent build() {
      return new AppComponent(applicationContextModule);
    }
  }
}
