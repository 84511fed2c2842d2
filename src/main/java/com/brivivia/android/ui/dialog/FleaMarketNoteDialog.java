/*
 * Shows HTML purchase notes in a WebView, in one of two modes chosen by the constructor. The
 * four-argument form is a non-cancelable agreement step: the positive button calls the listener
 * and dismisses only when the agree box is ticked. The three-argument form is a reminder: it hides
 * the agree row, shows the title, and offers a negative button that stores a per-user preference
 * to stop showing it. setupContent runs from onCreate, sizes the window and fills the views from
 * the fields.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;

import app.common.DimenUtils;
import toast.ToastUtils;

import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.databinding.AppDialogFleaMarketNoteBinding;
import com.brivivia.sdk.common.user.UserManager;

import sdk.dialog.CommonDialog;

public class FleaMarketNoteDialog extends CommonDialog {

    public AppDialogFleaMarketNoteBinding binding;
    public ConfirmListener listener;
    public String htmlContent;
    public String titleText;
    //true = 再次提醒，false 申述专区点击同意购买
    public boolean reminderMode = false;

    /**
     * reminderMode stays false here, so setupContent shows the agree row and hides the title.
     */
    public FleaMarketNoteDialog(Context context, String htmlContent, String titleText, ConfirmListener listener) {
        super(context);
        this.htmlContent = htmlContent;
        this.listener = listener;
        this.titleText = titleText;
        setPositiveButton("同意购买", this::onConfirmClick);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // With these off, the base dialog cannot close before onConfirmClick has checked the box.
        setDismissOnNegative(false);
        setDismissOnPositive(false);
    }

    public FleaMarketNoteDialog(Context context, String htmlContent, String titleText) {
        super(context);
        this.reminderMode = true;
        this.htmlContent = htmlContent;
        this.titleText = titleText;
        // Auto-dismiss stays at the base defaults here; onRemindLaterClick also dismisses on its
        // own.
        setNegativeButton("不再提醒", this::onRemindLaterClick);
        setPositiveText("知道了");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
    }

    @Override
    public View createContentView() {
        binding = AppDialogFleaMarketNoteBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void onConfirmClick(View view) {
        if (binding.agreeCheckBox.isChecked()) {
            if (listener != null) {
                listener.confirm();
            }
            dismiss();
        } else {
            ToastUtils.show("购买前请阅读购买需知");
        }
    }

    private void onRemindLaterClick(View view) {
        // Keyed by the current user id, so a different account on the same device still sees the
        // reminder.
        AppPreferences.getInstance().setShowFleaMarketDialog(UserManager.getUserId(), false);
        dismiss();
    }

    public final void setupContent() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int screenWidth = DimenUtils.getScreenSize()[0];
        // 80% of the screen width; a 1080 px screen gives 864.
        lp.width = (int) (screenWidth * 0.8f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setupWebView();
        if (!TextUtils.isEmpty(htmlContent)) {
            // Skipped on null or empty content, which leaves the WebView blank.
            binding.webView.loadData(htmlContent, "text/html; charset=UTF-8", null);
        }
        binding.agreeLayout.setVisibility(reminderMode ? View.GONE : View.VISIBLE);
        binding.titleView.setVisibility(reminderMode ? View.VISIBLE : View.GONE);
        // The title is replaced only when non-empty; otherwise the layout's own text remains.
        if (!TextUtils.isEmpty(titleText)) binding.titleView.setText(titleText);
    }

    public final void setupWebView() {
        binding.webView.setHorizontalScrollBarEnabled(false);
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Fixed at 100 so the system font-size setting does not rescale the notes.
        settings.setTextZoom(100);
        settings.setLoadsImagesAutomatically(true);

    }


    public interface ConfirmListener {
        void confirm();
    }
}
