/*
 * Read-only holder of a game detail response that Gson fills from the JSON keys named in
 * SerializedName; there are no setters. A key absent from the JSON leaves its object field null
 * and serviceTime at 0.
 */
package com.brivivia.android.ui2.gamedetail.bean;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情
 */
public class GameDetailInfo {
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("sharedata")
    private ShareInfo shareInfo;
    /**
     * Kept as an ArrayList because GameToolBoxFragment.newInstance takes that type.
     */
    @SerializedName("toolboxlist")
    private ArrayList<ToolBoxInfo> toolBoxList;
    @SerializedName("relatedlist")
    private List<AppInfo> relatedList;
    @SerializedName("giftlist")
    private List<GiftInfo> giftList;
    @SerializedName("extragiftlist")
    private List<GiftInfo> extraGiftList;
    @SerializedName("servicetime")
    private long serviceTime;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public ArrayList<ToolBoxInfo> getToolBoxList() {
        return toolBoxList;
    }

    public List<AppInfo> getRelatedList() {
        return relatedList;
    }

    public List<GiftInfo> getGiftList() {
        return giftList;
    }

    public List<GiftInfo> getExtraGiftList() {
        return extraGiftList;
    }

    public long getServiceTime() {
        return serviceTime;
    }
}
