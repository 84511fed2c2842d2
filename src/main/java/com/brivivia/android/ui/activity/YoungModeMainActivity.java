/*
 * Main teen-mode screen. It renders HTML from AppConfig.youngModeMainHtml in a WebView and shows
 * whether the mode is on for the cached user, switching which action buttons appear. The state is
 * read from UserManager's user info each time refreshState runs: once in initView and again
 * whenever MainPresenter calls onStateChanged. Open requires a login and leads to the open screen,
 * while change-password and close lead to their own screens. Open is hidden while the mode is on
 * and the other two buttons are hidden while it is off, so each action is offered only in its
 * matching state.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import presenter.MainPresenter;

/**
 * 青少年模式主界面
 */
public class YoungModeMainActivity extends BaseTitleActivity<MainPresenter> implements MainPresenter.MainView {
    @BindView(R.id.view_webview)
    public WebView mViewWebview;

    @BindView(R.id.iv_state)
    public ImageView mIvState;

    @BindView(R.id.tv_state)
    public TextView mTvState;

    @BindView(R.id.btn_open)
    public AlphaButton mBtnOpen;

    @BindView(R.id.btn_change_pwd)
    public AlphaButton mBtnChangePwd;

    @BindView(R.id.btn_close)
    public AlphaButton mBtnClose;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("青少年模式");
        initView();
    }

    public final void initView() {
        initWebView();
        // Empty or null HTML leaves the WebView blank; the state display below is set either way.
        if(!TextUtils.isEmpty(AppConfig.youngModeMainHtml)) {
            mViewWebview.loadData(AppConfig.youngModeMainHtml, "text/html; charset=UTF-8", null);
        }
        refreshState();
    }

    public final void initWebView() {
        mViewWebview.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mViewWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_young_mode_main;
    }

    @OnClick({R.id.btn_change_pwd, R.id.btn_close, R.id.btn_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                // Without a login, the user is sent to the login screen instead and the open
                // screen is not shown.
                if (UserManager.isLogin()) {
                    JumpHelper.jumpOpenYoungMode();
                } else {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                }
                break;
            case R.id.btn_change_pwd:
                JumpHelper.jumpChangePwd();
                break;
            case R.id.btn_close:
                JumpHelper.jumpCloseYoungMode();
                break;
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void onStateChanged() {
        refreshState();
    }

    /**
     * Reads the cached user state rather than querying it, so the display reflects whatever the
     * open and close screens last wrote.
     */
    public final void refreshState() {
        UserInfo userInfo = UserManager.getUserInfo();
        boolean isYoungMode = false;
        // A null user counts as off, and any non-zero state counts as on; for example, the 1
        // written by the open screen shows the on state, and the 0 written by the close screen
        // shows the off state.
        if (userInfo != null && userInfo.getYoungModState() != 0) {
            isYoungMode = true;
        }
        // Either the open button or the pair of change-password and close buttons is visible,
        // never both; GONE also removes the hidden buttons from the layout.
        if (isYoungMode) {
            mIvState.setImageResource(R.drawable.app_ic_young_mode_open);
            mTvState.setText("青少年模式已开启");
            mBtnOpen.setVisibility(View.GONE);
            mBtnChangePwd.setVisibility(View.VISIBLE);
            mBtnClose.setVisibility(View.VISIBLE);
        } else {
            mIvState.setImageResource(R.drawable.app_ic_young_mode_close);
            mTvState.setText("青少年模式未开启");
            mBtnOpen.setVisibility(View.VISIBLE);
            mBtnChangePwd.setVisibility(View.GONE);
            mBtnClose.setVisibility(View.GONE);
        }
    }
}
