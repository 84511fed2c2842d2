package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;

/**
 * A title and its content (INTENT_CONTENT), as HTML when INTENT_IS_HTML_TEXT says so.
 */
public class SdkCommonTextMsgActivity extends SdkPageActivity {

    @Override
    public void showExtras(Bundle extras) {
        String content = extras.getString("INTENT_CONTENT", "");
        showText(extras.getBoolean("INTENT_IS_HTML_TEXT") ? Html.fromHtml(content) : content);
    }
}
