/*
 * setDatas discards the previous rows and adds one TextView per template, showing title and
 * content on two lines. Each row's click handler captures its own template and looks up the
 * callback only at tap time, so the callback may be set before or after the data.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.CommentTemplateInfo;

import java.util.List;

/**
 * The review templates as a vertical list; tapping one hands it to the callback.
 */
public class CommentTemplateVView extends LinearLayout {

    public interface TemplateCallback {
        void onTemplateSelected(CommentTemplateInfo templateInfo);
    }

    public TemplateCallback callback;

    public CommentTemplateVView(Context context) {
        this(context, null);
    }

    public CommentTemplateVView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCallback(TemplateCallback callback) {
        this.callback = callback;
    }

    public void setDatas(List<CommentTemplateInfo> templates) {
        removeAllViews();
        // A null list clears the view and shows nothing.
        if (templates == null) {
            return;
        }
        for (CommentTemplateInfo info : templates) {
            TextView item = new TextView(getContext());
            item.setText(info.getTitle() + "\n" + info.getContent());
            item.setTextColor(getResources().getColor(R.color.ppx_text_content));
            // The 12 px above and below is raw pixels, not dp.
            item.setPadding(0, 12, 0, 12);
            item.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onTemplateSelected(info);
                }
            });
            addView(item);
        }
    }
}
