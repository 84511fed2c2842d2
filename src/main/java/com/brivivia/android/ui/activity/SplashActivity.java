/*
 * Runs the launch screen: it captures any SDK credentials and deep-link data from the launch
 * intent, then decides whether startup can go straight to the privacy step or must first wait for
 * the presenter's splash data request. With a cached global config, the config is parsed and
 * showPrivacyDialog runs at once; without one, the presenter reports back through onSplashReady,
 * which after 1.5 s either continues or opens the network error screen. An OK result from that
 * screen re-enters showPrivacyDialog. Once consent is current, runStartupTasks initialises
 * third-party SDKs and routes to the main or a mock screen, finishing the splash.
 */
package com.brivivia.android.ui.activity;

import cache.PackageCacheManager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.ImageStorage;
import app.common.StatusBarHelper;
import app.helper.DebugModeChecker;
import app.helper.InstallManager;
import app.helper.PushHelper;
import app.sdk.SdkEntry;
import app.statis.ReportManager;
import app.statis.StatisManager;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppExitHelper;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.android.ui.dialog.PermissionDialog;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.SdkSettings;
import com.brivivia.sdk.common.utils.KeyValueStore;
import com.brivivia.sdk.common.utils.AppUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import tracking.ActionTracker;

import floatwindow.FloatWindowHelper;

import channel.ChannelHelper;

import app.analytics.PrivacyAgreementHelper;

import stack.ActivityStack;

import presenter.SplashPresenter;

import core.AppContextHolder;
import core.SdkConfigHelper;

import log.Logger;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashPresenter.SplashView {
    public static final String TAG = "SplashActivity";
    public static final int REQUEST_NETWORK_RETRY = 1;
    /**
     * Set only when the launch intent's origin extra equals "sdk"; being static, the values
     * outlive this activity instance.
     */
    public static String sdkUsername;
    public static String sdkToken;
    public static String sdkUserId;
    
    public TextView tipsView;
    /**
     * Captured in onCreate; openMainActivity and openNetworkErrorActivity copy its extras.
     */
    public Intent launchIntent;
    /**
     * Deep-link target, taken from the jumpdata extra or else the URI's jumpdata query parameter;
     * stays null when neither is present.
     */
    public String jumpData;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_splash;
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            String origin = intent.getStringExtra("origin");
            String username = intent.getStringExtra("userName");
            String token = intent.getStringExtra("token");
            String userid = intent.getStringExtra("userId");
            String jumpDataIntent = intent.getStringExtra("jumpdata");
            
            // TextUtils.equals tolerates a null origin, so a missing extra skips this branch;
            // launches not from the SDK leave any earlier static credentials as they were.
            if (TextUtils.equals(origin, "sdk")) {
                sdkUsername = username;
                sdkToken = token;
                sdkUserId = userid;
                AppExitHelper.getInstance().onLaunchFromSdk();
            }
            
            // The extra wins over the URI: a URI like ...?jumpdata=x is read only when the extra
            // is null or empty.
            if (!TextUtils.isEmpty(jumpDataIntent)) {
                jumpData = jumpDataIntent;
            } else {
                Uri uri = intent.getData();
                if (uri != null) {
                    jumpData = uri.getQueryParameter("jumpdata");
                }
            }
        }
    }

    public final void initView() {
        tipsView = findViewById(R.id.tv_tips);
        showTips();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.setStatusBarStyle(this, Boolean.TRUE);
        super.onCreate(savedInstanceState);
        SdkEntry.onCreate(this);
        
        // Must be set before loadSplashData, since the cached path can reach openMainActivity
        // synchronously and read it.
        launchIntent = getIntent();
        // Runs before loadSplashData because showTips dereferences tipsView, and
        // onSplashDataSuccess calls showTips again later.
        initView();
        loadSplashData();
    }

    // 启动任务：上报标记、初始化三方 SDK、跳转
    public final void runStartupTasks() {
        // Reached only after consent is current, either directly from showPrivacyDialog or from
        // the agree button.
        handleQgPrivacyFlag();
        initThirdPartySdks();
        navigateNext();
    }

    public final void handleQgPrivacyFlag() {
        // Reports the earlier privacy choice on a later start: type 1 tracks refusal, type 2
        // agreement, and clearing the flag stops a repeat; any other type leaves the flag set.
        if (AppPreferences.getInstance().isNeedReportQgAction()) {
            if (AppPreferences.getInstance().getQgActionType() == 1) {
                ActionTracker.track("NEW_OPEN_QG_REFUSE_NEXT_APP_START");
                AppPreferences.getInstance().setNeedReportQgAction(false);
            } else if (AppPreferences.getInstance().getQgActionType() == 2) {
                ActionTracker.track("NEW_OPEN_QG_AGREE_NEXT_APP_START");
                AppPreferences.getInstance().setNeedReportQgAction(false);
            }
        }
    }

    public final void navigateNext() {
        OtherConfigInfo configInfo = SdkGlobalConfig.getInstance().getOtherConfigInfo();
        // Both checks need a non-null config; MockActivity takes priority when either mock flag is
        // 1 and the channel package has not been passed, e.g. mockFlag 1 with passed true falls
        // through to the mock6 check.
        if (configInfo != null && (configInfo.getMockFlag() == 1 || configInfo.getMockAltFlag() == 1)
                && !AppPreferences.getInstance().isPassedChannelPackage()) {
            openMockActivity();
        } else if (configInfo != null && configInfo.getMock6Flag() == 1) {
            openMock6Activity();
        } else {
            openMainActivity();
        }
        // Applies to whichever screen was started, and finish removes the splash from the back
        // stack.
        overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
        finish();
    }

    public final void initThirdPartySdks() {
        // A single try block: an exception at any step skips the initialisations after it, yet
        // runStartupTasks still calls navigateNext afterwards.
        try {
            Unicorn.initSdk();
            ChannelHelper.setEnabled(true);
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
            PushHelper.getInstance().init(this);
            StatisManager.loadSdkConfigAsync();
            
            // The numeric channel id is turned into the channel string passed to the analytics
            // SDK.
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", String.valueOf(AppUtils.getChannelId()), UMConfigure.DEVICE_TYPE_PHONE, null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            UMConfigure.setLogEnabled(false);
            CrashReport.setDeviceModel(BaseApplication.getAppContext(), AppUtils.getModel());

            ImageStorage.clearTempImage();
            PackageCacheManager.init();
            InstallManager.getInstance(); // registers the package added/removed/replaced receiver
            PrivacyAgreementHelper.init(this, true, FeatureSwitch.getDisplayName(), FeatureSwitch.getPrefix());
            // The floating debug window appears only when the debug checker reports enabled.
            if (DebugModeChecker.isEnabled()) {
                FloatWindowHelper.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ====================== 导航 ======================

    public final void openMainActivity() {
        // SDK launches forward every original extra, credentials included, to MainActivity; other
        // launches pass only jumpData as jumpAfterLogin, and only when it is non-empty.
        if (launchIntent != null && TextUtils.equals(launchIntent.getStringExtra("origin"), "sdk")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtras(launchIntent);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.ppx_fade_in, R.anim.ppx_fade_out);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!TextUtils.isEmpty(jumpData)) {
                intent.putExtra("jumpAfterLogin", jumpData);
            }
            startActivity(intent);
        }
    }

    public final void openMock6Activity() {
        Intent intent = new Intent(this, Mock6Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final void openMockActivity() {
        Intent intent = new Intent(this, MockActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final void openNetworkErrorActivity() {
        Intent intent = new Intent(this, NetworkErrorActivity.class);
        // Original extras travel to the error screen, and the request code lets onActivityResult
        // recognise its result.
        intent.putExtras(launchIntent);
        startActivityForResult(intent, REQUEST_NETWORK_RETRY);
    }

    // ====================== 数据请求 ======================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under the retry code continues, going to the privacy step without
        // re-requesting data; any other result leaves the splash showing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_NETWORK_RETRY) {
            showPrivacyDialog();
        }
    }

    public final void loadSplashData() {
        // With a cached config the presenter's response is not awaited; without it, progress
        // depends on onSplashReady.
        if (!hasCachedConfig()) {
            Logger.d(TAG, "进入闪屏页，无缓存，发起请求，等待802接口回调。");
            requestSplashData();
        } else {
            Logger.d(TAG, "进入闪屏页，有缓存，拉起弹窗。");
            showCachedDialog();
        }
        // Called on both branches, after the chosen branch has started.
        presenter.onSplashShown();
    }

    public final void requestSplashData() {
        presenter.requestSplashData();
    }

    public final void showTips() {
        // Special channels never show tips, even when a tip is available.
        if (FeatureSwitch.isSpecialChannel()) {
            tipsView.setVisibility(View.GONE);
            return;
        }
        String randomTip = SdkSettings.getInstance().getRandomAppTip();
        if (!TextUtils.isEmpty(randomTip)) {
            try {
                tipsView.setText("Tips：" + randomTip);
                tipsView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                tipsView.setVisibility(View.GONE);
            }
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }

    // ====================== 弹窗逻辑 ======================

    public final boolean hasCachedConfig() {
        // Any read failure counts as no cache, sending loadSplashData down the network path.
        boolean hasCache = false;
        try {
            String sdkGlobalConfig = KeyValueStore.getInstance(this).getString("KEY_SDK_GLOBAL_CONFIG");
            hasCache = !TextUtils.isEmpty(sdkGlobalConfig);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return hasCache;
    }

    public final void showCachedDialog() {
        try {
            // The config is read again; an empty value or an exception falls back to the network
            // request, so the flow still reaches onSplashReady.
            String sdkGlobalConfig = KeyValueStore.getInstance(this).getString("KEY_SDK_GLOBAL_CONFIG");
            if (TextUtils.isEmpty(sdkGlobalConfig)) {
                Logger.d(TAG, "==>没缓存，重新请求");
                requestSplashData();
            } else {
                Logger.d(TAG, "===有缓存,拉起弹窗。");
                // Parsed before the dialog step, which reads the newer privacy version from
                // SdkGlobalConfig.
                CommonUtils.parseSdkGlobalConfig(sdkGlobalConfig);
                presenter.onConfigReady();
                showPrivacyDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(TAG, "==>异常，重新请求");
            requestSplashData();
        }
    }

    public final void showPrivacyDialog() {
        boolean haveConfirmed = SdkSettings.getInstance().hasConfirmedPrivacyPolicy();
        boolean needShowPrivacyDialog = !haveConfirmed;
        Logger.d(TAG, "==>app splash,读取sp缓存，是否需要弹出, needShow=" + needShowPrivacyDialog);

        int currentVersionCode = SdkSettings.getInstance().getPrivacyVersionCode();
        int newerVersionCode = SdkGlobalConfig.getInstance().getPrivacyVersionCode();
        Logger.d(TAG, "==>app splash,currentVersion=" + currentVersionCode + ",newerVersion =" + newerVersionCode);
        // A newer server version forces the dialog despite earlier consent and clears it, e.g.
        // stored 3, server 4 shows the dialog again; equal or lower versions keep the stored
        // choice.
        if (newerVersionCode > currentVersionCode) {
            needShowPrivacyDialog = true;
            SdkSettings.getInstance().setPrivacyPolicyConfirmed(false);
            Logger.d(TAG, "==>app splash,隐私协议有更新, needShow=" + needShowPrivacyDialog);
        }

        Logger.d(TAG, "==>app splash,finally,needShow=" + needShowPrivacyDialog);
        if (needShowPrivacyDialog) {
            PermissionDialog privacyDialog = new PermissionDialog(this);
            // Neither back nor an outside touch dismisses it, so one of the two buttons must be
            // pressed.
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
            privacyDialog.setNegativeButton("暂不使用", SplashActivity::onExitClick);
            // The lambda captures newerVersionCode, so agreeing stores the version that was shown.
            privacyDialog.setPositiveButton("同意并继续", v -> onAgreeClick(newerVersionCode, v));
            privacyDialog.show();
        } else {
            // 无需弹窗，直接执行 runStartupTasks
            runStartupTasks();
        }
    }

    /**
     * Closes every tracked activity, marks the exit, then ends the process.
     */
    public static void onExitClick(View v) {
        ActivityStack.getInstance().finishAll();
        AppExitHelper.getInstance().setExiting(true);
        System.exit(0);
    }

    private void onAgreeClick(int newerVersionCode, View v) {
        SdkConfigHelper.init();
        // Consent is saved before runStartupTasks, so the SDKs initialised there start only after
        // agreement.
        SdkSettings.getInstance().setPrivacyPolicyConfirmed(true);
        SdkSettings.getInstance().setPrivacyVersionCode(newerVersionCode);
        // The agreement report is skipped when an earlier start already reported it.
        if (!SdkSettings.getInstance().hasReportedStatisAgreePrivacy()) {
            ReportManager.reportPrivacyAgreement();
        }
        AppContextHolder.init();
        // 同意后再执行 runStartupTasks
        runStartupTasks();
        // Runs after runStartupTasks has already called finish on this activity.
        presenter.onConfigReady();
    }

    @Override
    public void onSplashDataSuccess(SplashAppDataResp splashAppDataResp) {
        Logger.d(TAG, "==>splash 复合请求成功");
        // The app config came with it: its tips show on this start too.
        showTips();
    }

    @Override
    public void onSplashDataFailed() {
        Logger.d(TAG, "==>splash 复合请求失败");
    }

    @Override
    public void onSplashReady(boolean ready) {
        // The Handler posts to the looper of the thread running this callback; the 1500 ms delay
        // keeps the splash visible before the next step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left the splash meanwhile.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // A false ready opens the network error screen, whose OK result later re-enters
                // showPrivacyDialog.
                if (ready) {
                    showPrivacyDialog();
                } else {
                    openNetworkErrorActivity();
                }
            }
        }, 1500L);
    }
}
