/*
 * Turns an app record and the download manager's records into one of the STATE_ codes, and routes
 * clicks to download, resume, install, launch or game-reservation actions. Labels and click
 * dispatch are left to subclasses through refreshState and onDownloadClick. setTag supplies the
 * AppInfo, or one built from a DownloadFile, plus its quick-package copy, and the download and
 * order paths then read and update both. While attached to a window the button owns a DownloadTask
 * listener and a broadcast receiver, created on attach and torn down on detach. Download
 * callbacks, matching broadcasts and becoming visible each call refreshState, and reservation
 * results are broadcast so other buttons for the same app refresh too.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.data.loader.OrderRepository;
import com.brivivia.android.ui.dialog.OrderGameDialog;
import com.brivivia.android.ui.dialog.ChooseDownloadDialog;
import com.brivivia.android.ui2.login.LoginByAccountActivity;
import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.helper.SdkPermissionHelper;
import com.brivivia.sdk.common.user.AccountStore;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.AppUtils;
import com.brivivia.sdk.common.utils.CalendarReminder;
import com.brivivia.sdk.common.utils.CommonUtils;

import tracking.ActionTracker;

import app.common.AutoDownloadManager;
import app.common.DimenUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import stack.ActivityStack;

import util.BroadcastHelper;
import utils.FileHelper;
import toast.ToastUtils;

import download.DownloadManager;
import download.DownloadTask;
import download.PackageChecker;

import dialog.ConfirmDialog;

import app.helper.InstallManager;
import helper.BrandTestSwitch;
import app.helper.SpeedUpSwitch;
import app.helper.DebugModeChecker;

import cache.PackageCacheManager;

import download.AppInstallTracker;

import handler.PackageInstallHandler;

import log.Logger;

import channel.ChannelUtils;

/**
 * The constructor registers the button as its own click listener and setOnClickListener refuses a
 * second registration, so outside code reacts to clicks through ButtonClickCallback rather than by
 * replacing the listener.
 */
public abstract class BaseMagicButton extends AppCompatButton
        implements View.OnClickListener, DownloadTask.DownloadListener {

    /**
     * State codes produced by getButtonState and held in buttonState; the code here only compares
     * them with ==, so their numeric order carries no meaning.
     */
    public static final int STATE_DOWNLOAD = 3; // 下载
    public static final int STATE_DOWNLOADING = 4; // 下载中
    public static final int STATE_PAUSED = 5; // 暂停
    public static final int STATE_CONTINUE = 6; // 继续下载
    public static final int STATE_LAUNCH = 7; // 启动
    public static final int STATE_INSTALL = 8; // 快速安装
    public static final int STATE_UPDATE = 9; // 更新
    public static final int STATE_ORDER = 10; // 预约
    public static final int STATE_ORDERED = 11; // 已预约
    public static final int STATE_OFFLINE = 12; // 已下架
    public static final int STATE_SDK_LAUNCHING = 13; // 启动中
    /**
     * Returned by getButtonState when the app's type id is 2 and its isWdApp flag is not 1, before
     * any download record is looked at.
     */
    public static final int STATE_WD_APP = 14;
    public static final int STATE_AUTO_DOWNLOADING = 15; // 托管中

    /**
     * These three strings are forwarded unchanged to PackageInstallHandler.handleLaunch by
     * launchAction and by the download-choice dialog; they start empty rather than null.
     */
    public String entrance = ""; // 入口
    public String sourcePath = ""; // 关联路径
    public String pageName = ""; // 页面名称
    /**
     * Read by handleButtonState to choose between update, resume and hand-off; this class never
     * assigns it after the initializer, so whatever refreshes the display has to keep it current.
     */
    public int buttonState = STATE_DOWNLOAD; // 默认状态
    public boolean canClick = true; // 是否可以点击
    /**
     * Created and started in onAttachedToWindow with this button as its DownloadListener, stopped
     * and cleared in onDetachedFromWindow, and restarted when the download-service bind broadcast
     * arrives.
     */
    public DownloadTask downloadListener; // 下载监听
    /**
     * Filled by setTag; relatedAppInfo is appInfo's quick-package copy and may be null, and
     * whether it is null decides if handleDownloadClick offers a choice dialog.
     */
    public AppInfo appInfo;
    public AppInfo relatedAppInfo; // 快速安装包
    /**
     * Built once from the constructor's context and shown while requestOrder waits for the server.
     */
    public ProgressDialog progressDialog; // 进度对话框
    /**
     * Registered through BroadcastHelper on attach, then unregistered and cleared on detach, so
     * each attachment gets a fresh receiver.
     */
    public BaseBroadcastReceiver actionReceiver;
    public Context context;
    public boolean rebateMode = false; // 返利模式
    /**
     * Becomes true during construction, when the button installs itself as click listener, and is
     * never reset.
     */
    public boolean clickListenerSet = false; // 是否已经默认设置click事件
    public int comeFrom = 0;

    /**
     * downloadStateCallBack fires in handleDownloadClick just before a download or launch is
     * handed off; buttonClickCallBack fires in onClick before onDownloadClick.
     */
    public DownloadStateCallback downloadStateCallBack = null;
    public ButtonClickCallback buttonClickCallBack = null;

    public interface DownloadStateCallback {
        void onStateChanged();
    }

    public interface ButtonClickCallback {
        /*
         * 按钮点击事件
         */
        void onClick(View view);
    }

    /**
     * Compared with appInfo.getConnStatus() in isForceInterceptEnabled; only ON turns interception
     * on.
     */
    public interface ToggleValues {
        int OFF = 0;
        int ON = 1;
    }

    public BaseMagicButton(Context context) {
        this(context, null);
    }

    public BaseMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, and installing this view as click listener is what sets
     * clickListenerSet, so any later setOnClickListener call, including one passing null, throws.
     */
    public BaseMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOnClickListener(this);
        this.progressDialog = new ProgressDialog(context);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (clickListenerSet) {
            throw new RuntimeException("已经设置了click事件.");
        } else {
            clickListenerSet = true;
            super.setOnClickListener(l);
        }
    }

    public void setDownLoadButtonStateCallBack(DownloadStateCallback downloadStateCallBack) {
        this.downloadStateCallBack = downloadStateCallBack;
    }

    public void setButtonOnClickCallBack(ButtonClickCallback buttonClickCallback){
        this.buttonClickCallBack = buttonClickCallback;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void setRebateMode(boolean rebateMode) {
        this.rebateMode = rebateMode;
    }

    /**
     * 设置tag，必须是AppInfo或DownloadFile
     */
    @Override
    public void setTag(Object tag) {
        // The tag is stored before its type is checked, so an unsupported type throws with the
        // view's tag already replaced; a null tag is stored but keeps appInfo and relatedAppInfo
        // from the previous tag.
        super.setTag(tag);
        if (tag != null) {
            if (tag instanceof AppInfo) {
                this.appInfo = (AppInfo) tag;
            } else if (tag instanceof DownloadFile) {
                this.appInfo = AppInstallTracker.fromDownloadFile((DownloadFile) tag);
            } else {
                throw new RuntimeException("tag must be AppInfo or DownloadFile.");
            }
            // Recomputed on every non-null tag, so if the new app's copy is null, any quick
            // package left from the previous app is cleared.
            this.relatedAppInfo = this.appInfo.createQuickenCopy();
        }
    }

    /**
     * True only when DebugModeChecker is enabled, the app's connStatus is ON and no user is logged
     * in; a missing appInfo makes isForceInterceptEnabled false and therefore this false.
     */
    public boolean isLoginRequired() {
        if (!DebugModeChecker.isEnabled() || !isForceInterceptEnabled()) {
            return false;
        } else {
            return !UserManager.isLogin();
        }
    }

    /**
     * Prefers the button's own context when it is a live Activity, falls back to the live top of
     * ActivityStack, and otherwise returns null, so callers have to handle null before showing a
     * dialog.
     */
    private Activity getCurrActivity() {
        if (getContext() instanceof Activity && CommonUtils.isActivityAlive((Activity) getContext())) {
            return (Activity) getContext();
        } else if (CommonUtils.isActivityAlive(ActivityStack.getInstance().getTopActivity())) {
            return ActivityStack.getInstance().getTopActivity();
        }

        return null;
    }

    /**
     * 根据任务状态,获取当前按钮的状态
     */
    public static final int getButtonState(AppInfo appInfo, boolean sdkLaunching) {
        // Checks run in strict precedence: SDK launching, then app state 4 before its warm-up
        // time, then state 3, then the type-2 rule, and only after those the download records and
        // installed-package checks.
        if (sdkLaunching) {
            return BaseMagicButton.STATE_SDK_LAUNCHING; // 启动中
        }

        // A state-4 app leaves the reservation states once isTimePassed reports its warm-up time
        // as passed, and then falls through; an empty or unparsable warm-up time counts as not
        // passed, so such an app stays in STATE_ORDER or STATE_ORDERED.
        if (appInfo.getState() == 4) {
            if (!isTimePassed(appInfo.getWarmUpTime())) {
                // The reserved state is shown only to a logged-in user; warmUpState 1 with nobody
                // logged in still yields STATE_ORDER.
                if (appInfo.getWarmUpState() == 1 && UserManager.isLogin()) {
                    return BaseMagicButton.STATE_ORDERED; // 已预约
                } else {
                    return BaseMagicButton.STATE_ORDER; // 预约
                }
            }

        } else if (appInfo.getState() == 3) {
            return BaseMagicButton.STATE_OFFLINE; // 已下架
        }

        if (appInfo.getTypeId() == 2 && appInfo.getIsWdApp() != 1) {
            return BaseMagicButton.STATE_WD_APP;
        }

        AppInfo quickCopy = appInfo.createQuickenCopy();

        String fileHash = appInfo.getFileHash();
        String packageName = appInfo.getPackageName();

        boolean isDownloading = false, isPaused = false;
        // The main hash is checked first; the quick copy's hash is consulted only when the main
        // hash has no DownloadFile record, and then the quick record and its downloading flag are
        // used in place of the main ones.
        DownloadFile downloadFile = DownloadManager.getDownloadFile(fileHash);
        isDownloading = DownloadManager.isDownloading(fileHash);
        // isPaused is queried only when nothing is downloading, since an active download already
        // decides the state below.
        if (!isDownloading) {
            isPaused = DownloadManager.isPaused(fileHash);
        }
        if (downloadFile == null && quickCopy != null) { // 原包找不到，再找快速版本
            String quickFileHash = quickCopy.getFileHash();
            downloadFile = DownloadManager.getDownloadFile(quickFileHash);
            isDownloading = DownloadManager.isDownloading(quickFileHash);
            if (!isDownloading) {
                isPaused = DownloadManager.isPaused(quickFileHash);
            }
        }

        int state;

        // An active download wins over a paused one; with neither, a record that exists but is not
        // in state 5 (treated as finished here) counts as an interrupted download.
        if (isDownloading || isPaused) {
            if (!isDownloading) {
                state = STATE_PAUSED; // 如果不是下载中，那肯定是暂停状态
            } else {
                state = STATE_DOWNLOADING; // 下载中
            }
        } else if (downloadFile != null && downloadFile.getState() != 5) { // 文件信息在，但是不是下载完成状态
            // A pending download that AutoDownloadManager already handles shows as
            // auto-downloading instead of offering to continue.
            if (AutoDownloadManager.isAlreadyDownloading(appInfo)) {
                state = STATE_AUTO_DOWNLOADING; // 托管中
            } else {
                state = STATE_CONTINUE; // 继续下载
            }
        } else {
            // A cached package takes precedence over the installed check. For an app that is not
            // installed, a finished record whose file is on disk at either the main or the
            // alternate path offers install; otherwise the button offers a plain download.
            if (PackageCacheManager.getCachedPackage(packageName) != null) {
                state = STATE_UPDATE; // 更新
            } else if (!DimenUtils.isAppInstalled(packageName)) {
                if (downloadFile != null
                        && downloadFile.getState() == 5
                        && (FileHelper.exists(downloadFile.getFilePath()) // 下载过安装文件，并且文件还在
                        || FileHelper.exists(DimenUtils.getAlternatePath(downloadFile.getFilePath())))) {
                    state = STATE_INSTALL; // 快速安装
                } else {
                    state = STATE_DOWNLOAD;
                }
            } else { // 已安装
                state = STATE_LAUNCH; // 启动
                // With BrandTestSwitch enabled, an installed package whose brand from AppUtils
                // differs from the channel returned by ChannelUtils.getChannel is reported as
                // STATE_DOWNLOAD, as if it were not installed.
                if (BrandTestSwitch.isEnabled()) {
                    if (AppUtils.getBrandByPackage(packageName) != ChannelUtils.getChannel("LingYi")) {
                        Logger.d("BRANDTEST", packageName + ",返回未安装");
                        state = STATE_DOWNLOAD;
                    }
                }
            }
        }

        return state;
    }

    public static void tryInstallWithToast(String fileHash, String packageName) {
        tryInstall(fileHash, packageName, true);
    }

    /**
     * 当点击安装按钮时的处理
     */
    public static void tryInstall(String fileHash, String packageName, boolean isNeedToast) {
        // The preparing and installing checks come first, so a repeated tap only shows a toast;
        // isNeedToast false silences every message, and nothing tells the caller which branch was
        // taken.
        if (SpeedUpSwitch.isPreparingInstall(fileHash)) {
            if (isNeedToast) {
                ToastUtils.show("准备安装..");
            }
        } else if (InstallManager.getInstance().isInstalling(packageName)) {
            if (isNeedToast) {
                ToastUtils.show("正在安装中..");
            }
        } else {
            final DownloadFile downloadFile = DownloadManager.getDownloadFile(fileHash);
            // Either the main path or the alternate path may hold the finished file; installFile
            // later uses the main path if it exists and otherwise the alternate one.
            if (downloadFile != null && downloadFile.getState() == 5 // 文件已下载完成
                    && (FileHelper.exists(downloadFile.getFilePath()) // 文件存在
                    || FileHelper.exists(DimenUtils.getAlternatePath(downloadFile.getFilePath())))) {
                if (SpeedUpSwitch.canPreInstall(downloadFile)) {
                    // In this branch installAfterCheck, and then installFile, run on a new plain
                    // thread; otherwise the install starts on the calling thread.
                    new Thread(() -> installAfterCheck(downloadFile, isNeedToast)).start();
                } else {
                    installFile(downloadFile);
                }
            } else {
                if (isNeedToast) {
                    ToastUtils.show("安装文件已删除，请重新下载");
                }
            }
        }
    }

    /**
     * 立即安装
     *
     * @param downloadFile downloadFile
     */
    public static void installFile(DownloadFile downloadFile) {
        // Falls back to the alternate path without checking it, relying on the caller having found
        // one of the two files.
        String apkPath = FileHelper.exists(downloadFile.getFilePath()) ? downloadFile.getFilePath() : DimenUtils.getAlternatePath(downloadFile.getFilePath());
        InstallManager.getInstance().install(apkPath);

        // ext1 holds the app id and ext2 the entrance used for tracking; an empty ext1 tracks -1,
        // and a non-numeric ext1 makes Long.parseLong throw NumberFormatException.
        long appId = !TextUtils.isEmpty(downloadFile.getExt1()) ? Long.parseLong(downloadFile.getExt1()) : -1;
        String entrance = downloadFile.getExt2();
        ActionTracker.track("ACTION_DOWNLOAD_INSTALL", String.valueOf(appId), entrance);
    }

    /**
     * 时间判断
     *
     * @param upLineTime 开启时间
     * @return true 过了开始时间
     */
    public static final boolean isTimePassed(String upLineTime) {
        // An empty or null time counts as not passed. The current time is formatted and re-parsed
        // so both sides are truncated to whole seconds in the default time zone, and after() is
        // strict, so a time equal to the current second returns false; a parse failure also
        // returns false.
        if (TextUtils.isEmpty(upLineTime)) {
            return false;
        }
        Date date = new Date();
        String nowTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date upLineTimeDate = df.parse(upLineTime);
            Date nowTimeDate = df.parse(nowTimeStr);
            return nowTimeDate.after(upLineTimeDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 安装前检查
     *
     * @param downloadFile downloadFile
     * @param isNeedToast  isNeedToast
     */
    public static void installAfterCheck(DownloadFile downloadFile, boolean isNeedToast) {
        // Installs only when SpeedUpSwitch.installWithChannel reports success for this file and
        // channel; otherwise nothing is installed, and a toast appears only if requested.
        if (SpeedUpSwitch.installWithChannel(downloadFile, ChannelUtils.getChannel("LingYi"))) {
            installFile(downloadFile);
        } else {
            if (isNeedToast) {
                ToastUtils.show("分包失败.");
            }
        }
    }

    /**
     * Called after download updates, after broadcasts of interest and each time the window becomes
     * visible, so implementations may run often.
     */
    public abstract void refreshState();

    @Override
    public void onDownloadUpdated(DownloadFile downloadFile, int errCode) {
        // Progress fields are mirrored into PackageChecker's record for the same key, so that
        // record keeps up with the one reported here.
        DownloadFile df = PackageChecker.getFileByKey(downloadFile.getKey());
        if (df != null) {
            df.setHaveRead(downloadFile.getHaveRead());
            df.setExt10(downloadFile.getExt10());
        }

        // 如果appInfo中没有下载地址，那么用downloadFile中的进行填充
        if (this.appInfo != null && TextUtils.isEmpty(this.appInfo.getDownloadUrl()) && TextUtils.equals(downloadFile.getExt1(), this.appInfo.getAppId())) {
            this.appInfo.setSize(downloadFile.getFileSize());
            this.appInfo.setFileHash(downloadFile.getKey());
            this.appInfo.setDownloadUrl(downloadFile.getResUrl());
        } else if (this.relatedAppInfo != null
                && TextUtils.isEmpty(this.relatedAppInfo.getDownloadUrl())
                && TextUtils.equals(downloadFile.getExt1(), this.relatedAppInfo.getAppId())) {
            this.relatedAppInfo.setSize(downloadFile.getFileSize());
            this.relatedAppInfo.setFileHash(downloadFile.getKey());
            this.relatedAppInfo.setDownloadUrl(downloadFile.getResUrl());

            this.appInfo.setQuickenSize(this.relatedAppInfo.getSize());
            this.appInfo.setQuickenFileHash(this.relatedAppInfo.getFileHash());
            this.appInfo.setQuickenDownloadUrl(this.relatedAppInfo.getDownloadUrl());
        }
        // For errCode 3 the state is refreshed only when the file belongs to this button's main or
        // quick package; every other code refreshes unconditionally.
        if (errCode == 3) {
            String fileHash = downloadFile.getKey();
            if (this.appInfo != null && (TextUtils.equals(fileHash, this.appInfo.getFileHash())
                    || TextUtils.equals(fileHash, this.appInfo.getQuickenFileHash()))) {
                refreshState();
            }
        } else {
            refreshState();
        }
    }

    @Override
    public void onDownloadStateChanged(DownloadFile downloadFile, int state) {
        // Refreshes on any file's state change without checking that the file belongs to this
        // button.
        refreshState();
    }

    /**
     * Pauses whichever record is currently downloading or paused, checking the main package before
     * the quick one, and falls back to the main package when neither matches; with no appInfo and
     * no active quick download, nothing happens.
     */
    public void pauseDownload() {
        AppInfo curr = null;
        if (this.appInfo != null && (DownloadManager.isDownloading(this.appInfo.getFileHash())
                || DownloadManager.isPaused(this.appInfo.getFileHash()))) {
            curr = this.appInfo;
        } else if (this.relatedAppInfo != null && (DownloadManager.isDownloading(this.relatedAppInfo.getFileHash())
                || DownloadManager.isPaused(this.relatedAppInfo.getFileHash()))) {
            curr = this.relatedAppInfo;
        } else {
            curr = this.appInfo;
        }
        if (curr == null) {
            return;
        }

        AppInstallTracker.trackPause(curr.getFileHash());
        ActionTracker.track("ACTION_DOWNLOAD_PAUSE", curr.getAppId(), curr.getAppName());
        PackageInstallHandler.pauseDownload(curr);
    }

    @Override
    public void onClick(View v) {
        // The external callback runs first and cannot stop the click; onDownloadClick still runs
        // afterwards.
        if(this.buttonClickCallBack != null){
            this.buttonClickCallBack.onClick(v);
        }
        onDownloadClick();
    }

    public abstract void onDownloadClick();

    /**
     * Every non-null app's click is tracked, but only the update, continue and auto-downloading
     * states trigger work here; any other state leaves the action to the caller.
     */
    public void handleButtonState(AppInfo appInfo) {
        if (appInfo == null) {
            return;
        } else {
            AppInstallTracker.trackClick(appInfo, null, null);
        }

        if (this.buttonState == STATE_UPDATE) {
            PackageInstallHandler.startDownload(appInfo, "更新下载");

        } else if (this.buttonState == STATE_CONTINUE) {
            ActionTracker.track("ACTION_DOWNLOAD_CONTINUE", appInfo.getAppId(), appInfo.getAppName());
            PackageInstallHandler.resumeDownload(appInfo);

        } else if (this.buttonState == STATE_AUTO_DOWNLOADING) {
            // An app already handled by AutoDownloadManager is passed to the launch handler
            // instead of being resumed.
            launchAction();
        }
    }

    /**
     * The welfare prompt appears only when there is a top activity, the config asks for show type
     * 1 with both a message and a jump URL, AppPreferences allows it, and the user is neither
     * logged in nor has a stored account; otherwise the download proceeds at once.
     */
    public void checkWelfareAndStart() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        UserWelfareConfigInfo welfareConfigInfo = SdkGlobalConfig.getInstance().getWelfareConfig();

        if (activity != null
                && welfareConfigInfo != null
                && welfareConfigInfo.getShowType() == 1
                && !TextUtils.isEmpty(welfareConfigInfo.getMessage())
                && !TextUtils.isEmpty(welfareConfigInfo.getJumpUrl())
                && AppPreferences.getInstance().canShowWelfareDialog()
                && !UserManager.isLogin() && AccountStore.getCurrentAccount() == null) {

            ConfirmDialog confirmDialog = new ConfirmDialog(activity, welfareConfigInfo.getMessage());
            confirmDialog.setCancelable(true);
            confirmDialog.setTitleText("福利提示");
            confirmDialog.setStyle(3);
            // The register button only opens the account login screen and does not start the
            // download.
            confirmDialog.setPositiveButton("账号注册", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (CommonUtils.isActivityAlive(activity)) {
                        activity.startActivity(new Intent(activity, LoginByAccountActivity.class));
                    }
                }
            });
            confirmDialog.setOkText("继续下载", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleDownloadClick();
                }
            });

            confirmDialog.setCanceledOnTouchOutside(true);
            confirmDialog.show();
            // The show time is saved right after showing, even if the user then dismisses the
            // dialog.
            AppPreferences.getInstance().setWelfareDialogTime(System.currentTimeMillis());
        } else {
            handleDownloadClick();
        }
    }

    /**
     * Logs the connStatus on every call and returns true only for ToggleValues.ON; any other
     * value, or a null appInfo, gives false.
     */
    public boolean isForceInterceptEnabled() {
        boolean result = false;
        if (appInfo == null) {
            return result;
        }
        Logger.d("GameDetailActivityTAG", "按钮内部。游戏的强制建联拦截状态:" + appInfo.getConnStatus());
        if (appInfo.getConnStatus() == ToggleValues.ON) {
            result = true;
        }
        return result;
    }

    public boolean isRebateMode() {
        return rebateMode;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null checks stop a repeated attach without a detach from starting a second listener
        // or registering a second receiver.
        if (this.downloadListener == null) {
            this.downloadListener = new DownloadTask(this);
            this.downloadListener.start();
        }
        if (this.actionReceiver == null) {
            this.actionReceiver = new BaseBroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    super.onReceive(context, intent);
                    String action = intent.getAction();
                    // A download-service bind restarts the listener; the same action then also
                    // reaches the else branch below and refreshes.
                    if (Actions.DOWNLOAD_SERVICE_BIND.equals(action)) {
                        if (downloadListener != null) {
                            downloadListener.start();
                        }
                    }
                    // An order broadcast updates this button only when its appId matches, and a
                    // mismatched one triggers no refresh; with no appInfo, the order broadcast
                    // refreshes like every other action.
                    if (appInfo != null && TextUtils.equals(Actions.APP_ORDER_OR_CANCEL, intent.getAction())) {
                        String appId = intent.getStringExtra("appId");
                        int warmUpState = intent.getIntExtra("warmUpState", 0);
                        if (TextUtils.equals(appInfo.getAppId(), appId)) {
                            appInfo.setWarmUpState(warmUpState);
                            refreshState();
                        }
                    } else {
                        refreshState();
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(Actions.APP_INSTALL);
            filter.addAction(Actions.APP_REMOVE);
            filter.addAction(Actions.APP_REPLACE);
            filter.addAction(Actions.INSTALL_STATE_CHANGED);
            filter.addAction(Actions.DOWNLOAD_STATE_CHANGED);
            filter.addAction(Actions.DOWNLOAD_SERVICE_BIND);
            filter.addAction(Actions.APP_ORDER_OR_CANCEL);
            BroadcastHelper.register(this.actionReceiver, filter);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The fields are nulled so the next attach builds a new listener and receiver instead of
        // reusing stopped ones.
        super.onDetachedFromWindow();
        if (this.downloadListener != null) {
            this.downloadListener.stop();
            this.downloadListener = null;
        }
        if (this.actionReceiver != null) {
            BroadcastHelper.unregister(this.actionReceiver);
            this.actionReceiver = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only becoming visible triggers a refresh here; hiding the window does not.
        if (visibility == VISIBLE) {
            refreshState();
        }
    }

    public final void launchAction() {
        // Uses the main appInfo only; the quick package is launched only through the choice dialog
        // in handleDownloadClick.
        PackageInstallHandler.handleLaunch(appInfo, entrance, pageName, sourcePath);
    }

    /*
     * 如果是首次运行，弹出提示对话框
     */
    public boolean checkFirstRun() {
        // The guide is shown at most once per day while permissions are unsettled, and the day is
        // marked before showing it; returning true makes handleDownloadClick drop this click, so
        // the user has to tap again.
        if(!DimenUtils.isPermissionSettled() && AppPreferences.getInstance().shouldRequestPermissionToday()){
            AppPreferences.getInstance().setHasTodayRequestPermission(true);
            JumpHelper.showFirstRunGuide();
            return true;
        }
        return false;
    }

    public final void handleDownloadClick() {

        if (checkFirstRun()) {
            return;
        }

        // With a quick package, a choice dialog decides which package is handed on; if no activity
        // is available, nothing happens and no callback fires.
        if (relatedAppInfo != null) {
            if(getCurrActivity() != null) {
                ChooseDownloadDialog dialog = new ChooseDownloadDialog(getCurrActivity(), new ChooseDownloadDialog.DownloadChoiceListener() {
                    @Override
                    public void onDownloadTypeSelected(int type) {
                        // The state callback fires only once a download type has been chosen.
                        if(BaseMagicButton.this.downloadStateCallBack != null){
                            BaseMagicButton.this.downloadStateCallBack.onStateChanged();
                        }
                        // Type 1 downloads the quick package, any other type appInfo.
                        AppInstallTracker.trackClick(type == 1 ? relatedAppInfo : appInfo, null, null);
                        PackageInstallHandler.handleLaunch(type == 1 ? relatedAppInfo : appInfo, entrance, pageName, sourcePath);
                    }
                });
                dialog.show();
            }
        } else {
            // Without a quick package, the callback, the tracking and the launch all happen at
            // once on the main appInfo.
            if(BaseMagicButton.this.downloadStateCallBack != null){
                BaseMagicButton.this.downloadStateCallBack.onStateChanged();
            }
            AppInstallTracker.trackClick(appInfo, null, null);
            launchAction();
        }
    }

    public String getPageName() {
        return pageName;
    }

    public String getEntrance() {
        return entrance;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void orderGame() {
        // An existing reservation is cancelled straight away. A new one needs a bound phone, then
        // the permission from SdkPermissionHelper, before the order dialog appears, and a refusal
        // ends silently. Without a phone, only a prompt to bind one is shown, and only when an
        // activity is available.
        if (appInfo.getWarmUpState() == 1 || !TextUtils.isEmpty(UserManager.getBindPhone())) {
            if (appInfo.getWarmUpState() == 1) {
                requestOrder(false);
            } else {
                SdkPermissionHelper.getInstance().requestPermission((granted) -> onPermissionResult(granted));
            }

        } else if (getCurrActivity() != null) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getCurrActivity(), "当前账号未绑定手机号，请绑定后再预约游戏");
            confirmDialog.setStyle(3);
            confirmDialog.setNegativeText("取消");
            confirmDialog.setPositiveButton("绑定手机", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.goToBindPhone();
                }
            });
            confirmDialog.show();
        }
    }

    private void onPermissionResult(boolean hasPermission) {
        if (hasPermission) {
            showOrderDialog();
        }
    }

    /**
     * Used as the calendar reminder's key for lookup, removal and creation, so it must produce the
     * same text each time; a changed app name would leave the old reminder unmatched.
     */
    private String getSubscribeTitle() {
        return "《" + appInfo.getAppName() + "》" + "在10分钟后上线啦～";
    }

    /**
     * Toggles the reservation: warmUpState 1 submits 2, and anything else submits 1. For example,
     * warmUpState 0 sends 1 and on success becomes 1, taking the reminder branch, while
     * warmUpState 1 sends 2 and becomes 0.
     */
    public void requestOrder(boolean isNewOrderStyle) {

        progressDialog.setMessage("正在请求服务器...");
        progressDialog.show();

        AsyncTaskHelper.execute(new AsyncTaskHelper.BackgroundTask<OrderRepository.OrderResult>() {
            @Override
            public OrderRepository.OrderResult doInBackground() {
                // This tracking runs inside the background task, and only for apps not yet
                // reserved.
                if (appInfo.getWarmUpState() == 0) { // 尚未预约
                    ActionTracker.track("ACTION_CLICK_ORDER_GAME",
                            appInfo.getAppId(), appInfo.getAppName());
                }
                int orderStateToday = appInfo.getWarmUpState() == 1 ? 2 : 1;
                return OrderRepository.submitOrder(appInfo.getAppId(), orderStateToday);
            }
        }, new AsyncTaskHelper.AsyncCallback<OrderRepository.OrderResult>() {
            @Override
            public void onResult(OrderRepository.OrderResult result) {
                progressDialog.dismiss();
                if (result.isSuccess()) {
                    // The local flip must come before the broadcast, which carries the new value;
                    // every attached button for this appId, this one included, then updates its
                    // copy and refreshes.
                    appInfo.setWarmUpState(appInfo.getWarmUpState() == 1 ? 0 : 1);
                    Intent intent = new Intent(Actions.APP_ORDER_OR_CANCEL);
                    intent.putExtra("appId", appInfo.getAppId());
                    intent.putExtra("warmUpState", appInfo.getWarmUpState());
                    BroadcastHelper.send(intent);
                    //预约游戏成功的时候 通知刷新我的页面
                    BroadcastHelper.send(new Intent(Actions.GET_MINE_INFO));
                    //操作日历进行预约设置提醒

                    if (appInfo.getWarmUpState() == 1) {
                        try {
                            // An existing reminder with the same title is removed first, so
                            // reserving again does not leave two reminders. Any calendar failure
                            // is swallowed, which skips the success toast but not the steps after
                            // it.
                            if (CalendarReminder.hasReminder(context, getSubscribeTitle())) {
                                CalendarReminder.removeReminder(context, getSubscribeTitle());
                            }
                            CalendarReminder.addReminder(context, getSubscribeTitle(),
                                    getSubscribeTitle(), appInfo.getOpenTimeMillis(), 10);
                            ToastUtils.show("已设置提醒，上线前10分钟提醒您。");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AutoDownloadManager.updateReservation(isNewOrderStyle, appInfo);

                        if (getCurrActivity() != null) {
                            // getOpenTime is multiplied by 1000 to turn seconds into milliseconds
                            // for Date, while the reminder uses getOpenTimeMillis directly.
                            final String szResult = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(appInfo.getOpenTime() * 1000L));
                            // A non-empty server message replaces the default success text.
                            ConfirmDialog confirmDialog = new ConfirmDialog(getCurrActivity(),
                                    TextUtils.isEmpty(result.getMessage()) ?
                                            "预约成功，游戏预计在" + szResult + "上线，开服前10分钟提醒您。"
                                            : result.getMessage()
                            );
                            confirmDialog.setOkText("确定");
                            confirmDialog.setCancelable(true);
                            confirmDialog.setStyle(3);
                            confirmDialog.show();
                        }

                        ActionTracker.track("ACTION_CLICK_ORDER_GAME_SUCCESS",
                                appInfo.getAppId(), appInfo.getAppName());

                        PackageInstallHandler.onOrderFinished(appInfo, true, isNewOrderStyle);

                    } else {
                        // The calendar reminder is removed only if permission is granted, while
                        // the reservation is cleared and the toast shown at once, without waiting
                        // for that answer.
                        SdkPermissionHelper.getInstance().requestPermission((granted) -> {
                            if (granted) {
                                try {
                                    if (CalendarReminder.hasReminder(context, getSubscribeTitle())) {
                                        CalendarReminder.removeReminder(context, getSubscribeTitle());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        AutoDownloadManager.clearReservation(appInfo);

                        ToastUtils.show("已取消预约");

                        PackageInstallHandler.onOrderFinished(appInfo, false, isNewOrderStyle);
                    }

                } else {
                    // On failure the warm-up state is left unchanged, so the button keeps its
                    // previous reservation state.
                    String error = TextUtils.isEmpty(result.getMessage()) ? "请求失败，请稍后重试" : result.getMessage();
                    ToastUtils.show(error);
                }
            }
        });
    }

    public final void showOrderDialog() {
        // The style picked in the dialog travels through requestOrder to
        // AutoDownloadManager.updateReservation and PackageInstallHandler.onOrderFinished.
        OrderGameDialog orderGameDialog = OrderGameDialog.newInstance(getCurrActivity(), new OrderGameDialog.OnSubscribeListener() {
            @Override
            public void onSubscribe(boolean isNewOrderStyle) {
                requestOrder(isNewOrderStyle);
            }
        });
        orderGameDialog.show();
    }

}
