/*
 * FAQ list page built on the shared list base. ListPresenter loads FaqInfo with command 806 and
 * the FAQ optype parameter, and FaqAdapter renders the rows. A title button opens the service
 * center on top.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.FaqAdapter;

import constant.FaqConstants;

import app.helper.PageJumper;

import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * Faq 列表页面
 */
public class ServiceqFaqActivity extends BaseListActivity<ListPresenter<FaqInfo>, FaqInfo> {

    @Override
    public void initView() {
        super.initView();

        setTitleText(getString(ResourceIds.string.service_faq_title));

        // The title bar's service button leads from the FAQ list to the contact page.
        setTitleViewClickListener(ResourceIds.id.btn_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageJumper.openServiceCenterOnTop();
            }
        });
    }

    @Override
    public ListPresenter<FaqInfo> createPresenter() {
        ListPresenter<FaqInfo> loaderImpl = new ListPresenter<>(this, FaqInfo.class, 806, true);
        // Adds the FAQ optype as a request parameter next to the command.
        loaderImpl.putParam("optype", FaqConstants.FAQ_OPTYPE);
        return loaderImpl;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.activity_service_faq;
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        return new FaqAdapter();
    }

    /**
     * Left empty, so tapping a row triggers no navigation from here.
     */
    @Override
    public void onItemClick(int position, FaqInfo info) {

    }
}
