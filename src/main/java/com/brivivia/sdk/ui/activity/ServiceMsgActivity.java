/*
 * Lists service messages on the shared list base. ListPresenter loads MessageInfo using the
 * messages command and the service optype parameter. ServiceMsgAdapter renders the rows, and
 * EmptyMessageHelper supplies the empty-state text. Row taps go through the adapter's listener,
 * which reads a JumpInfo from the clicked view's tag and hands it to PageJumper, not through
 * onItemClick.
 */
package com.brivivia.sdk.ui.activity;

import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListContract.ListAdapterHelper;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.ui.adapter.ServiceMsgAdapter;

import app.helper.PageJumper;

import com.brivivia.sdk.common.base.list.BaseListHelper;
import com.brivivia.sdk.common.base.list.ListPresenter;

/**
 * 服务消息页
 *
 */
public class ServiceMsgActivity extends BaseListActivity<ListPresenter<MessageInfo>, MessageInfo> {

	@Override
	public void initView() {
		super.initView();
		setTitleText("服务消息");
		// Gives the list a white background.
		recyclerView.setBackgroundColor(getResources().getColor(android.R.color.white));
	}

	@Override
	public int getLayoutId() {
		return ResourceIds.layout.activity_service_msg;
	}


	@Override
	@Nullable
	public BaseRecyclerAdapter<MessageInfo, ?> createAdapter() {
		return new ServiceMsgAdapter(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Relies on the adapter storing a JumpInfo as the clicked view's tag. Any other
				// tag type makes this cast throw.
				JumpInfo jumpInfo = (JumpInfo) v.getTag();
				jumpTo(jumpInfo);
			}
		});
	}

	@Override
	public ListAdapterHelper createListHelper() {
		return new EmptyMessageHelper(this);
	}

	@Override
	public ListPresenter<MessageInfo> createPresenter() {
		ListPresenter<MessageInfo> loaderImpl = new ListPresenter<>(this, MessageInfo.class, LoaderConstants.CMD_MESSAGES, true);
		// The optype parameter narrows the messages command to service messages.
		loaderImpl.putParam("optype", LoaderConstants.SERVICE_MSG_OPTYPE);
		return loaderImpl;
	}

	/**
	 * Left empty, because item clicks arrive through the adapter listener instead.
	 */
	@Override
	public void onItemClick(int position, MessageInfo info) {

	}

	public void jumpTo(JumpInfo jumpInfo) {
		PageJumper.handleJump(jumpInfo);
	}

	public static class EmptyMessageHelper extends BaseListHelper<MessageInfo> {

		public EmptyMessageHelper(ServiceMsgActivity activity) {
			// Reads recyclerView and refreshLayout from the activity, so they must already be set
			// when createListHelper is called.
			super(activity.recyclerView, activity.refreshLayout);
			setEmptyText("暂无消息");
		}
	}
}
