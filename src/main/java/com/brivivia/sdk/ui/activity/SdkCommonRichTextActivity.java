package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;

/**
 * A title and its rich (HTML) content, KEY_CONTENT.
 */
public class SdkCommonRichTextActivity extends SdkPageActivity {

    @Override
    public void showExtras(Bundle extras) {
        showText(Html.fromHtml(extras.getString("KEY_CONTENT", "")));
    }
}
