/*
 * Holds registration contact settings: two contact urls, a description, a banner switch and image,
 * a jump mode, an invite url and text, and a nested JumpInfo from "actobj". Gson fills each field
 * from its lowercase key, and there are no setters or Parcel form.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 注册建联配置
 */
public class RegConnectionInfo {
    @SerializedName("wechaturl")
    private String wechatUrl;
    @SerializedName("serviceurl")
    private String serviceUrl;
    private String desc;
    /**
     * The banner switch and jump mode are ints that stay 0 when their keys are missing;
     * interpreting them is left to callers.
     */
    @SerializedName("bannerswitch")
    private int bannerSwitch;
    @SerializedName("bannerimageurl")
    private String bannerImageUrl;
    @SerializedName("jumpmode")
    private int jumpMode;
    @SerializedName("inviteurl")
    private String inviteUrl;
    @SerializedName("invitedesc")
    private String inviteDesc;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public String getWechatUrl() {
        return wechatUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getDesc() {
        return desc;
    }

    public int getBannerSwitch() {
        return bannerSwitch;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public int getJumpMode() {
        return jumpMode;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
