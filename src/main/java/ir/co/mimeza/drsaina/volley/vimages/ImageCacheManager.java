/*
 * Builds one ImageLoader on the app's shared request queue and backs it with an in-memory LRU
 * cache of decoded bitmaps. ImageLoader checks the cache before fetching and stores each decoded
 * image in it, so repeated requests for the same image skip the network.
 */
package ir.co.mimeza.drsaina.volley.vimages;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import ir.co.mimeza.drsaina.volley.RequestManager;

/**
 * One image loader for NetworkImageView, on the shared request queue, with the decoded images kept
 * in memory (up to 4 MB).
 */
public class ImageCacheManager {
    private static ImageCacheManager instance;
    private final ImageLoader imageLoader;

    private ImageCacheManager() {
        // The limit is 4 * 1024 * 1024 = 4,194,304 and sizeOf measures bytes, so, for example, a
        // 500x500 ARGB_8888 bitmap counts 1,000,000 and about four of them fit before the least
        // recently used one is evicted.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        // If RequestManager.init has not run yet, this builds the queue that has no disk cache.
        imageLoader = new ImageLoader(RequestManager.getRequestQueue(), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                // The key is whatever string ImageLoader passes, which it builds from the address
                // together with the requested size.
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * The first call builds the loader and cache, and later calls share them.
     */
    public static ImageCacheManager getInstance() {
        if (instance == null)
            instance = new ImageCacheManager();
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
