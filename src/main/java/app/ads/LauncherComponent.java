/*
 * A Hilt entry point implemented by the generated activity component. injectActivity fills
 * LauncherActivity's injected fields and has to run before they are read.
 */
package app.ads;

import com.dorvofen.xytx.film.launcher.LauncherActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the activity component, so its component can be cast to this to inject LauncherActivity.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = LauncherActivity.class)
@GeneratedEntryPoint
public interface LauncherComponent {
  void injectActivity(LauncherActivity launcherActivity);
}
