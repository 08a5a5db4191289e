/*
 * Declares an injection entry point installed in the fragment component, through which the home
 * browser fragment has its dependencies injected.
 */
package app.ads;

import com.dorvofen.xytx.film.home.HomeBrowserFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    value = {FragmentComponent.class}
)
@OriginatingElement(
    topLevelClass = HomeBrowserFragment.class
)
@GeneratedEntryPoint
public interface HomeBrowserFragmentEntryPoint {
  void inject(HomeBrowserFragment fragment);
}
