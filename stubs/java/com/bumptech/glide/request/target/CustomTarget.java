// Stand-in for com.bumptech.glide.request.target.CustomTarget (Glide): a target the caller
// implements; only onResourceReady must be written.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public abstract class CustomTarget<T> implements Target<T> {

    @Override
    public void onLoadStarted(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public abstract void onResourceReady(T resource, Transition<? super T> transition);

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
