/*
 * Handles launch intents from a host SDK: it recognises them by the origin extra "sdk", copies the
 * user name, user id, token and optional jump description into static fields and a SdkJumperInfo,
 * then chooses between opening login, showing an account-check dialog, starting automatic login or
 * jumping at once. handleIntent drives parseSdkIntent, checkJump74, checkUserAndJump and
 * initSdkServices in that order; when login must come first, the parsed jump stays in jumpInfo
 * until resumeJumpAfterLogin runs it once. The Context passed to handleIntent is kept on the
 * singleton and used by every dialog built afterwards.
 */
package com.brivivia.android.common.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.brivivia.android.common.core.AppExitHelper;
import com.brivivia.android.ui.dialog.CheckLoginDialog;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.SdkJumperInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

import java.net.URLDecoder;
import java.util.Set;

import log.Logger;
import login.AutoLoginPresenter;
import service.SdkServices;

/**
 * 父sdk 的 intent 的处理
 * <p>
 * 父sdk的处理
 */
public class SdkIntentHandler {

    private static String TAG = "handleSdkIntent";

    /**
     * Set true only by parseSdkIntent and cleared only by resetFromSdk; a later non-SDK intent
     * leaves it unchanged.
     */
    public static boolean isFromSdk;


    public static String userName;
    public static String userId;
    public static String token;
    public JumpInfo jumpInfo;
    /**
     * Only ever set to true in this class.
     */
    public static boolean jump74Flag = false;

    public ProgressDialog loadingDialog;
    public Context context;
    @SuppressLint("StaticFieldLeak")
    public static SdkIntentHandler instance;
    public AutoLoginPresenter loginListener;
    public static SdkJumperInfo sdkJumperInfo;

    public static SdkIntentHandler getInstance() {
        if (instance == null) {
            instance = new SdkIntentHandler();
        }
        return instance;
    }


    public boolean handleIntent(Context c, Intent intent) {
        context = c;
        // Parsing replaces every static user field and jumpInfo, so the branches below act on this
        // intent's values.
        boolean isSdkIntent = parseSdkIntent(intent);
        if (!isSdkIntent) {
            return false;
        }

        //跳转类型为16991时只弹出账号申述公告，不再进行自动登录以及跳转处理
        if (jumpInfo != null && jumpInfo.getType() == 16991) {
            JumpHelper.showNotice(1, "账号申述");
            return true;
        }

        checkJump74();


        checkUserAndJump();
        initSdkServices();
        return true;

    }


    public void resumeJumpAfterLogin() {
        Logger.d(TAG, "--登录成功后,in,sIsFromsdk=" + isFromSdk + ",mJumpInfo=" + jumpInfo);
        // Clearing jumpInfo after the jump keeps a second login from repeating it.
        if (isFromSdk && jumpInfo != null) {
            Logger.d(TAG, "======执行jump======");
            executeJump();
            jumpInfo = null;

        }
    }


    public final void checkUserAndJump() {
        // Any of the three fields missing or empty sends the user to login without a dialog;
        // jumpInfo is left in place.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            //用户信息有空参数,则去登录页
            Logger.d(TAG, "--用户信息空参数,去登录页再跳转");
            JumpHelper.openLogin();
            return;
        }


        if (!UserManager.isLogin()) {
            Logger.d(TAG, "--未登录");
            // Falls back to the last user saved by the app. Example: no session, saved id A and
            // SDK id B show the check dialog; saved id B starts automatic login; no saved id shows
            // the not-logged-in dialog.
            UserInfo u = UserInfo.fromJson(AppPreferences.getInstance().getLastLoginUserJson());
            Logger.d(TAG, "检查app信息:u=" + u);
            if (u != null && !TextUtils.isEmpty(u.getUserId())) {


                if (!TextUtils.equals(userId, u.getUserId())) {
                    Logger.d(TAG, "--未登录,app曾有登录记录,与sdk的Id不一致,showCheckLoginDialog");
                    showCheckLoginDialog(userName, u.getNickName());
                } else {
                    Logger.d(TAG, "--未登录,app曾有登录记录,与sdk的Id一致,显示loading自动登录");
                    startAutoLogin();
                }
            } else {
                Logger.d(TAG, "--未登录,app无记录,showUnLoginDialog");
                showUnLoginDialog(userName);
            }
        } else {
            // With a session, the jump runs directly only when its user id equals the SDK user id.
            if (!TextUtils.equals(UserManager.getUserInfo().getUserId(), userId)) {
                Logger.d(TAG, "--已登录,app与sdk的Id不一致,showCheckLoginDialog");
                showCheckLoginDialog(userName, UserManager.getUserInfo().getNickName());
            } else {
                Logger.d(TAG, "--已登录,app与sdk的Id一致,======执行jump======");
                executeJump();
            }
        }
    }

    public final void executeJump() {
        // Type 95 gets a default local source only when none was supplied.
        if (jumpInfo != null && jumpInfo.getType() == 95 && TextUtils.isEmpty(jumpInfo.getLocalSource())) {
            jumpInfo.setLocalSource("SDK首页》每日签到");
        }
        JumpHelper.jump(jumpInfo);
    }

    /**
     * 解析 intent
     */
    public final boolean parseSdkIntent(Intent intent) {
        Logger.d(TAG, "intent:" + intent);
        if (intent != null) {
            logIntentExtras(intent);
            String origin = intent.getStringExtra("origin");
            // An exact match is required; a missing origin or any other value returns false
            // without touching the stored fields.
            boolean isSdkIntent = TextUtils.equals(origin, "sdk");
            if (!isSdkIntent) {
                return false;
            }
            isFromSdk = isSdkIntent;

            // Missing numeric extras default to 0 and missing strings to null.
            long userGameId = intent.getLongExtra("gameAppId", 0L);
            String userGameNameAppName = intent.getStringExtra("packageName");
            int userGameVersion = intent.getIntExtra("sdkVersionCode", 0);
            userName = intent.getStringExtra("userName");
            userId = intent.getStringExtra("userId");

            token = intent.getStringExtra("token");
            String jumpData = intent.getStringExtra("jumpData");
            // Reset first so a jump from an earlier intent is not reused when this one has no
            // jumpData.
            jumpInfo = null;
            if (!TextUtils.isEmpty(jumpData)) {
                // The one-argument URLDecoder.decode uses the platform default charset.
                jumpInfo = JumpInfo.fromJson(URLDecoder.decode(jumpData));

            }

            // A new SdkJumperInfo is built for every SDK intent, replacing the one held
            // statically.
            sdkJumperInfo = new SdkJumperInfo();
            sdkJumperInfo.setGameAppId(userGameId);
            sdkJumperInfo.setPackageName(userGameNameAppName);
            sdkJumperInfo.setSdkVersionCode(userGameVersion);
            sdkJumperInfo.setUserName(userName);
            sdkJumperInfo.setUserId(userId);
            sdkJumperInfo.setToken(token);
            sdkJumperInfo.setJumpInfo(jumpInfo);

            return true;
        }
        return false;
    }


    public final void showUnLoginDialog(String userAccount) {
        CheckLoginDialog unLoginDialog = new CheckLoginDialog(context, userAccount, "\u5f53\u524d\u672a\u767b\u5f55\u8d26\u53f7");
        unLoginDialog.show();
    }


    /*
     * 标记跳转类型 74
     */
    public final void checkJump74() {
        if (jumpInfo != null && jumpInfo.getType() == 74) {
            jump74Flag = true;
        }
    }


    /***
     * 是否从 sdk 打开
     */
    public static boolean isFromSdk() {
        return isFromSdk;
    }

    public static void resetFromSdk() {
        isFromSdk = false;
    }

    public SdkJumperInfo getSdkJumperInfo() {
        return sdkJumperInfo;
    }

    public final void showCheckLoginDialog(String userName, String lastLoginUserNick) {
        String result = "\u5f53\u524d\u5df2\u767b\u5f55\u8d26\u53f7" + lastLoginUserNick;
        CheckLoginDialog dialog = new CheckLoginDialog(context, userName, result);
        dialog.show(); // --这里没有if(dialog.isShow){return;}的拦截
    }

    public final void initSdkServices() {
        // Runs prepare, start and refresh in that order on the shared SdkServices instance.
        SdkServices.getInstance().prepare();
        SdkServices.getInstance().start();
        SdkServices.getInstance().refresh();
    }

    public final void startAutoLogin() {
        showAutoLoginLoading();

        AppExitHelper.getInstance().start();
    }

    public final void showAutoLoginLoading() {
        // The dialog is reused only when it belongs to the current context; otherwise a new
        // non-cancellable one is built and, for an Activity context, bound to it as owner.
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != context) {
            loadingDialog = new ProgressDialog(context);
            if (context instanceof Activity) {
                loadingDialog.setOwnerActivity((Activity) context);
            }
            loadingDialog.setMessage("数据加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        // Each call replaces the previous listener. On failure the login page opens only while the
        // field is still set, and it is cleared afterwards, so a second failure callback does not
        // open it again.
        loginListener = new AutoLoginPresenter(new AutoLoginPresenter.Callback() {
            @Override
            public void onLoginFailed(String errorMsg) {
                Logger.d(TAG, "======自动登录失败");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (loginListener != null) {
                    JumpHelper.openLogin();
                }
                loginListener = null;
            }

            @Override
            public void onLoginSuccess() {
                Logger.d(TAG, "======自动登录成功");
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }

        });
        loadingDialog.show();
    }


    /**
     * 打印 intent 中的全部 extras
     */
    public final void logIntentExtras(Intent intent) {

        // Only the key named exactly "token" is masked; every other value is logged as the bundle
        // returns it.
        BaseBundle b = intent.getExtras();
        if (b != null) {
            Set<String> ks = b.keySet();
            for (String key : ks) {
                // 不把 token 写进日志
                Object content = "token".equals(key) ? "***" : b.get(key);
                Logger.d(TAG, "Key=" + key + ", content=" + content);
            }
        }


        Logger.d(TAG, "解析 intent");


    }


}
