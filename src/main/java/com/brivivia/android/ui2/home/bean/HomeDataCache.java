package com.brivivia.android.ui2.home.bean;

import com.brivivia.android.common.entity.SplashInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Home data loaded at start (splash request or its caches), shared by the home screens.
 */
public class HomeDataCache {
    public static ArrayList<HomeBottomBarInfo> bottomBarInfos;
    public static ArrayList<HomeTabInfo> homeTabInfos;
    public static List<SplashInfo> splashInfos;
    /** The game opened at first launch (channel link); cleared once used. */
    public static AppInfo popAppInfo;
}
