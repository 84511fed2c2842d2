/*
 * Shows a text input with an optional tip line, built on CommonDialog with a cancel and a confirm
 * button. The hint, preset text, gravity, input type, minimum lines and tip are stored by setters
 * and applied only in onCreate, so they must be set before the dialog is first shown. Confirming
 * passes the field's current text to the registered listener.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;

import sdk.dialog.CommonDialog;

/**
 * 输入对话框
 */
public class InputDialog extends CommonDialog {

    public Activity activity;

    public String hintText;
    public String defaultText;
    public String text;
    /**
     * The default is left-aligned text.
     */
    public int gravity = Gravity.LEFT;
    /**
     * -1 means unset. Only values above 0 are applied, so the EditText keeps its layout input type
     * otherwise.
     */
    public int inputType = -1;
    /**
     * 0 or less gives a single fixed line. A positive value sets a minimum so the field can grow.
     */
    public int minLines = -1;
    /**
     * An empty or null tip hides the tip view entirely.
     */
    public String tipText;

    @BindView(R.id.tv_tip)
    public TextView mTvTip;

    @BindView(R.id.et)
    public EditText mEt;
    public OnInputConfirmListener confirmListener;

    public InputDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setNegativeText("取消");
        // False is passed, so closing the dialog after confirm is left to the listener's side.
        setDismissOnPositive(false);
        setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text is read at tap time and may be empty. With no listener set, the tap
                // does nothing.
                String playPwd = mEt.getText().toString();
                if (confirmListener != null) {
                    confirmListener.onConfirm(playPwd);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the views looked up here are the ones the superclass
        // placed in the dialog.
        ButterKnife.bind(this);

        // Both null and empty hints fall back to "请输入".
        mEt.setHint(TextUtils.isEmpty(hintText) ? "请输入" : hintText);
        mEt.setGravity(gravity);
        mEt.setText(TextUtils.isEmpty(defaultText) ? "" : defaultText);
        if (!TextUtils.isEmpty(tipText)) {
            mTvTip.setVisibility(View.VISIBLE);
            mTvTip.setText(tipText);
        } else {
            mTvTip.setVisibility(View.GONE);
        }
        // Applied before the preset text is placed.
        if (inputType > 0) {
            mEt.setInputType(inputType);
        }
        // A non-empty text overrides defaultText and puts the cursor at its end. For example,
        // "abc" yields selection 3.
        if (!TextUtils.isEmpty(text)) {
            mEt.setText(text);
            mEt.setSelection(text.length());
        }
        if (minLines > 0) {
            mEt.setMinLines(minLines);
        } else {
            mEt.setLines(1);
        }
    }

    public String getHintText() {
        return hintText;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setMinLines(int minLines) {
        this.minLines = minLines;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    @Override
    public View createContentView() {
        // Inflated with no parent. The context field comes from CommonDialog.
        return View.inflate(context, R.layout.app_dialog_input, null);
    }

    public void setOnInputConfirmListener(OnInputConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnInputConfirmListener {
        void onConfirm(String text);
    }

}
