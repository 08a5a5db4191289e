/*
 * Hilt entry point in the fragment component, used to inject dependencies into a VipOnlyFragment
 * through its inject method.
 */
package app.ads;

import com.dorvofen.xytx.film.vonly.VipOnlyFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = VipOnlyFragment.class)
@GeneratedEntryPoint
public interface VipOnlyFragmentEntryPoint {
  void inject(VipOnlyFragment vipOnlyFragment);
}
