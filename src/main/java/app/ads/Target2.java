/*
 * Declares a Glide-style load target that also receives lifecycle events: it is given a request,
 * asked for its size through a callback, and told when a load starts, succeeds, fails or is
 * cleared.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target2<R> extends LifecycleListener {

    void onResourceReady(Object resource, Transition transition);

    void onLoadCleared(Drawable placeholder);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void getSize(SizeReadyCallback cb);

    void removeCallback(SizeReadyCallback cb);

    void setRequest(Request request);

    Request getRequest();
}
