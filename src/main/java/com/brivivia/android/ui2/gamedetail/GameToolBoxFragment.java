package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui2.gamedetail.bean.ToolBoxInfo;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 游戏详情页的“工具箱”页：游戏的工具入口，点击按入口的跳转数据打开
 */
public class GameToolBoxFragment extends BaseFragment {

    public static final String KEY_TOOL_BOX_LIST = "key_tool_box_list";

    public ArrayList<ToolBoxInfo> toolBoxList = new ArrayList<>();
    public ToolBoxAdapter adapter;
    public TextView emptyView;

    public static GameToolBoxFragment newInstance(String appId, String title, String pagePath, ArrayList<ToolBoxInfo> toolBoxList) {
        GameToolBoxFragment fragment = new GameToolBoxFragment();
        Bundle args = fragment.createArguments(title, pagePath);
        args.putString(GameDetailFragment.KEY_APP_ID, appId);
        fragment.setArguments(args);
        fragment.setToolBoxList(toolBoxList);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_detail_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setPadding(0, GameDetailFragment.getTitleBarHeight(getActivity()), 0, 0);
        emptyView = view.findViewById(R.id.tv_empty);
        emptyView.setText("暂无工具");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ToolBoxAdapter();
        adapter.setItemClickListener(this::onToolClick);
        recyclerView.setAdapter(adapter);
        showToolBoxList();
    }

    public void setToolBoxList(ArrayList<ToolBoxInfo> list) {
        toolBoxList = list == null ? new ArrayList<>() : list;
        if (adapter != null) {
            showToolBoxList();
        }
    }

    public final void showToolBoxList() {
        adapter.setData(toolBoxList);
        emptyView.setVisibility(toolBoxList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onToolClick(int position, ToolBoxInfo info) {
        if (info != null && info.getJumpInfo() != null) {
            JumpHelper.jump(info.getJumpInfo());
        }
    }

    public static class ToolBoxAdapter extends BaseRecyclerAdapter<ToolBoxInfo, ToolBoxAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_detail_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            ToolBoxInfo info = getItem(position);
            holder.titleView.setText(info.getTitle());
            holder.rightView.setText("去看看");
            Glide.with(holder.itemView.getContext()).load(info.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView titleView;
            public final TextView rightView;

            public ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_icon);
                titleView = itemView.findViewById(R.id.tv_title);
                rightView = itemView.findViewById(R.id.tv_right);
            }
        }
    }
}
