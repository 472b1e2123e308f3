/*
 * Gives a single shared object whose image loader comes from ImageCacheManager, so both entry
 * points hand out the same loader and memory cache.
 */
package ir.co.mimeza.drsaina.volley;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

import ir.co.mimeza.drsaina.volley.vimages.ImageCacheManager;

/**
 * Image loading for NetworkImageView; shares the queue and memory cache of ImageCacheManager.
 */
public class CustomVolleyRequestQueue {
    private static CustomVolleyRequestQueue instance;

    private CustomVolleyRequestQueue() {
    }

    /**
     * The first call creates the instance and later calls return that same one.
     */
    public static CustomVolleyRequestQueue getInstance(Context context) {
        if (instance == null)
            instance = new CustomVolleyRequestQueue();
        return instance;
    }

    /**
     * Delegates on each call, so the loader is built by ImageCacheManager on first use.
     */
    public ImageLoader getImageLoader() {
        return ImageCacheManager.getInstance().getImageLoader();
    }
}
