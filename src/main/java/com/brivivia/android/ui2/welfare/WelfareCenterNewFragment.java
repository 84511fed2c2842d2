/*
 * Builds the welfare tab from a single response to command 731. onViewCreated finds the entrance
 * and countdown views, wraps the content area in a status layout, places a sign-in fragment in its
 * slot and then calls refreshData. refreshData runs the request off the main thread and either
 * binds the data or shows an error whose retry calls refreshData again. bind fills both entrance
 * views from the same list, then creates the 648 and members' gift child fragments on the first
 * call and only updates them on later calls.
 */
package com.brivivia.android.ui2.welfare;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.android.ui2.welfare.view.WelfareCenterBaseItemView;
import com.brivivia.android.ui2.welfare.view.WelfareEntranceView;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import api.ApiRequest;
import app.helper.StatusLayoutHelper;

/**
 * 福利 tab: the daily sign-in, the welfare entrances (also listed with their countdowns) and the
 * 648 and members' gift strips, from the server's welfare centre; refreshData loads it again.
 */
public class WelfareCenterNewFragment extends BaseFragment {

    public static final int CMD_WELFARE_CENTER = 731;

    public WelfareEntranceView entranceView;

    public WelfareCenterBaseItemView countdownView;

    public StatusLayoutHelper stateView;

    /**
     * Both gift fragments are created together in the first bind and stay null until then. bind
     * checks gift648Fragment alone to tell the first bind from later ones.
     */
    public WelfareCenterGift648Fragment gift648Fragment;

    public WelfareCenterGiftVipFragment giftVipFragment;

    public static WelfareCenterNewFragment newInstance() {
        WelfareCenterNewFragment fragment = new WelfareCenterNewFragment();
        fragment.setArguments(fragment.createArguments("福利中心", "主界面"));
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_welfare_center_new;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        entranceView = view.findViewById(R.id.welfare_entrance_view);
        entranceView.setPageSource(getSourceInfo());
        countdownView = view.findViewById(R.id.welfare_countdown_view);
        // stateView is only set here, so refreshData called before onViewCreated returns without
        // loading.
        stateView = new StatusLayoutHelper(view.findViewById(R.id.layout_welfare_content));
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_welfare_sign_in, SignInFragment.newDefaultInstance()).commit();
        // This must come after stateView is set, because refreshData returns at once while
        // stateView is null.
        refreshData();
    }

    public void refreshData() {
        if (stateView == null) {
            return;
        }
        // The first lambda runs the blocking ApiRequest off the main thread. The second receives
        // its response, which the checks below treat as possibly arriving after the fragment has
        // gone.
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_WELFARE_CENTER).setDataClass(WelfareCenterData.class).execute(), response -> {
            // The fragment may have been removed while the request ran. Touching its views or
            // child fragment manager then would act on a detached fragment, so the response is
            // dropped.
            if (!isAdded() || stateView == null) {
                return;
            }
            // A successful response with no data counts as a failure and shows the error state.
            if (response.isSuccess() && response.getData() != null) {
                stateView.showContent();
                bind((WelfareCenterData) response.getData());
            } else {
                // The retry listener issues the whole request again. Nothing limits how often the
                // user can retry.
                stateView.showError(v -> refreshData());
            }
        });
    }

    public final void bind(WelfareCenterData data) {
        // The same entrances list feeds both views. startCountdown runs on every bind, after the
        // new list is set.
        entranceView.setDatas(data.entrances);
        countdownView.setDatas(data.entrances);
        countdownView.startCountdown();
        // Null lists become empty ones, so the child fragments always receive a list. For example,
        // a response without gift648list yields an empty 648 strip.
        ArrayList<AppInfo> games = data.gift648List == null ? new ArrayList<>() : data.gift648List;
        ArrayList<GiftVipAppEntity> vipList = data.vipList == null ? new ArrayList<>() : data.vipList;
        // The first bind creates both child fragments and commits them in one transaction. Later
        // binds from refreshData push new data into the existing instances instead of replacing
        // them.
        if (gift648Fragment == null) {
            gift648Fragment = WelfareCenterGift648Fragment.newInstance(games, getSourceInfo());
            giftVipFragment = WelfareCenterGiftVipFragment.newInstance(vipList, data.lastVipGiftId, getSourceInfo());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.layout_welfare_648, gift648Fragment)
                    .replace(R.id.layout_welfare_vip, giftVipFragment)
                    .commit();
        } else {
            gift648Fragment.setGifts(games);
            giftVipFragment.setLastVipGiftId(data.lastVipGiftId);
            giftVipFragment.setVipList(vipList);
        }
    }

    /**
     * The server's welfare centre.
     */
    public static class WelfareCenterData {
        /**
         * Gson fills these fields. entrances has no SerializedName, so its JSON key is the field
         * name itself, while the other fields map lowercase keys.
         */
        public ArrayList<WelfareCenterItem> entrances;
        @SerializedName("gift648list")
        public ArrayList<AppInfo> gift648List;
        @SerializedName("viplist")
        public ArrayList<GiftVipAppEntity> vipList;
        @SerializedName("lastvipgiftid")
        public String lastVipGiftId;
    }
}
