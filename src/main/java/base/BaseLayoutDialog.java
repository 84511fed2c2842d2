/*
 * Inflates the subclass layout as the whole dialog content in onCreate, then sizes the window. A
 * full-screen dialog fills both axes. Otherwise the width is a share of the screen width, the
 * height wraps the content, and the window is centred. containerView is null until onCreate runs,
 * so setShowTitleBackground only has an effect after that.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import mvp.BasePresenter;

/**
 * A dialog whose whole content is the layout from getLayoutId, inflated in onCreate. Unless
 * isFullScreen, the window is sized to 80% of the screen width in portrait, 40% in landscape.
 */
public abstract class BaseLayoutDialog<P extends BasePresenter> extends AppBaseDialog<P> {

    public View containerView;

    public BaseLayoutDialog(@NonNull Context context) {
        super(context);
    }

    public BaseLayoutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(containerView);
        Window window = getWindow();
        // Without a window the layout is still set, but the window keeps its default size.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (isFullScreen()) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            int height = getContext().getResources().getDisplayMetrics().heightPixels;
            // Portrait uses 80% and landscape 40%: a 1080x2340 screen gives 864 px, and 2340x1080
            // gives 936 px.
            params.width = (int) (width * (width < height ? 0.8 : 0.4));
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
        }
        window.setAttributes(params);
    }

    public View getContainerView() {
        return containerView;
    }

    /**
     * Gives the container the dialog background.
     */
    public void setShowTitleBackground(boolean showTitleBackground) {
        // Passing false leaves any background already set; it does not remove it.
        if (containerView != null && showTitleBackground) {
            containerView.setBackgroundResource(com.brivivia.android.R.drawable.ppx_bg_dialog);
        }
    }
}
