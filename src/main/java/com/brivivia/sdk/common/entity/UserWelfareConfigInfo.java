/*
 * Welfare prompt settings from JSON: a show type, a message and a jump URL, keyed "showtype" and
 * "jumpurl"; missing keys leave 0 or null.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户福利提示配置
 */
public class UserWelfareConfigInfo {
    @SerializedName("showtype")
    private int showType;
    private String message;
    @SerializedName("jumpurl")
    private String jumpUrl;

    public int getShowType() {
        return showType;
    }

    public String getMessage() {
        return message;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
