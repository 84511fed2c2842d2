/*
 * Binds two views of VideoCommentDialog by id, stores them in the dialog's fields and routes their
 * clicks to its onClick through ButterKnife's debouncing listener. Binding happens in the
 * constructor. unbind clears the dialog fields and the listeners, and it can succeed only once.
 */
package com.brivivia.android.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

public class VideoCommentDialog_ViewBinding implements Unbinder {
    public VideoCommentDialog target;

    public View titleCloseView;

    public View commentLayoutView;

    @UiThread
    public VideoCommentDialog_ViewBinding(VideoCommentDialog target) {
        // With only the dialog given, the lookup starts at its window's decor view, so the content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCommentDialog_ViewBinding(final VideoCommentDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, with a message naming the field and method that need it.
        view = Utils.findRequiredView(source, R.id.iv_title_close, "field 'mIvTitleClose' and method 'onClick'");
        target.mIvTitleClose = Utils.castView(view, R.id.iv_title_close, "field 'mIvTitleClose'", AlphaImageView.class);
        titleCloseView = view;
        // The debouncing listener collapses rapid repeated taps, so onClick is not called several
        // times for one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_comment, "field 'mLayoutComment' and method 'onClick'");
        target.mLayoutComment = Utils.castView(view, R.id.layout_comment, "field 'mLayoutComment'", AlphaLinearLaoyut.class);
        commentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCommentDialog target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleClose = null;
        target.mLayoutComment = null;

        // Removing the listeners stops the views from holding a reference to the dialog.
        titleCloseView.setOnClickListener(null);
        titleCloseView = null;
        commentLayoutView.setOnClickListener(null);
        commentLayoutView = null;
    }
}
