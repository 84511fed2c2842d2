/*
 * Collects assorted switches and strings from a config JSON, each mapped by Gson from a lowercase
 * key to a camelCase field. It offers getters only and has no Parcel form, so values can only
 * arrive through Gson. Integer flags the JSON omits stay at 0 and omitted strings stay null, so
 * callers should treat 0 and null as the unset state.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 其他配置
 */
public class OtherConfigInfo {
    @SerializedName("hidefloatview")
    private int hideFloatView;
    @SerializedName("reportdetailswitch")
    private int reportDetailSwitch;
    @SerializedName("serviceannouncement")
    private String serviceAnnouncement;
    @SerializedName("servicetip")
    private String serviceTip;
    /**
     * Nested object that Gson parses into VipServiceConfigInfo; null when the key is missing.
     */
    @SerializedName("vipserviceconfig")
    private VipServiceConfigInfo vipServiceConfig;
    @SerializedName("apppackagename")
    private String appPackageName;
    /**
     * A second package-name entry kept under its own key, separate from appPackageName; the two
     * are never merged here.
     */
    @SerializedName("apppackagenameuser")
    private String appPackageNameUser;
    /**
     * Kept as a raw string; any further parsing is left to callers.
     */
    @SerializedName("pushaddata")
    private String pushAdData;
    @SerializedName("mockflag")
    private int mockFlag;
    @SerializedName("mockaltflag")
    private int mockAltFlag;
    @SerializedName("mock6flag")
    private int mock6Flag;
    @SerializedName("shieldflag")
    private int shieldFlag;
    @SerializedName("areashieldflag")
    private int areaShieldFlag;
    @SerializedName("dontshowdownload")
    private int dontShowDownload;
    @SerializedName("isyhtrademob")
    private int isYhTradeMob;

    /**
     * Returns the raw int with no conversion to boolean, so callers compare it against the values
     * they expect; this also holds for the other int flag getters below.
     */
    public int getHideFloatView() {
        return hideFloatView;
    }

    public int getReportDetailSwitch() {
        return reportDetailSwitch;
    }

    public String getServiceAnnouncement() {
        return serviceAnnouncement;
    }

    public String getServiceTip() {
        return serviceTip;
    }

    public VipServiceConfigInfo getVipServiceConfig() {
        return vipServiceConfig;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppPackageNameUser() {
        return appPackageNameUser;
    }

    public String getPushAdData() {
        return pushAdData;
    }

    public int getMockFlag() {
        return mockFlag;
    }

    public int getMockAltFlag() {
        return mockAltFlag;
    }

    public int getMock6Flag() {
        return mock6Flag;
    }

    public int getShieldFlag() {
        return shieldFlag;
    }

    public int getAreaShieldFlag() {
        return areaShieldFlag;
    }

    public int getDontShowDownload() {
        return dontShowDownload;
    }

    public int getIsYhTradeMob() {
        return isYhTradeMob;
    }
}
