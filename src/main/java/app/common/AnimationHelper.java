/*
 * Loads animation resources and starts or clears them on a view. Every method returns silently
 * when the view is null, and startAnimation just passes a null listener.
 */
package app.common;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.AnimRes;

import app.config.AppContext;

public class AnimationHelper {
    public static void startAnimationWithListener(View view, @AnimRes int animRes, Animation.AnimationListener animationListener) {
        if (view == null) {
            return;
        }
        // Loading uses the app-wide context, so callers never need to pass an activity.
        Animation loadAnimation = AnimationUtils.loadAnimation(AppContext.getContext(), animRes);
        if (animationListener != null) {
            loadAnimation.setAnimationListener(animationListener);
        }
        view.startAnimation(loadAnimation);
    }

    public static void startAnimation(View view, @AnimRes int animRes) {
        startAnimationWithListener(view, animRes, null);
    }

    public static void clearAnimation(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }
}
