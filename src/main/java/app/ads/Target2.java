package app.ads;

import android.graphics.drawable.Drawable;

/**
 * R is not used by any method. Resources arrive as Object.
 */
public interface Target2<R> extends LifecycleListener {

    void onResourceReady(Object resource, Transition transition);

    void onLoadCleared(Drawable placeholder);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void getSize(SizeCallback cb);

    void removeCallback(SizeCallback cb);

    void setRequest(Request request);

    Request getRequest();
}
