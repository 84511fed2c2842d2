/*
 * Gson-mapped top entrance holding a title, an icon and the JumpInfo read from the JSON key
 * "actobj"; any absent key leaves its getter returning null.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 顶部入口
 */
public class TopEntranceInfo {
    private String title;
    private String icon;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
