/*
 * Holds a version-update notice mapped from JSON by Gson, with lowercase keys such as
 * "maxshowtimes", "appinfo" and "forceupdate" bound to camelCase fields through SerializedName.
 * The static parse builds a fresh Gson on every call and returns null instead of throwing.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 版本更新信息
 */
public class UpdateInfo {
    private String id;
    @SerializedName("maxshowtimes")
    private int maxShowTimes;
    @SerializedName("appinfo")
    private AppInfo appInfo;
    private String title;
    private String content;
    @SerializedName("forceupdate")
    private int forceUpdate;
    @SerializedName("jumptype")
    private int jumpType;
    @SerializedName("jumpurl")
    private String jumpUrl;

    /**
     * Null, empty or malformed JSON gives null.
     */
    public static UpdateInfo parse(String json) {
        try {
            // Keys missing from the JSON leave int fields at 0 and object fields at null, so a
            // notice with forceUpdate 0 looks the same as one whose key was absent.
            return new Gson().fromJson(json, UpdateInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public int getMaxShowTimes() {
        return maxShowTimes;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
