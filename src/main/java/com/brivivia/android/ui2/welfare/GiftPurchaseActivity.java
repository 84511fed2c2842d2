/*
 * Shows an SdkPageActivity page whose default title is the fixed string returned below.
 */
package com.brivivia.android.ui2.welfare;

import com.brivivia.sdk.ui.activity.SdkPageActivity;

/**
 * 礼包购买.
 */
public class GiftPurchaseActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "礼包购买";
    }
}
