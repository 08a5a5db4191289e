/*
 * A Hilt entry point implemented by the generated fragment component. Calling inject fills
 * InformationFragment's injected fields, so it has to run before the fragment reads them.
 */
package app.ads;

import com.dorvofen.xytx.film.info.InformationFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so its component can be cast to this to inject InformationFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = InformationFragment.class)
@GeneratedEntryPoint
public interface InformationComponent {
  void inject(InformationFragment informationFragment);
}
