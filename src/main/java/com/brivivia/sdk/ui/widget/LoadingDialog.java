/*
 * A Dialog using the ppx_dialog_loading layout with a text line. setMessage can be called before
 * or after the dialog is created. The stored message is applied once onCreate has found the text
 * view.
 */
package com.brivivia.sdk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * A small spinner with a message, shown over the page while a request runs.
 */
public class LoadingDialog extends Dialog {

    public String message;

    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.PpxAppTheme_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ppx_dialog_loading);
        messageView = findViewById(R.id.loading_message);
        // Applies a message set before the dialog was first shown.
        setMessage(message);
    }

    public void setMessage(String message) {
        this.message = message;
        // Before onCreate the view is null, so the message is only stored.
        if (messageView != null) {
            // A null message shows the default "加载中...".
            messageView.setText(message == null ? "加载中..." : message);
        }
    }
}
