/*
 * Lists membership open records through the SDK list base class: the presenter fetches
 * VipOpenRecord items with command 722, VipOpenRecordAdapter renders them, and a tap on a row does
 * nothing.
 */
package com.brivivia.android.ui2.vip;

import com.brivivia.android.ui2.vip.adapter.VipOpenRecordAdapter;
import com.brivivia.android.ui2.vip.bean.VipOpenRecord;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 开通记录: the memberships opened recently, page by page.
 */
public class VipOpenRecordActivity extends BaseListActivity<ListPresenter<VipOpenRecord>, VipOpenRecord> {

    /**
     * Command number handed to ListPresenter to request these records.
     */
    public static final int CMD_VIP_OPEN_RECORDS = 722;

    @Override
    public ListPresenter<VipOpenRecord> createPresenter() {
        return new ListPresenter<>(this, VipOpenRecord.class, CMD_VIP_OPEN_RECORDS, true);
    }

    @Override
    public BaseRecyclerAdapter<VipOpenRecord, ?> createAdapter() {
        return new VipOpenRecordAdapter();
    }

    @Override
    public void initView() {
        super.initView();
        // Called after super.initView so the base class's view setup has run first.
        setPageTitle("开通记录");
    }

    @Override
    public void onItemClick(int position, VipOpenRecord item) {
    }
}
