package app.ads;

import android.content.Context;

public abstract class PluginBase extends PluginRoot {

    /**
     * Plugins report themselves as supported unless a subclass overrides this.
     */
    public boolean isSupported() {
        return true;
    }

    public void initialize(Context context, com.bumptech.glide.O000O0O00OO0O0OOOO0 options) {
    }

}
