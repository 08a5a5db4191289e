/*
 * A Hilt entry point that the generated fragment component implements; calling inject fills
 * MeFragment's injected fields.
 */
package app.ads;

import com.dorvofen.xytx.film.me.MeFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so its component can be cast to this to inject MeFragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MeFragment.class)
@GeneratedEntryPoint
public interface MeComponent {
  void inject(MeFragment meFragment);
}
