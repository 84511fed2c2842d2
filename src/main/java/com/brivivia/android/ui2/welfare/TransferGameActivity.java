/*
 * Shows an SdkPageActivity page whose default title is the fixed string returned below.
 */
package com.brivivia.android.ui2.welfare;

import com.brivivia.sdk.ui.activity.SdkPageActivity;

/**
 * 转游福利.
 */
public class TransferGameActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "转游福利";
    }
}
