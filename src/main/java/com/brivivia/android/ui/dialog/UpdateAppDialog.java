/*
 * Shows an app update prompt and drives the update from it. onCreate binds the views and calls
 * initWindow, which copies the update's AppInfo into the appInfo field and fills the texts. The
 * click handler then opens a link, installs an APK already in the download store, or starts a
 * download whose DownloadTask reports back to this dialog as its listener. Those callbacks switch
 * between the button row and the progress row. Both callbacks read the appInfo field, so they do
 * nothing until onCreate has run. When the update is forced, the user's choice is also stored in
 * AppPreferences and flagged for reporting.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.AppBaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import download.DownloadManager;
import download.DownloadTask;
import download.AppInstallTracker;
import log.Logger;
import tracking.ActionTracker;
import app.helper.InstallManager;
import utils.FileHelper;
import app.common.DimenUtils;

public class UpdateAppDialog extends AppBaseDialog implements DownloadTask.DownloadListener {
    /**
     * Action codes passed to setQgActionType when a forced update is refused or confirmed.
     */
    public static final int REFUSE_UPDATE = 1;
    public static final int CONFIRM_UPDATE = 2;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.btn_cancel)
    public AlphaButton mBtnCancel;
    @BindView(R.id.btn_confirm)
    public AlphaButton mBtnConfirm;
    @BindView(R.id.space_bottom)
    public Space mSpaceBottom;
    @BindView(R.id.progressbar)
    public ProgressBar mProgressbar;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.layout_progress)
    public LinearLayout mLayoutProgress;
    @BindView(R.id.layout_btn)
    public LinearLayout mLayoutBtn;
    /**
     * Update request from the constructor; onViewClicked reads it without a null check, so it must
     * be non-null by the time the buttons can be pressed.
     */
    public UpdateInfo updateInfo;
    /**
     * Set only when the download tracker reports a start; resetProgress stops it and sets it back
     * to null.
     */
    public DownloadTask downloadTask;
    /**
     * Filled by initWindow; the download callbacks and updateProgress use it to match task keys
     * and compute sizes, and skip their work while it is null.
     */
    public AppInfo appInfo;

    public UpdateAppDialog(@NonNull Context context, UpdateInfo updateInfo) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.updateInfo = updateInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_update_app);
        ButterKnife.bind(this);
        // initWindow writes into the bound title, content and button views, so it must run after
        // bind.
        initWindow();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // In forced mode, refusing does not close this dialog; it records the refusal and
                // opens the confirm dialog on top of it.
                if (updateInfo.getForceUpdate() == 1) {
                    ActionTracker.track("NEW_ACTION_CLICK_QG_REFUSE_TO_UPDATE");
                    AppPreferences.getInstance().setQgActionType(REFUSE_UPDATE);
                    AppPreferences.getInstance().setNeedReportQgAction(true);
                    //强更，确定是否拒绝升级的弹窗
                    new UpdateConfirmDialog(getContext()).show();
                } else {
                    //非强更，关闭
                    dismiss();
                }
                break;
            case R.id.btn_confirm:
                // A forced confirmation is recorded before the link or download path, so it is
                // stored even if no URL or AppInfo follows.
                if (this.updateInfo.getForceUpdate() == 1) {
                    ActionTracker.track("NEW_ACTION_CLICK_QG_UPGRADE_IMMEDIATELY");
                    AppPreferences.getInstance().setQgActionType(CONFIRM_UPDATE);
                    AppPreferences.getInstance().setNeedReportQgAction(true);
                }
                // Jump type 1 sends the user to an external link, and any other value uses the
                // in-app APK path; an empty URL makes the click do nothing further.
                if (this.updateInfo.getJumpType() == 1) {
                    //通过链接更新
                    if (!TextUtils.isEmpty(this.updateInfo.getJumpUrl())) {
                        DimenUtils.openUrl(this.updateInfo.getJumpUrl());
                    }
                } else {
                    // This local shadows the appInfo field, so this path reads straight from
                    // updateInfo.
                    AppInfo appInfo = updateInfo.getAppInfo();
                    if (appInfo != null) {
                        //判断是否有下载好的新包
                        boolean isDownloaded = false;
                        String key = appInfo.getFileHash();
                        // The APK's file hash is the key used to look up its record in the
                        // download store.
                        DownloadFile downloadFile = DownloadManager.getDownloadFile(key);
                        if (downloadFile != null) {
                            // 状态 5 表示下载完成
                            isDownloaded = downloadFile.getState() == 5 && FileHelper.exists(downloadFile.getFilePath());
                            // The version is read from the file path even when the state check has
                            // already failed; an archive that cannot be parsed yields 1000.
                            int downLoadApkVersion = getApkVersionCode(getContext(), downloadFile.getFilePath());
                            Logger.d("UpdateApp", "dialog ===origin version=" + appInfo.getVersionCode() + ",downLoadApkVersion=" + downLoadApkVersion);
                            //文件有更新，删除当前文件，重新下载最新apk
                            if (appInfo.getVersionCode() > downLoadApkVersion) {
                                // Example: a server version of 1050 and a cached file reporting
                                // 1040 deletes the file and forces a new download. A file that
                                // cannot be parsed reports 1000, so any server version above 1000
                                // also discards it.
                                FileHelper.delete(downloadFile.getFilePath());
                                isDownloaded = false;
                            }
                        }
                        Logger.d("UpdateApp", "dialog ===key=" + key + "===isDownloaded=" + isDownloaded);
                        if (isDownloaded) {
                            // downloadFile is non-null here, because isDownloaded can only become
                            // true inside the null check above.
                            InstallManager.getInstance().install(downloadFile.getFilePath());
                        } else {
                            //开始下载
                            AppInstallTracker.startDownload(appInfo, "开始下载更新包，请稍候", new AppInstallTracker.SilentDownloadCallback() {
                                @Override
                                public void onStart() {
                                    // The task takes this dialog as its listener, so progress and
                                    // state changes arrive in onDownloadUpdated and
                                    // onDownloadStateChanged.
                                    downloadTask = new DownloadTask(UpdateAppDialog.this);
                                    downloadTask.start();
                                }
                            });
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadUpdated(DownloadFile task, int state) {
        // Every event is ignored until initWindow has set appInfo.
        if (appInfo != null) {
            // 状态 5 表示下载完成
            if (state == 5 && task != null && TextUtils.equals(task.getKey(), appInfo.getFileHash())) {
                // Completion of this update's own download restores the buttons and unregisters
                // the listener before handing the file to the installer.
                resetProgress();
                InstallManager.getInstance().install(task.getFilePath());
            } else {
                String key = appInfo.getFileHash();
                // Only events whose key equals this update's file hash can move the progress bar;
                // events from other downloads change nothing.
                if (task != null && TextUtils.equals(task.getKey(), key)) {
                    int buttonState = BaseMagicButton.getButtonState(appInfo, false);
                    appInfo.getFileHash();
                    // Progress is shown only when BaseMagicButton reports state 4 or 5; any other
                    // state leaves the current layout as it is.
                    if (buttonState == 4 || buttonState == 5) {
                        updateProgress(AppInstallTracker.getProgress(task), AppInstallTracker.getProgressText(task));
                    }
                }
            }
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadFile task, int state) {
        // Any state change stops the task and brings the buttons back, whatever its key. A later
        // progress event for this update's key switches to the progress row again.
        resetProgress();
    }

    /**
     * A second call skips the stop because the field is already null, and only sets the same
     * visibilities again.
     */
    public final void resetProgress() {
        if (downloadTask != null) {
            downloadTask.stop();
            downloadTask = null;
        }
        mLayoutBtn.setVisibility(View.VISIBLE);
        mLayoutProgress.setVisibility(View.GONE);
    }

    public final void updateProgress(int progress, String strProgress) {
        mLayoutBtn.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.VISIBLE);
        mProgressbar.setProgress(progress);
        mTvProgress.setText(strProgress);
        if (appInfo != null) {
            //更新文件大小
            long downloadProgress = appInfo.getSize() * progress / 100L;
            long downloadSize = appInfo.getSize();
            mTvProgress.setText(String.format("%s/%s", DimenUtils.formatSize(downloadProgress), DimenUtils.formatSize(downloadSize)));
        }
    }


    /**
     * Reads versionCode from the APK's manifest through PackageManager without installing it;
     * returns 1000 when the file cannot be parsed or any exception is thrown.
     */
    public final int getApkVersionCode(Context context, String apkPath) {
        int versionCode = 1000;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Applies the same readiness test as the click handler but skips the version comparison, so a
     * complete older file still counts as downloaded here.
     */
    public final boolean isDownloaded() {
        boolean isDownloaded = false;
        AppInfo appInfo = updateInfo.getAppInfo();
        if (appInfo != null) {
            //判断是否有下载好的新包
            String key = appInfo.getFileHash();
            DownloadFile downloadFile = DownloadManager.getDownloadFile(key);
            if (downloadFile != null) {
                isDownloaded = downloadFile.getState() == 5 && FileHelper.exists(downloadFile.getFilePath());
            }
        }
        return isDownloaded;
    }

    public final void initWindow() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Width is 80 percent of DimenUtils.getScreenSize()[0], and the height follows the
        // content.
        layoutParams.width = (int) (DimenUtils.getScreenSize()[0] * 0.8f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        if (updateInfo != null) {
            appInfo = updateInfo.getAppInfo();
            // Back presses and outside taps cannot close the dialog, so only its buttons end it;
            // cancel dismisses it only when the update is not forced.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            mTvTitle.setText(updateInfo.getTitle());
            mTvContent.setText(updateInfo.getContent());
            if (updateInfo.getForceUpdate() == 1) {
                mBtnCancel.setText("拒绝升级");
            }
            // The confirm label is chosen once at creation and reflects only whether a completed
            // download existed at that moment.
            if (isDownloaded()) {
                mBtnConfirm.setText("免流量升级");
            }
        }
    }
}
