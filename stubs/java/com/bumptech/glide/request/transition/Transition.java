// Stand-in for com.bumptech.glide.request.transition.Transition (Glide): the animation handed to a
// target with its resource; the stand-in animates nothing and hands null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
