package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.user.UserManager;

import java.util.List;

import mvp.BasePresenter;

/**
 * 勋章墙: the medals of the logged-in user.
 */
public class MedalWallActivity extends BaseTitleActivity<BasePresenter> {

    @Override
    public View createContentView() {
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        List<MedalInfo> medals = UserManager.isLogin() ? UserManager.getUserInfo().getMedalList() : null;
        if (medals == null || medals.isEmpty()) {
            text.setText("暂无勋章");
        } else {
            StringBuilder names = new StringBuilder();
            for (MedalInfo medal : medals) {
                names.append(medal.getName()).append('\n');
            }
            text.setText(names);
        }
        return text;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle("勋章墙");
    }
}
