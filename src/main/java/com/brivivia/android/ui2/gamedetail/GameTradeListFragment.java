package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.bumptech.glide.Glide;

import java.util.List;

import api.ApiRequest;
import net.ApiResponse;

/**
 * 游戏详情页的“交易”页：这款游戏在售的角色（服务器的第一页），点击进入商品详情
 */
public class GameTradeListFragment extends BaseFragment {

    public static final int CMD_GAME_TRADE_GOODS = 10307;

    public String appId;
    public GoodsAdapter adapter;
    public TextView emptyView;

    public static GameTradeListFragment newInstance(String appId, String title, String pagePath) {
        GameTradeListFragment fragment = new GameTradeListFragment();
        Bundle args = fragment.createArguments(title, pagePath);
        args.putString(GameDetailFragment.KEY_APP_ID, appId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        appId = getArguments() == null ? null : getArguments().getString(GameDetailFragment.KEY_APP_ID);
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
        emptyView.setText("暂无在售角色");
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GoodsAdapter();
        adapter.setItemClickListener(this::onGoodsClick);
        recyclerView.setAdapter(adapter);
        loadGoods();
    }

    @SuppressWarnings("unchecked")
    public final void loadGoods() {
        final String requestAppId = appId;
        AsyncTaskHelper.execute(() -> {
            ApiResponse response = new ApiRequest(CMD_GAME_TRADE_GOODS)
                    .addParam("appid", requestAppId == null ? "" : requestAppId)
                    .setPageParams(CMD_GAME_TRADE_GOODS, 1, 20, "")
                    .setDataClass(GoodsInfo.class).execute();
            return response.isSuccess() ? ((PageResult<GoodsInfo>) response.getData()).getList() : null;
        }, this::showGoods);
    }

    public final void showGoods(List<GoodsInfo> goods) {
        if (adapter == null) {
            return;
        }
        adapter.setData(goods);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onGoodsClick(int position, GoodsInfo goods) {
        if (goods != null && !TextUtils.isEmpty(goods.getGoodsId())) {
            JumpHelper.startGoodsDetail(goods.getGoodsId(), getSourceInfo());
        }
    }

    public static class GoodsAdapter extends BaseRecyclerAdapter<GoodsInfo, GoodsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_detail_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            GoodsInfo goods = getItem(position);
            holder.titleView.setText(goods.getGoodsTitle());
            holder.descView.setVisibility(View.VISIBLE);
            holder.descView.setText(goods.getServerName() + "  " + goods.getGoodsStatusDesc());
            holder.rightView.setText("￥" + goods.getGoodsMoney());
            Glide.with(holder.itemView.getContext()).load(goods.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iconView;
            public final TextView titleView;
            public final TextView descView;
            public final TextView rightView;

            public ViewHolder(View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_icon);
                titleView = itemView.findViewById(R.id.tv_title);
                descView = itemView.findViewById(R.id.tv_desc);
                rightView = itemView.findViewById(R.id.tv_right);
            }
        }
    }
}
