/*
 * Overrides only getDefaultTitle; all other behaviour comes from SdkPageActivity unchanged.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 意见反馈
 */
public class FeedbackActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "意见反馈";
    }
}
