/*
 * Carries the result of one combined splash request: bottom-bar and top-tab lists, splash entries
 * and a popup app, which Gson reads from the JSON keys named in their SerializedName annotations.
 * A key missing from the reply leaves its field null. The getters return the stored lists
 * themselves, so a caller's edits change this object.
 */
package com.brivivia.android.data.bean;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪屏复合请求的数据
 */
public class SplashAppDataResp {
    @SerializedName("bottomtabs")
    private ArrayList<HomeBottomBarInfo> bottomBarInfos;
    @SerializedName("toptabs")
    private ArrayList<HomeTabInfo> homeTabInfos;
    @SerializedName("splashlist")
    private List<SplashInfo> splashInfos;
    @SerializedName("popappinfo")
    private AppInfo popAppInfo;

    public ArrayList<HomeBottomBarInfo> getBottomBarInfos() {
        return bottomBarInfos;
    }

    public ArrayList<HomeTabInfo> getHomeTabInfos() {
        return homeTabInfos;
    }

    public List<SplashInfo> getSplashInfos() {
        return splashInfos;
    }

    public AppInfo getPopAppInfo() {
        return popAppInfo;
    }
}
