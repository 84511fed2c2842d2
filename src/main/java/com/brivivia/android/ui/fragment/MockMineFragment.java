/*
 * Builds a two-row vertical list in code: a user row and a settings row. The user row shows the
 * nickname when logged in and a login prompt otherwise. Both the login helper's callbacks and
 * createContentView call showUser, so the user row follows login and logout while the view exists.
 * Tapping that row opens login only when logged out, and the helper is released in onDestroy.
 */
package com.brivivia.android.ui.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.user.UserManager;

import login.LoginHelper;

/**
 * The mine tab of the shield-mode home screens: the logged-in user's name (or a login entry)
 * and the settings entry.
 */
public class MockMineFragment extends BaseFragment {

    /**
     * Null until createContentView runs; showUser checks it because the login callbacks can call
     * showUser before then.
     */
    public TextView userView;

    /**
     * Created with the fragment, so login and logout are followed for its whole life until
     * onDestroy releases it.
     */
    public final LoginHelper loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
        @Override
        public void onLogin() {
            showUser();
        }

        @Override
        public void onLogout() {
            showUser();
        }
    });

    public static MockMineFragment newInstance() {
        MockMineFragment fragment = new MockMineFragment();
        fragment.initArgs("我的", "首页");
        return fragment;
    }

    @Override
    public View createContentView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        userView = row(root, "");
        userView.setTextSize(18);
        // When already logged in, the tap does nothing.
        userView.setOnClickListener(v -> {
            if (!UserManager.isLogin()) {
                JumpHelper.openLogin();
            }
        });
        row(root, "设置").setOnClickListener(v -> JumpHelper.jumpToSetting());
        // Fills the user row at once instead of waiting for a login callback.
        showUser();
        return root;
    }

    /**
     * Adds a full-width row with the title colour, 15sp text and equal padding on all sides, and
     * returns it so the caller can set its click handler.
     */
    private TextView row(LinearLayout root, String text) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(getResources().getColor(R.color.ppx_text_title));
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels and truncated by the cast: density 2.0 gives 32px, and density
        // 1.5 gives 24px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final void showUser() {
        if (userView != null) {
            userView.setText(UserManager.isLogin() ? UserManager.getUserNickName() : "登录 / 注册");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper that was created together with the fragment.
        loginHelper.release();
    }
}
