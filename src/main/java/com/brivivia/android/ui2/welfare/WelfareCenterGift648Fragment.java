/*
 * Shows the 648 gift apps passed in the arguments in a recycler with a linked page indicator, and
 * hides both views when the list is null or empty. Every gift tap and the "more" link open the
 * same 648 gift list page. setGifts swaps in a new list later. Exposure tracking is bound when the
 * view is built, refreshed on visibility changes and list updates, and unbound with the view.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentWelfareCenterGift648Binding;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import tracking.ExposureBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心 - 648礼包 Fragment
 *
 */
public class WelfareCenterGift648Fragment extends BaseFragment {

    public AppFragmentWelfareCenterGift648Binding binding;
    public LoadingDialog loadingDialog;
    /**
     * Null until parseArguments reads the argument list.
     */
    public List<AppInfo> giftList = null;


    public static WelfareCenterGift648Fragment newInstance(ArrayList<AppInfo> gift648VipList, String sourcePage) {
        WelfareCenterGift648Fragment fragment = new WelfareCenterGift648Fragment();
        // The base class builds the bundle from the title and source page; the list is added under
        // the key parseArguments reads.
        Bundle arguments = fragment.createArguments("爽玩648", sourcePage);
        arguments.putParcelableArrayList("648List", gift648VipList);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void parseArguments() {
        if (getArguments() != null) {
            giftList = getArguments().getParcelableArrayList("648List");
        }
    }

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterGift648Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before initView, which decides from giftList whether the list views are shown.
        parseArguments();
        initView();
    }

    @SuppressLint("SetTextI18n")
    public final void initView() {
        //加载弹框
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        // A null or empty list hides the recycler and the indicator; the indicator is linked only
        // when there is data.
        if (giftList != null && giftList.size() > 0) {
            binding.pageIndicator.setVisibility(View.VISIBLE);
            binding.gameRecycleView.setVisibility(View.VISIBLE);
            binding.gameRecycleView.setDatas(giftList);
            binding.pageIndicator.setPageGameRecycleView(binding.gameRecycleView);
        } else {
            //没有礼包列表
            binding.pageIndicator.setVisibility(View.GONE);
            binding.gameRecycleView.setVisibility(View.GONE);
        }

        //礼包点击事件
        binding.gameRecycleView.setOnGiftClickListener(this::onGiftClick);

        binding.tvMore.setOnClickListener(this::onMoreClick);

        // Updated in onVisibleChanged and setGifts and unbound in onDestroyView, so it is tied to
        // the view's lifetime.
        ExposureBinder.bind(this, binding.gameRecycleView);
    }

    @Override
    public void onVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onVisibleChanged(isVisibleToUser, isFirstVisible);
        ExposureBinder.update(this);
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ExposureBinder.unbind(this);
    }

    private void onGiftClick(View v) {
        // The gift tap and the "more" link open the same page with the same source info.
        JumpHelper.jumpToGift648List(getSourceInfo());
    }

    private void onMoreClick(View v) {
        JumpHelper.jumpToGift648List(getSourceInfo());
    }

    public void setGifts(List<AppInfo> gift648VipList) {
        // Skipped once the fragment is detached; otherwise the list is replaced and exposure is
        // recomputed for the new items.
        if (isDetached()) {
            return;
        }
        giftList = gift648VipList;
        binding.gameRecycleView.setDatas(giftList);
        ExposureBinder.update(this);
    }
}
