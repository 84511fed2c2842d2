/*
 * Maps a JSON object with channelid, brandid and sharecode keys onto a plain object through Gson;
 * parse is the entry point, and the getters and setters only read or replace the three fields.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 分享信息
 */
public class ShareCodeInfo {

    /**
     * 渠道编码
     */
    @SerializedName("channelid")
    private long channelId;

    /**
     * 品牌ID
     */
    @SerializedName("brandid")
    private int brandId;

    /**
     * 分享码
     */
    @SerializedName("sharecode")
    private String shareCode;

    /**
     * Builds a new Gson on each call. A key missing from the JSON leaves channelId and brandId at
     * 0 and shareCode null, and null or empty input gives null.
     */
    public static ShareCodeInfo parse(String json) {
        return new Gson().fromJson(json, ShareCodeInfo.class);
    }

    public long getChannelId() {
        return channelId;
    }

    public int getBrandId() {
        return brandId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
