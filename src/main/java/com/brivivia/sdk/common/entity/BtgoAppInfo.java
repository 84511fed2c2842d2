/*
 * Holds a download URL that Gson fills from the JSON key "downloadurl"; if that key is absent, the
 * field stays null.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 盒子应用信息
 */
public class BtgoAppInfo {
    @SerializedName("downloadurl")
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
