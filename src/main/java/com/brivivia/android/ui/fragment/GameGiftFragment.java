/*
 * Shows a flat list of gift names, with each gift's code as the subtitle, in a RecyclerView built
 * in code. The host calls setData, which joins the regular gifts and the extra gifts into one new
 * list, regular ones first, and hands it to the adapter. Because the adapter exists from
 * construction, setData may run before or after createContentView.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.TextListAdapter;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts tab of the shield-mode game detail: the game's gifts as its host hands them over
 * (the extra gifts after the others), each with its code once received.
 */
public class GameGiftFragment extends BaseFragment {

    /**
     * Created with the fragment rather than in createContentView, so data set before the view
     * exists is kept and shown once the RecyclerView attaches.
     */
    public final TextListAdapter<GiftInfo> adapter = new TextListAdapter<GiftInfo>() {
        @Override
        public String getTitle(GiftInfo item) {
            return item.getName();
        }

        @Override
        public String getText(GiftInfo item) {
            // A gift with no code yet gives null here; the empty string leaves that row's subtitle
            // blank instead of passing null to the adapter.
            return item.getCode() == null ? "" : item.getCode();
        }
    };

    public AppInfo appInfo;

    public static GameGiftFragment newInstance() {
        GameGiftFragment fragment = new GameGiftFragment();
        fragment.initArgs("礼包", "游戏详情");
        return fragment;
    }

    @Override
    public View createContentView() {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Null lists count as empty: 3 gifts and null extras give 3 rows, and both null give an empty
     * list rather than null. A fresh list is filled, so the caller's lists are not added to.
     */
    public void setData(AppInfo appInfo, List<GiftInfo> gifts, List<GiftInfo> extraGifts) {
        this.appInfo = appInfo;
        List<GiftInfo> all = new ArrayList<>();
        if (gifts != null) {
            all.addAll(gifts);
        }
        if (extraGifts != null) {
            all.addAll(extraGifts);
        }
        adapter.setData(all);
    }
}
