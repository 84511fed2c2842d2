/*
 * Shows a dialog titled with a fixed success message and a vertical list of ExchangeCodeInfo
 * items. The list is given at construction and handed to an ExchangeCodeInfoAdapter when the
 * dialog is first created. Only the close button dismisses it from inside the dialog, and a touch
 * outside also cancels it.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.ExchangeCodeInfoAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;

import java.util.List;

/**
 * 兑换码弹框
 */
public class ExchangeCodeDialog extends Dialog {

  @BindView(R.id.tv_title) public TextView mTvTitle;
  @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;

  /**
   * The list passed in is held as given and read only when onCreate sets up the recycler view.
   */
  public final List<ExchangeCodeInfo> codes;

  public ExchangeCodeDialog(@NonNull Activity context, List<ExchangeCodeInfo> codeInfos) {
    super(context, R.style.PpxAppTheme_Dialog);
    setCanceledOnTouchOutside(true);
    setContentView(R.layout.app_dialog_exchange_code);
    this.codes = codeInfos;
  }

  /**
   * A new layout manager and adapter are attached on each call, and the adapter is then given the
   * held codes.
   */
  public final void setupRecycler() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(layoutManager);

    BaseRecyclerAdapter<ExchangeCodeInfo, ExchangeCodeInfoAdapter.ExchangeCodeInfoViewHolder>
        mAdapter = new ExchangeCodeInfoAdapter();
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setData(codes);
  }

  public final void showSuccessTitle() {
    // The title text is fixed, and the list is made visible before it is filled.
    mTvTitle.setText("兑换成功");
    mRecyclerView.setVisibility(View.VISIBLE);
    setupRecycler();
  }

  @OnClick({ R.id.btn_close }) public void onClick(View view) {
    if (view.getId() == R.id.btn_close) {
      dismiss();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // The views are used only after ButterKnife has bound them, which happens in onCreate on the
    // first show.
    showSuccessTitle();
  }

  /**
   * This factory only constructs the dialog; the caller still has to show it.
   */
  public static ExchangeCodeDialog create(Activity activity, List<ExchangeCodeInfo> codeInfos) {
    return new ExchangeCodeDialog(activity, codeInfos);
  }
}
