package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of ChargeHistoryActivity.
 */
public class ChargeHistorySideActivity extends ChargeHistoryActivity {
}
