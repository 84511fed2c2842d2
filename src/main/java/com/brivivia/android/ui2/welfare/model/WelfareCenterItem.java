/*
 * Holds one welfare entrance as Gson reads it: type, name, image link, seconds left and the jump
 * target under actobj. remainingTime is the only field that can be changed after parsing.
 */
package com.brivivia.android.ui2.welfare.model;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 福利中心入口
 */
public class WelfareCenterItem {
    private int type;
    private String name;
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("remainingtime")
    private long remainingTime; // 剩余秒数
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
