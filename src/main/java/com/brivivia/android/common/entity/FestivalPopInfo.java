/*
 * Holds a festival popup's image URL and its JumpInfo, read by Gson from the keys imgurl and
 * actobj.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 节日活动弹窗
 */
public class FestivalPopInfo {
    @SerializedName("imgurl")
    private String imgUrl;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public String getImgUrl() {
        return imgUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
