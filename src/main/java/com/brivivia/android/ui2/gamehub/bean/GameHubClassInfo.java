/*
 * Gson target for the game hub's classification data: three lists of HomeGameClassBean under the
 * keys tablist, platformlist and subclasslist. There are no setters, and a key missing from the
 * JSON makes its getter return null.
 */
package com.brivivia.android.ui2.gamehub.bean;

import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏大厅分类
 */
public class GameHubClassInfo {
    @SerializedName("tablist")
    private List<HomeGameClassBean> tabList;
    @SerializedName("platformlist")
    private List<HomeGameClassBean> platformList;
    @SerializedName("subclasslist")
    private List<HomeGameClassBean> subClassList;

    public List<HomeGameClassBean> getTabList() {
        return tabList;
    }

    public List<HomeGameClassBean> getPlatformList() {
        return platformList;
    }

    public List<HomeGameClassBean> getSubClassList() {
        return subClassList;
    }
}
