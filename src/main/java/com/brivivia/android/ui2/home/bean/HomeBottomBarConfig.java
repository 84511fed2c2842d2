/*
 * Builds and caches the home screen's bottom navigation bar entries, each with a title, tab type,
 * normal and selected icon resources and normal and selected text colors. getBottomBarInfos
 * returns the cached static list when it is non-empty. Otherwise it calls buildBottomBarInfos,
 * which picks the title and icon arrays from FeatureSwitch flags and then reads them by index. The
 * static arrays and the list are shared state: a build overwrites them, so later readers of
 * tabTitles, tabIcons or tabIconsSelected see whatever the last build chose.
 */
package com.brivivia.android.ui2.home.bean;

import android.content.Context;
import android.graphics.Color;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;

import app.config.AppContext;

import java.util.ArrayList;

public class HomeBottomBarConfig {

    /**
     * Cache filled by buildBottomBarInfos; null or empty means not built yet. A build that returns
     * early for a missing Context leaves it unchanged.
     */
    public static ArrayList<HomeBottomBarInfo> bottomBarInfos;

    /**
     * The three arrays are parallel by index: entry i of each describes the same tab. They must
     * keep equal lengths and hold at least as many entries as the tabs buildBottomBarInfos
     * creates, four or five with the trade tab.
     */
    public static String[] tabTitles = new String[]{"首页", "游戏大厅", "福利中心", "我的"};
    public static int[] tabIcons = new int[]{R.drawable.app_ic_tab_home, R.drawable.app_ic_tab_game_hub, R.drawable.app_ic_tab_welfare, R.drawable.app_ic_tab_mine};
    public static int[] tabIconsSelected = new int[]{R.drawable.app_ic_tab_home_selected, R.drawable.app_ic_tab_game_hub_selected, R.drawable.app_ic_tab_welfare_selected, R.drawable.app_ic_tab_mine_selected};

    public static ArrayList<HomeBottomBarInfo> getBottomBarInfos() {
        // Checks size as well as null so that an empty list triggers a rebuild instead of being
        // returned.
        if (bottomBarInfos != null && bottomBarInfos.size() > 0) {
            return bottomBarInfos;
        }
        return buildBottomBarInfos();
    }

    public static ArrayList<HomeBottomBarInfo> buildBottomBarInfos() {
        Context context = AppContext.getContext();
        // Returns null without touching the cached list, so callers must handle a null result when
        // no application Context is available.
        if (context == null) return null;
        // A fresh list replaces the cache; entries from an earlier build are not reused.
        bottomBarInfos = new ArrayList<>();
        // Only the titles change in these two modes; the icons stay the default four-tab set.
        if (FeatureSwitch.isGameRankTabMode()) {
            tabTitles = new String[]{"首页", "游戏榜单", "福利中心", "我的"};
        } else if (FeatureSwitch.isDiscoverTabMode()) {
            tabTitles = new String[]{"首页", "发现", "福利中心", "我的"};
        }


        // Checked after the mode branches, so when the trade tab is enabled its five titles and
        // icons replace any title set chosen above.
        if (FeatureSwitch.isTradeTabEnabled()) {
            tabTitles = new String[]{"首页", "分类", "福利", "小号交易", "我的"};
            tabIcons = new int[]{R.drawable.app_ic_tab_home, R.drawable.app_ic_tab_game_hub, R.drawable.app_ic_tab_welfare, R.drawable.app_ic_tab_trade, R.drawable.app_ic_tab_mine};
            tabIconsSelected = new int[]{R.drawable.app_ic_tab_home_selected, R.drawable.app_ic_tab_game_hub_selected, R.drawable.app_ic_tab_welfare_selected, R.drawable.app_ic_tab_trade_selected, R.drawable.app_ic_tab_mine_selected};
        }

        // Unselected tabs use a color resource and selected tabs use the theme color. Both are
        // converted once to "#rrggbb" strings and shared by every entry.
        String colorStr = toHexColor(context.getResources().getColor(R.color.ppx_text_title));
        String colorSelect = toHexColor(FeatureSwitch.getThemeTextColor());
        HomeBottomBarInfo bottomBarInfo = new HomeBottomBarInfo();
        bottomBarInfo.setName(tabTitles[0]);
        bottomBarInfo.setType(HomeTabInfo.TYPE_REC);
        bottomBarInfo.setNormalIcondrawableId(tabIcons[0]);
        bottomBarInfo.setSelectIcondrawableId(tabIconsSelected[0]);
        // Only the first tab gets this extra icon, set through setTopIcondrawableId.
        bottomBarInfo.setTopIcondrawableId(R.drawable.app_ic_tab_home_to_top);
        bottomBarInfo.setNormalColor(colorStr);
        bottomBarInfo.setSelectColor(colorSelect);
        bottomBarInfos.add(bottomBarInfo);

        bottomBarInfo = new HomeBottomBarInfo();
        bottomBarInfo.setName(tabTitles[1]);
        bottomBarInfo.setType(HomeTabInfo.TYPE_GAME_WEB);
        bottomBarInfo.setNormalIcondrawableId(tabIcons[1]);
        bottomBarInfo.setSelectIcondrawableId(tabIconsSelected[1]);
        bottomBarInfo.setNormalColor(colorStr);
        bottomBarInfo.setSelectColor(colorSelect);
        bottomBarInfos.add(bottomBarInfo);

        bottomBarInfo = new HomeBottomBarInfo();
        bottomBarInfo.setName(tabTitles[2]);
        bottomBarInfo.setType(HomeTabInfo.TYPE_NEWGAME);
        bottomBarInfo.setNormalIcondrawableId(tabIcons[2]);
        bottomBarInfo.setSelectIcondrawableId(tabIconsSelected[2]);
        bottomBarInfo.setNormalColor(colorStr);
        bottomBarInfo.setSelectColor(colorSelect);
        bottomBarInfos.add(bottomBarInfo);

        // Same flag as above, so the five-entry arrays are in place here: indexes 3 and 4 become a
        // TYPE_DISCOUNT tab and a TYPE_MUSTPLAY tab. Without the flag, index 3 is the last tab and
        // gets TYPE_MUSTPLAY, giving four tabs in all.
        if (FeatureSwitch.isTradeTabEnabled()) {
            bottomBarInfo = new HomeBottomBarInfo();
            bottomBarInfo.setName(tabTitles[3]);
            bottomBarInfo.setType(HomeTabInfo.TYPE_DISCOUNT);
            bottomBarInfo.setNormalIcondrawableId(tabIcons[3]);
            bottomBarInfo.setSelectIcondrawableId(tabIconsSelected[3]);
            bottomBarInfo.setNormalColor(colorStr);
            bottomBarInfo.setSelectColor(colorSelect);
            bottomBarInfos.add(bottomBarInfo);

            bottomBarInfo = new HomeBottomBarInfo();
            bottomBarInfo.setName(tabTitles[4]);
            bottomBarInfo.setType(HomeTabInfo.TYPE_MUSTPLAY);
            bottomBarInfo.setNormalIcondrawableId(tabIcons[4]);
            bottomBarInfo.setSelectIcondrawableId(tabIconsSelected[4]);
            bottomBarInfo.setNormalColor(colorStr);
            bottomBarInfo.setSelectColor(colorSelect);
            bottomBarInfos.add(bottomBarInfo);
        } else {
            bottomBarInfo = new HomeBottomBarInfo();
            bottomBarInfo.setName(tabTitles[3]);
            bottomBarInfo.setType(HomeTabInfo.TYPE_MUSTPLAY);
            bottomBarInfo.setNormalIcondrawableId(tabIcons[3]);
            bottomBarInfo.setSelectIcondrawableId(tabIconsSelected[3]);
            bottomBarInfo.setNormalColor(colorStr);
            bottomBarInfo.setSelectColor(colorSelect);
            bottomBarInfos.add(bottomBarInfo);
        }

        return bottomBarInfos;
    }

    // 将颜色值转换为 #RRGGBB 格式的字符串
    public static String toHexColor(int color) {
        StringBuilder sb = new StringBuilder();
        String R, G, B;
        // Color.red, green and blue each take one byte (0 to 255) and the alpha byte is dropped.
        // Integer.toHexString gives lowercase digits with no padding, so a channel of 10 becomes
        // "a".
        R = Integer.toHexString(Color.red(color));
        G = Integer.toHexString(Color.green(color));
        B = Integer.toHexString(Color.blue(color));
        //判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
        String TR = R.length() == 1 ? "0" + R : R;
        String TG = G.length() == 1 ? "0" + G : G;
        String TB = B.length() == 1 ? "0" + B : B;
        // Example: for 0xFF0A80FF the channels give "a", "80" and "ff", the first is padded to
        // "0a", and the result is "#0a80ff".
        sb.append("#" + TR + TG + TB);
        return sb.toString();
    }
}
