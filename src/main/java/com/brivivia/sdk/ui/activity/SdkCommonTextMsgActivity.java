package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.brivivia.sdk.common.entity.JumpInfo;

import app.helper.PageJumper;

/**
 * A title and its content (INTENT_CONTENT), as HTML when INTENT_IS_HTML_TEXT says so; with
 * INTENT_SHOW_BUTTON, a button (INTENT_BUTTON_TEXT) that runs its jump (INTENT_BUTTON_JUMP).
 */
public class SdkCommonTextMsgActivity extends SdkPageActivity {

    @Override
    public void showExtras(Bundle extras) {
        String content = extras.getString("INTENT_CONTENT", "");
        showText(extras.getBoolean("INTENT_IS_HTML_TEXT") ? Html.fromHtml(content) : content);
        if (extras.getBoolean("INTENT_SHOW_BUTTON")) {
            final JumpInfo jumpInfo = extras.getParcelable("INTENT_BUTTON_JUMP");
            actionButton.setVisibility(View.VISIBLE);
            actionButton.setText(extras.getString("INTENT_BUTTON_TEXT"));
            actionButton.setOnClickListener(v -> PageJumper.handleJump(jumpInfo));
        }
    }
}
