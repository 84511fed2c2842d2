// Stand-in for com.bumptech.glide.Glide (Glide): the entry point. Holds what every request shares:
// the worker threads that fetch and decode, a small memory cache of decoded bitmaps, the disk
// cache of fetched data, and the request each ImageView and each target currently waits for.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {

    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "glide-source");
        t.setDaemon(true);
        return t;
    });
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final LruCache<String, Bitmap> MEMORY_CACHE = new LruCache<>(64);
    static final Map<ImageView, Object> VIEW_REQUESTS = new WeakHashMap<>();
    static final Map<Target<?>, Object> TARGET_REQUESTS = new WeakHashMap<>();

    private Glide() {
    }

    public static RequestManager with(Context context) {
        if (context instanceof Activity) {
            return with((Activity) context);
        }
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        if (activity.isDestroyed()) {
            throw new IllegalArgumentException("You cannot start a load for a destroyed activity");
        }
        return new RequestManager(activity);
    }

    static File diskCacheDir(Context context) {
        return new File(context.getCacheDir(), "image_manager_disk_cache");
    }
}
