/*
 * Shows the logged-in user's profile and balances as plain lines of text in one padded TextView,
 * under the title set in setupContentView. The text is read once, when the content view is
 * created.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

import mvp.BasePresenter;

/**
 * 个人资料: the logged-in user's data.
 */
public class UserInfoActivity extends BaseTitleActivity<BasePresenter> {

    @Override
    public View createContentView() {
        // Built in code, with no layout file. setPadding takes raw pixels, so the 48 is not scaled
        // by screen density.
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        UserInfo user = UserManager.getUserInfo();
        // Both checks are needed: a stored user object alone does not count as logged in, and
        // either failure shows the "not logged in" text.
        if (user == null || !UserManager.isLogin()) {
            text.setText("未登录");
        } else {
            // One line per value, joined with newlines: nickname, uid, bound phone, then the four
            // balances read from UserManager rather than from the user object.
            text.setText("昵称：" + user.getNickName() + "\nuid：" + user.getUserId() + "\n手机号：" + user.getBindPhoneNum()
                    + "\nGO币：" + UserManager.getCoinCount() + "\n积分：" + UserManager.getPointCount()
                    + "\n点券：" + UserManager.getTicketCount() + "\n福币：" + UserManager.getWelfareCoinCount());
        }
        return text;
    }

    @Override
    public void setupContentView() {
        // The base setup runs first so the title bar exists before setTitle is called.
        super.setupContentView();
        setTitle("个人资料");
    }
}
