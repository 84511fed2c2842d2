/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 小号回收
 */
public class SdkRecycleSubAccountActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "小号回收";
    }
}
