package com.brivivia.android.ui2.debug;

import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.AppUtils;

import mvp.BasePresenter;

/**
 * 客服调试 (two long presses on the mine tab's settings icon): what customer service needs to
 * know of this install.
 */
public class CustomerDebugActivity extends BaseTitleActivity<BasePresenter> {

    @Override
    public View createContentView() {
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText("渠道：" + AppUtils.getChannelId() + "\n客服地址：" + getServiceUrl());
        return text;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle("客服调试");
    }
}
