/*
 * Shows seller-notice HTML in a web view inside a CommonDialog that back and outside touches
 * cannot cancel. The negative button dismisses the dialog only once the read checkbox is ticked;
 * otherwise it shows a toast. onCreate binds the views, sizes the window from the screen size,
 * configures and loads the web view, and labels the checkbox with the dialog title.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.InnerWebView;

import sdk.dialog.CommonDialog;
import toast.ToastUtils;
import app.common.DimenUtils;

/**
 * 卖家须知弹窗
 */
public class TradeTipsViewDialog extends CommonDialog {
    @BindView(R.id.chb_is_read)
    public CheckBox mChbIsRead;
    @BindView(R.id.tv_check_tips)
    public TextView mTvCheckTips;
    @BindView(R.id.view_webview)
    public InnerWebView mViewWebview;

    /**
     * A value of -1 means no minimum height. setMinHeight takes dp and has effect only if it is
     * called before onCreate runs.
     */
    public int minHeight = -1;
    public String htmlContent;

    public TradeTipsViewDialog(Context context, String html) {
        super(context);
        htmlContent = html;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The negative click listener decides when to dismiss, so the button alone must not close
        // the dialog.
        setDismissOnNegative(false);
        setNegativeButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChbIsRead.isChecked()) {
                    dismiss();
                } else {
                    ToastUtils.show("请先阅读卖家须知并勾选");
                }
            }
        });
    }


    public final void setupWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings settings = mViewWebview.getSettings();
        settings.setJavaScriptEnabled(true);// 启用支持Javascript
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setTextZoom(100);//禁止文字缩放
        settings.setLoadsImagesAutomatically(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        int screenWidth = DimenUtils.getScreenSize()[0];
        int screenHeight = DimenUtils.getScreenSize()[1];
        // The window takes 80% of the screen width and 70% of its height, so a 1080×1920 screen
        // gives 864×1344 pixels.
        layoutParams.width = (int) (screenWidth * 0.80F);
        layoutParams.height = (int) (screenHeight * 0.70F);
        getWindow().setAttributes(layoutParams);

        // 加载html富文本
        setupWebView();
        if (!TextUtils.isEmpty(htmlContent)) {
            // With a null base URL the page gets about:blank as its base, so relative links inside
            // the HTML have nothing to resolve against.
            mViewWebview.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
        }

        mTvCheckTips.setText("我已阅读" + title);

        if (minHeight > 0) {
            // The stored value is read as dp and converted to pixels before use.
            mViewWebview.setMinimumHeight(DimenUtils.dpToPx(minHeight));
        }
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_trade_tips, null);
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }
}
