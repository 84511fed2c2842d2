/*
 * Lists a game's tool entries in the shared detail-list layout and opens an entry's jump target on
 * tap. The list is handed over directly, not through the arguments bundle. newInstance and
 * setToolBoxList store it, and it reaches the adapter when the view is built, or at once if the
 * adapter already exists. An empty list shows a text in place of rows.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui2.gamedetail.bean.ToolBoxInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 游戏详情页的“工具箱”页：游戏的工具入口，点击按入口的跳转数据打开
 */
public class GameToolBoxFragment extends GameDetailListFragment {

    public static final String KEY_TOOL_BOX_LIST = "key_tool_box_list";

    /**
     * Never null, because setToolBoxList turns null into an empty list.
     */
    public ArrayList<ToolBoxInfo> toolBoxList = new ArrayList<>();
    public ToolBoxAdapter adapter;

    public static GameToolBoxFragment newInstance(String appId, String title, String pagePath, ArrayList<ToolBoxInfo> toolBoxList) {
        GameToolBoxFragment fragment = new GameToolBoxFragment();
        Bundle args = fragment.createArguments(title, pagePath);
        args.putString(GameDetailFragment.KEY_APP_ID, appId);
        fragment.setArguments(args);
        // The list is held only in this field, so a fragment that the system recreates starts with
        // an empty list until setToolBoxList is called again.
        fragment.setToolBoxList(toolBoxList);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ToolBoxAdapter();
        adapter.setItemClickListener(this::onToolClick);
        setUpList(view, "暂无工具", adapter);
        showToolBoxList();
    }

    public void setToolBoxList(ArrayList<ToolBoxInfo> list) {
        toolBoxList = list == null ? new ArrayList<>() : list;
        // Before onViewCreated the adapter is null, so the list is only stored.
        if (adapter != null) {
            showToolBoxList();
        }
    }

    public final void showToolBoxList() {
        adapter.setData(toolBoxList);
        showEmpty(toolBoxList.isEmpty());
    }

    private void onToolClick(int position, ToolBoxInfo info) {
        // Entries without jump data do nothing on tap.
        if (info != null && info.getJumpInfo() != null) {
            JumpHelper.jump(info.getJumpInfo());
        }
    }

    public static class ToolBoxAdapter extends BaseRecyclerAdapter<ToolBoxInfo, RowViewHolder> {

        @NonNull
        @Override
        public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_detail_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ToolBoxInfo info = getItem(position);
            holder.titleView.setText(info.getTitle());
            // Every row gets the same right-hand text, and the description view keeps its layout
            // state.
            holder.rightView.setText("去看看");
            Glide.with(holder.itemView.getContext()).load(info.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        }
    }
}
