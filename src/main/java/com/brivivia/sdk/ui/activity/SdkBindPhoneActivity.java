package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of BindPhoneActivity.
 */
public class SdkBindPhoneActivity extends BindPhoneActivity {
}
