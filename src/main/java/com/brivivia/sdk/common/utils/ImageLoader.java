package com.brivivia.sdk.common.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into a view, with a placeholder while loading and an error image on failure.
 */
public class ImageLoader {

    public void display(ImageView imageView, int placeholderResId, int errorResId, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView);
    }
}
