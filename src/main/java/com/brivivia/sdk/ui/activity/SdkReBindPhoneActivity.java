package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of ReBindPhoneActivity.
 */
public class SdkReBindPhoneActivity extends ReBindPhoneActivity {
}
