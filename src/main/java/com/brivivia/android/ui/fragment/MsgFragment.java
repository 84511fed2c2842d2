/*
 * Lists the user's messages of one optype and opens a tapped message's jump info. Each row shows
 * the title and time above the content. The presenter sends getOptype() as the optype parameter
 * with CMD_MESSAGES, so a subclass picks another kind of message by overriding getOptype alone, as
 * CommentMsgFragment does with 3.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.base.BaseAppListFragment;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.adapter.TextListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.MessageInfo;
import com.brivivia.sdk.data.loader.LoaderConstants;

/**
 * 系统消息: the user's messages of one kind from the server; a message with a jump opens it.
 */
public class MsgFragment extends BaseAppListFragment<ListPresenter<MessageInfo>, MessageInfo> {

    public static final int OPTYPE_SYSTEM = 1;

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    /**
     * Read once, when createPresenter builds the request, so changing it later does not affect a
     * presenter that already exists.
     */
    public int getOptype() {
        return OPTYPE_SYSTEM;
    }

    @Override
    public ListPresenter<MessageInfo> createPresenter() {
        return new ListPresenter<>(this, MessageInfo.class, LoaderConstants.CMD_MESSAGES, true)
                .putParam("optype", getOptype());
    }

    @Override
    public BaseRecyclerAdapter<MessageInfo, ?> createAdapter() {
        return new TextListAdapter<MessageInfo>() {
            @Override
            public String getTitle(MessageInfo item) {
                // Title and time are joined by two spaces: title "Notice" and time "10:00" give
                // "Notice  10:00".
                return item.getTitle() + "  " + item.getTime();
            }

            @Override
            public String getText(MessageInfo item) {
                return item.getContent();
            }
        };
    }

    @Override
    public void onItemClick(int position, MessageInfo item) {
        // A null item is skipped; otherwise the message's jump info is passed to JumpHelper.jump
        // as it is.
        if (item != null) {
            JumpHelper.jump(item.getJumpInfo());
        }
    }
}
