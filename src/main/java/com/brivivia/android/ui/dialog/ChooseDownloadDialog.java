/*
 * Shows a sheet that lets the user pick one of two download types and reports the pick as an int
 * to a listener. Views are inflated and bound in the constructor, so the dialog is ready before
 * onCreate runs. The window spans the full screen width and is anchored to the bottom edge.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import tracking.ActionTracker;
import app.common.DimenUtils;

import com.brivivia.android.R;

/**
 * 下载加速选择dialog
 *
 */
public class ChooseDownloadDialog extends Dialog implements View.OnClickListener {

    public interface DownloadChoiceListener {
        /**
         * 选择下载 类型回调
         *
         * @param downloadType 0=普通下载，1=极速下载
         */
        void onDownloadTypeSelected(int downloadType);
    }

    /**
     * May be null. A click then still records the tracking action and dismisses.
     */
    public DownloadChoiceListener listener;

    public TextView commonTextView;
    public TextView quickenTextView;

    public ChooseDownloadDialog(Context context, DownloadChoiceListener listener) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.listener = listener;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_choose_download);
        bindViews();

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int screenWidth = DimenUtils.getScreenSize()[0];
        // 设置对话框的宽度为等于屏幕的宽;
        lp.width = screenWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Full width plus bottom gravity makes the dialog sit as a sheet along the lower edge of
        // the screen.
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    public final void bindViews() {
        commonTextView = (TextView) findViewById(R.id.tv_common);
        quickenTextView = (TextView) findViewById(R.id.tv_quicken);
        commonTextView.setOnClickListener(this);
        quickenTextView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_common) {
            // The listener runs before tracking and dismissal, so it is called while the dialog is
            // still showing.
            if (listener != null) listener.onDownloadTypeSelected(0);
            ActionTracker.track("ACTION_CLICK_DOWNLOAD_COMMON");
            dismiss();
        } else if (viewId == R.id.tv_quicken) {
            if (listener != null) listener.onDownloadTypeSelected(1);
            ActionTracker.track("ACTION_CLICK_DOWNLOAD_QUICKEN");
            dismiss();
        }
    }
}
