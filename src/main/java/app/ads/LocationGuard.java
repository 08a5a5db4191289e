/*
 * Both checks return at once for the video player surface and otherwise read the locatable's
 * location. The event variant first takes the binding owner's name and the tag's name, then
 * delegates to the name-based check.
 */
package app.ads;

public abstract class LocationGuard {
    public static final void checkLocation(Surface surface, Locatable locatable, Reporter reporter, Tag tag) {
        // The surface is compared by identity, so only the VideoPlayer singleton instance skips
        // the location read.
        if (surface == Surface.VideoPlayer.INSTANCE) {
            return;
        }
        locatable.getLocation();
    }

    public static final void checkLocationOfEvent(Surface surface, Locatable locatable, Binding binding, Tag tag) {
        String owner = binding.getOwner().getName();
        String name = tag.getName();
        checkLocationWithNames(surface, locatable, owner, name);
    }

    public static final void checkLocationWithNames(Surface surface, Locatable locatable, String str, String str2) {
        if (surface == Surface.VideoPlayer.INSTANCE) {
            return;
        }
        locatable.getLocation();
    }
}
