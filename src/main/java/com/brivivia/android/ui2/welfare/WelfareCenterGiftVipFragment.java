/*
 * Shows the luxury gift section of the welfare center: a vertical list built from the argument
 * list, plus a link to the full list page. Both the link and a gift tap save lastVipGiftId to
 * AppPreferences before jumping. GiftVipAllListActivity writes the same preference from its
 * responses. Exposure tracking follows the view's lifetime and is refreshed on visibility changes
 * and list updates.
 */
package com.brivivia.android.ui2.welfare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentWelfareCenterGiftVipBinding;
import com.brivivia.android.ui2.welfare.adapter.WelfareCenterGiftVipAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import tracking.ExposureBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利中心 - 豪华礼包 Fragment
 *
 */
public class WelfareCenterGiftVipFragment extends BaseFragment {

    public AppFragmentWelfareCenterGiftVipBinding binding;
    public LoadingDialog loadingDialog;
    public WelfareCenterGiftVipAdapter adapter;
    //最新的礼包id
    public String lastVipGiftId = "";
    //全部礼包列表
    public List<GiftVipAppEntity> vipList = null;

    public static WelfareCenterGiftVipFragment newInstance(ArrayList<GiftVipAppEntity> vipList, String lastVipGiftId, String sourcePage) {
        WelfareCenterGiftVipFragment fragment = new WelfareCenterGiftVipFragment();
        Bundle arguments = fragment.createArguments("豪华礼包", sourcePage);
        arguments.putParcelableArrayList("vipList", vipList);
        arguments.putString("lastVipGiftId", lastVipGiftId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void parseArguments() {
        if (getArguments() != null) {
            vipList = getArguments().getParcelableArrayList("vipList");
            // A missing key yields an empty string, never null, through the default argument.
            lastVipGiftId = getArguments().getString("lastVipGiftId", "");
        }
    }

    @Override
    public View createContentView() {
        binding = AppFragmentWelfareCenterGiftVipBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseArguments();
        initView();
    }

    /**
     * 初始化 view
     */
    @SuppressLint("SetTextI18n")
    public final void initView() {
        //加载弹框
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);

        binding.recyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls together with its parent instead of on its
        // own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // When vipList is null, no adapter is made and the view-all link gets no listener;
        // setVipList then returns early for the rest of this view's life.
        if (vipList != null) {
            adapter = new WelfareCenterGiftVipAdapter(getRecordId(), getPageSource());
            adapter.setDatas(vipList);
            binding.recyclerView.setAdapter(adapter);

            binding.tvSubtitle.setText("每周免费提供限量福利！");
            binding.tvViewAll.setText("查看完整礼包列表");
            binding.tvViewAll.setOnClickListener(this::onViewMoreClick);

            //礼包点击事件
            adapter.setOnGiftClickListener(this::onLastGiftClick);
        }

        // Updated in onVisibleChanged and setVipList and unbound in onDestroyView.
        ExposureBinder.bind(this, binding.recyclerView);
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

    public void setVipList(List<GiftVipAppEntity> vipList) {
        // Does nothing until initView has created the adapter, which happens only when the
        // argument list was non-null.
        if (adapter == null) {
            return;
        }

        this.vipList = vipList;
        adapter.updateDatas(this.vipList);
        ExposureBinder.update(this);
    }

    //获取最后的一个礼包id
    public String getLastVipGiftId() {
        return lastVipGiftId;
    }

    public void setLastVipGiftId(String lastVipGiftId) {
        // Only changes the field; the new id is saved on the next tap on a gift or on the view-all
        // link.
        this.lastVipGiftId = lastVipGiftId;
    }


    // ======================================== //
    // ========= 点击事件相关函数 ================//
    // ======================================== //
    private void onViewMoreClick(View view) {
        //保存最新的礼包id
        AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(lastVipGiftId);

        //跳转到豪华礼包界面
        JumpHelper.jumpToGiftVipList(getSourceInfo());
    }

    /**
     * Unlike the view-all link, which saves the id unconditionally, this saves only a non-empty
     * id, so an empty one never overwrites the stored value.
     */
    private void onLastGiftClick(View view) {
        //保存最新的礼包id
        if (!TextUtils.isEmpty(lastVipGiftId)) {
            AppPreferences.getInstance().setMainTabWelfareCenterGiftVipId(lastVipGiftId);
        }
        //跳转到豪华礼包界面
        JumpHelper.jumpToGiftVipList(getSourceInfo());
    }

}
