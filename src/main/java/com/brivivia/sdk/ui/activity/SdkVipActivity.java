package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of VipActivity.
 */
public class SdkVipActivity extends VipActivity {
}
