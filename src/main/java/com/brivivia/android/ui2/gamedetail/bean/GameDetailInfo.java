package com.brivivia.android.ui2.gamedetail.bean;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 游戏详情
 */
public class GameDetailInfo {
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("sharedata")
    private ShareInfo shareInfo;
    @SerializedName("toolboxlist")
    private ArrayList<ToolBoxInfo> toolBoxList;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public ArrayList<ToolBoxInfo> getToolBoxList() {
        return toolBoxList;
    }
}
