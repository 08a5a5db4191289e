/*
 * A Hilt entry point that the generated activity component implements. Calling injectActivity
 * fills FrontMatterActivity's injected fields, and it has to run before the activity reads them.
 */
package app.ads;

import com.dorvofen.xytx.film.launcher.FrontMatterActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the activity component, so its component can be cast to this to inject FrontMatterActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FrontMatterActivity.class)
@GeneratedEntryPoint
public interface FrontMatterComponent {
  void injectActivity(FrontMatterActivity frontMatterActivity);
}
