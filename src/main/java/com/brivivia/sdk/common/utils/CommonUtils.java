package com.brivivia.sdk.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.activity.LoginActivity;

import app.analytics.PrivacyAgreementHelper;
import app.common.DimenUtils;
import app.helper.PushHelper;
import app.report.GameRoleEvent;
import app.sdk.LoginListener;
import app.sdk.PrivacyListener;
import app.sdk.RoleInfo;
import app.sdk.SdkEntry;
import app.statis.ReportManager;
import app.config.AppContext;
import core.AppContextHolder;
import core.SdkConfigHelper;
import log.Logger;
import login.LoginHelper;
import pay.PayLauncher;
import stack.ActivityStack;
import toast.ToastUtils;

/**
 * Activity and context checks, clipboard, phone/QQ/browser hand-offs, and the facts about the box
 * app the SDK part runs in.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * The box app (this app) and its second brand.
     */
    public static final String GC_PACKAGE_NAME = "com.brivivia.android";
    public static final String BZ_PACKAGE_NAME = "com.brivivia.android.bz";

    // ---- activities, fragments, dialogs, views ----

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        Activity activity = findActivity(context);
        return activity == null || isActivityAlive(activity);
    }

    public static boolean isValid(Fragment fragment) {
        return fragment != null && fragment.isAdded() && !fragment.isDetached() && isActivityAlive(fragment.getActivity());
    }

    public static boolean isDialogValid(Dialog dialog) {
        return dialog != null && isValid(dialog.getContext());
    }

    /**
     * A presenter's view: alive while its activity/fragment is alive (or its view is attached).
     */
    public static boolean isViewAlive(Object view) {
        if (view instanceof Activity) {
            return isActivityAlive((Activity) view);
        }
        if (view instanceof Fragment) {
            return isValid((Fragment) view);
        }
        if (view instanceof View) {
            return ((View) view).isAttachedToWindow();
        }
        return view != null;
    }

    /**
     * True while the activity is the one in front.
     */
    public static boolean isActivityForeground(Activity activity) {
        return isActivityAlive(activity) && ActivityStack.getInstance().getResumedActivity() == activity;
    }

    /**
     * True while any activity of the app is in front.
     */
    public static boolean isAppForeground(Activity activity) {
        return ActivityStack.getInstance().getResumedActivity() != null;
    }

    /**
     * True when the activity is not the one the SDK part last worked with.
     */
    public static boolean isActivityChanged(Activity activity) {
        return activity != AppContextHolder.getActivity();
    }

    /**
     * Makes the activity the one the SDK part works with.
     */
    public static void setupActivity(Activity activity) {
        if (activity != null) {
            AppContextHolder.setCurrentActivity(activity);
        }
    }

    public static void assertMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void exitApp() {
        ActivityStack.getInstance().finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    // ---- the box app ----

    public static String getGcPackageName() {
        return GC_PACKAGE_NAME;
    }

    public static String getBzPackageName() {
        return BZ_PACKAGE_NAME;
    }

    public static boolean isBoxInstalled() {
        return DimenUtils.isAppInstalled(GC_PACKAGE_NAME) || DimenUtils.isAppInstalled(BZ_PACKAGE_NAME);
    }

    /**
     * True when the SDK part runs inside the box app itself rather than inside a game.
     */
    public static boolean isAppMode() {
        Context context = AppContext.getContext();
        return context != null && (GC_PACKAGE_NAME.equals(context.getPackageName())
                || BZ_PACKAGE_NAME.equals(context.getPackageName()));
    }

    /**
     * SDK pages open full screen in the box app, as a side panel inside games.
     */
    public static boolean isFullPageMode() {
        return isAppMode();
    }

    /**
     * Dialogs keep the normal system window in the box app; inside games they are immersive.
     */
    public static boolean useSystemWindowStyle() {
        return isAppMode();
    }

    public static String getChannel() {
        return AppUtils.CHANNEL_KEY;
    }

    public static String getAppName() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    /**
     * True until the user has agreed to the privacy policy.
     */
    public static boolean needPrivacyDialog() {
        return !SdkSettings.getInstance().hasConfirmedPrivacyPolicy();
    }

    public static boolean parseSdkGlobalConfig(String json) {
        return SdkGlobalConfig.parse(json);
    }

    // ---- the SDK's game API (SdkEntry) ----

    /**
     * Loads the server's SDK configuration and lets the analytics events go once the user has
     * agreed to the privacy policy.
     */
    public static void initAppConfig() {
        if (!needPrivacyDialog()) {
            SdkConfigHelper.init();
            PrivacyAgreementHelper.init(AppContext.getContext(), true, "", "");
        }
    }

    /**
     * No push service runs here: the device keeps its own push client id.
     */
    public static void initPushConfig() {
        Logger.d(TAG, "push client id " + PushHelper.getInstance().getClientId());
    }

    /**
     * The plain privacy consent for a game: agreeing stores the consent, reports it and calls the
     * listener; declining leaves the SDK waiting.
     */
    public static void showPrivacyDialog(Activity activity, final PrivacyListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setMessage("请阅读并同意《用户协议》和《隐私政策》后继续使用。")
                .setCancelable(false)
                .setNegativeButton("暂不使用", null)
                .setPositiveButton("同意并继续", (d, which) -> {
                    SdkSettings.getInstance().setPrivacyPolicyConfirmed(true);
                    PrivacyAgreementHelper.init(activity, true, "", "");
                    if (!SdkSettings.getInstance().hasReportedStatisAgreePrivacy()) {
                        ReportManager.reportPrivacyAgreement();
                    }
                    listener.onAccept();
                })
                .create();
        dialog.show();
    }

    /**
     * The game's login goes through the SDK's login page (LoginActivity); the listener hears of
     * the login or its failure, once. SdkEntry.loginInProgress is set until then.
     */
    public static void login(Activity activity, final LoginListener listener) {
        if (UserManager.isLogin()) {
            listener.onLoginSuccess(UserManager.getUserId(), UserManager.getToken());
            return;
        }
        final LoginHelper[] helper = new LoginHelper[1];
        helper[0] = new LoginHelper(new LoginHelper.LoginCallback() {
            @Override
            public void onLogin() {
                helper[0].release();
                SdkEntry.loginInProgress = false;
                listener.onLoginSuccess(UserManager.getUserId(), UserManager.getToken());
            }

            @Override
            public void onLoginFailed(String message) {
                helper[0].release();
                SdkEntry.loginInProgress = false;
                listener.onLoginFailed(message);
            }
        });
        SdkEntry.loginInProgress = true;
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Pays what SdkEntry.pay kept (AppContextHolder.getPayInfo); the pay channel is picked later.
     */
    public static void startPay(Activity activity) {
        PayLauncher.startPay(activity, 0, 0, AppContextHolder.getPayInfo());
    }

    public static void reportRoleInfo(RoleInfo roleInfo) {
        GameRoleEvent.reportRoleInfo(roleInfo);
    }

    // ---- hand-offs to other apps ----

    public static void copyToClipboard(String text) {
        Context context = AppContext.getContext();
        if (context == null || text == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static boolean isWechatLink(String url) {
        return url != null && url.startsWith("weixin://");
    }

    public static void openBrowser(String url) {
        if (!startView(Uri.parse(url == null ? "" : url))) {
            ToastUtils.show("无法打开链接");
        }
    }

    public static void callPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        start(intent);
    }

    /**
     * Opens a new mail to the address; without a mail app the address is copied.
     */
    public static void sendEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return;
        }
        if (!start(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)))) {
            copyToClipboard(email);
            ToastUtils.show("已复制客服邮箱");
        }
    }

    /**
     * Opens a QQ chat with the number (or the given http link); without QQ the number is copied.
     */
    public static void openQqChat(String qq, String key) {
        if (!TextUtils.isEmpty(key) && key.startsWith("http") && startView(Uri.parse(key))) {
            return;
        }
        if (TextUtils.isEmpty(qq)) {
            return;
        }
        Uri uri = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
        if (!startView(uri)) {
            copyToClipboard(qq);
            ToastUtils.show("未安装QQ，已复制QQ号");
        }
    }

    /**
     * Joins a QQ group by its key; without QQ the group number is copied.
     */
    public static void joinQqGroup(String groupKey, String groupNumber) {
        Uri uri = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                + Uri.encode(groupKey == null ? "" : groupKey));
        if (!startView(uri) && !TextUtils.isEmpty(groupNumber)) {
            copyToClipboard(groupNumber);
            ToastUtils.show("已复制QQ群号");
        }
    }

    /**
     * Customer-service contact by QQ group key.
     */
    public static void openContact(String groupKey) {
        joinQqGroup(groupKey, null);
    }

    /**
     * Starts the app with the jump data in its intent (extras "origin" = "sdk" and "jumpData").
     */
    public static boolean launchAppWithData(Context context, String packageName, String data) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.putExtra("origin", "sdk");
        intent.putExtra("jumpData", data);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Hands the file to the system download manager.
     */
    public static void startDownload(String url) {
        Context context = AppContext.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } catch (Exception e) {
            Logger.d(TAG, "download failed: " + e);
            openBrowser(url);
        }
    }

    private static boolean startView(Uri uri) {
        return start(new Intent(Intent.ACTION_VIEW, uri));
    }

    private static boolean start(Intent intent) {
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = AppContext.getContext();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (context == null || intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
