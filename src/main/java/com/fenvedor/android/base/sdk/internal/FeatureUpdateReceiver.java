package com.fenvedor.android.base.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import log.Logger;

/**
 * 广播接收器：接收各功能模块的 URL 并保存。
 *
 * <p>广播 Action：{@code "com.fenvedor.android.base.sdk.u"}
 *
 * <p>携带参数：
 * <ul>
 *   <li>{@code "feature"} （int）- 功能模块 ID，为 0 时忽略</li>
 *   <li>{@code "url"}     （String）- 对应的 URL</li>
 * </ul>
 */
public class FeatureUpdateReceiver extends BroadcastReceiver {

    public FeatureUpdateReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // 只处理本 SDK 定义的广播
        if ("com.fenvedor.android.base.sdk.u".equals(action)) {
            int feature = intent.getIntExtra("feature", 0);
            String url = intent.getStringExtra("url");
            if (feature != 0) {
                PreferenceHelper.setUrl(feature, url);
                Logger.log("feature:" + feature + " url:" + url);
            }
        }
    }
}
