/*
 * Stores the injected CommandChannels instance in the activity's appEventHubs field.
 */
package app.ads;

import com.dorvofen.xytx.film.player.PlayerVideoActivity;

public abstract class PlayerVideoInjector {
    public static void injectFactory(PlayerVideoActivity target, CommandChannels factory) {
        target.appEventHubs = factory;
    }
}
