/*
 * Lists the user's super card opening records through the generic list base, with a ListPresenter
 * that loads SuperCardHistory items, a SuperCardHistoryAdapter that renders them, and a white list
 * background.
 */
package com.brivivia.android.ui2.supercard;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.supercard.adapter.SuperCardHistoryAdapter;
import com.brivivia.android.ui2.supercard.model.SuperCardHistory;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import com.brivivia.sdk.common.base.list.ListPresenter;

public class SuperCardHistoryActivity extends BaseListActivity<ListPresenter<SuperCardHistory>, SuperCardHistory> {

    /**
     * Tapping a record does nothing.
     */
    @Override
    public void onItemClick(int position, SuperCardHistory superCardHistory) {

    }

    @Override
    public ListPresenter<SuperCardHistory> createPresenter() {
        // The presenter parses each item of the loaded list as a SuperCardHistory.
        return new ListPresenter<>(this, SuperCardHistory.class, 820, true);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<SuperCardHistory, ?> createAdapter() {
        return new SuperCardHistoryAdapter();
    }

    @Override
    public void initView() {
        // The base setup runs first so that recyclerView exists before its background is set.
        super.initView();
        recyclerView.setBackgroundColor(Color.WHITE);
        setPageTitle("开通记录");
    }
}
