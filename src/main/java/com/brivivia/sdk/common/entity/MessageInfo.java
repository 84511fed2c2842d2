/*
 * Holds a service message's title, content and time text, plus an optional JumpInfo that Gson
 * reads from "jumpinfo". Unlike JumpInfo itself, it has no Parcel form.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 服务消息
 */
public class MessageInfo {
    private String title;
    private String content;
    private String time;
    @SerializedName("jumpinfo")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
