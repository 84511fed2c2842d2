/*
 * Customer-service contact details as delivered in JSON: WeChat, email, QQ accounts and groups,
 * phones, notice and address text, and the values for the customer and human service entries.
 * @SerializedName maps each all-lowercase JSON key to its camelCase field. A missing key leaves
 * its field null, or 0 for the int fields. There are only getters, so after deserialization the
 * object is read-only and holds exactly what was parsed.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 客服信息
 */
public class ServiceInfo {
    private String wechat;
    @SerializedName("wechattitle")
    private String wechatTitle;
    @SerializedName("wechaturl")
    private String wechatUrl;
    /**
     * This field is an int while qqJumpType is a String, so changing either type changes which
     * JSON values Gson will accept for it.
     */
    @SerializedName("wechatjumptype")
    private int wechatJumpType;
    private String description;
    private String email;
    @SerializedName("servicetime")
    private String serviceTime;
    @SerializedName("onlinetime")
    private String onlineTime;
    private String qq;
    @SerializedName("qqkey")
    private String qqKey;
    @SerializedName("qqjumptype")
    private String qqJumpType;
    @SerializedName("qqgroup")
    private String qqGroup;
    @SerializedName("qqgroupkey")
    private String qqGroupKey;
    @SerializedName("qqgrouplabel")
    private String qqGroupLabel;
    /**
     * The player, rebate and game QQ entries each come as a value plus a separate tips key, so one
     * of the pair can be present without the other.
     */
    @SerializedName("playerqqgroup")
    private String playerQqGroup;
    @SerializedName("playerqqgrouptips")
    private String playerQqGroupTips;
    @SerializedName("rebateqq")
    private String rebateQq;
    @SerializedName("rebateqqtips")
    private String rebateQqTips;
    @SerializedName("gameqq")
    private String gameQq;
    @SerializedName("gameqqtips")
    private String gameQqTips;
    /**
     * phone and servicePhone are two separate keys, and nothing here falls back from one to the
     * other when a value is missing.
     */
    private String phone;
    @SerializedName("servicephone")
    private String servicePhone;
    @SerializedName("servicephonetips")
    private String servicePhoneTips;
    private String notice;
    private String address;
    /**
     * Both switches are ints read as they come. Each is independent of its URL or link field, so
     * the class does not tie a switch value to whether that text is present.
     */
    @SerializedName("customerserviceswitch")
    private int customerServiceSwitch;
    @SerializedName("customerserviceurl")
    private String customerServiceUrl;
    @SerializedName("humanserviceswitch")
    private int humanServiceSwitch;
    @SerializedName("humanservicelink")
    private String humanServiceLink;

    public String getWechat() {
        return wechat;
    }

    public String getWechatTitle() {
        return wechatTitle;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public int getWechatJumpType() {
        return wechatJumpType;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getQq() {
        return qq;
    }

    public String getQqKey() {
        return qqKey;
    }

    public String getQqJumpType() {
        return qqJumpType;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public String getQqGroupLabel() {
        return qqGroupLabel;
    }

    public String getPlayerQqGroup() {
        return playerQqGroup;
    }

    public String getPlayerQqGroupTips() {
        return playerQqGroupTips;
    }

    public String getRebateQq() {
        return rebateQq;
    }

    public String getRebateQqTips() {
        return rebateQqTips;
    }

    public String getGameQq() {
        return gameQq;
    }

    public String getGameQqTips() {
        return gameQqTips;
    }

    public String getPhone() {
        return phone;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getServicePhoneTips() {
        return servicePhoneTips;
    }

    public String getNotice() {
        return notice;
    }

    public String getAddress() {
        return address;
    }

    public int getCustomerServiceSwitch() {
        return customerServiceSwitch;
    }

    public String getCustomerServiceUrl() {
        return customerServiceUrl;
    }

    public int getHumanServiceSwitch() {
        return humanServiceSwitch;
    }

    public String getHumanServiceLink() {
        return humanServiceLink;
    }
}
