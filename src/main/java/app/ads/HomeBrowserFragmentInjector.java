package app.ads;

import com.dorvofen.xytx.film.home.HomeBrowserFragment;

public abstract class HomeBrowserFragmentInjector {
  public static void injectDependency(HomeBrowserFragment injectedInstance,
      CommandChannels commandChannelsValue) {
    // Assigns the field directly, so appEventHubs must be non-private and visible from this
    // package.
    injectedInstance.appEventHubs = commandChannelsValue;
  }
}
