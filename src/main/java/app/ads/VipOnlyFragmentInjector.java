package app.ads;

import com.dorvofen.xytx.film.vonly.VipOnlyFragment;

/**
 * Stores the given CommandChannels object in the fragment's appEventHubs field.
 */
public abstract class VipOnlyFragmentInjector {
  public static void injectDependency(VipOnlyFragment fragment, CommandChannels dependency) {
    fragment.appEventHubs = dependency;
  }
}
