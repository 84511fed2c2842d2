/*
 * Opens a question detail screen when its broadcast arrives, passing the intent's appId and qaId
 * extras straight to JumpHelper; absent extras are passed as null.
 */
package com.brivivia.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.helper.JumpHelper;

/**
 * 问答推送消息监听
 */

public class QAPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String appId = intent.getStringExtra("appId");
        String qaId = intent.getStringExtra("qaId");
        JumpHelper.jumpToQaDetail(appId,qaId);
    }
}
