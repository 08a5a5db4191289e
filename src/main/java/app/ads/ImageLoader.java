/*
 * One shared ImageLoader, created when ImageLoaderHolder is first used, runs each load through
 * Glide.
 */
package app.ads;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from its URL into an ImageView through Glide; the placeholder shows while it
 * loads and stays when it fails.
 */
public final class ImageLoader {

    public static final class ImageLoaderHolder {
        private static final ImageLoader INSTANCE = new ImageLoader();

        public static ImageLoader getInstance() {
            return INSTANCE;
        }
    }

    public void load(Context context, String url, ImageView imageView, int placeholder) {
        // Glide.with(context) ties the request to that context's lifecycle, and into replaces any
        // earlier request on the same view.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
