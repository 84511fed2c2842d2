/*
 * Keeps the server configuration in one Gson-mapped object reached through getInstance. parse
 * builds a fresh object from JSON and swaps it in, so a reference taken earlier keeps the old
 * values. Each field maps from the lowercase key in its SerializedName, and nested keys map to the
 * inner classes or entity types. Getters return the stored field as is, except getNoticeConfig and
 * getAccountConfig, which fall back to a new empty object.
 */
package com.brivivia.sdk.common.core;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The configuration the server sends to the SDK and the app (agreement pages, switches, service
 * contacts...). parse() replaces it; until then every value is empty.
 */
public class SdkGlobalConfig {

    /**
     * Starts as a blank object, so getInstance returns non-null before any parse. After that it is
     * replaced rather than changed in place, except through setServiceInfo.
     */
    private static SdkGlobalConfig instance = new SdkGlobalConfig();

    @SerializedName("useragreementurl")
    private String userAgreementUrl;
    @SerializedName("privacypolicyurl")
    private String privacyPolicyUrl;
    @SerializedName("childprotectionurl")
    private String childProtectionUrl;
    @SerializedName("thirdsdklisturl")
    private String thirdSdkListUrl;
    /**
     * Int fields stay 0, and object or string fields stay null, when their key is missing from the
     * JSON.
     */
    @SerializedName("privacyversion")
    private int privacyVersionCode;
    @SerializedName("apprecordno")
    private String appRecordNo;
    @SerializedName("copyright")
    private String copyrightText;
    @SerializedName("smsloginswitch")
    private int smsLoginSwitch;
    @SerializedName("platformtype")
    private int platformType;
    @SerializedName("logintype")
    private int loginType;
    @SerializedName("commentswitch")
    private int commentSwitch;
    @SerializedName("cardnumber")
    private int cardNumber;
    @SerializedName("sdkpaymentswitch")
    private int sdkPaymentSwitch;
    @SerializedName("identityguideswitch")
    private int identityGuideSwitch;
    @SerializedName("identityguideimg")
    private String identityGuideImgUrl;
    @SerializedName("verifycodehelp")
    private String verifyCodeHelpText;
    @SerializedName("gameconfig")
    private String gameConfig;
    /**
     * The server's force-register ("强建联") switch.
     */
    @SerializedName("forceregister")
    private int forceRegister;
    @SerializedName("speedupswitch")
    private int speedUpSwitch;
    @SerializedName("notice")
    private NoticeConfig noticeConfig;
    @SerializedName("other")
    private OtherConfigInfo otherConfigInfo;
    @SerializedName("regconnection")
    private RegConnectionInfo regConnectionInfo;
    @SerializedName("btgoapp")
    private BtgoAppInfo btgoAppInfo;
    @SerializedName("serviceinfo")
    private ServiceInfo serviceInfo;
    @SerializedName("vipservice")
    private VipServiceConfig vipServiceConfig;
    @SerializedName("paytip")
    private PayTipConfig payTipConfig;
    @SerializedName("welfareconfig")
    private UserWelfareConfigInfo welfareConfig;
    @SerializedName("account")
    private AccountConfig accountConfig;

    public static SdkGlobalConfig getInstance() {
        return instance;
    }

    /**
     * Takes the configuration's JSON text; false (and the old values kept) when it is not one.
     */
    public static boolean parse(String json) {
        // Null or empty text returns false before Gson runs, leaving the current instance in
        // place.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            SdkGlobalConfig config = new Gson().fromJson(json, SdkGlobalConfig.class);
            // fromJson can yield null, such as for whitespace-only text, and that also counts as a
            // failure.
            if (config == null) {
                return false;
            }
            // The whole object is replaced: a key missing from the new JSON reads as null or 0
            // afterwards, not as its previous value, and a ServiceInfo set through setServiceInfo
            // is lost.
            instance = config;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getChildProtectionUrl() {
        return childProtectionUrl;
    }

    public String getThirdSdkListUrl() {
        return thirdSdkListUrl;
    }

    public int getPrivacyVersionCode() {
        return privacyVersionCode;
    }

    public String getAppRecordNo() {
        return appRecordNo;
    }

    public String getCopyrightText() {
        return copyrightText;
    }

    public int getSmsLoginSwitch() {
        return smsLoginSwitch;
    }

    public int getPlatformType() {
        return platformType;
    }

    public int getLoginType() {
        return loginType;
    }

    public int getCommentSwitch() {
        return commentSwitch;
    }

    public int getCardNumber() {
        return cardNumber;
    }

    public int getSdkPaymentSwitch() {
        return sdkPaymentSwitch;
    }

    public int getIdentityGuideSwitch() {
        return identityGuideSwitch;
    }

    public String getIdentityGuideImgUrl() {
        return identityGuideImgUrl;
    }

    public String getVerifyCodeHelpText() {
        return verifyCodeHelpText;
    }

    public String getGameConfig() {
        return gameConfig;
    }

    public int getForceRegister() {
        return forceRegister;
    }

    public int getSpeedUpSwitch() {
        return speedUpSwitch;
    }

    public NoticeConfig getNoticeConfig() {
        // A missing notice gives a new empty NoticeConfig on each call, whose content is null, so
        // callers need no null check on the object itself.
        return noticeConfig != null ? noticeConfig : new NoticeConfig();
    }

    /**
     * This getter and the following object getters, except getAccountConfig, return null when the
     * key was absent.
     */
    public OtherConfigInfo getOtherConfigInfo() {
        return otherConfigInfo;
    }

    public RegConnectionInfo getRegConnectionInfo() {
        return regConnectionInfo;
    }

    public BtgoAppInfo getBtgoAppInfo() {
        return btgoAppInfo;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    /**
     * Changes only the current instance; the next successful parse replaces it with whatever the
     * new JSON holds.
     */
    public void setServiceInfo(ServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public VipServiceConfig getVipServiceConfig() {
        return vipServiceConfig;
    }

    public PayTipConfig getPayTipConfig() {
        return payTipConfig;
    }

    public UserWelfareConfigInfo getWelfareConfig() {
        return welfareConfig;
    }

    public AccountConfig getAccountConfig() {
        // With no account key this is a fresh object with every switch 0 and projectName null,
        // which means every switch is off under the 1 = on rule. Writing to its public fields then
        // changes only that throwaway copy.
        return accountConfig != null ? accountConfig : new AccountConfig();
    }

    public static class NoticeConfig {
        @SerializedName("content")
        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * The two contact cards of the VIP service popups.
     */
    public static class VipServiceConfig {
        /**
         * Both cards share the VipServiceConfigInfo type, and either is null when its key is
         * absent.
         */
        @SerializedName("vipconnect")
        private VipServiceConfigInfo vipConnectInfo;
        @SerializedName("remainconnect")
        private VipServiceConfigInfo remainConnectInfo;

        public VipServiceConfigInfo getVipConnectInfo() {
            return vipConnectInfo;
        }

        public VipServiceConfigInfo getRemainConnectInfo() {
            return remainConnectInfo;
        }
    }

    public static class PayTipConfig {
        @SerializedName("tips")
        private String tips;

        public String getTips() {
            return tips;
        }
    }

    /**
     * The account switches AccountFeatures reads (1 = on).
     */
    public static class AccountConfig {
        /**
         * Public and mutable, so a change made through the object from getAccountConfig is seen by
         * every other reader of the same instance.
         */
        @SerializedName("enabled")
        public int enabled;
        @SerializedName("forget")
        public int forget;
        @SerializedName("limited")
        public int limited;
        @SerializedName("loginbroadcast")
        public int loginBroadcast;
        @SerializedName("restricted")
        public int restricted;
        @SerializedName("strictagreement")
        public int strictAgreement;
        @SerializedName("projectname")
        public String projectName;
    }
}
