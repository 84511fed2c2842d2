package com.brivivia.android.ui2.home.bean;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The game-traffic (引流) config of this launch; null when there is none.
 */
public class HomeFlowConfigHolder {
    public static AppInfo info;
}
