/*
 * Both methods return nothing, so each dispatch acts only through the Glide listener it is given.
 */
package app.ads;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Passes a start or stop event on to one listener.
 */
public interface LifecycleCallbacks {
    void dispatchStart(LifecycleListener each);

    void dispatchStop(LifecycleListener each);
}
