package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of ApplyRebateActivity.
 */
public class SdkApplyRebateActivity extends ApplyRebateActivity {
}
