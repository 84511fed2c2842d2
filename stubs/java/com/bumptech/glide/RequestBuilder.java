// Stand-in for com.bumptech.glide.RequestBuilder (Glide): one image request. The model (a URL, a
// file or path, a content/resource Uri, or a resource id) is fetched and decoded on a worker
// thread, http data kept in the disk cache unless the strategy is NONE; the result is set on the
// ImageView or handed to the target on the main thread, with the placeholder shown meanwhile and
// the error drawable on failure. Cached data files are named by the URL's lowercase hex MD5 (the
// name MainActivity reads a splash image back by).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.FutureTask;

public class RequestBuilder<TranscodeType> {

    private final Context context;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    /**
     * Glide's default strategy is AUTOMATIC, which chooses by data source; this stub defaults to
     * DATA, so the raw bytes of every http fetch are written to disk.
     */
    private DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.DATA;
    private int placeholderId;
    private Drawable placeholderDrawable;
    private int errorId;
    private int overrideWidth = Target.SIZE_ORIGINAL;
    private int overrideHeight = Target.SIZE_ORIGINAL;

    RequestBuilder(Context context, Class<TranscodeType> transcodeClass) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        this.placeholderDrawable = drawable;
        return this;
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    /** No animations are run, so this changes nothing. */
    public RequestBuilder<TranscodeType> dontAnimate() {
        return this;
    }

    /**
     * Glide's ImageView load waits for the view's size and applies a crop or fit from its scale
     * type; here both are ignored, so the image is decoded at full size unless override is set.
     */
    public Target<TranscodeType> into(final ImageView view) {
        final Object token = new Object();
        Glide.VIEW_REQUESTS.put(view, token);
        Target<TranscodeType> target = new CustomTarget<TranscodeType>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (Glide.VIEW_REQUESTS.get(view) == token && errorDrawable != null) {
                    view.setImageDrawable(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
                if (Glide.VIEW_REQUESTS.get(view) != token) {
                    return;
                }
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }
        };
        return into(target);
    }

    public <Y extends Target<TranscodeType>> Y into(final Y target) {
        // Glide cancels the target's earlier request; here the earlier decode keeps running, and
        // only its result is dropped because its token no longer matches.
        final Object token = new Object();
        Glide.TARGET_REQUESTS.put(target, token);
        target.onLoadStarted(placeholder());
        Glide.EXECUTOR.execute(() -> {
            TranscodeType resource;
            try {
                resource = decode();
            } catch (Exception | OutOfMemoryError e) {
                Glide.MAIN.post(() -> {
                    Drawable error = drawable(errorId);
                    if (Glide.TARGET_REQUESTS.get(target) == token) {
                        target.onLoadFailed(error != null ? error : placeholder());
                    }
                });
                return;
            }
            Glide.MAIN.post(() -> {
                if (Glide.TARGET_REQUESTS.get(target) == token) {
                    target.onResourceReady(resource, null);
                }
            });
        });
        return target;
    }

    public Target<TranscodeType> preload() {
        return into(new CustomTarget<TranscodeType>() {
            @Override
            public void onResourceReady(TranscodeType resource, Transition<? super TranscodeType> transition) {
            }
        });
    }

    public FutureTarget<TranscodeType> submit(int width, int height) {
        override(width, height);
        // Glide's future throws if get() is called on the main thread before the load is done;
        // this FutureTask has no such check and simply blocks.
        FutureRequest<TranscodeType> future = new FutureRequest<>(this::decode);
        Glide.EXECUTOR.execute(future);
        return future;
    }

    private static final class FutureRequest<R> extends FutureTask<R> implements FutureTarget<R> {
        FutureRequest(java.util.concurrent.Callable<R> callable) {
            super(callable);
        }
    }

    private Drawable placeholder() {
        return placeholderDrawable != null ? placeholderDrawable : drawable(placeholderId);
    }

    private Drawable drawable(int resourceId) {
        if (resourceId == 0) {
            return null;
        }
        try {
            return context.getDrawable(resourceId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private TranscodeType decode() throws IOException {
        if (model == null || (model instanceof String && ((String) model).isEmpty())) {
            throw new IOException("Received null model");
        }
        if (model instanceof Integer && transcodeClass == Drawable.class) {
            Drawable d = context.getDrawable((Integer) model);
            if (d == null) {
                throw new IOException("No drawable for " + model);
            }
            return transcodeClass.cast(d);
        }
        if (transcodeClass == File.class) {
            return transcodeClass.cast(download());
        }
        String key = model + "|" + overrideWidth + "x" + overrideHeight;
        Bitmap bitmap = Glide.MEMORY_CACHE.get(key);
        if (bitmap == null) {
            bitmap = model instanceof Integer ? rasterize(context.getDrawable((Integer) model)) : decodeData(fetch());
            bitmap = fit(bitmap);
            Glide.MEMORY_CACHE.put(key, bitmap);
        }
        if (transcodeClass == Bitmap.class) {
            return transcodeClass.cast(bitmap);
        }
        return transcodeClass.cast(new BitmapDrawable(context.getResources(), bitmap));
    }

    private static Bitmap decodeData(byte[] data) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new IOException("Cannot decode image data");
        }
        return bitmap;
    }

    private static Bitmap rasterize(Drawable d) throws IOException {
        if (d == null) {
            throw new IOException("No drawable");
        }
        if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int w = Math.max(1, d.getIntrinsicWidth());
        int h = Math.max(1, d.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** With an override size, scales the image down (keeping its aspect ratio) to fit inside it. */
    private Bitmap fit(Bitmap bitmap) {
        if (overrideWidth <= 0 || overrideHeight <= 0) {
            return bitmap;
        }
        // Glide's default downsampling, CENTER_OUTSIDE, keeps the image large enough to cover the
        // box; this uses the smaller ratio, so the image fits inside instead, e.g. 400x200 into
        // 100x100 gives scale 0.25 and a 100x50 result.
        float scale = Math.min((float) overrideWidth / bitmap.getWidth(), (float) overrideHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private byte[] fetch() throws IOException {
        if (model instanceof File) {
            return read(new FileInputStream((File) model));
        }
        if (model instanceof Uri) {
            return readUri((Uri) model);
        }
        String s = model.toString();
        if (s.startsWith("http://") || s.startsWith("https://")) {
            return fetchHttp(s);
        }
        if (s.startsWith("file://")) {
            return read(new FileInputStream(Uri.parse(s).getPath()));
        }
        if (s.startsWith("content://") || s.startsWith("android.resource://")) {
            return readUri(Uri.parse(s));
        }
        return read(new FileInputStream(s));
    }

    private byte[] readUri(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return read(in);
    }

    /** The model's data as a file: a local file itself, else the disk cache file of the fetched data. */
    private File download() throws IOException {
        if (model instanceof File) {
            return (File) model;
        }
        String s = model.toString();
        if (!s.startsWith("http://") && !s.startsWith("https://")) {
            return new File(s.startsWith("file://") ? Uri.parse(s).getPath() : s);
        }
        diskCacheStrategy = DiskCacheStrategy.DATA;
        fetchHttp(s);
        return new File(Glide.diskCacheDir(context), md5(s));
    }

    private byte[] fetchHttp(String url) throws IOException {
        File cached = new File(Glide.diskCacheDir(context), md5(url));
        if (diskCacheStrategy.isDataCacheable() && cached.isFile()) {
            return read(new FileInputStream(cached));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Glide's http fetcher defaults to a 2500 ms timeout; this stub waits up to 15 seconds
        // each for connect and read.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("Http request failed with status code: " + code);
            }
            byte[] data = read(conn.getInputStream());
            if (diskCacheStrategy.isDataCacheable()) {
                File dir = cached.getParentFile();
                if (dir.isDirectory() || dir.mkdirs()) {
                    try (FileOutputStream out = new FileOutputStream(cached)) {
                        out.write(data);
                    }
                }
            }
            return data;
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Glide names disk cache entries by a SHA-256 of its whole cache key, inside its own journaled
     * cache; this stub writes plain files named by an MD5 of the URL alone.
     */
    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode());
        }
    }
}
