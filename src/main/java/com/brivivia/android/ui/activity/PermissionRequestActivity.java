package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;

import mvp.BasePresenter;

/**
 * 权限申请: asks the user to allow the app's permissions in the
 * system settings. isRequesting stays true while the page is open.
 */
public class PermissionRequestActivity extends BaseTitleActivity<BasePresenter> {

    public static boolean isRequesting;

    @Override
    public View createContentView() {
        TextView text = new TextView(this);
        text.setText("为了正常下载和安装游戏，请在设置中允许应用所需的权限。\n\n去设置");
        text.setGravity(Gravity.CENTER);
        text.setPadding(48, 96, 48, 96);
        text.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
        return text;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle("权限申请");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRequesting = false;
    }
}
