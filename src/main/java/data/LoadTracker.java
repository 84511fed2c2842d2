/*
 * Posts the BUS_HOME_CARDS_CHANGED event through BusDispatcher for any subscriber to that key.
 */
package data;

import bus.BusDispatcher;

/**
 * 首页推荐卡片变化（重新渲染或回到顶部）的通知
 */
public class LoadTracker {

    public static final String BUS_HOME_CARDS_CHANGED = "BUS_HOME_RECOMMEND_CARDS_CHANGED";

    public static void notifyChanged() {
        BusDispatcher.post(BUS_HOME_CARDS_CHANGED);
    }
}
