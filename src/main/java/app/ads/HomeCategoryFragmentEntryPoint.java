/*
 * Declares an injection entry point installed in the fragment component, so the home category
 * fragment receives its dependencies through its inject method.
 */
package app.ads;

import com.dorvofen.xytx.film.category.HomeCategoryFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    value = {FragmentComponent.class}
)
@OriginatingElement(
    topLevelClass = HomeCategoryFragment.class
)
@GeneratedEntryPoint
public interface HomeCategoryFragmentEntryPoint {
  void inject(HomeCategoryFragment fragment);
}
