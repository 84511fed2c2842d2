/*
 * Builds its content in code: a single TextView whose text joins the version name, the HTTP base
 * URL and the user id, one per line.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserManager;

import app.common.DimenUtils;
import http.HttpRequest;
import mvp.BasePresenter;

/**
 * 调试信息 (five quick taps on the filing number): the version, server and user of this run.
 */
public class DebugActivity extends BaseTitleActivity<BasePresenter> {

    @Override
    public View createContentView() {
        TextView text = new TextView(this);
        // setPadding takes pixels, so the inset is 48 px on each side whatever the screen density.
        text.setPadding(48, 48, 48, 48);
        text.setText("版本：" + DimenUtils.getVersionName() + "\n服务器：" + HttpRequest.getBaseUrl()
                + "\n用户：" + UserManager.getUserId());
        return text;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle("调试信息");
    }
}
