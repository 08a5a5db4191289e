/*
 * Base Glide library module: it reports itself as supported by default and does nothing on
 * initialize until a subclass overrides it.
 */
package app.ads;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.LibraryGlideModule;

public abstract class PluginBase extends LibraryGlideModule {

    public boolean isSupported() {
        return true;
    }

    public void initialize(Context context, GlideBuilder options) {
    }

}
