// Stand-in for com.bumptech.glide.RequestManager (Glide): starts requests for one context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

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
}
