package com.brivivia.android.ui2.gamedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseFragment;

/**
 * A list tab of the game detail page (community, tool box, trade): the list starts below the
 * page's title bar, and a text stands in its place while it is empty.
 */
public abstract class GameDetailListFragment extends BaseFragment {

    public TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_game_detail_list;
    }

    public final void setUpList(View view, String emptyText, RecyclerView.Adapter<?> adapter) {
        view.setPadding(0, GameDetailFragment.getTitleBarHeight(getActivity()), 0, 0);
        emptyView = view.findViewById(R.id.tv_empty);
        emptyView.setText(emptyText);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    public final void showEmpty(boolean empty) {
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * A row of app_item_game_detail_row: icon, title, description and a text on the right.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView titleView;
        public final TextView descView;
        public final TextView rightView;

        public RowViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            rightView = itemView.findViewById(R.id.tv_right);
        }
    }
}
