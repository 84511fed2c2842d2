/*
 * Wraps an AnalyticsParams and exposes only the common fields as delegating setters. The static
 * helpers build a fresh instance for each report, fill it, and pass it to
 * PrivacyAgreementHelper.uploadEvent. reportEvent gathers the version, SDK version, app id, name,
 * type, channel ids and fixed labels into one event. reportBoxEvent and reportGameEvent differ
 * only in the app-type label they pass. Each static report prints and swallows any exception, so a
 * failed report never reaches its caller.
 */
package app.report;

import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.AppUtils;
import com.brivivia.sdk.common.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import core.AppContextHolder;

import app.analytics.PrivacyAgreementHelper;

/**
 * 公共参数
 * <p>
 * 包含 setter 方法：
 * setAppVersionCode
 * setSdkVersionCode
 * setSdkVersion
 * setAppid
 * setAppName
 * setAppType
 * setRunningEnvironment
 * setPlatform
 * setChannelId
 * setProjectName
 * <p>
 * 包含 getter 方法：
 * getParams
 * <p>
 * 包含 static 方法：
 * reportBoxEvent
 * reportGameEvent
 */
public class CommonEvent {


    /**
     * SDK 公共参数
     */
    public final AnalyticsParams params = new AnalyticsParams();

    /**
     * 上传用户渠道ID
     */
    public static void reportUserId() {
        // Sends an event carrying only the user channel id, and sends nothing when that id is null
        // or empty.
        try {
            String channelId = UserManager.getUserChannelId();
            if (!TextUtils.isEmpty(channelId)) {
                CommonEvent commonEvent = new CommonEvent();
                commonEvent.setUserChannelId(channelId);
                PrivacyAgreementHelper.uploadEvent(commonEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void reportEvent(String app_type) {
        try {
            CommonEvent commonEvent = new CommonEvent();
            // Concatenating with "" turns the version code into its string form.
            commonEvent.setAppVersionCode("" + AppUtils.getVersionCode());
            // The SDK version name and code are two separate literals, so changing one means
            // changing the other by hand.
            commonEvent.setSdkVersion("3.2.99");
            commonEvent.setSdkVersionCode("3299");
            commonEvent.setAppid(String.valueOf(AppContextHolder.getAppId()));
            // The app name key is added only when the name is non-empty, so an empty name leaves
            // the key absent rather than storing "".
            if (!TextUtils.isEmpty(CommonUtils.getAppName())) {
                commonEvent.setAppName(CommonUtils.getAppName());
            }
            commonEvent.setAppType(app_type);
            commonEvent.setChannelId(String.valueOf(AppUtils.getChannelId()));
            String channelId = UserManager.getUserChannelId();
            if (!TextUtils.isEmpty(channelId)) {
                commonEvent.setUserChannelId(channelId);
            }
            // These setters take no argument and each writes its own key, so their order relative
            // to the earlier setters does not matter.
            commonEvent.setBusinessType();
            commonEvent.setPlatform();
            commonEvent.setRunningEnvironment();
            commonEvent.setProjectName();
            // The upload runs only when every setter above succeeded. Any exception, such as a
            // JSONException, skips it.
            PrivacyAgreementHelper.uploadEvent(commonEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传SDK参数 - 如有具体事件，调用更详细的上传函数
     * 盒子
     */
    public static void reportBoxEvent() {

        // The box and game reports share reportEvent and differ only in this label.
        reportEvent("盒子");

    }

    /**
     * 上传SDK公共参数埋点
     * 游戏
     */
    public static void reportGameEvent() {

        reportEvent("游戏");

    }

    /**
     * 获取最终参数
     */
    public JSONObject getParams() {
        // Returns the inner JSONObject itself, so it reflects every setter call made on this
        // instance.
        return params.getParams();
    }

    /**
     * appid
     */
    public void setAppid(String appid) throws JSONException {
        params.setAppid(appid);
    }

    /**
     * 应用名称
     */
    public void setAppName(String appName) throws JSONException {
        params.setAppName(appName);
    }

    /**
     * 应用类型
     */
    public void setAppType(String appType) throws JSONException {
        params.setAppType(appType);
    }

    /**
     * app版本号
     */
    public void setAppVersionCode(String appVersionCode) throws JSONException {
        params.setAppVersionCode(appVersionCode);
    }


    /**
     * 业务类型（默认）
     */
    public void setBusinessType() throws JSONException {
        params.setBusinessType();
    }

    /**
     * 渠道id
     */
    public void setChannelId(String channelId) throws JSONException {
        params.setChannelId(channelId);
    }

    /**
     * 媒介标签
     */
    public void setMedium(String medium) throws JSONException {
        params.setMedium(medium);
    }

    /**
     * 平台（默认）
     */
    public void setPlatform() throws JSONException {
        params.setPlatform();
    }

    /**
     * 项目名称
     */
    public void setProjectName() throws JSONException {
        params.setProjectName();
    }

    /**
     * sdk所在的运行环境（默认）
     */
    public void setRunningEnvironment() throws JSONException {
        params.setRunningEnvironment();
    }

    /**
     * sdk版本名称
     */
    public void setSdkVersion(String sdkVersion) throws JSONException {
        params.setSdkVersion(sdkVersion);
    }

    /**
     * sdk版本号
     */
    public void setSdkVersionCode(String sdkVersionCode) throws JSONException {
        params.setSdkVersionCode(sdkVersionCode);
    }

    /**
     * 用户渠道id
     */
    public void setUserChannelId(String userChannelId) throws JSONException {
        params.setUserChannelId(userChannelId);
    }


}
