package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.AppSettings;

import sdk.dialog.CommonDialog;

/**
 * The welcome and licence notice shown once after the first start: it is not shown again after
 * the user confirms it.
 */
public class WelcomeDialog extends CommonDialog {

    public WelcomeDialog(Activity activity) {
        super(activity);
        title = "欢迎使用";
        setCancelable(false);
        setPositiveButton("我知道了", v -> AppSettings.getInstance().setHasShowedLicence(true));
    }

    @Override
    public View createContentView() {
        TextView text = new TextView(context);
        text.setText("本应用提供游戏下载与福利服务。使用中请遵守用户协议与隐私政策，适度游戏，注意休息。");
        text.setTextColor(context.getResources().getColor(R.color.ppx_text_content));
        text.setTextSize(14);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding / 2, padding, padding);
        return text;
    }
}
