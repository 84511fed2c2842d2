package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of ServiceMsgActivity.
 */
public class SdkServiceMsgActivity extends ServiceMsgActivity {
}
