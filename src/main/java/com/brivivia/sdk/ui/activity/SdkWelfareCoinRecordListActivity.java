/*
 * SdkPageActivity page; this title is used when no title extra is given.
 */
package com.brivivia.sdk.ui.activity;

/**
 * 福利币记录
 */
public class SdkWelfareCoinRecordListActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "福利币记录";
    }
}
