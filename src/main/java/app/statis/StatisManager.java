/*
 * Holds process-wide static state for ad-attribution reporting: the channel ids, the per-channel
 * config JSON and the loaded and started flags, shared across threads. init picks the channel,
 * loadSdkConfig fills sConfigStr from an in-memory cache, a bundled asset or the network and marks
 * the config loaded, and startStatisSdk parses it to initialize at most one of four wrappers
 * before setting the started flag. The login, purchase, register and activation entry points each
 * spawn a thread that waits for that flag, then forwards the event to the wrappers. Successful
 * login, purchase and registration also queue reportEventDelayed, which sends a JSON detail record
 * through ReportManager and then clears the per-event flags.
 */
package app.statis;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.AppUtils;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.SdkSettings;
import com.brivivia.sdk.data.loader.DataLoader;
import com.qq.gdt.action.GDTAction;

import java.util.HashMap;

import request.ConfigRequest;

import org.json.JSONObject;

import util.FileUtils;

import app.helper.PushHelper;
import pay.PayLauncher;
import attribution.BaiduAttributionHelper;
import log.Logger;
import core.AppContextHolder;
import app.common.DimenUtils;

//统计SDK日志标记：sdkstatis

public class StatisManager
{
    /**
     * Channel passed to the wrappers' init calls and sent as reportChannelId; set by init and
     * overwritten with sStatisChannelId on each loadSdkConfig run.
     */
    public static String sCurrentChannelId;
    /**
     * Channel whose config loadSdkConfig looks up; setStatisChannelId can change it, and the
     * change reaches sCurrentChannelId only at the next load.
     */
    public static String sStatisChannelId;
    /**
     * Config JSON text for the channel, with adtype and params keys; empty means no config was
     * found, and startStatisSdk then initializes no wrapper.
     */
    public static String sConfigStr = "";
    /**
     * Application context from init; readAssetsConfig and the wrapper init calls use it, so init
     * has to run before the config is loaded or started.
     */
    public static Context appContext;
    /**
     * Channel id to config text, kept in memory for the life of the process; only non-empty
     * configs are stored, so a channel that found nothing is looked up again from assets and
     * network on the next load.
     */
    public static HashMap<String, String> configCache = new HashMap<>();
    /**
     * Becomes true at the end of any loadSdkConfig call that returns normally, even when no config
     * was found; loadSdkConfigAsync waits on it.
     */
    public static boolean sConfigLoaded;
    /**
     * Set only by startStatisSdk and never cleared in this class; the threads of
     * initStatisSdkAsync, onLogin, onPurchase, onRegister, reportActivate and CheckOutRunnable
     * poll it, so none of them reaches a wrapper before it is true.
     */
    public static boolean sStatisStarted;

    /**
     * These four per-event values are copied into the detail record as isFromSdk,
     * realMoneyFromSdk, payTypeFromSdk and isVirtualPay, and resetState clears them after each
     * reportEventDelayed run.
     */
    public static boolean sAdReportEnabled;
    public static int sLoginType;
    public static int sPayTypeFlag;
    public static boolean sSdkHadUsedAppAuth;

    /**
     * Every event method below uses the same pattern. A new thread polls isStarted every 5 s with
     * no limit, and only then calls the ad SDKs. startStatisSdk runs once the config that
     * AppContextHolder.init loads is in (loadSdkConfigAsync). An interrupted sleep is swallowed.
     */
    public static void initStatisSdkAsync() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //等待统计SDK启动完成
                while (!isStarted()) {
                    Logger.d("sdkstatis", "--watting for startStatisSdk...");
                    try {
                        Thread.sleep(5 * 1000); //5s
                    } catch (Exception e) {
                    }
                }

                loadStatisSdk();
                // Once started, only GdtStatis and KuaishouStatis get the ready callback.
                GdtStatis.onStatisReady();
                KuaishouStatis.onStatisReady();
            }
        });
        thread.start();
    }

    public static void onLogin(final boolean success) {
        // Runs on the caller's thread before the wait, so the user id is updated even when success
        // is false or the start is still pending.
        setToutiaoUserId(UserManager.getToutiaoUserId());

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //等待统计SDK启动完成
                while (!isStarted()) {
                    Logger.d("sdkstatis", "--watting for startStatisSdk...");
                    try {
                        Thread.sleep(5 * 1000); //5s
                    } catch (Exception e) {
                    }
                }

                loadStatisSdk();

                // A failed login stops here: nothing reaches the wrappers and no event record is
                // queued.
                if(success) { //上报
                    //头条登录
                    ToutiaoStatis.onLogin(success);

                    //百度登录
                    BaiduStatis.onLogin();

                    reportEvent("event_login");
                }
            }
        });
        thread.start();
    }

    /**
     * payType and money are forwarded unchanged to all four wrappers after the start; with success
     * false the thread only waits and exits.
     */
    public static void onPurchase(final int payType, final boolean success, final int money) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //等待统计SDK启动完成
                 while (!isStarted()) {
                     Logger.d("sdkstatis", "--watting for startStatisSdk...");
                     try {
                         Thread.sleep(5 * 1000); //5s
                     } catch (Exception e) {
                     }
                 }

                loadStatisSdk();

                if(success) { //上报
                    //头条充值
                    ToutiaoStatis.onPurchase(payType, success, money);

                    //广点通支付
                    GdtStatis.onPurchase(payType, money);

                    //百度充值
                    BaiduStatis.onPurchase(payType, money);

                    //快手充值
                    KuaishouStatis.onPurchase(payType, money);

                    reportEvent("event_purchase");
                }
            }
        });
        thread.start();
    }

    public static void onRegister(final boolean success) {
        // Same early user id update as onLogin.
        setToutiaoUserId(UserManager.getToutiaoUserId());

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                //等待统计SDK启动完成
                while (!isStarted()) {
                    Logger.d("sdkstatis", "--watting for startStatisSdk...");
                    try {
                        Thread.sleep(5 * 1000); //5s
                    } catch (Exception e) {
                    }
                }

                loadStatisSdk();

                if(success) { //上报
                    //头条注册
                    ToutiaoStatis.onRegister(success);

                    //广点通注册
                    GdtStatis.onRegister();

                    //百度注册
                    BaiduStatis.onRegister();

                    // KuaishouStatis is notified for registration but not for login.
                    KuaishouStatis.onRegister();

                    reportEvent("event_register");

                    // reportEvent returns at once after spawning its thread, so
                    // DataLoader.onUserRegistered runs about 2.5 s before the detail record is
                    // built.
                    DataLoader.onUserRegistered();
                }
            }
        });
        thread.start();
    }

    /**
     * Unlike the other entry points there is no success gate and no event record; after the start,
     * delayMills goes to the Toutiao, Baidu and Kuaishou wrappers, and GdtStatis is not called.
     */
    public static void reportActivate(final int delayMills) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //等待统计SDK启动完成
                while (!isStarted()) {
                    Logger.d("sdkstatis", "--watting for startStatisSdk...");
                    try {
                        Thread.sleep(5 * 1000); //5s
                    } catch (Exception e) {
                    }
                }

                loadStatisSdk();

                //头条激活
                ToutiaoStatis.onActivate(delayMills);

                //百度激活
                BaiduStatis.onActivate(delayMills);

                //快手激活
                KuaishouStatis.onActivate(delayMills);
            }
        });
        thread.start();
    }

    public static void onCheckResult(boolean success, int times) {
    }

    public static void reportEvent(String event) {
        // Every event record goes through the same fixed 2500 ms delay, so e.g. the event_purchase
        // record is built about 2.5 s after reportEvent is called, reading the flags as they stand
        // then.
        reportEventDelayed(event, 2500);
    }

    public static void setAdReportEnabled(boolean enable) {
        sAdReportEnabled = enable;
    }

    public static String getCurrentChannelId() {
        return sCurrentChannelId;
    }

    public static String getToutiaoOaid() {
        return ToutiaoStatis.getOaid();
    }

    public static String getConfigStr() {
        return sConfigStr;
    }

    public static boolean isAdReportEnabled() {
        return sAdReportEnabled;
    }

    public static boolean isToutiaoReady() {
        return ToutiaoStatis.isConfigured();
    }

    public static boolean isGdtPackageBought() {
        return GdtStatis.isConfigured();
    }

    public static int getLoginType() {
        return sLoginType;
    }
    public static int getPayTypeFlag() {
        return sPayTypeFlag;
    }
    public static boolean isSdkHadUsedAppAuth() {
        return sSdkHadUsedAppAuth;
    }

    public static void setLoginType(int loginType) {
        sLoginType = loginType;
    }
    public static void setPayTypeFlag(int payTypeFlag) {
        sPayTypeFlag = payTypeFlag;
    }
    public static void setStatisChannelId(String statisChannelId) {
        sStatisChannelId = statisChannelId;
    }
    public static void setToutiaoUserId(String toutiaoUserId) {
        ToutiaoStatis.setUserId(toutiaoUserId);
    }
    public static void setToutiaoOaidCallback(String callback) {
        ToutiaoStatis.setOaidCallback(callback);
    }

    public static void setSdkHadUsedAppAuth(boolean used) {
        sSdkHadUsedAppAuth = used;
    }

    public static boolean isStarted() {
        return sStatisStarted;
    }

    public static void loadStatisSdk() {
        ensureInitialized();
    }

    public static boolean isConfigLoaded() {
        return sConfigLoaded;
    }

    public static void startStatisSdkAfterConfig() {
        startStatisSdk();
    }

    public static synchronized void ensureInitialized() {
    }

    public static void loadSdkConfigAsync() {
        // If any wrapper is already configured no thread starts, so startStatisSdk is not called
        // from here.
        if(hasAnyPackage()) {
            return;
        }

        // Polls isConfigLoaded every 5 s with no limit; the loading itself happens in
        // loadSdkConfig.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                //等待配置加载完成
                while (!isConfigLoaded()) {
                    Logger.d("sdkstatis", "--watting for loadSdkConfig...");
                    try {
                        Thread.sleep(5 * 1000); //5s
                    } catch (Exception e) {}
                }

                //开始初始化统计SDK
                startStatisSdkAfterConfig();
            }
        });
        thread.start();
    }

    /**
     * 同步获取配置，start为true时启动统计sdk
     *
     */
    public static synchronized void loadSdkConfig(boolean start) {
        // Synchronized, so loads run one at a time, and the network fallback can hold the lock for
        // minutes. With an empty channel id sConfigStr keeps its old value, yet the load is still
        // marked done and start may still run.
        if(TextUtils.isEmpty(sStatisChannelId)) {
            Logger.d("sdkstatis","--✔渠道号为null，无法获取sdk参数");
        } else {
            // A cached channel skips both assets and network.
            if(configCache.containsKey(sStatisChannelId)) {
                //缓存
                sConfigStr = configCache.get(sStatisChannelId);
                Logger.d("sdkstatis","--✔渠道号" + sStatisChannelId + "获取sdk参数(缓存). configStr=" + sConfigStr);
            } else {
                //assets
                sConfigStr = readAssetsConfig();

                //联网
                if(TextUtils.isEmpty(sConfigStr)) {
                    // Reached only when the asset file is missing or fails the key check in
                    // readAssetsConfig.
                    sConfigStr = fetchConfigFromNetwork();
                    Logger.d("sdkstatis","--✔渠道号" + sStatisChannelId + "获取sdk参数(联网), configStr=" + sConfigStr);
                } else {
                    Logger.d("sdkstatis","--✔渠道号" + sStatisChannelId + "获取sdk参数(assets), configStr=" + sConfigStr);
                }

                //加入缓存(只是当前渠道号)
                if(!TextUtils.isEmpty(sConfigStr)) {
                    configCache.put(sStatisChannelId, sConfigStr);
                }
            }
        }

        //更新当前渠道号
        sCurrentChannelId = sStatisChannelId;
        // Marked loaded on each path, including the empty-channel one and a network fetch that
        // returned nothing.
        sConfigLoaded = true;
        Logger.d("sdkstatis","--loadSdkConfig success.");

        if(start) {
            //立即启动统计sdk
            startStatisSdk();
        }
    }

    public static String readAssetsConfig() {
        // Accepted only when the text contains both substrings adtype and params; this is a plain
        // text check, not JSON parsing, and a file that fails it is treated as absent by returning
        // an empty string.
        String config = FileUtils.readAssetText(appContext, "btgo_statis_sdk.cfg");
        return (TextUtils.isEmpty(config) || !(config.contains("adtype") && config.contains("params") )) ? "" : config;
    }

    public static String fetchConfigFromNetwork() {
        // The first-load flag is read once and sent with each attempt, then set to 0 after the
        // loop whether or not any attempt succeeded.
        int isFirstBoot = SdkSettings.getInstance().getFirstLoadSdkConfig();
        Logger.d("sdkstatis", "--✔isFirstLoadSdkConfig=" + isFirstBoot);

        ConfigRequest request = new ConfigRequest().load(sStatisChannelId, isFirstBoot);
        // Up to 100 retries with 3 s sleeps: one initial load plus 100 more, about 300 s of
        // sleeping on top of the request time before giving up.
        int timeout = 100; //300s
        while (!request.isSuccess() && timeout > 0) {
            timeout --;

            try {
                Thread.sleep(3 * 1000); //3s
            } catch (Exception e) {
                e.printStackTrace();
            }
            request = new ConfigRequest().load(sStatisChannelId, isFirstBoot);
        }

        //重置首次启动标志
        SdkSettings.getInstance().setFirstLoadSdkConfig(0);

        // Returns the config of the last request made, which is the successful one if the loop
        // ended early.
        return request.getConfig();
    }

    /**
     * Restores the four per-event values to false and 0, so the next event record starts from
     * defaults.
     */
    public static void resetState() {
        setAdReportEnabled(false);
        setLoginType(0);
        setPayTypeFlag(0);
        setSdkHadUsedAppAuth(false);
    }

    public static void startStatisSdk() {
        // Runs once: later calls return here, so a channel or config loaded afterwards does not
        // re-initialize any wrapper.
        if(sStatisStarted) {
            return;
        }

        // With no config the parse is skipped, but the started flag below is still set, which
        // releases the threads polling isStarted.
        if (!TextUtils.isEmpty(sConfigStr)) {
            try {
                JSONObject jo = new JSONObject(sConfigStr);
                String adType = jo.optString("adtype");
                // params is read as a string and parsed again as a JSON object inside the chosen
                // branch; only the branch matching adtype runs, so at most one wrapper is
                // initialized.
                String params = jo.optString("params");
                if ("toutiao".equals(adType)) {
                    JSONObject joParams = new JSONObject(params);
                    String appId = joParams.optString("appId");
                    String appName = joParams.optString("appName");
                    String oaidCall = joParams.optString("ttoaid_callback");
                    // The oaid callback is set before the appId and appName check, so it takes
                    // effect even when ToutiaoStatis.init is skipped.
                    ToutiaoStatis.setOaidCallback(oaidCall); //上报给头条的oaid回调
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)) {
                        ToutiaoStatis.init(appContext, appId, sCurrentChannelId, appName);
                    }
                } else if ("gdt".equals(adType)) {
                    JSONObject joParams = new JSONObject(params);
                    String userActionSetID = joParams.optString("userActionSetID");
                    String appSecretKey = joParams.optString("appSecretKey");

                    if (!TextUtils.isEmpty(userActionSetID) && !TextUtils.isEmpty(appSecretKey)) {
                        GdtStatis.init(appContext, userActionSetID, appSecretKey, sCurrentChannelId);
                    }
                } else if ("baidu".equals(adType)) {
                    JSONObject joParams = new JSONObject(params);
                    String appId = joParams.optString("appId");
                    String appKey = joParams.optString("appKey");

                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                        try {
                            // The appId has to parse as a long, e.g. "12345" gives 12345; a
                            // non-numeric value is logged and BaiduStatis stays uninitialized.
                            long appid = Long.parseLong(appId);
                            BaiduStatis.init(appContext, appid, appKey, sCurrentChannelId);
                        } catch (Exception e) {
                            Logger.d("sdkstatis","-----解析报错，e=" + e.getMessage());
                        }
                    }
                } else if ("kuaishou".equals(adType)) {
                    JSONObject joParams = new JSONObject(params);
                    String appId = joParams.optString("appId");
                    String appName = joParams.optString("appName");
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName)) {
                        KuaishouStatis.init(appContext, appId, appName, sCurrentChannelId);
                    }
                }
            } catch (Exception e) {
                // Any exception thrown in the parsing or init is printed and does not keep the
                // started flag from being set.
                e.printStackTrace();
            }
        }

        sStatisStarted = true;
        Logger.d("sdkstatis", "--startStatisSdk success.");
    }

    /**
     * Builds a readable summary of each configured wrapper from its getSdkInfo JSON; a section
     * whose JSON fails to parse keeps only its header.
     */
    public static String buildPurchaseInfo() {
        StringBuilder sb = new StringBuilder();

        //头条
        if(ToutiaoStatis.isConfigured()) {
            sb.append("头条买量包");
            try {
                JSONObject joTt = new JSONObject(ToutiaoStatis.getSdkInfo());
                // Toutiao values are shown in full; the other three sections mask one long value.
                sb.append(String.format("\nappId：%s", joTt.optString("appId")));
                sb.append(String.format("\nappName：%s", joTt.optString("appName")));
                sb.append(String.format("\nchannelId：%s", joTt.optString("channelId")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //广点通
        if(GdtStatis.isConfigured()) {
            sb.append("广点通买量包");
            try {
                JSONObject joGdt = new JSONObject(GdtStatis.getSdkInfo());
                sb.append("\nuserActionSetID：\n").append(joGdt.optString("userActionSetID"));
                //密钥只显示首尾
                String key = joGdt.optString("appSecretKey", "");
                // Values longer than 16 characters keep their first and last 8, e.g. a
                // 20-character key shows 8 characters, the ellipsis and the final 8; values of 16
                // or fewer are shown whole, and a missing key shows as empty.
                if(key.length() > 16) {
                    String tmp1 = key.substring(0, 8);
                    String tmp2 = key.substring(key.length() - 8);
                    key = tmp1 + "……" + tmp2;
                }
                sb.append("\nappSecretKey：\n").append(key);
                sb.append("\nchannelId：\n").append(joGdt.optString("channelId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //百度
        if(BaiduStatis.isConfigured()) {
            sb.append("百度买量包");
            try {
                JSONObject joBaidu = new JSONObject(BaiduStatis.getSdkInfo());
                sb.append("\nappId：\n").append(joBaidu.optString("appId"));
                //密钥只显示首尾
                String key = joBaidu.optString("appKey", "");
                // Same 8-and-8 masking for the appKey.
                if(key.length() > 16) {
                    String tmp1 = key.substring(0, 8);
                    String tmp2 = key.substring(key.length() - 8);
                    key = tmp1 + "……" + tmp2;
                }
                sb.append("\nappKey：\n").append(key);
                sb.append("\nchannelId：\n").append(joBaidu.optString("channelId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //快手
        if(KuaishouStatis.isConfigured()) {
            sb.append("快手买量包");
            try {
                JSONObject joKuaishou = new JSONObject(KuaishouStatis.getSdkInfo());
                sb.append("\nappId：\n").append(joKuaishou.optString("appId"));
                //只显示首尾
                String key = joKuaishou.optString("appName", "");
                if(key.length() > 16) {
                    String tmp1 = key.substring(0, 8);
                    String tmp2 = key.substring(key.length() - 8);
                    key = tmp1 + "……" + tmp2;
                }
                sb.append("\nappName：\n").append(key);
                sb.append("\nchannelId：\n").append(joKuaishou.optString("channelId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // With no wrapper configured nothing was appended, and the fixed 未配置 text is returned.
        if(sb.length() > 0) {
            return sb.toString();
        } else {
            return "未配置";
        }
    }

    public static String buildSdkStatus() {
        // One line per wrapper in a fixed order, marked √ or x by the matching is*SdkOk check; the
        // last line has no trailing newline.
        StringBuilder sb = new StringBuilder();
        if(isToutiaoSdkOk()) {
            sb.append("头条sdk √\n");
        } else {
            sb.append("头条sdk x\n");
        }

        if(isGdtSdkOk()) {
            sb.append("广点通sdk √\n");
        } else {
            sb.append("广点通sdk x\n");
        }

        if(isBaiduSdkOk()) {
            sb.append("百度sdk √\n");
        } else {
            sb.append("百度sdk x\n");
        }

        if(isKuaishouSdkOk()) {
            sb.append("快手sdk √");
        } else {
            sb.append("快手sdk x");
        }

        return sb.toString();
    }

    public static void reportEventDelayed(final String event, final long delayMillis) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Any exception, including an interrupted sleep or a JSON error, ends the thread
                // silently and skips resetState.
                try {
                    Thread.sleep(delayMillis);
                    // The config is read after the delay, so a switch change during that wait is
                    // honoured; when the config is null or the switch is not 1, no record is built
                    // but the flags are still reset.
                    final OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherConfigInfo();
                    //判断是否上报明细开关
                    if(otherConfigInfo != null && otherConfigInfo.getReportDetailSwitch() == 1) {
                        //不是买量包渠道直接返回
                        if(!hasAnyPackage()) {
                            // A channel without any configured wrapper gets no record either, yet
                            // still clears the per-event flags.
                            resetState();
                            return;
                        }

                        JSONObject eventJson = new JSONObject();
                        eventJson.put("event", event);
                        eventJson.put("sdkAppId", AppContextHolder.getAppId());
                        //用户信息
                        eventJson.put("userId", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getUserId());
                        eventJson.put("uidToutiao", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getUidToutiao());
                        eventJson.put("userName", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getUserName());
                        eventJson.put("nickName", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getNickName());
                        eventJson.put("isNewUser", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getIsNewUser());
                        eventJson.put("isAppNewUser", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getIsAppNewUser());
                        //渠道上报
                        eventJson.put("channelId", String.valueOf(AppUtils.getChannelId()));
                        eventJson.put("toutiaoChannelId", AppUtils.getToutiaoChannelId());
                        eventJson.put("userChannelId", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getUserChannelId());
                        eventJson.put("adChannelId", UserManager.getUserInfo() == null ? "" : UserManager.getUserInfo().getAdChannelId());
                        // reportChannelId is the channel the config was loaded for, which can
                        // differ from channelId and userChannelId.
                        eventJson.put("reportChannelId", StatisManager.getCurrentChannelId());
                        eventJson.put("sdkVer", 3299);
                        eventJson.put("appVer", DimenUtils.getVersionName());
                        //设备信息
                        eventJson.put("model", AppUtils.getModel());
                        eventJson.put("osVer", AppUtils.getOsVersion());
                        eventJson.put("brand", AppUtils.getBrand());
                        eventJson.put("cpuAbis", AppUtils.getCpuAbis());
                        eventJson.put("brandDiy", "examplebrand");
                        eventJson.put("ttSdkInfo", ToutiaoStatis.getSdkInfo());
                        eventJson.put("gdtSdkInfo", GdtStatis.getSdkInfo());
                        eventJson.put("baiduSdkInfo", BaiduStatis.getSdkInfo());
                        eventJson.put("kuaishouSdkInfo", KuaishouStatis.getSdkInfo());
                        eventJson.put("pushAdData", otherConfigInfo.getPushAdData());
                        // Boolean flags go in as 1 or 0, except isVirtualPay, which is put as a
                        // boolean; realMoneyFromSdk and payTypeFromSdk are the raw ints.
                        eventJson.put("sdkHadUsedAppAuthSuccess", StatisConfig.sdkHadUsedAppAuthSuccess ? 1 : 0);
                        eventJson.put("isNeedReportByApp", StatisConfig.isNeedReportByApp() ? 1 : 0);
                        eventJson.put("isFromSdk", StatisManager.isAdReportEnabled() ? 1 : 0);
                        eventJson.put("realMoneyFromSdk", StatisManager.getLoginType());
                        eventJson.put("payTypeFromSdk", StatisManager.getPayTypeFlag());
                        eventJson.put("isVirtualPay", StatisManager.isSdkHadUsedAppAuth());
                        eventJson.put("isruninemulator", AppContextHolder.isRunInEmulator() ? 1 : 0); //1是模拟器
                        eventJson.put("isboxinstall", CommonUtils.isBoxInstalled() ? 1 : 0);
                        eventJson.put("paytype", PayLauncher.getPayType());
                        eventJson.put("paytarget", PayLauncher.getPayTarget());
                        eventJson.put("orderMoney", PayLauncher.getOrderMoney());
                        eventJson.put("adMoney", PayLauncher.getAdMoney());
                        // A null package name from the config is sent as an empty string.
                        String packageNameSdk = otherConfigInfo.getAppPackageName() == null ? "" : otherConfigInfo.getAppPackageName();
                        String packagenameApp = otherConfigInfo.getAppPackageNameUser() == null ? "" : otherConfigInfo.getAppPackageNameUser();
                        eventJson.put("appPackageName", packageNameSdk);
                        eventJson.put("appPackageNameUser", packagenameApp);
                        eventJson.put("oaidByMsa", PushHelper.getInstance().getMsaOaid());
                        eventJson.put("oaidByThird", PushHelper.getInstance().getThirdOaid());
                        eventJson.put("oaidByToutiao", StatisManager.getToutiaoOaid());
                        //标签
                        eventJson.put("features", AppContextHolder.getFeatures());
                        String contentByBigLog = eventJson.toString();

                        // The whole record travels as the third argument of a code-22 report with
                        // empty data; reportAsync queues it and ignores the result.
                        ReportManager.reportAsync(22, "", contentByBigLog);
                        Logger.d("sdkstatis", "--**统计数据明细**=" + contentByBigLog);

                        //重置状态
                        resetState();
                    } else {
                        //重置状态
                        resetState();
                    }
                } catch (Exception e) {
                }
            }
        });
        thread.start();
    }

    /**
     * Both lookups write the same click id slot, GDT first and Baidu second, so when both return
     * one the Baidu click id is kept.
     */
    public static void initAttribution(Context context) {
        //广点通归因
        initGdtAttribution(context);

        //百度归因
        initBaiduAttribution(context);
    }

    public static void initBaiduAttribution(Context context) {
        try {
            String baiduClikcId = BaiduAttributionHelper.getClickId(context);
            // An empty or failed lookup leaves the stored click id as it was.
            if (!TextUtils.isEmpty(baiduClikcId)) {
                AppContextHolder.setClickId(baiduClikcId);
                Logger.d("sdkstatis","百度 归因,设置=" + baiduClikcId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initGdtAttribution(Context context) {
        try {
            String clickId = GDTAction.getClickID(context);
            if (!TextUtils.isEmpty(clickId)) {
                AppContextHolder.setClickId(clickId);
                Logger.d("sdkstatis","广点通 归因,设置=" + clickId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化渠道号
     */
    public static void init(Context context) {
        // Keeps the application context of whatever context is passed in.
        appContext = context.getApplicationContext();
        String channelId;
        // In app mode the channel comes from UserManager; otherwise the logged-in user's channel
        // wins, with AppUtils.getChannelId as the fallback when there is no user info.
        if (CommonUtils.isAppMode()) {
            channelId = UserManager.getAppChannelId();
        } else {
            UserInfo info = UserManager.getUserInfo();
            if(info != null) {
                channelId = info.getUserChannelId();
            } else {
                channelId = String.valueOf(AppUtils.getChannelId());
            }
        }
        // Both channel ids start equal; they differ only after setStatisChannelId, until the next
        // loadSdkConfig copies it over.
        sCurrentChannelId = channelId;
        sStatisChannelId = channelId;

        Logger.d("sdkstatis", "--✔初始化渠道号(" + (CommonUtils.isAppMode() ? "APP" : "游戏") + "). sCurrentChannelId=" + sCurrentChannelId + ", sStatisChannelId=" + sStatisChannelId);
    }

    /**
     * 是否真实支付(金额>0 且 支付目标不是4、5、11、14)
     *
     * @param payType  支付类型
     * @param payMoney 支付金额
     * @return true：真实支付
     */
    public static boolean isRealMoneyPay(int payType, int payMoney) {
        // E.g. money 600 with target 3 is real, 600 with target 5 is not, and 0 or a negative
        // amount is never real, whatever the target.
        if (payMoney <= 0) {
            return false;
        }

        // The target comes from PayLauncher's current state, read at call time.
        int channel = PayLauncher.getPayTarget();
        if (channel == 4 || channel == 5 || channel == 11 || channel == 14) {
            return false;
        }

        return true;
    }

    public static boolean isGdtSdkOk() {
        return true;
    }

    public static boolean isKuaishouSdkOk() {
        return true;
    }


    public static boolean isBaiduSdkOk() {
        return true;
    }

    public static boolean isToutiaoSdkOk() {
        return true;
    }

    public static boolean hasAnyPackage() {
        // True when any of the four wrappers reports isConfigured; loadSdkConfigAsync then skips
        // its wait, while reportEventDelayed sends a record only when this is true.
        return StatisManager.isToutiaoReady() || StatisManager.isGdtPackageBought() || BaiduStatis.isConfigured() || KuaishouStatis.isConfigured();
    }
}
