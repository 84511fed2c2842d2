/*
 * Runs home-screen popups one at a time on MainActivity. The constructor fills popupTasks with
 * PopupTask objects in a fixed order. startQueue copies them into queue, and scheduleCheck posts
 * checkRunnable. checkRunnable polls every 500 or 1000 ms, drives the head task through tryRun,
 * and removes it once it reports done and its popup is closed. Each task decides in doCheckShow
 * whether to show, often after an async image load or background request, and must reach markDone;
 * non-immediate tasks are also timed out after 4 seconds. Static flags such as returnTaskShown and
 * channelGiftShown let a later task skip when an earlier one showed.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.FestivalPopInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.data.loader.FestivalPopLoader;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.PermissionRequestActivity;
import com.brivivia.android.ui.dialog.ChannelGiftDialog;
import com.brivivia.android.ui.dialog.ConnectionVipDialog;
import com.brivivia.android.ui.dialog.ConnectionVipExtraDialog;
import com.brivivia.android.ui.dialog.FestivalPopDialog;
import com.brivivia.android.ui.dialog.GamePreferenceDialog;
import com.brivivia.android.ui.dialog.NewbieWelfareDialog;
import com.brivivia.android.ui.dialog.PromotionHdDialog;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;
import com.brivivia.android.ui.dialog.VipRenewDialog;
import com.brivivia.android.ui2.home.bean.HomeFlowConfigHolder;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.brivivia.sdk.common.utils.SdkSettings;
import com.brivivia.sdk.ui.activity.IdentityGuideDialogActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.AppContext;
import app.helper.PageJumper;
import log.Logger;
import popup.ConnectionFeatureHelper;
import popup.DialogShowHelper;
import stack.ActivityStack;
import app.common.DimenUtils;

import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

public class HomePopDialogHelper {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    public static HomePopDialogHelper instance;
    /**
     * Master list, built in the constructor; its order is the order popups are tried. startQueue
     * copies it, and checkRunnable resets each task as it leaves the queue, so the same objects
     * can run again in a later copy.
     */
    public List<PopupTask> popupTasks = new LinkedList<>();
    /**
     * Working copy consumed from its head by checkRunnable. Null means no run is active, and it is
     * set to null as soon as it becomes empty.
     */
    public List<PopupTask> queue;
    /**
     * Set once a queue has drained. After that, startQueue(false) no longer creates a queue, and a
     * restart after login drops non-silent tasks without running them.
     */
    public boolean queueFinished;
    /**
     * Set by the exclusive recommend task the first time it runs, so
     * RecommendHelper.scheduleRecommend is called once per queue run; startQueue clears it.
     */
    public boolean promotionChecked = false;
    /**
     * Created on the first scheduleCheck with the no-argument constructor, so it binds to the
     * looper of the calling thread.
     */
    public Handler handler;
    /**
     * Set true by tasks when they show or open something; once true, checkRunnable polls every
     * 1000 ms instead of 500. In the code here only setDialogShowing can clear it.
     */
    public boolean dialogShowing = false;

    /**
     * One popup step. The queue calls tryRun repeatedly; the task calls doCheckShow once, and the
     * subclass calls markDone when it has either shown its popup or decided not to. It counts as
     * finished only when done is set and isShowing is false, so a shown popup holds the queue
     * until it is dismissed.
     */
    public abstract static class PopupTask {
        public String title;
        /**
         * Time of the first doCheckShow call, measured against the 4-second limit for
         * non-immediate tasks.
         */
        public long startTime;
        public boolean started;
        public boolean done;

        public PopupTask(String title) {
            this.title = title;
        }

        /**
         * Returns false without doing anything while the top activity is not a visible
         * MainActivity, so nothing starts behind another screen or during the splash. Example: the
         * first call at t=0 runs doCheckShow; a non-immediate task still not done at a call with
         * t=4200 is marked done; an immediate task keeps waiting for its own callback.
         */
        public boolean tryRun() {
            Activity activity = ActivityStack.getInstance().getTopActivity();
            if (activity instanceof MainActivity) {
                if (!isActivityVisible(activity)) {
                    return false;
                }
                if (!started) {
                    startTime = System.currentTimeMillis();
                    started = true;
                    doCheckShow((MainActivity) activity);
                } else if ((System.currentTimeMillis() - startTime > 4000 && !isImmediate())) {
                    // Give up waiting after 4 seconds unless the task waits for its own result
                    markDone();
                }
                // doCheckShow may call markDone synchronously, so a task that decides not to show
                // can complete on the same tick it starts.
                return isCompleted();
            }
            return false;
        }

        public boolean isCompleted() {
            return done && !isShowing();
        }

        /**
         * Called by checkRunnable when the task leaves the queue, so the same object starts fresh
         * if popupTasks is copied again.
         */
        public void reset() {
            started = false;
            done = false;
            startTime = 0;
        }

        /**
         * Called once per run, on the handler's thread, with the visible MainActivity.
         * Implementations reach markDone on their paths themselves; immediate tasks get no timeout
         * to fall back on.
         */
        public abstract void doCheckShow(MainActivity activity);

        /**
         * True for tasks that wait for an async result; these are exempt from the 4-second timeout
         * in tryRun.
         */
        public abstract boolean isImmediate();

        /**
         * Silent tasks still run when a queue is restarted after queueFinished; non-silent ones
         * are then removed unrun.
         */
        public abstract boolean isSilent();

        /**
         * Any queued task reporting true here makes isQueueIdle false and stops the head task from
         * advancing.
         */
        public abstract boolean isShowing();

        public void markDone() {
            done = true;
        }

        public Activity getCurrentActivity() {
            return ActivityStack.getInstance().getTopActivity();
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Requires the activity to be alive and in the foreground, and MainActivity's splash not to be
     * showing.
     */
    public static boolean canShowOnActivity(Activity activity) {
        if (!CommonUtils.isActivityAlive(activity)) {
            return false;
        }
        if (!CommonUtils.isActivityForeground(activity)) {
            return false;
        }
        return !MainActivity.isSplashShowing;
    }

    public static boolean isActivityVisible(Activity activity) {
        return canShowOnActivity(activity);
    }

    /**
     * Because the constructor decides which tasks exist, its eligibility checks use the login and
     * config state at first access.
     */
    public static synchronized HomePopDialogHelper getInstance() {
        if (instance == null) {
            instance = new HomePopDialogHelper();
        }
        return instance;
    }

    /**
     * Order matters: the festival task reads returnTaskShown and channelGiftShown, which the
     * channel gift and return tasks set earlier in the same queue. When popups are disabled the
     * list stays empty, and scheduleCheck nulls the empty copy without posting.
     */
    public HomePopDialogHelper() {
        if (DimenUtils.isPopupDisabled()) {
            return;
        }
        addChannelGiftTask();
        addReturnTaskTask();
        addUnloggedLinkTask();
        addLinkPopupTask();
        addFestivalTask();
        addExclusiveRecommendTask();
    }

    /**
     * Added only when the user is eligible at construction and the promotion config has a first
     * item with an icon. The icon is preloaded into Glide's disk cache so the later load in
     * doCheckShow can be served from it.
     */
    public final void addUnloggedLinkTask() {
        if (!isUnloggedLinkEligible()) {
            return;
        }
        PromotionConfigItem config = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_UNLOGIN_CONNECTION);
        if (config == null || config.getList() == null || config.getList().isEmpty()) {
            Logger.d(TAG, "=====>未登录建联弹窗，无数据");
            return;
        }
        if (config.getList().get(0) == null) {
            Logger.d(TAG, "=====>未登录建联弹窗，无数据");
            return;
        }
        if (TextUtils.isEmpty(config.getList().get(0).getIcon())) {
            Logger.d(TAG, "=====>未登录建联弹窗，无数据");
            return;
        }
        BannerMsgInfo bannerInfo = config.getList().get(0);
        String imageUrl = bannerInfo.getIcon();
        Glide.with(BaseApplication.getContext())
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload();
        popupTasks.add(new PopupTask("未登录建联弹窗") {
            // Set only when the image arrives and the popup is shown; isShowing reads it.
            public PromotionHdDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====>未登录建联弹窗，doCheckShow， imgUrl=" + imageUrl);
                if (TextUtils.isEmpty(imageUrl)) {
                    markDone();
                    return;
                }
                // Immediate task: completion comes from onResourceReady or onLoadFailed, which
                // both call markDone; onLoadCleared does nothing.
                Glide.with(BaseApplication.getContext())
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resourceBig, @Nullable Transition<? super Drawable> transition) {
                                // Eligibility is checked again when the image arrives, since login
                                // state or the stored limits may have changed since construction.
                                if (!checkUnloggedEligible(HomePopDialogHelper.this)) {
                                    markDone();
                                    return;
                                }
                                if (isActivityVisible(activity)) {
                                    Logger.d(TAG, "=====>未登录建联弹窗,开始展示，resourceBig=" + resourceBig);
                                    dialog = new PromotionHdDialog(activity, bannerInfo, resourceBig);
                                    dialog.show();
                                    dialogShowing = true;
                                    // Records today's show and raises the stored count by one,
                                    // e.g. a stored 2 becomes 3.
                                    AppPreferences.getInstance().setPromotionHdDialogShownToday();
                                    int times = AppPreferences.getInstance().getPromotionHdDialogTimes();
                                    AppPreferences.getInstance().setPromotionHdDialogTimes(times + 1);
                                } else {
                                    Logger.d(TAG, "=====> 未登录建联弹窗,界面不可见或者正在显示别的，不显示");
                                }
                                // markDone runs whether or not the popup showed, so an invisible
                                // activity ends this task instead of retrying it.
                                markDone();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                markDone();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

            @Override
            public boolean isImmediate() {
                return true;
            }

            @Override
            public boolean isSilent() {
                return false;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * Three gates, each logged: not logged in now, no login recorded from an earlier launch, and
     * AppPreferences still allowing the promotion popup.
     */
    public final boolean isUnloggedLinkEligible() {
        if (UserManager.isLogin()) {
            Logger.d(TAG, "=====>未登录建联弹窗，已登录不弹");
            return false;
        }
        if (AppPreferences.getInstance().hadLoginedLastTime()) {
            Logger.d(TAG, "=====>未登录建联弹窗,已经登录过,不显示");
            return false;
        }
        if (!AppPreferences.getInstance().canShowPromotionDialog()) {
            Logger.d(TAG, "=====>未登录建联弹窗，当天超3次");
            return false;
        }
        return true;
    }

    /**
     * Static wrapper used from the Glide callback to repeat the instance check.
     */
    public static boolean checkUnloggedEligible(HomePopDialogHelper helper) {
        if (!helper.isUnloggedLinkEligible()) {
            return false;
        }
        return true;
    }

    public boolean getPromotionChecked() {
        return promotionChecked;
    }


    /**
     * The condition reads (queue == null && !queueFinished) || isFromLoginSuccess. Example: at
     * first launch the queue is null and unfinished, so popupTasks is copied. After the queue
     * drains, startQueue(false) does nothing. startQueue(true) copies again, and with
     * queueFinished true only silent tasks run. A login while a queue is still active replaces it
     * with a fresh full copy.
     */
    public void startQueue(boolean isFromLoginSuccess) {
        Logger.d(TAG, "excute:isFromLoginSuccess=" + isFromLoginSuccess);
        //之前是弹窗队列没有结束，登录了弹窗了，就执行下面的。
        if (queue == null && !queueFinished || isFromLoginSuccess) {
            queue = new LinkedList<>(popupTasks);
        }
        Logger.d(TAG, "excute: 执行完毕了么=" + queueFinished);
        //和上面的情况对应。
        if (queue != null) {
            // Clearing these before scheduling lets the festival and recommend tasks evaluate
            // afresh in this run; any pending recommendation is cancelled, and the recommend task
            // schedules a new one.
            resetReturnTaskFlag(isFromLoginSuccess);
            promotionChecked = false;
            RecommendHelper.cancelRecommend();
            Logger.d(TAG, "查看队列:");
            for (PopupTask task : queue) {
                Logger.d(TAG, "name=" + task.getTitle());
            }
            // A non-null but empty queue is set to null here without posting.
            scheduleCheck();
        }
    }

    /**
     * Only a login restart clears returnTaskShown, so a flag from the earlier run cannot make the
     * festival task skip in the new one.
     */
    public final void resetReturnTaskFlag(boolean isFromLoginSuccess) {
        if (isFromLoginSuccess) {
            returnTaskShown = false;
        }
    }

    /**
     * Exactly one of the two link tasks is added, chosen by ConnectionFeatureHelper.isEnabled at
     * construction.
     */
    public final void addLinkPopupTask() {
        if (ConnectionFeatureHelper.isEnabled()) {
            addRemainLinkTask();
        } else {
            addVipLinkTask();
        }
    }

    /**
     * checkRunnable runs no task until this preference reports the main pager guide as shown, but
     * it keeps polling meanwhile.
     */
    public final boolean isCheckAllowed() {
        return AppPreferences.getInstance().isShowedMainPagerGuide();
    }

    public final boolean isMainActivityTop() {
        Activity top = ActivityStack.getInstance().getTopActivity();
        return top instanceof MainActivity;
    }

    /**
     * Shows only when AppConfig.vipExpireStatus is 1 and the stored flag for the current user id
     * is unset; the flag is then stored, so each user sees it once. The dialog is built on the
     * current top activity, and the task marks done synchronously.
     */
    public final void addVipRenewTask() {
        popupTasks.add(new PopupTask("vip续费提示弹窗") {
            public VipRenewDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====vip续费提示弹窗==== doCheckShow ");
                boolean alreadyShown = AppPreferences.getInstance().isVipExpireDialogShowed(UserManager.getUserId());
                if (!alreadyShown && AppConfig.vipExpireStatus == 1) {
                    Logger.d(TAG, "=====会员体验过期=");
                    Activity act = ActivityStack.getInstance().getTopActivity();
                    dialog = new VipRenewDialog(act);
                    dialog.show();
                    AppPreferences.getInstance().setVipExpireDialogShowed(UserManager.getUserId(), true);
                    dialogShowing = true;
                }
                markDone();
            }

            @Override
            public boolean isImmediate() {
                return false;
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * Needs login, a remaining-connection config with a background URL, and both SdkSettings due
     * checks. The dialog is built first. It is shown through ConnectionFeatureHelper only after
     * Glide has fetched the background as a bitmap and the activity is still alive and in the
     * foreground; the bitmap is not passed to the dialog.
     */
    public final void addRemainLinkTask() {
        popupTasks.add(new PopupTask("余量建联弹窗") {
            public ConnectionVipExtraDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====余量建联弹窗==== doCheckShow");
                if (UserManager.isLogin()) {
                    VipServiceConfigInfo info = null;
                    if (SdkGlobalConfig.getInstance().getVipServiceConfig() != null) {
                        info = SdkGlobalConfig.getInstance().getVipServiceConfig().getRemainConnectInfo();
                    }
                    if (info == null || TextUtils.isEmpty(info.getServiceNewQrBackground()) || !SdkSettings.getInstance().isBuildConnectionVipDialogDue()
                            || !SdkSettings.getInstance().isBuildConnectionVipDialogDueToday()) {
                        Logger.d(TAG, "=====余量建联弹窗==== 不满足显示条件");
                        markDone();
                        return;
                    }
                    Logger.d(TAG, "=====余量建联弹窗==== 用户已登录，已满足显示条件");
                    // If the activity is not in the foreground now, control falls through to the
                    // markDone below and the task ends without retrying.
                    if (CommonUtils.isActivityAlive(activity) && CommonUtils.isActivityForeground(activity)) {
                        Logger.d(TAG, "=====余量建联弹窗==== mainActivity 可视。");
                        dialog = new ConnectionVipExtraDialog(activity);
                        Glide.with(AppContext.getContext()).asBitmap().load(info.getServiceNewQrBackground()).diskCacheStrategy(DiskCacheStrategy.DATA).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (CommonUtils.isActivityAlive(activity) && CommonUtils.isActivityForeground(activity)) {
                                    ConnectionFeatureHelper.show(dialog);
                                }
                                markDone();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                markDone();
                            }
                        });
                        // Returns so that markDone comes only from the Glide callbacks.
                        return;
                    }
                } else {
                    Logger.d(TAG, "=====余量建联弹窗==== 用户未登录，不显示");
                }
                markDone();
            }

            @Override
            public boolean isImmediate() {
                return true;
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * Same flow as the remaining-connection task, but it uses the VIP connect info, also skips
     * when getRelationStatus() is 1, and shows the dialog through DialogShowHelper.
     */
    public final void addVipLinkTask() {
        popupTasks.add(new PopupTask("vip建联弹窗") {
            public ConnectionVipDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====vip建联弹窗==== doCheckShow");
                if (UserManager.isLogin()) {
                    VipServiceConfigInfo info = null;
                    if (SdkGlobalConfig.getInstance().getVipServiceConfig() != null) {
                        info = SdkGlobalConfig.getInstance().getVipServiceConfig().getVipConnectInfo();
                    }
                    if (info == null || info.getRelationStatus() == 1 || TextUtils.isEmpty(info.getServiceNewQrBackground()) || !SdkSettings.getInstance().isBuildConnectionVipDialogDue()
                            || !SdkSettings.getInstance().isBuildConnectionVipDialogDueToday()) {
                        Logger.d(TAG, "=====vip建联弹窗==== 不满足显示条件");
                        markDone();
                        return;
                    }
                    Logger.d(TAG, "=====vip建联弹窗==== 用户已登录，已满足显示条件");
                    if (CommonUtils.isActivityAlive(activity) && CommonUtils.isActivityForeground(activity)) {
                        Logger.d(TAG, "=====vip建联弹窗==== mainActivity 可视。");
                        dialog = new ConnectionVipDialog(activity);
                        Glide.with(AppContext.getContext()).asBitmap().load(info.getServiceNewQrBackground()).diskCacheStrategy(DiskCacheStrategy.DATA).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (CommonUtils.isActivityAlive(activity) && CommonUtils.isActivityForeground(activity)) {
                                    DialogShowHelper.show(dialog);
                                }
                                markDone();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                markDone();
                            }
                        });
                        return;
                    }
                } else {
                    Logger.d(TAG, "=====vip建联弹窗==== 用户未登录，不显示");
                }
                markDone();
            }

            @Override
            public boolean isImmediate() {
                return true;
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * Shows only when the return-task info has a positive end time, and only the first time per
     * user id. The first-show flag is cleared before the dialog is built, so later runs skip even
     * if this one is cut short. It sets returnTaskShown, which the festival task reads.
     */
    public final void addReturnTaskTask() {
        popupTasks.add(new PopupTask("回归任务弹窗") {
            public UserReturnTaskDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====回归任务弹窗==== doCheckShow ");
                ReturnTaskInfo returnTaskInfo = AppConfig.returnTaskInfo;
                if (returnTaskInfo == null || returnTaskInfo.getEndTime() <= 0
                        || !AppPreferences.getInstance().isFirstShowReturnBackDialog(UserManager.getUserId())) {
                    markDone();
                    return;
                }
                AppPreferences.getInstance().setFirstShowReturnBackDialog(UserManager.getUserId(), false);
                Logger.d(TAG, "=====回归任务弹窗=" + AppConfig.returnTaskInfo);
                dialog = new UserReturnTaskDialog(activity, AppConfig.returnTaskInfo);
                dialog.show();
                returnTaskShown = true;
                dialogShowing = true;
                markDone();
            }

            @Override
            public boolean isImmediate() {
                return false;
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * Static, so it outlives queue runs and instances; cleared only by resetReturnTaskFlag on a
     * login restart or by setReturnTaskShown.
     */
    public static boolean returnTaskShown;

    public static boolean isReturnTaskShown() {
        return returnTaskShown;
    }

    /**
     * Needs login, AppConfig.isShowPreferences == 1, the user's getIsPopupPreferences() == 1 and
     * an image URL. The dialog shows only after the image loads and MainActivity is still visible.
     * In this task it is onLoadCleared that calls markDone.
     */
    public final void addPreferenceTask() {
        popupTasks.add(new PopupTask("偏好弹窗") {
            public GamePreferenceDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====偏好弹窗==== doCheckShow ");
                Logger.d(TAG, "sIsShowPreferences=" + AppConfig.isShowPreferences);
                Logger.d(TAG, "IsPopupPreferences = " + (UserManager.getUserInfo() != null ? UserManager.getUserInfo().getIsPopupPreferences() : -1));
                String imgUrl = AppConfig.preferenceImgUrl;
                if (UserManager.isLogin()
                        && AppConfig.isShowPreferences == 1
                        && UserManager.getUserInfo().getIsPopupPreferences() == 1
                        && !TextUtils.isEmpty(imgUrl)) {
                    Glide.with(BaseApplication.getContext())
                            .load(imgUrl)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resourceBig, @Nullable Transition<? super Drawable> transition) {
                                    if (isActivityVisible(activity)) {
                                        dialog = new GamePreferenceDialog(activity, resourceBig);
                                        dialog.show();
                                        dialogShowing = true;
                                    }
                                    markDone();
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    markDone();
                                }
                            });
                } else {
                    markDone();
                }
            }

            @Override
            public boolean isImmediate() {
                return true;
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * Skipped when permissions were already requested at launch. doCheckShow sets
     * PermissionRequestActivity.isRequesting and opens the first-run guide; isShowing returns that
     * flag, so the queue stays blocked while it is true.
     */
    public final void addPermissionTask() {
        if (AppPreferences.getInstance().hasRequestPermissionWhenLaunch()) {
            return;
        }
        popupTasks.add(new PopupTask("申请权限") {
            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====> 申请权限  doCheckShow ");
                PermissionRequestActivity.isRequesting = true;
                JumpHelper.showFirstRunGuide();
                markDone();
                dialogShowing = true;
            }

            @Override
            public boolean isImmediate() {
                return false;
            }

            @Override
            public boolean isSilent() {
                return false;
            }

            @Override
            public boolean isShowing() {
                return PermissionRequestActivity.isRequesting;
            }
        });
    }

    /**
     * Added only when FeatureSwitch enables channel gifts. It shows when AppPreferences says it
     * should and the config is marked to show. It then resets the stored config and sets
     * channelGiftShown for the festival task.
     */
    public final void addChannelGiftTask() {
        if (!FeatureSwitch.isChannelGiftEnabled()) {
            return;
        }
        popupTasks.add(new PopupTask("渠道礼包弹窗") {
            public ChannelGiftDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====渠道礼包弹窗==== doCheckShow ");
                ChannelGiftConfig config = AppConfig.channelGiftConfig;
                if (AppPreferences.getInstance().shouldShowChannelGiftDialog() && config != null && config.isShow()) {
                    Activity act = ActivityStack.getInstance().getTopActivity();
                    dialog = new ChannelGiftDialog(act, config.getTitle(), config.getContent());
                    dialog.show();
                    Logger.d(TAG, "=====渠道礼包弹窗==== act=" + act + ",config=" + config);
                    AppPreferences.getInstance().resetChannelGiftDialogConfig();
                    channelGiftShown = true;
                    dialogShowing = true;
                }
                markDone();
            }

            @Override
            public boolean isImmediate() {
                return false;
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * Added only when the newbie popup is not disabled, there is no home flow config,
     * getLastLoginType() equals -1 and the user is not logged in. The image is preloaded the same
     * way as in the unlogged link task.
     */
    public final void addNewbieWelfareTask() {
        if (DimenUtils.isNewbieWelfareDisabled()) {
            return;
        }
        if (HomeFlowConfigHolder.info != null) {
            Logger.d(TAG, "=====> 新人福利提示弹窗 有游戏引流配置。不显示喔。info=" + HomeFlowConfigHolder.info);
            return;
        }
        int lastLoginType = AppPreferences.getInstance().getLastLoginType();
        if (lastLoginType != -1) {
            Logger.d(TAG, "=====> 新人福利提示弹窗.已经登录过,不显示。");
            return;
        }
        if (UserManager.isLogin()) {
            Logger.d(TAG, "=====> 新人福利提示弹窗.已登录状态下，不显示");
            return;
        }
        Logger.d(TAG, "=====> 新人福利提示弹窗.未登录状态下，显示");
        String imgUrl = AppConfig.newbieWelfareImgUrl;
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(BaseApplication.getContext())
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .preload();
        }
        popupTasks.add(new PopupTask("新人福利提示弹窗") {
            public NewbieWelfareDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                // The URL is read again at run time, so a value changed after construction is the
                // one used.
                String imgUrl = AppConfig.newbieWelfareImgUrl;
                Logger.d(TAG, "=====> 新人福利提示弹窗====，doCheckShow， imgUrl=" + imgUrl);
                if (TextUtils.isEmpty(imgUrl)) {
                    markDone();
                    return;
                }
                Glide.with(BaseApplication.getContext())
                        .load(imgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resourceBig, @Nullable Transition<? super Drawable> transition) {
                                if (isActivityVisible(activity)) {
                                    Logger.d(TAG, "=====> 新人福利提示弹窗，resourceBig=" + resourceBig);
                                    dialog = new NewbieWelfareDialog(activity, resourceBig);
                                    dialog.show();
                                    dialogShowing = true;
                                    long now = System.currentTimeMillis();
                                    // Stores the moment of this show through AppPreferences, with
                                    // null as the first argument.
                                    AppPreferences.getInstance().setNewbieWelfareDialogTime(null, now);
                                } else {
                                    Logger.d(TAG, "=====> 新人福利提示弹窗,界面不可见或者正在显示别的，不显示");
                                }
                                markDone();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                markDone();
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }

            @Override
            public boolean isImmediate() {
                return true;
            }

            @Override
            public boolean isSilent() {
                return false;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    /**
     * Needs login, a user whose getIsIdentityReg() is not 1, a nonzero guide switch and an image
     * URL. The image is downloaded to a file on a background thread, and the callback opens the
     * guide with its path. isShowing stays true while IdentityGuideDialogActivity is the top
     * activity.
     */
    public final void addRealNameGuideTask() {
        popupTasks.add(new PopupTask("登录后实名认证引导") {
            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====登录后实名认证引导==== doCheckShow ");
                if (!UserManager.isLogin() || UserManager.getUserInfo().getIsIdentityReg() == 1
                        || SdkGlobalConfig.getInstance().getIdentityGuideSwitch() == 0
                        || TextUtils.isEmpty(SdkGlobalConfig.getInstance().getIdentityGuideImgUrl())) {
                    markDone();
                    return;
                }
                String imgUrl = SdkGlobalConfig.getInstance().getIdentityGuideImgUrl();
                Logger.d(TAG, "=====登录后实名认证引导=" + imgUrl);
                AsyncTaskHelper.execute(new AsyncTaskHelper.BackgroundTask<String>() {
                    @Override
                    public String doInBackground() {
                        try {
                            // Integer.MIN_VALUE for width and height is Glide's
                            // Target.SIZE_ORIGINAL, so the image is fetched at its original size.
                            // get() blocks, which is why this runs in doInBackground; any
                            // exception returns null and the guide is skipped.
                            File f = (File) Glide.with(BaseApplication.getContext())
                                    .downloadOnly().load(imgUrl)
                                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                            if (f != null && f.exists()) {
                                return f.getPath();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }, new AsyncTaskHelper.AsyncCallback<String>() {
                    @Override
                    public void onResult(String imgPath) {
                        if (!TextUtils.isEmpty(imgPath)) {
                            PageJumper.showIdentityGuide(imgPath);
                        }
                        // dialogShowing and markDone are set even when no path came back.
                        dialogShowing = true;
                        markDone();
                    }
                });
            }

            @Override
            public boolean isImmediate() {
                return true;
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return getCurrentActivity() instanceof IdentityGuideDialogActivity;
            }
        });
    }

    /**
     * removeCallbacks before post keeps at most one pending check, so repeated startQueue calls do
     * not start parallel polling loops.
     */
    public final void scheduleCheck() {
        if (queue != null && queue.size() == 0) {
            queue = null;
            return;
        }
        if (handler == null) {
            handler = new Handler();
        }
        handler.removeCallbacks(checkRunnable);
        handler.post(checkRunnable);
    }

    public Runnable checkRunnable = new Runnable() {
        // True only when the queue has tasks and none of them, the head included, reports a
        // showing popup. Tasks already removed are not checked, but a task leaves the queue only
        // after its popup has closed.
        public final boolean isQueueIdle() {
            if (queue != null && queue.size() > 0) {
                for (PopupTask currTask : queue) {
                    if (currTask != null && currTask.isShowing()) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public void run() {
            try {
                if (queue == null) {
                    handler.removeCallbacks(checkRunnable);
                    return;
                }
                if (isCheckAllowed()) {
                    if (isQueueIdle()) {
                        try {
                            PopupTask task = queue.get(0);
                            // Once queueFinished is true, a non-silent head task is dropped
                            // without tryRun being called. Removal resets the task so a later copy
                            // can run it again.
                            if ((queueFinished && !task.isSilent()) || task.tryRun()) {
                                Logger.d(TAG, "=====remove:" + task.getTitle());
                                task.reset();
                                queue.remove(task);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            queue.remove(0);
                        }
                        // Draining sets queueFinished, which changes how later startQueue calls
                        // behave.
                        if (queue.size() == 0) {
                            queue = null;
                            queueFinished = true;
                            Logger.d(TAG, "run: 执行完毕");
                        }
                    }
                }
                // Keeps polling while MainActivity is on top even after the queue is nulled; the
                // next tick then finds queue null and stops the loop. While tasks remain, polling
                // continues even when another activity is on top. Example: after any popup has
                // shown, ticks come every 1000 ms; before that, every 500 ms.
                if (isMainActivityTop() || (queue != null && queue.size() > 0)) {
                    int interval = dialogShowing ? 1000 : 500;
                    handler.postDelayed(this, interval);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Static; set by the channel gift task and read by the festival task; cleared only through
     * setChannelGiftShown.
     */
    public static boolean channelGiftShown;

    /**
     * Skips when a logged-in user saw the return task, or a channel gift was shown with the
     * feature on. Otherwise it loads festival info on a background thread. The callback skips when
     * FestivalPopDialog.shown is set, the info is null, or the stored festival time falls on
     * today's date. Only then does it load the image and show the dialog if MainActivity is
     * visible.
     */
    public final void addFestivalTask() {
        popupTasks.add(new PopupTask("节假日活动弹窗") {

            public FestivalPopDialog dialog;

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====节假日活动弹窗==== doCheckShow ");
                if (UserManager.isLogin() && isReturnTaskShown()) {
                    markDone();
                    return;
                }
                if (FeatureSwitch.isChannelGiftEnabled() && isChannelGiftShown()) {
                    markDone();
                    return;
                }

                AsyncTaskHelper.execute(new AsyncTaskHelper.BackgroundTask<FestivalPopLoader.Result>() {
                    @Override
                    public FestivalPopLoader.Result doInBackground() {
                        Logger.d(TAG, "=====节假日活动弹窗  发起请求=====");
                        return new FestivalPopLoader().load();
                    }
                }, new AsyncTaskHelper.AsyncCallback<FestivalPopLoader.Result>() {
                    @Override
                    public void onResult(final FestivalPopLoader.Result result) {
                        if (result.isSuccess()) {
                            Logger.d(TAG, "=====节假日活动弹窗  请求结束=====");
                            // Dates are compared as yyyy-MM-dd strings in the default time zone.
                            // Example: a stored 23:50 and a current 00:10 the next day give
                            // different strings, so the popup may show; 09:00 and 21:00 on the
                            // same day give equal strings, and the task ends.
                            Format parser = new SimpleDateFormat("yyyy-MM-dd");
                            long currentTimeMillis = System.currentTimeMillis();
                            final FestivalPopInfo info = result.getFestivalInfo();
                            long lastShowDate = AppPreferences.getInstance().getFestivalDialogTime();
                            boolean same = TextUtils.equals(parser.format(lastShowDate), parser.format(currentTimeMillis));
                            if (FestivalPopDialog.shown || info == null || same) {
                                markDone();
                                return;
                            }
                            Logger.d(TAG, "=====节假日活动弹窗  festivalPopInfo=" + info);

                            Logger.d(TAG, "=====节假日活动弹窗  加载大图");
                            Glide.with(BaseApplication.getContext())
                                    .load(info.getImgUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .into(new CustomTarget<Drawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                            Logger.d(TAG, "=====节假日活动弹窗  加载大图完成====");
                                            if (isActivityVisible(activity)) {
                                                Logger.d(TAG, "=====节假日活动弹窗，界面可见时，展示=====");
                                                dialog = new FestivalPopDialog(activity, resource, info);
                                                dialog.show();
                                                dialogShowing = true;
                                            }
                                            markDone();
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            markDone();
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                            // Returns so that markDone comes from the Glide callbacks; an
                            // unsuccessful result falls through to the markDone below.
                            return;
                        }
                        markDone();
                    }
                });
            }

            @Override
            public boolean isImmediate() {
                return true;
            }

            @Override
            public boolean isSilent() {
                return false;
            }

            @Override
            public boolean isShowing() {
                return dialog != null && dialog.isShowing();
            }
        });
    }

    public static boolean isChannelGiftShown() {
        return channelGiftShown;
    }

    /**
     * Shows nothing itself. On its first run per queue it sets promotionChecked and asks
     * RecommendHelper to schedule a recommendation. isShowing is always false, so the task
     * completes on the tick it starts. It also sets dialogShowing, which switches polling to 1000
     * ms.
     */
    public final void addExclusiveRecommendTask() {
        popupTasks.add(new PopupTask("专属推荐弹窗") {

            @Override
            public void doCheckShow(MainActivity activity) {
                Logger.d(TAG, "=====专属推荐弹窗 =====doCheckShow isCanShow=" + isPromotionChecked(HomePopDialogHelper.this));
                if (!isPromotionChecked(HomePopDialogHelper.this)) {
                    setPromotionChecked(HomePopDialogHelper.this, true);
                    RecommendHelper.scheduleRecommend();
                }
                dialogShowing = true;
                markDone();
            }

            @Override
            public boolean isImmediate() {
                return false;
            }

            @Override
            public boolean isSilent() {
                return true;
            }

            @Override
            public boolean isShowing() {
                return false;
            }
        });
    }

    /**
     * The static helpers from here on take the instance explicitly; each setter stores its
     * argument and returns it.
     */
    public static boolean isPromotionChecked(HomePopDialogHelper helper) {
        return helper.promotionChecked;
    }

    public static boolean setPromotionChecked(HomePopDialogHelper helper, boolean checked) {
        helper.promotionChecked = checked;
        return checked;
    }

    public static boolean setChannelGiftShown(boolean shown) {
        channelGiftShown = shown;
        return shown;
    }

    public static boolean setReturnTaskShown(boolean shown) {
        returnTaskShown = shown;
        return shown;
    }

    public static final String TAG = "HomePopDialogHelper";

    /**
     * Whether another popup may show now: no task of the queue is showing its popup.
     */
    public boolean canShowDialog() {
        for (PopupTask task : popupTasks) {
            if (task.isShowing()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isMainActivityShowing(HomePopDialogHelper helper) {
        return helper.isMainActivityTop();
    }

    public static boolean isDialogShowing(HomePopDialogHelper helper) {
        return helper.dialogShowing;
    }

    public static boolean setDialogShowing(HomePopDialogHelper helper, boolean shown) {
        helper.dialogShowing = shown;
        return shown;
    }

    /**
     * Returns the live working list, not a copy; it is null when no run is active. setQueue
     * replaces it without posting a check.
     */
    public static List getQueue(HomePopDialogHelper helper) {
        return helper.queue;
    }

    public static List setQueue(HomePopDialogHelper helper, List queue) {
        helper.queue = queue;
        return queue;
    }

    public static Handler getHandler(HomePopDialogHelper helper) {
        return helper.handler;
    }

    public static boolean isCheckAllowedFor(HomePopDialogHelper helper) {
        return helper.isCheckAllowed();
    }

    public static boolean isQueueFinished(HomePopDialogHelper helper) {
        return helper.queueFinished;
    }

    public static boolean setQueueFinished(HomePopDialogHelper helper, boolean finished) {
        helper.queueFinished = finished;
        return finished;
    }
}
