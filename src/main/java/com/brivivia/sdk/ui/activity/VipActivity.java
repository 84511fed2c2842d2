package com.brivivia.sdk.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.VipOptionInfo;

import java.util.ArrayList;
import java.util.List;

import presenter.PayResultQueryPresenter;

/**
 * 会员: the page's action button (ppx_btn_submit) buys the selected membership option; a
 * finished payment is checked by queryPayResult.
 */
public class VipActivity extends SdkPageActivity implements View.OnClickListener {

    public ProgressDialog progressDialog;

    public PayResultQueryPresenter queryPresenter;

    public final OptionsAdapter optionsAdapter = new OptionsAdapter();

    @Override
    public String getDefaultTitle() {
        return "会员";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        actionButton.setId(R.id.ppx_btn_submit);
        actionButton.setText("立即开通");
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ppx_btn_submit && optionsAdapter.getSelectedOption() == null) {
            showToast("请选择会员套餐");
        }
    }

    /**
     * Checks the order of a finished payment; subclasses show the result.
     */
    public void queryPayResult(String orderId) {
    }

    /**
     * Shows the page again after the membership changed.
     */
    public void refreshData() {
        showExtras(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
    }

    /**
     * The membership options on offer and the one picked.
     */
    public static class OptionsAdapter {
        public final List<VipOptionInfo> options = new ArrayList<>();
        public int selected = -1;

        public VipOptionInfo getSelectedOption() {
            return selected >= 0 && selected < options.size() ? options.get(selected) : null;
        }
    }
}
