/*
 * Bottom dialog that shows an HTML failure message and offers two buttons. Cancel only dismisses.
 * Confirm dismisses after opening the retry flow in retry mode, or customer service in contact
 * mode. The layout and full-width bottom window are set in the constructor, and the views are
 * bound and filled in onCreate.
 */
package com.brivivia.android.ui2.trade;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;

public class TradePayFailedDialog extends Dialog {

    /**
     * Values for mode; with any other mode, confirm only dismisses.
     */
    public static int MODE_RETRY = 1;
    public static int MODE_CONTACT = 2;

    @BindView(R.id.tv_tips)
    public TextView mTvTips;

    public String message;
    public int mode;

    public TradePayFailedDialog(Activity activity, String message, int mode) {
        super(activity, R.style.PpxAppTheme_Dialog);
        this.message = message;
        this.mode = mode;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_trade_pay_failed);
        // The window is as wide as the activity's display in pixels, sized to its content in
        // height and placed at the bottom of the screen.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        params.width = outMetrics.widthPixels;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before showTips, which writes to the bound tips view.
        ButterKnife.bind(this);
        showTips();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (mode == MODE_RETRY) {
                    JumpHelper.jumpForRetry();
                } else if (mode == MODE_CONTACT) {
                    // Customer service is opened with an empty string argument.
                    JumpHelper.jumpToCustomerService("");
                }
                dismiss();
                break;
        }
    }

    public final void showTips() {
        // The message is parsed as HTML, so its markup is shown as formatting rather than as text.
        mTvTips.setText(Html.fromHtml(message));
    }
}
