// Stand-in for com.bumptech.glide.RequestManager (Glide): starts requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.Target;

public class RequestManager {

    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, Drawable.class).load(model);
    }

    /** Fetches the data into the disk cache; the result is the cached file. */
    public RequestBuilder<java.io.File> downloadOnly() {
        return new RequestBuilder<>(context, java.io.File.class);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    /** Cancels the view's pending load, so its result is not set on the view. */
    public void clear(View view) {
        Glide.VIEW_REQUESTS.remove(view);
    }

    /** Cancels the target's load, so its result is not handed to it, and tells the target so. */
    public void clear(Target<?> target) {
        if (target != null && Glide.TARGET_REQUESTS.remove(target) != null) {
            target.onLoadCleared(null);
        }
    }
}
