/*
 * Gives a static factory that returns a fresh ApplicationMediaCapabilities builder.
 */
package app.ads;

import android.media.ApplicationMediaCapabilities;

public abstract class MediaCapabilities {
    public static ApplicationMediaCapabilities.Builder createBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }
}
