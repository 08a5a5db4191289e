/*
 * Wraps the construction of a named SurfaceSyncGroup in a static call.
 */
package app.ads;

import android.window.SurfaceSyncGroup;

public abstract class SurfaceSyncGroupFactory {

    public static SurfaceSyncGroup createSyncGroup(String name) {
        return new SurfaceSyncGroup(name);
    }

}
