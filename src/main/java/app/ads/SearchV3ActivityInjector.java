/*
 * Hilt entry point that installs the same SearchActivity member injection into ActivityComponent
 * as SearchActivityInjector.
 */
package app.ads;

import com.dorvofen.xytx.film.search.SearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    ActivityComponent.class
)
@OriginatingElement(
    topLevelClass = SearchActivity.class
)
@GeneratedEntryPoint
public interface SearchV3ActivityInjector {
  void inject(SearchActivity activity);
}
