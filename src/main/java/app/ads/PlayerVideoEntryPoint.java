/*
 * Hilt entry point installed in the activity component, through which the component injects fields
 * into a PlayerVideoActivity.
 */
package app.ads;

import com.dorvofen.xytx.film.player.PlayerVideoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = PlayerVideoActivity.class)
public interface PlayerVideoEntryPoint {
    void injectActivity(PlayerVideoActivity playerVideoActivity);
}
