/*
 * Lets the user ask a question about the app given by appId, or answer the question qaId when that
 * extra is present. The mode set in onCreate decides the title, the hint, the tips area and how
 * much text turns on submit: 10 characters for a question, 1 for an answer. Submitting passes
 * appId, qaId and the text to the presenter. On success the screen sends SUBMIT_QA_SUCCESS and
 * closes. Going back with text typed asks the user before discarding it.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import util.BroadcastHelper;

import presenter.SubmitQAPresenter;

import dialog.ConfirmDialog;

public class SubmitQAActivity extends BaseTitleActivity<SubmitQAPresenter> implements SubmitQAPresenter.SubmitQAView {

    @BindView(R.id.et_content)
    public EditText mEtContent;

    @BindView(R.id.tv_title_text_submit)
    public Button mTvTitleTextSubmit;

    @BindView(R.id.layout_tips)
    public LinearLayout mLayoutTips;

    @BindView(R.id.tv_service)
    public TextView mTvService;

    public static String EXTRA_APP_ID = "KEY_APP_ID";
    public static String EXTRA_QA_ID = "KEY_QA_ID";
    public String appId;
    public String qaId;


    @Override
    public SubmitQAPresenter createPresenter() {
        return new SubmitQAPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_submit_qa;
    }

    @Override
    public void getIntentData() {
        Intent data = getIntent();
        if (data != null) {
            appId = data.getStringExtra(EXTRA_APP_ID);
            qaId = data.getStringExtra(EXTRA_QA_ID);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read here, before the mode checks below that depend on qaId.
        getIntentData();
        setTitleBackText(true, "取消");
        // An empty or missing qaId means a new question, which shows the tips area; otherwise the
        // screen is in answer mode.
        if (TextUtils.isEmpty(qaId)) {
            setTitleText("提问");
            mEtContent.setHint("请输入您的提问，关于游戏玩法类问题，系统将邀请资深玩家为您解答。");
            mLayoutTips.setVisibility(View.VISIBLE);
        } else {
            setTitleText("回答");
            mEtContent.setHint("请认真回答哦，被评为精华奖励300积分");
            mLayoutTips.setVisibility(View.GONE);
        }
        mTvTitleTextSubmit.setVisibility(View.VISIBLE);
        // The button stays off until the watcher sees enough text for the current mode.
        mTvTitleTextSubmit.setEnabled(false);
        //内容输入框内容监听
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(qaId)) {//发起提问
                    // A question needs at least 10 characters, so 9 keep the button off and a 10th
                    // turns it on.
                    mTvTitleTextSubmit.setEnabled(s.length() >= 10);
                } else {//回答
                    mTvTitleTextSubmit.setEnabled(s.length() > 0);
                }
            }
        });
    }

    @OnClick({R.id.tv_title_text_submit, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service: //客服
                // Opens customer service and passes this page's source.
                JumpHelper.jumpToCustomerService(getPageSource());
                break;
            case R.id.tv_title_text_submit:
                String content = mEtContent.getText().toString();
                // Only emptiness is checked here, and the 10-character minimum for questions is
                // enforced only by the button state.
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不可为空");
                    return;
                }
                // The text is read again from the box, so it matches the content checked above.
                mPresenter.submitQA(appId, qaId, mEtContent.getText().toString());
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.getInstance().showLoading("正在提交中...");
    }

    @Override
    public void onSubmitSuccess() {
        LoadingDialogHelper.getInstance().dismiss();
        showToast("提交成功");
        BroadcastHelper.send(new Intent(Actions.SUBMIT_QA_SUCCESS));
        finish();
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void handleBack() {
        // Asks before discarding only when the box has text, and closes at once when it is empty.
        if (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "你有未提交的内容，确认放弃吗？");
            confirmDialog.setNegativeText("再想想");
            confirmDialog.setPositiveButton("放弃吧", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            confirmDialog.show();
        } else {
            finish();
        }
    }
}
