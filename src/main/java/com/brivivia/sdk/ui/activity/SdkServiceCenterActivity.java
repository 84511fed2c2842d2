package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of ServiceCenterActivity.
 */
public class SdkServiceCenterActivity extends ServiceCenterActivity {
}
