package com.brivivia.sdk.ui.activity;

/**
 * The side-panel form of IdentityCollectNewActivity.
 */
public class SdkIdentityCollectNewActivity extends IdentityCollectNewActivity {
}
