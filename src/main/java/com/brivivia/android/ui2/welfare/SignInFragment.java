/*
 * Shows the daily sign-in grid and the sign button. It loads the sign state through the presenter
 * once the view exists, and it signs in on a tap or once automatically when created with autoSign.
 * The presenter reports back through onSignSuccess and onSignFailed, and both end in
 * updateSignState. That method posts a bus refresh, redraws the title, the button and the
 * five-column day grid, and may start the automatic sign. The rule text lives in the shared
 * AppConfig.signRule, so the rule dialog shows whatever the last success reply carried, even if
 * another screen set it.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentSignInBinding;
import com.brivivia.android.ui2.welfare.adapter.SignDayListAdapter;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.user.UserManager;

import tracking.ActionTracker;
import dialog.ConfirmDialog;
import presenter.SignInPresenter;
import app.helper.StatusLayoutHelper;
import bus.BusDispatcher;
import toast.ToastUtils;

import java.util.List;

/**
 * 每日签到页面
 *
 */
public class SignInFragment extends BaseMvpFragment<SignInPresenter> implements SignInPresenter.Callback {

    /**
     * Posted with the user id every time the sign state is redrawn, whether the reply was a
     * success or a failure.
     */
    public static final String SIGN_IN_REFRESH_ACTION = "BUS_SIGN_IN_SCORE_REFRESH";

    public AppFragmentSignInBinding binding;

    public ProgressDialog progressDialog;

    public SignDayListAdapter dayAdapter;

    public StatusLayoutHelper stateView;

    /**
     * Read from the arguments and cleared after the first automatic sign, so later replies do not
     * sign again.
     */
    public boolean autoSign;

    /**
     * True only when the last reply had signDays equal to 1; it blocks repeat taps in onSignClick.
     */
    public boolean signed;

    public static SignInFragment newDefaultInstance() {
        return newInstance(false);
    }

    public static SignInFragment newInstance(boolean autoSign) {
        SignInFragment fragment = new SignInFragment();
        final Bundle args = new Bundle();
        // The same key is read back in readArguments; it defaults to false when missing.
        args.putBoolean("isAutoSign", autoSign);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        if (getArguments() != null) {
            autoSign = getArguments().getBoolean("isAutoSign");
        }
    }

    @Override
    public View createContentView() {
        binding = AppFragmentSignInBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before loadSignInfo, because the presenter callbacks use progressDialog,
        // stateView and dayAdapter.
        initView();
        loadSignInfo();
    }

    public final void initView() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        stateView = new StatusLayoutHelper(binding.getRoot());

        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setNestedScrollingEnabled(false);
        dayAdapter = new SignDayListAdapter();
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        binding.recyclerView.setAdapter(dayAdapter);

        binding.btnSign.setOnClickListener(this::onSignClick);
        binding.tvRule.setOnClickListener(this::onRuleClick);
    }

    public void loadSignInfo() {
        if (presenter != null) {
            presenter.requestSignInfo();
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onError() {
        if (stateView != null) {
            // The error view's retry repeats the same info request.
            stateView.showError(this::onErrorRetry);
        }
    }

    private void onErrorRetry(View view) {
        presenter.requestSignInfo();
    }

    @Override
    public void onSignComplete() {
    }

    @Override
    public void onSignSuccess(long userId, int code, String msg, String dateTitle, int signDays, List<SignInInfo> days) {
        if (stateView != null) {
            stateView.showContent();
        }

        // On success the message is kept as the rule text, not shown; on failure the message is
        // shown as a toast instead.
        AppConfig.signRule = msg;
        updateSignState(userId, dateTitle, signDays, days);
    }

    @Override
    public void onSignFailed(long userId, int code, String msg, String dateTitle, int signDays, List<SignInInfo> days) {
        progressDialog.dismiss();
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        updateSignState(userId, dateTitle, signDays, days);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateSignState(long userId, String dateTitle, int signDays, List<SignInInfo> days) {
        BusDispatcher.post(SIGN_IN_REFRESH_ACTION, userId);
        // The title is parsed as HTML, so any markup it contains is rendered.
        binding.tvSignTitle.setText(Html.fromHtml("" + dateTitle));

        // Only a signDays value of exactly 1 counts as signed; 0, 2 or any other value leaves the
        // button enabled.
        this.signed = signDays == 1;
        binding.btnSign.setEnabled(!signed);
        binding.btnSign.setText((signDays == 1) ? "已签到" : "签到赚积分");

        binding.btnSign.setBackgroundResource(signDays == 1 ? R.drawable.app_shape_c9c9c9_r24
                : R.drawable.app_shape_gradient_7634_r24);

        // A null or empty day list keeps the previous grid and also skips the automatic sign
        // below.
        if (days == null || days.size() <= 0) {
            return;
        }

        dayAdapter.getDatas().clear();

        dayAdapter.setDatas(days);
        dayAdapter.notifyDataSetChanged();

        // Fires once, on the first reply that reports not signed while autoSign is set and the
        // user is logged in.
        if (!signed && autoSign) {
            // If the user is not logged in, autoSign stays true, so a later reply after login can
            // still sign automatically.
            if (UserManager.isLogin()) {
                autoSign = false;
                presenter.sign();
            }
        }
    }

    private void onSignClick(View view) {
        //已经签到，不能再签到
        if (signed) {
            ToastUtils.show("您今天已签到，请勿重复签到");
            return;
        }

        //没有登陆就跳转到登陆界面
        if (!UserManager.isLogin()) {
            ToastUtils.show("请先登录");
            JumpHelper.openLogin();
            return;
        }

        presenter.sign();
        // Tracked only after the signed and login checks pass.
        ActionTracker.track("ACTION_CLICK_SIGN");
    }


    private void onRuleClick(View view) {
        // With no stored rule the tap does nothing.
        if (!TextUtils.isEmpty(AppConfig.signRule)) {
            ConfirmDialog dialog = new ConfirmDialog(getContext(), AppConfig.signRule);
            dialog.setTitleText("签到规则");
            dialog.setSingleButtonText("确定");
            dialog.setMessageGravity(Gravity.START);
            dialog.setDismissOnPositive(true);
            dialog.show();
        }
    }
}
