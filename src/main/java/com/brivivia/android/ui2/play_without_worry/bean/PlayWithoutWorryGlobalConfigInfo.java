/*
 * Holds the global 放心玩 settings that Gson reads from the noticestatus, imgurl and tipslist keys.
 * Only the notice status can be changed after parsing.
 */
package com.brivivia.android.ui2.play_without_worry.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 放心玩全局配置
 */
public class PlayWithoutWorryGlobalConfigInfo {
    @SerializedName("noticestatus")
    private int noticeStatus; // 1: 提示已读
    @SerializedName("imgurl")
    private String imgUrl;
    @SerializedName("tipslist")
    private List<PlayWithoutWorryTipsItemInfo> tipsList;

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Null when the key is absent from the data.
     */
    public List<PlayWithoutWorryTipsItemInfo> getTipsList() {
        return tipsList;
    }
}
