/*
 * Lists apps with their coupon state in a three-column grid inside a CommonDialog whose only
 * button reads as an acknowledgement. createContentView supplies the binding's root. initViews
 * runs after super.onCreate and relies on that binding already existing.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.brivivia.android.databinding.AppDialogCouponsAvailableBinding;
import com.brivivia.android.ui.adapter.GameCouponStateAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import sdk.dialog.CommonDialog;

/**
 * 说明： 可用优惠券dialog
 */

public class CouponsAvailableDialog extends CommonDialog {

    public AppDialogCouponsAvailableBinding binding;
    public GameCouponStateAdapter adapter;

    public List<AppInfo> apps = null;

    /**
     * The list is kept by reference and only handed to the adapter in onCreate, so changes made
     * before the dialog is shown are picked up.
     */
    public CouponsAvailableDialog(Context context, List<AppInfo> apps) {
        super(context);
        setNegativeText("知道了");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.apps = apps;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    public View createContentView() {
        binding = AppDialogCouponsAvailableBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public final void initViews() {
        // Span count 3: seven apps fill rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new GameCouponStateAdapter();
        adapter.setData(apps);
        binding.recyclerView.setAdapter(adapter);
    }
}
