/*
 * Glide lifecycle callback that passes a start event to the listener and ignores stop.
 */
package app.ads;

import com.bumptech.glide.manager.LifecycleListener;

public class LifecycleDispatcher implements LifecycleCallbacks {

    @Override
    public void dispatchStart(LifecycleListener each) {
        each.onStart();
    }

    @Override
    public void dispatchStop(LifecycleListener each) {
        // Do nothing.
    }

}
