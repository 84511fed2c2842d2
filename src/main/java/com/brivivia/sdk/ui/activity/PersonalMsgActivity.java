/*
 * Gives SdkPageActivity a fixed default title and changes nothing else.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 消息详情
 */
public class PersonalMsgActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "消息详情";
    }
}
