/*
 * Serves as the static entry point a game calls to drive the SDK: init, login, pay, exit, the
 * floating window, the privacy dialog and the Activity lifecycle hooks. Most calls first record
 * the passed Activity in AppContextHolder, then return quietly if AppContextHolder reports the SDK
 * is not initialized, so init must run before login, pay, showFloatView or exitSdk do anything.
 * init also registers the customer-service and login broadcast receivers. The floating window
 * lives in the static floatView field, which is created and removed on the main thread through
 * MainThreadHandler.
 */
package app.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.text.TextUtils;

import com.brivivia.framework.base.BaseBroadcastReceiver;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.server.BoxBroadcastReceiver;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.SdkSettings;
import com.brivivia.sdk.common.utils.SystemUtils;
import com.brivivia.sdk.common.utils.WindowUtils;

import org.json.JSONObject;

import app.config.AppContext;
import helper.FloatView;
import app.helper.PageJumper;
import app.helper.PushHelper;
import statis.CrashHandler;
import app.statis.ReportManager;
import app.statis.StatisConfig;
import app.statis.StatisManager;

import startup.SdkInitializer;
import tracking.ActionTracker;
import log.Logger;
import util.BroadcastHelper;
import util.FileUtils;
import toast.ToastUtils;

import core.AppContextHolder;
import core.MainThreadHandler;
import core.SdkConfigHelper;

/**
 * 外部调用接口类
 *
 */
public class SdkEntry {

    // 登录处理中
    public static boolean loginInProgress;

    // 客服监听
    public static BaseBroadcastReceiver customerServiceReceiver;

    /**
     * Each call builds a new receiver and overwrites customerServiceReceiver; init calls this
     * once, and the field holds only the latest receiver.
     */
    public static void registerCustomerServiceReceiver() {
        customerServiceReceiver = new BaseBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The base receiver's handling runs before the action check, so it runs for every
                // delivered intent.
                super.onReceive(context, intent);

                // The action string must match the one added to the filter below, or the service
                // page is never opened.
                if ("ACTION_LAUNCH_SDK_CUSTOMER_SERVICE".equals(intent.getAction())) {
                    // 启动盒子客服
                    PageJumper.openServiceCenterOnTop();
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_LAUNCH_SDK_CUSTOMER_SERVICE");
        BroadcastHelper.register(customerServiceReceiver, filter);
    }

    /**
     * Removal is posted to the main thread, so it takes effect after this method returns. If
     * remove() throws, the exception is swallowed and the field keeps the old view.
     */
    public static void removeFloatView() {
        Logger.log("--BTGoSDK->removeFloatView()");
        MainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getFloatView() != null) {
                        getFloatView().remove();
                        setFloatView(null);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }

    public static void reportRoleInfo(RoleInfo roleInfo) {
        Logger.log("--BTGoSDK->reportRoleInfo()");
        CommonUtils.reportRoleInfo(roleInfo);
    }

    /**
     * The Activity is recorded as current before any check, so even a call that shows nothing
     * still updates the current Activity.
     */
    public static void showFloatView(final Activity activity) {
        if (activity == null) {
            throw new RuntimeException("activity can't be null.");
        }

        Logger.log("--BTGoSDK->showFloatView()");
        AppContextHolder.setCurrentActivity(activity);

        // 如果未初始化则跳出
        if (!AppContextHolder.isInitialized()) {
            return;
        }

        // 未登录，不显示悬浮窗
        if (!UserManager.isLogin()) {
            return;
        }

        // 被过滤的Activity不显示悬浮窗
        if (FloatView.isExcludedActivity(activity)) {
            return;
        }

        // Window flags are applied only after the init, login and excluded-Activity checks pass,
        // but before the config check, so a config-hidden window still gets them.
        WindowUtils.setWindowFlags(activity.getWindow());

        // 配置控制是否隐藏浮动窗口
        OtherConfigInfo config = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        // A missing config shows the window; only a hideFloatView value of exactly 1 hides it.
        if (config != null && config.getHideFloatView() == 1) {
            // 隐藏浮动窗口
            return;
        }

        MainThreadHandler.post(new Runnable() {
            @Override
            public void run() {

                // The new view is stored in the shared field before show(), so the field holds it
                // even if show() throws. Any earlier view in the field is replaced without
                // remove() being called on it.
                setFloatView(new FloatView(activity));
                try {
                    getFloatView().show();
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * When no dialog is needed, listener.onAccept() runs at once on the caller's thread; the
     * listener is used with no null check.
     */
    public static void showPrivacyDialog(final Activity activity, final PrivacyListener listener) {
        Logger.log("--BTGoSDK->showPrivacyDialog()");

        AppContextHolder.setCurrentActivity(activity);

        // 需要显示隐私设置弹窗
        if (CommonUtils.needPrivacyDialog()) {
            CommonUtils.showPrivacyDialog(activity, listener);
        } else {
            listener.onAccept();
        }
    }

    public static void attachBaseContext(Application app) {
        // The process name is logged because this hook can run in more than one process of the
        // app.
        Logger.log("--BTGoSDK->attachBaseContext() [" + SystemUtils.getProcessName(app) + "]");

        SdkConfigHelper.attach(app);
    }

    /**
     * Nothing happens until the user confirms; cancel only dismisses the dialog.
     */
    public static void exitSdk(final Activity activity, final RoleInfo roleInfo) {
        if (activity == null) {
            throw new RuntimeException("activity can't be null.");
        }

        Logger.log("--BTGoSDK->exitSdk()");

        AppContextHolder.setCurrentActivity(activity);

        // 如果未初始化则跳出
        if (!AppContextHolder.isInitialized()) {
            return;
        }

        AlertDialog dlg = new AlertDialog.Builder(activity).create();
        dlg.setTitle("您确定要退出游戏吗？");
        dlg.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                // 先上报角色
                reportRoleInfo(roleInfo);

                // Only the floatView field is touched here, not MainThreadHandler, since dialog
                // click callbacks already run on the main thread.
                if (getFloatView() != null) {

                    // 销毁悬浮窗
                    getFloatView().remove();
                    setFloatView(null);
                }

                // 统计信息
                ReportManager.report(21);

                // The exit event is recorded before flush(), so it is included in what is flushed.
                ActionTracker.onAppExit(); // 应用退出
                ActionTracker.flush();

                // 退出前等待1秒
                try {
                    // The one-second sleep runs on the main thread just before the process is
                    // killed. It gives the report, tracking and role data time to go out, and the
                    // UI freezes for that second.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Killing the process ends the game at once; no Activity finish or other shutdown
                // callback runs after this.
                Process.killProcess(Process.myPid());
            }
        });

        dlg.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dlg.show();
    }

    /**
     * Both arguments are required. Values read from the asset file override what the caller put in
     * sdkParams, and the result is handed to AppContextHolder.init.
     */
    public static void init(final Context context, SdkParams sdkParams) {
        if (context == null) {
            throw new RuntimeException("context can't be null.");
        } else if (sdkParams == null) {
            throw new RuntimeException("sdkParams can't be null.");
        }

        SdkInitializer.init(context);

        Logger.log("--BTGoSDK->init()");

        Logger.log("--sdkParams=" + sdkParams.toString());

        // The asset file wins over the caller's values. A missing or empty file leaves sdkParams
        // as passed.
        String sdkParamsString = FileUtils.readAssetText(context, "btgo_sdk_param.cfg");
        if (!TextUtils.isEmpty(sdkParamsString)) {
            try {
                // If the JSON fails to parse, the constructor throws before any setter runs, so
                // all caller values stay. Once it parses, all three fields are overwritten, and
                // missing keys become defaults: for {"appid":123} the result is appId=123,
                // appKey="" and orientation=0 (landscape). channelId is never changed here.
                JSONObject jsonObject = new JSONObject(sdkParamsString);
                sdkParams.setAppId(jsonObject.optLong("appid"));
                sdkParams.setAppKey(jsonObject.optString("appkey"));
                sdkParams.setOrientation(jsonObject.optInt("orientation"));
                Logger.log("--sdkParamsNew=" + sdkParams.toString());

            } catch (Exception ignored) {
            }
        }

        PushHelper.getInstance().init(context);
        // AppContextHolder is initialized after the asset override, so it receives the final
        // parameters.
        AppContextHolder.init(context, sdkParams);
        StatisManager.initAttribution(context);
        CommonUtils.initAppConfig();
        CommonUtils.initPushConfig();

        // 设置异常捕获
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        // 客服监听
        registerCustomerServiceReceiver();

        // 监听盒子传来的登录广播
        registerLoginReceiver();
    }

    /**
     * A null activity or listener throws; missing init or a running login returns with no callback
     * to the listener.
     */
    public static void login(final Activity activity, LoginListener listener) {

        if (activity == null) {
            throw new RuntimeException("activity can't be null.");
        } else if (listener == null) {
            throw new RuntimeException("listener can't be null.");
        }

        Logger.log("--BTGoSDK->login(),activity=" + activity);

        AppContextHolder.setCurrentActivity(activity);

        // 如果未初始化则跳出
        if (!AppContextHolder.isInitialized()) {
            return;
        }

        // 登录处理中，重复触发则跳出
        if (loginInProgress) {
            return;
        }

        WindowUtils.setWindowFlags(activity.getWindow());

        CommonUtils.login(activity, listener);
    }

    /**
     * This hook and the other lifecycle hooks below follow one pattern: reject null, require the
     * main thread, and make the Activity current only when it differs from the recorded one.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onActivityResult must run on main thread");

        Logger.log("--BTGoSDK.onActivityResult->activity=" + activity);

        if (CommonUtils.isActivityChanged(activity)) {
            Logger.log("--BTGoSDK.onActivityResult setCurrentActivity->activity=" + activity);
            AppContextHolder.setCurrentActivity(activity);
        }
    }

    public static void onBackPressed(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onBackPressed must run on main thread");

        Logger.log("--BTGoSDK.onBackPressed->activity=" + activity);

        if (CommonUtils.isActivityChanged(activity)) {
            Logger.log("--BTGoSDK.onBackPressed setCurrentActivity->activity=" + activity);
            AppContextHolder.setCurrentActivity(activity);
        }
    }

    public static void onCreate(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onCreate must run on main thread");

        Logger.log("--BTGoSDK.onCreate->activity=" + activity);

        if (CommonUtils.isActivityChanged(activity)) {
            Logger.log("--BTGoSDK.onCreate setCurrentActivity->activity=" + activity);
            AppContextHolder.setCurrentActivity(activity);
        }
    }

    /**
     * Unlike the other hooks, onDestroy only checks and logs; it never changes the current
     * Activity.
     */
    public static void onDestroy(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onDestroy must run on main thread");

        Logger.log("--BTGoSDK.onDestroy->activity=" + activity);
    }

    public static void onNewIntent(Activity activity, Intent newIntent) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onNewIntent must run on main thread");

        Logger.log("--BTGoSDK.onNewIntent->activity=" + activity);

        if (CommonUtils.isActivityChanged(activity)) {
            Logger.log("--BTGoSDK.onNewIntent setCurrentActivity->activity=" + activity);
            AppContextHolder.setCurrentActivity(activity);
        }
    }

    public static void onPause(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onPause must run on main thread");

        Logger.log("--BTGoSDK.onPause->activity=" + activity);

        if (CommonUtils.isActivityChanged(activity)) {
            Logger.log("--BTGoSDK.onPause setCurrentActivity->activity=" + activity);
            AppContextHolder.setCurrentActivity(activity);
        }

    }

    public static void onRestart(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onRestart must run on main thread");

        Logger.log("--BTGoSDK.onRestart->activity=" + activity);

        if (CommonUtils.isActivityChanged(activity)) {
            Logger.log("--BTGoSDK.onRestart setCurrentActivity->activity=" + activity);
            AppContextHolder.setCurrentActivity(activity);
        }
    }

    public static void onResume(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onResume must run on main thread");

        Logger.log("--BTGoSDK.onResume->activity=" + activity);

        if (CommonUtils.isActivityChanged(activity)) {
            Logger.log("--BTGoSDK.onResume setCurrentActivity->activity=" + activity);
            AppContextHolder.setCurrentActivity(activity);
        }

        // Statistics are notified on every resume, whether or not the current Activity changed.
        StatisConfig.onResume();
    }

    public static void onStart(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onStart must run on main thread");

        Logger.log("--BTGoSDK.onStart->activity=" + activity);

        if (CommonUtils.isActivityChanged(activity)) {
            Logger.log("--BTGoSDK.onStart setCurrentActivity->activity=" + activity);
            AppContextHolder.setCurrentActivity(activity);
        }
    }

    /**
     * Like onDestroy, onStop only checks and logs.
     */
    public static void onStop(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity参数不能为null.");
        }

        CommonUtils.assertMainThread("onStop must run on main thread");

        Logger.log("--BTGoSDK.onStop->activity=" + activity);
    }

    /**
     * All three arguments are required. Missing init returns silently, while a missing login shows
     * a toast and returns, and in both cases the pay listener is never called.
     */
    public static void pay(final Activity activity, PayInfo payInfo, PayListener payListener) {
        if (activity == null) {
            throw new RuntimeException("activity can't be null.");
        } else if (payInfo == null) {
            throw new RuntimeException("payInfo can't be null.");
        } else if (payListener == null) {
            throw new RuntimeException("listener can't be null.");
        }

        Logger.log("--BTGoSDK->pay(),activity=" + activity);

        AppContextHolder.setCurrentActivity(activity);

        // 如果未初始化则跳出
        if (!AppContextHolder.isInitialized()) {
            return;
        }

        // 如果未登录，不进行支付操作。清除TokenKey也代表未登录。
        if (!UserManager.isLogin()
            || TextUtils.isEmpty(UserManager.getToken())) {
            ToastUtils.show("请先登录");
            return;
        }

        // 强制重置必要参数
        payInfo.setPayExtra("");
        payInfo.setPayReserve("");

        // The listener is stored before pay() is called, so it is in place for any callback that
        // follows.
        AppContextHolder.setOnPayListener(payListener);
        AppContextHolder.pay(payInfo);

        CommonUtils.startPay(activity);
    }

    /**
     * 注册广播监听
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public static void registerLoginReceiver() {
        // The receiver is registered on the app-wide context, not an Activity, so it outlives
        // Activities. Any Throwable is caught and printed so a failed registration does not abort
        // init; each call registers a new receiver.
        try {
            BoxBroadcastReceiver receiver = new BoxBroadcastReceiver();
            IntentFilter filter = new IntentFilter("com.brivivia.sdk.action.MAJIA_BOX_GAME_LOGIN");
            AppContext.getContext().registerReceiver(receiver, filter);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setUserListener(UserListener userListener) {
        AppContextHolder.setUserListener(userListener);
    }

    public static FloatView getFloatView() {
        return floatView;
    }

    /**
     * Returns the value it was given, so a caller can store and use the view in one expression.
     */
    public static FloatView setFloatView(FloatView floatView) {
        SdkEntry.floatView = floatView;
        return floatView;
    }

    // 悬浮窗

    public static FloatView floatView;

    public static long getAppId() {
        return AppContextHolder.getAppId();
    }

    public static String getToken() {
        return AppContextHolder.getToken();
    }

    public static String getUserId() {
        return UserManager.getUserId();
    }

    /**
     * The value comes from the push helper's client id, not from the channelId in SdkParams.
     */
    public static String getChannelName() {
        return PushHelper.getInstance().getClientId();
    }

    public static String getGameConfigString() {
        return SdkGlobalConfig.getInstance().getGameConfig();
    }

    // 用户是否同意隐私政策
    public static boolean isFeatureEnabled() {
        return SdkSettings.getInstance().hasConfirmedPrivacyPolicy();
    }

    /**
     * Only a status of exactly 1 counts as verified; every other value returns false.
     */
    public static boolean isRealNameVerified() {
        return UserManager.getRealNameStatus() == 1;
    }

    /**
     * Only logs the process name; it sets up nothing.
     */
    public static void onApplicationCreate(Application app) {
        Logger.log("--BTGoSDK->onApplicationCreate() [" + SystemUtils.getProcessName(app) + "]");
    }
}
