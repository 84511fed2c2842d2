/*
 * Manages one full-size and one small spinning progress dialog over the activity on top of
 * ActivityStack, through a shared singleton. Flags set beforehand with the chained setters decide
 * whether the next dialog can be cancelled and whether it closes itself, and they stay in force
 * for every later call until changed. Each show call first dismisses the dialog of its own kind,
 * then keeps the new one in a field so dismiss, dismissSmall and the delayed close tasks posted to
 * the main looper can reach it.
 */
package com.brivivia.android.common.helper;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.android.ui.widget.progressdialog.ProgressDialogHud;
import com.brivivia.android.ui.widget.progressdialog.SmallProgressDialogHud;

import stack.ActivityStack;

public class LoadingDialogHelper {
    public static LoadingDialogHelper instance;

    public static synchronized LoadingDialogHelper getInstance() {
        if (instance == null) {
            instance = new LoadingDialogHelper();
        }

        return instance;
    }


    /**
     * Hold the most recently shown dialog of each kind; replaced on every show and never set back
     * to null here.
     */
    public ProgressDialogHud progressDialog;
    public SmallProgressDialogHud smallProgressDialog;

    /**
     * Shared by both dialog kinds: one setCancelable call affects the next showLoading and
     * showSmallLoadingFor alike.
     */
    public boolean cancelable = false;
    public boolean autoDismiss = false;
    public boolean autoDismissSmall = false;

    /**
     * Returns the static singleton rather than this, so chaining continues on the shared instance.
     */
    public LoadingDialogHelper setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return instance;
    }

    public LoadingDialogHelper setAutoDismissSmall(boolean autoDismissSmall) {
        this.autoDismissSmall = autoDismissSmall;
        return instance;
    }

    public LoadingDialogHelper setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return instance;
    }

    /**
     * 显示对话框
     *
     * @param message 对话框显示的信息
     */
    public void showLoading(String message) {
        // Closing the previous dialog first keeps at most one full-size dialog referenced;
        // otherwise the old one would stay on screen with no field pointing at it.
        dismiss();
        progressDialog = ProgressDialogHud.create(ActivityStack.getInstance().getTopActivity())
                .setStyle(ProgressDialogHud.Style.SPIN_INDETERMINATE)
                .setLabel(message)
                .setCancellable(isCancelable());
        progressDialog.show();

        if (autoDismiss) {
            scheduleDismiss();
        }
    }


    /**
     * 显示小的加载动画
     *
     * @param message 显示的信息
     * @param delay   自动关闭的延迟毫秒数，为 0 时按 3 秒处理
     */
    public void showSmallLoadingFor(String message, long delay) {
        dismissSmall();
        smallProgressDialog = SmallProgressDialogHud.create(ActivityStack.getInstance().getTopActivity())
                .setStyle(SmallProgressDialogHud.Style.SPIN_INDETERMINATE)
                .setLabel(message)
                .setCancellable(isCancelable());
        smallProgressDialog.show();

        if (autoDismissSmall) {
            // The caller's delay is used only when autoDismissSmall is set; otherwise the small
            // dialog stays until dismissSmall is called.
            scheduleSmallDismiss(delay);
        }
    }


    /**
     * 取消对话框显示
     */
    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 取消小对话框显示
     */
    public void dismissSmall() {
        if (smallProgressDialog != null) {
            smallProgressDialog.dismiss();
        }
    }


    public boolean isAutoDismiss() {
        return autoDismiss;
    }

    public boolean isAutoDismissSmall() {
        return autoDismissSmall;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * 显示小的提示
     *
     * @param message 显示的信息
     */
    public void showSmallLoading(String message) {
        // Passes 0, which scheduleSmallDismiss turns into 3000 ms when auto-close is enabled.
        showSmallLoadingFor(message, 0);
    }

    /**
     * 自动关闭对话框
     */
    public final void scheduleDismiss() {
        // Posting to the main looper runs the close on the UI thread whatever thread called this.
        // The delay is fixed at 3000 ms, and dismiss reads the field when it fires, so if
        // showLoading ran again in between, the newer dialog is the one closed.
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动关闭小对话框
     */
    public final void scheduleSmallDismiss(long delay) {
        try {
            Handler handler = new Handler(Looper.getMainLooper());

            // Zero means the default: delay 0 becomes 3000 ms, while delay 1500 closes after 1.5
            // s.
            if (delay == 0) {
                delay = 3000;
            }

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissSmall();
                }
            }, delay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
