package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of ServiceqFaqActivity.
 */
public class SdkServiceFaqActivity extends ServiceqFaqActivity {
}
