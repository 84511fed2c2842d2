package com.brivivia.android.ui2.welfare;

import com.brivivia.sdk.ui.activity.SdkPageActivity;

/**
 * 福利入口: the entrance's name as title and its link (KEY_URL) in the page.
 */
public class WelfareEntranceActivity extends SdkPageActivity {

    @Override
    public String getDefaultTitle() {
        return "福利中心";
    }
}
