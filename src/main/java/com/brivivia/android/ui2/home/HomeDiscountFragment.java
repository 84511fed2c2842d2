/*
 * Shows the discount card stream, using the base card flow with a discount presenter. After the
 * view is created it hides the default footer and shows a discount footer that opens a main tab
 * with a sub-tab type in a bundle.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentHomeBaseCardviewBinding;

import presenter.DiscountPresenter;

public class HomeDiscountFragment extends BaseCardViewFragment<DiscountPresenter> {

    public static HomeDiscountFragment newInstance(String mParam1, String mParam2) {
        return new HomeDiscountFragment(mParam1, mParam2);
    }

    public HomeDiscountFragment() {
    }

    public HomeDiscountFragment(String mParam1, String mParam2) {
        super(mParam1, mParam2);
    }

    @Override
    public DiscountPresenter createPresenter() {
        return new DiscountPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        AppFragmentHomeBaseCardviewBinding binding = getBinding();
        // Runs after the base setup, so it swaps the footers of an already built layout.
        binding.layoutFooterDefault.setVisibility(View.GONE);
        binding.layoutFooterDiscount.setVisibility(View.VISIBLE);
        binding.layoutFooterDiscount.setOnClickListener(HomeDiscountFragment::openDiscountPage);
    }

    public static void openDiscountPage(View view) {
        Bundle bundle = new Bundle();
        // Opens main tab 2 with subTabType 6 in the bundle; the clicked view is not used.
        bundle.putInt("subTabType", 6);
        JumpHelper.openMainTab(2, bundle);
    }

    @Override
    public void showEmptyHint() {
        // Keeps the base empty-hint behaviour.
        super.showEmptyHint();
    }

    @Override
    public String getLoadingHint() {
        return "界面搭建中，敬请期待";
    }
}
