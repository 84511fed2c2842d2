/*
 * Shows the goods on sale for one game as rows in the shared detail-list layout and opens a goods
 * detail page on tap. When the view is built, loadGoods requests page 1 of up to 20 items for the
 * app id through AsyncTaskHelper and sends the result to showGoods. showGoods fills the adapter
 * and shows the empty text when the adapter then holds no items. A failed request gives null,
 * which is passed to setData as it is.
 */
package com.brivivia.android.ui2.gamedetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.helper.JumpHelper;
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
public class GameTradeListFragment extends GameDetailListFragment {

    /**
     * Command code of the goods request; it is also passed to setPageParams.
     */
    public static final int CMD_GAME_TRADE_GOODS = 10307;

    public String appId;
    public GoodsAdapter adapter;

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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new GoodsAdapter();
        adapter.setItemClickListener(this::onGoodsClick);
        setUpList(view, "暂无在售角色", adapter);
        loadGoods();
    }

    @SuppressWarnings("unchecked")
    public final void loadGoods() {
        // appId is copied to a local before the task starts, so the request uses the id as it was
        // at call time.
        final String requestAppId = appId;
        AsyncTaskHelper.execute(() -> {
            // Page 1 with 20 items per page; a null app id is sent as an empty appid value.
            ApiResponse response = new ApiRequest(CMD_GAME_TRADE_GOODS)
                    .addParam("appid", requestAppId == null ? "" : requestAppId)
                    .setPageParams(CMD_GAME_TRADE_GOODS, 1, 20, "")
                    .setDataClass(GoodsInfo.class).execute();
            // The unchecked cast relies on setDataClass(GoodsInfo.class) making the data a
            // PageResult of GoodsInfo. On failure null is returned instead of a list.
            return response.isSuccess() ? ((PageResult<GoodsInfo>) response.getData()).getList() : null;
        }, this::showGoods);
    }

    public final void showGoods(List<GoodsInfo> goods) {
        // With no adapter the result is dropped.
        if (adapter == null) {
            return;
        }
        adapter.setData(goods);
        // Emptiness is read from the adapter after setData, so it reflects what the adapter holds,
        // not the list passed in.
        showEmpty(adapter.getItemCount() == 0);
    }

    private void onGoodsClick(int position, GoodsInfo goods) {
        // Goods without an id do nothing on tap; this page's source info goes with the jump.
        if (goods != null && !TextUtils.isEmpty(goods.getGoodsId())) {
            JumpHelper.startGoodsDetail(goods.getGoodsId(), getSourceInfo());
        }
    }

    public static class GoodsAdapter extends BaseRecyclerAdapter<GoodsInfo, RowViewHolder> {

        @NonNull
        @Override
        public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_detail_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            GoodsInfo goods = getItem(position);
            holder.titleView.setText(goods.getGoodsTitle());
            holder.descView.setVisibility(View.VISIBLE);
            // The description is forced visible because the row layout is shared with the tool
            // box, which never sets it. It joins server name and status with two spaces.
            holder.descView.setText(goods.getServerName() + "  " + goods.getGoodsStatusDesc());
            // The price is shown as ￥ followed by getGoodsMoney.
            holder.rightView.setText("￥" + goods.getGoodsMoney());
            Glide.with(holder.itemView.getContext()).load(goods.getIcon())
                    .placeholder(R.drawable.app_img_default_icon).into(holder.iconView);
        }
    }
}
