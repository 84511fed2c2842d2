package com.fenvedor.android.base.sdk.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fenvedor.android.base.sdk.YTBaseSdk;
import log.Logger;
import com.fenvedor.android.base.sdk.listener.OnAuthListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;
import utils.NetworkHelper;

/**
 * SDK 网络请求核心调度器。
 *
 * 负责 SDK 的核心网络交互，包括：
 *
 * <p>1. 认证请求（checkAuth）：调用 sdk/check 接口校验授权，获取 token，
 *    并将其交给 native 库刷新。</p>
 *
 * <p>2. 版本更新检查（checkUpdate）：调用 sdk/update 接口检查是否有新版本，
 *    返回新版本下载地址。</p>
 */
public class SdkRequester {

    /** API 服务地址（认证、更新请求都用这个） */
    private static final String API_URL = System.getProperty(YTBaseSdk.LICENCE_URL_PROPERTY, "http://api.sdk-host.example");
    /** 另一服务地址（未被引用） */
    private static final String TAP_URL = "http://tapi.sdk-host.example";

    /**
     * 每个功能模块的 token 缓存表。
     * key=功能ID，value=认证后获取的 token。
     * 认证成功后既存入此表，也传给 native 库，后续请求会携带此 token。
     */
    private static final Map tokens = new HashMap<>();

    /** 请求参数 partnerid 的取值 */
    public static String serverUrl;

    /** 会话时间戳（毫秒），标识当前 session 的创建时间，首次通过 getTimestamp() 获取 */
    private static long startTimestamp;

    /**
     * 请求认证：校验授权并获取 token。
     *
     * <p>调用服务端 sdk/check 接口，验证当前应用/功能的授权状态。
     * 认证成功后，将获取到的 token 通过 native 库刷新到底层。
     *
     * @param serverUrl 作为 partnerid 参数发送的值
     * @param feature   功能模块 ID，每个 feature 独立认证
     * @param json      appkey
     */
    public static void checkAuth(String serverUrl, int feature, String json) {
        SdkRequester.serverUrl = serverUrl;
        // 构建 JSON 数组格式的请求 body：[{"i":"sdk/check","appkey":"...","ts":"..."}]
        String jsonStr = String.format(
                "[{\"i\":\"%s\",\"appkey\":\"%s\",\"ts\":\"%s\"}]",
                "sdk/check", json, getTimestamp());
        try {
            String url = buildUrl(feature, jsonStr);
            // 单线程池执行 HTTP 请求（同步调用 .get() 阻塞等待结果），请求完成后立即 shutdown 释放线程池
            ExecutorService pool = Executors.newSingleThreadExecutor();
            String resultStr;
            try {
                Future<String> future = pool.submit(() -> fetchCheck(url));
                resultStr = future.get();
            } finally {
                pool.shutdown();
            }
            Logger.log("check url:" + url);
            Logger.log("result:" + resultStr);
            // 兼容数组 [{...}] 和对象 {...} 两种返回格式
            JSONObject json0 = null;
            if (resultStr.trim().startsWith("[")) {
                JSONArray array = new JSONArray(resultStr);
                json0 = array.optJSONObject(0);
            } else if (resultStr.trim().startsWith("{")) {
                json0 = new JSONObject(resultStr);
            }
            if (json0 != null) {
                int code = json0.optInt("code");
                String message = json0.optString("message");
                if (code == 1) {
                    // 认证成功：提取 token
                    JSONObject data = json0.optJSONObject("data");
                    if (data != null) {
                        String token = data.optString("token");
                        String u = data.optString("u");
                        String d = data.optString("d");
                        // 存入缓存表，后续请求可按 feature 取用
                        tokens.put(feature, token);
                        // token 交给 native 库刷新
                        YTBaseSdk.nativeRefresh(
                                feature,
                                token,
                                DeviceIdManager.resolveUuid(YTBaseSdk.getContext()),
                                DeviceIdManager.resolveDeviceId(YTBaseSdk.getContext()),
                                u,
                                d);
                        // 延迟 500ms 再在主线程通知 onSuccess
                        new Handler(Looper.getMainLooper()).postDelayed(
                                new AuthSuccessTask(feature), 500);
                    }
                } else {
                    String errStr = "code:" + code + ",message:" + message;
                    Logger.log(errStr);
                    OnAuthListener listener = (OnAuthListener) YTBaseSdk.authListenerMap.get(feature);
                    if (listener != null) {
                        listener.onError(errStr);
                    }
                }
            }
        } catch (Exception e) {
            String errStr = "error:" + e.getMessage();
            Logger.log(errStr);
            OnAuthListener listener = (OnAuthListener) YTBaseSdk.authListenerMap.get(feature);
            if (listener != null) {
                listener.onError(errStr);
            }
        }
    }

    /**
     * 构建所有请求共用的公共参数。
     *
     * <p>采集当前设备和应用的设备标识、平台信息、版本信息、签名摘要等，
     * 组装为有序 Map（LinkedHashMap），供请求拼接和签名使用。
     *
     * @param serverUrl partnerid 参数值（为空时取 "0"，也参与签名）
     * @param feature   功能模块 ID
     * @param json      业务 json 数据
     * @param token     token（由 checkAuth 获取，为空时尚未认证）
     * @return 包含全部公共参数的有序 Map
     */
    public static Map buildParams(String serverUrl, int feature, String json, String token) throws Exception {
        Context context = YTBaseSdk.getContext();
        String deviceId = DeviceIdManager.resolveDeviceId(context);
        if (TextUtils.isEmpty(serverUrl)) serverUrl = "0";
        Map params = new LinkedHashMap(); // 有序 Map，保证参数拼接顺序一致
        // 以下为各项公共参数
        params.put("partnerid", serverUrl);     // 合作方标识
        params.put("platform", 1);              // 平台标识
        params.put("deviceid", deviceId);       // 设备唯一 ID
        params.put("oaid", DeviceIdManager.resolveOaid(context));      // 广告标识符（可能为空）
        params.put("androidid", DeviceIdManager.getAndroidId(context)); // 安卓系统 ID
        params.put("uuid", DeviceIdManager.resolveUuid(context));      // UUID
        params.put("appname", AppInfoUtils.getAppName(context));            // 应用名称
        params.put("package", AppInfoUtils.getPackageName(context));            // 包名
        params.put("appvn", AppInfoUtils.getVersionName(context));              // 版本名
        params.put("appvc", AppInfoUtils.getVersionCode(context));             // 版本号
        params.put("certmd5", Digests.getCertMd5(context));           // 签名证书 MD5
        params.put("certsha1", Digests.getCertSha1(context));         // 签名证书 SHA1
        params.put("osvn", android.os.Build.VERSION.RELEASE);                    // 系统版本名（如 14.0）
        params.put("osvc", android.os.Build.VERSION.SDK_INT);                    // API level
        params.put("feature", feature); // 功能模块 ID
        params.put("sdkvc", YTBaseSdk.getVersionCode());      // SDK 版本号
        params.put("model", android.os.Build.MODEL);             // 设备型号
        params.put("brand", android.os.Build.BRAND);             // 品牌
        params.put("nettype", NetworkHelper.getNetworkType(context)); // 网络类型
        // token 不为空时才携带（未认证时为空）
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        params.put("json", json);        // 业务 json 数据
        // sign = digest(serverUrl + feature + deviceId + json)
        params.put("sign", Digests.digest(serverUrl + feature + deviceId + json));
        return params;
    }

    /**
     * 获取当前会话 ID。
     *
     * <p>通过 digest(sessionStartTimestamp + uuid) 生成，标识当前应用会话。
     * 首次调用时记录会话开始时间戳，后续复用同一时间戳确保 sessionId 稳定。
     *
     * @param context Android 上下文
     * @return sessionId 字符串
     */
    public static String getSessionId(Context context) {
        if (startTimestamp == 0L) startTimestamp = System.currentTimeMillis();
        String sessionStr = startTimestamp + DeviceIdManager.resolveUuid(context);
        String sessionId = Digests.digest(sessionStr);
        Logger.log("sessionId:" + sessionId);
        return sessionId;
    }

    /**
     * 构建最终请求 URL：API 地址 + 所有公共参数（URL 编码后拼接）。
     *
     * <p>格式：http://api.sdk-host.example?partnerid=xxx&platform=1&...
     */
    private static String buildUrl(int feature, String json) throws Exception {
        String token = (String) tokens.get(feature);
        Map params = buildParams(serverUrl, feature, json, token);
        StringBuilder urlBuilder = new StringBuilder(API_URL);
        if (!params.isEmpty()) {
            urlBuilder.append("?");
            boolean isFirst = true;
            // 遍历所有公共参数，用 URL 编码后拼接成 query string
            for (Object entry : params.entrySet()) {
                if (!isFirst) urlBuilder.append("&");
                isFirst = false;
                Map.Entry param = (Map.Entry) entry;
                String key = (String) param.getKey();
                Object value = param.getValue();
                String valueStr = value != null ? value.toString() : "";
                String encodedValue = URLEncoder.encode(valueStr, "UTF-8");
                urlBuilder.append(key).append("=").append(encodedValue);
            }
        }
        return urlBuilder.toString();
    }

    /**
     * 执行认证请求，返回服务端结果。
     *
     * @param url 完整请求 URL（含所有公共参数）
     * @return 服务端返回的 json
     */
    private static String fetchCheck(String url) throws Exception {
        return CryptoUtils.request(url);
    }

    /**
     * 获取当前会话的开始时间戳（毫秒）。
     *
     * <p>首次调用时以当前系统时间记录，后续调用返回同一时间戳，
     * 用于标识当前 session 的创建时间。
     *
     * @return 会话开始时间戳（毫秒）
     */
    public static long getTimestamp() {
        if (startTimestamp == 0L) {
            startTimestamp = System.currentTimeMillis();
        }
        Logger.log("ts:" + startTimestamp);
        return startTimestamp;
    }

    /**
     * 检查指定功能模块是否有可用的更新版本。
     *
     * <p>调用服务端 sdk/update 接口，上报本地插件版本号。
     * 若有新版本且下载地址有效，返回新版本的下载 URL；否则返回 null。
     *
     * @param feature  功能模块 ID
     * @param pluginvc 本地插件版本号
     * @return 新版本下载 URL，无更新或出错时返回 null
     */
    public static String checkUpdate(int feature, int pluginvc) {
        // 构建更新检查请求 body
        String jsonStr = String.format(
                "[{\"i\":\"%s\",\"pluginvc\":\"%s\"}]",
                "sdk/update", pluginvc);
        try {
            String url = buildUrl(feature, jsonStr);
            ExecutorService pool = Executors.newSingleThreadExecutor();
            String resultStr;
            try {
                Future<String> future = pool.submit(() -> fetchUpdate(url));
                resultStr = future.get();
            } finally {
                pool.shutdown();
            }
            Logger.log("update url:" + url);
            Logger.log("result:" + resultStr);
            JSONObject json0 = null;
            if (resultStr.trim().startsWith("[")) {
                JSONArray array = new JSONArray(resultStr);
                json0 = array.optJSONObject(0);
            } else if (resultStr.trim().startsWith("{")) {
                json0 = new JSONObject(resultStr);
            }
            if (json0 != null) {
                int code = json0.optInt("code");
                String message = json0.optString("message");
                if (code == 1) {
                    JSONObject data = json0.optJSONObject("data");
                    if (data != null) {
                        int isupdate = data.optInt("isupdate"); // 是否需要更新（1=是）
                        String updateUrl = data.optString("url");           // 新版本下载地址
                        Logger.log("isupdate=" + isupdate + ",url=" + updateUrl);
                        if (isupdate == 1 && !TextUtils.isEmpty(updateUrl)) {
                            return updateUrl;
                        }
                    }
                } else {
                    String errStr = "update code:" + code + ",message:" + message;
                    Logger.log(errStr);
                }
            }
        } catch (Exception e) {
            String errStr = "update error:" + e.getMessage();
            Logger.log(errStr);
        }
        return null;
    }

    /**
     * 执行更新检查请求。
     *
     * @param url 完整请求 URL
     * @return 服务端返回的 json
     */
    private static String fetchUpdate(String url) throws Exception {
        return CryptoUtils.request(url);
    }

}
