/*
 * Shows an exit prompt at most once per calendar day, with up to two promoted entries. Each entry
 * has an icon, tip text and button text taken from AppConfig.exitWindowInfos. showIfNeeded is the
 * entry point: it checks that entries exist and that no prompt was shown today, then shows the
 * dialog on the top activity and records the time. onCreate sets the layout, binds views and fills
 * them through bindViews. Each click dismisses first, then either jumps to an entry's target or
 * reports cancel or confirm to the OnExitListener, and logs a tracking event.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.ExitWindowInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.JumpHelper;

import com.bumptech.glide.Glide;

import stack.ActivityStack;
import tracking.ActionTracker;
import app.config.AppContext;
import base.AppBaseDialog;
import app.common.DimenUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class AppExitDialog extends AppBaseDialog {

    /**
     * Callback for the two footer buttons; the dialog is already dismissed when either method
     * runs.
     */
    public interface OnExitListener {
        // 点击取消
        void onCancel();

        // 点击确定
        void onConfirm();
    }

    @BindView(R.id.ll_activities)
    public LinearLayout mLlActivities;
    @BindView(R.id.iv_activities_icon)
    public ImageView mIvActivitiesIcon;
    @BindView(R.id.tv_activities_tips)
    public TextView mTvActivitiesTips;
    @BindView(R.id.tv_activities_btn)
    public TextView mTvActivitiesBtn;
    @BindView(R.id.ll_game)
    public LinearLayout mLlGame;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;
    @BindView(R.id.tv_app_tips)
    public TextView mTvAppTips;
    @BindView(R.id.tv_app_btn)
    public TextView mTvAppBtn;

    public OnExitListener listener;

    /**
     * Read once from AppConfig in the constructor; index 0 feeds the first card and index 1 the
     * second.
     */
    public List<ExitWindowInfo> exitWindows;

    public AppExitDialog(Activity context, OnExitListener listener) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.listener = listener;
        exitWindows = AppConfig.exitWindowInfos;
    }

    /**
     * Returns true only when a dialog was actually shown. The day check formats the stored time
     * and the current time as year-month-day in the device's default time zone. A prompt shown
     * late one evening therefore does not block another shortly after midnight, while two calls on
     * the same day show it once.
     */
    public static boolean showIfNeeded(OnExitListener listener) {
        //1.是否有图片
        if (!hasItems(AppConfig.exitWindowInfos)) {
            return false;
        }
        //2.是否已经弹过
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long now = System.currentTimeMillis();
        long lastExitDialogTime = AppPreferences.getInstance().getExitAppDialogTime();
        if (TextUtils.equals(dateFormat.format(lastExitDialogTime), dateFormat.format(now))) {
            return false;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return false;
        }

        AppExitDialog appExitDialog = new AppExitDialog(activity, listener);
        appExitDialog.show();

        // The time is saved only after show(), so a call that returns early does not use up the
        // day's prompt.
        AppPreferences.getInstance().setExitAppDialogTime(now);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up required
        // views in the window and fails if they are absent.
        setContentView(R.layout.app_dialog_exit_window);
        ButterKnife.bind(this);
        bindViews();

        ActionTracker.track("弹窗显示");
    }

    @OnClick({R.id.ll_activities, R.id.ll_game, R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_activities:
                dismiss();
                // The dialog is dismissed before jumping. A null entry skips the jump, but the
                // event is still logged.
                if (hasItems(exitWindows)) {
                    ExitWindowInfo exitWindow = exitWindows.get(0);
                    if (exitWindow != null) {
                        JumpHelper.jump(exitWindow.getJumpTarget());
                    }
                }
                ActionTracker.track("图标跳转");
                break;
            case R.id.ll_game:
                dismiss();
                if (hasItems(exitWindows)) {
                    ExitWindowInfo exitWindow = exitWindows.get(1);
                    if (exitWindow != null) {
                        JumpHelper.jump(exitWindow.getJumpTarget());
                    }
                }
                ActionTracker.track("图标跳转");
                break;
            // Cancel and confirm differ only in which listener method runs and which event is
            // tracked; a null listener just skips the callback.
            case R.id.btn_cancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                ActionTracker.track("放弃福利");
                break;
            case R.id.btn_confirm:
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                ActionTracker.track("继续逛逛");
                break;
        }
    }

    public final void bindViews() {
        //1.设置弹窗宽度，高度自适应
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int[] screenSize = DimenUtils.getScreenSize();
        // The dialog takes 80% of the reported screen width, e.g. 864 pixels on a 1080-pixel-wide
        // screen; the cast drops any fraction.
        lp.width = (int) (screenSize[0] * 0.8F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // With a null or empty list, neither card's visibility is touched here, so both keep
        // whatever the layout declares.
        if (hasItems(exitWindows)) {
            //2.填充两张图
            //第一张
            if (exitWindows.size() > 0) {
                mLlActivities.setVisibility(View.VISIBLE);
                ExitWindowInfo exitWindow = exitWindows.get(0);

                String tips = exitWindow.getTips();
                // Empty tip or button text leaves the layout's text in place instead of blanking
                // it.
                if (!TextUtils.isEmpty(tips)) {
                    mTvActivitiesTips.setText(tips);
                }
                String btnText = exitWindow.getButtonText();
                if (!TextUtils.isEmpty(btnText)) {
                    mTvActivitiesBtn.setText(btnText);
                }

                // Glide is given the application context, so the load is not tied to this dialog's
                // lifecycle. The default icon shows until the image arrives.
                Glide.with(AppContext.getContext())
                        .load(exitWindow.getIconUrl())
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(mIvActivitiesIcon);

            } else {

                mLlActivities.setVisibility(View.GONE);
            }

            //第二张
            if (exitWindows.size() > 1) {
                mLlGame.setVisibility(View.VISIBLE);
                ExitWindowInfo exitWindow = exitWindows.get(1);

                String tips = exitWindow.getTips();
                if (!TextUtils.isEmpty(tips)) {
                    mTvAppTips.setText(tips);
                }
                String btnText = exitWindow.getButtonText();
                if (!TextUtils.isEmpty(btnText)) {
                    mTvAppBtn.setText(btnText);
                }

                Glide.with(AppContext.getContext())
                        .load(exitWindow.getIconUrl())
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(mIvAppIcon);
            } else {
                mLlGame.setVisibility(View.GONE);
            }
        }
    }

    public static boolean hasItems(List<ExitWindowInfo> list) {
        return list != null && list.size() > 0;
    }
}
