/*
 * An activity that puts the subclass's content into a card layout with a title and a close button.
 * Texts set before the views exist are stored in fields and applied at the end of
 * setupContentView. After that, the setters update the views directly.
 */
package com.brivivia.sdk.common.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import mvp.BasePresenter;

/**
 * An activity drawn as a dialog card: a title, the content from createContentView or getLayoutId,
 * and a close button that finishes the activity. Title and close texts may be set in the
 * constructor, before the views exist.
 */
public class BaseDialogActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    /**
     * Kept even when no view exists yet, so setupContentView can apply a value set earlier, for
     * example in the constructor.
     */
    public String titleText;

    public String closeText;

    public TextView titleView;

    public TextView closeView;

    @Override
    public void setupContentView() {
        // Inflated with no parent; setContentView attaches it afterwards.
        View root = LayoutInflater.from(this).inflate(R.layout.sdk_activity_base_dialog, null);
        FrameLayout container = root.findViewById(R.id.dialog_activity_content);
        View content = createContentView();
        if (content == null && getLayoutId() != 0) {
            // Passing the container supplies its layout params during inflation, with attach set
            // to false, but addView below replaces them with full width and wrap-content height.
            content = LayoutInflater.from(this).inflate(getLayoutId(), container, false);
        }
        if (content != null) {
            container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);
        // Looked up only after setContentView, so before this point both view fields are null and
        // the setters just store the text.
        titleView = root.findViewById(R.id.dialog_activity_title);
        closeView = root.findViewById(R.id.dialog_activity_close);
        closeView.setOnClickListener(v -> finish());
        // Applies texts stored before the views existed.
        setTitleText(titleText);
        setCloseText(closeText);
    }

    public void setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
            // A null or empty title hides the title view rather than leaving a blank bar.
            titleView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void setCloseText(String text) {
        closeText = text;
        if (closeView != null) {
            // A null or empty text falls back to the default label instead of clearing the button.
            closeView.setText(TextUtils.isEmpty(text) ? "关闭" : text);
        }
    }
}
