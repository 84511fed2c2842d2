/*
 * showExtras fills the page from an image URL, a JumpInfo and optional button text, and always
 * shows the action button.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.sdk.common.entity.JumpInfo;

import app.helper.PageJumper;

/**
 * A module's guide: its image and a button (key_btn_text) that runs the module's jump.
 */
public class ModuleGuideActivity extends SdkPageActivity {

    @Override
    public void showExtras(Bundle extras) {
        showImage(extras.getString("key_image_url"));
        final JumpInfo jumpInfo = extras.getParcelable("key_jump_info");
        String btnText = extras.getString("key_btn_text");
        actionButton.setVisibility(View.VISIBLE);
        // A missing or empty key_btn_text falls back to the fixed default label.
        actionButton.setText(TextUtils.isEmpty(btnText) ? "立即前往" : btnText);
        actionButton.setOnClickListener(v -> PageJumper.handleJump(jumpInfo));
    }
}
