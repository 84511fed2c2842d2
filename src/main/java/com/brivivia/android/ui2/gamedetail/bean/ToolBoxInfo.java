/*
 * One tool entry as Gson reads it: title and icon under their own names, and the jump target under
 * the key actobj.
 */
package com.brivivia.android.ui2.gamedetail.bean;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 游戏工具箱入口
 */
public class ToolBoxInfo {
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
