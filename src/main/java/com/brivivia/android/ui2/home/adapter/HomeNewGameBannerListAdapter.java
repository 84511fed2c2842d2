/*
 * Shows a list of banners with the same rows as a game list by delegating to an inner
 * HomeNewGameListAdapter. Before each bind, the inner adapter's data is rebuilt from the banners'
 * games in the same order, and the inner adapter then creates and binds the holder at that
 * position. The source page and card title are passed on to the inner adapter as well, so its rows
 * report the same source path.
 */
package com.brivivia.android.ui2.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.BannerInfo;

/**
 * 新游 Banner 列表：每行显示 Banner 带的游戏，行的内容和 HomeNewGameListAdapter 一样（由它绑定），
 * 点击交出 BannerInfo。
 */
public class HomeNewGameBannerListAdapter extends BaseScrollTextAdapter<BannerInfo, HomeNewGameListAdapter.AppViewHolder> {

    /**
     * Built on the same RecyclerView, with the display options passed in by the constructor.
     */
    private final HomeNewGameListAdapter gameAdapter;

    public HomeNewGameBannerListAdapter(RecyclerView recyclerView, boolean showIcon, boolean showSubtitle, boolean showVideo,
                                        boolean showBooking, boolean showDate, int[] columnTypes) {
        super(recyclerView);
        gameAdapter = new HomeNewGameListAdapter(recyclerView, showIcon, showSubtitle, showVideo, showBooking, showDate, columnTypes);
    }

    @NonNull
    @Override
    public HomeNewGameListAdapter.AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return gameAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNewGameListAdapter.AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rebuilt on every bind so the inner list matches the current banners. A null banner adds
        // a null entry rather than being skipped, so the positions stay aligned.
        gameAdapter.dataList.clear();
        for (BannerInfo banner : getDataList()) {
            gameAdapter.dataList.add(banner == null ? null : banner.getAppInfo());
        }
        gameAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void setPageSource(String pageSource) {
        super.setPageSource(pageSource);
        gameAdapter.setPageSource(pageSource);
    }

    @Override
    public void setCardTitle(String cardTitle) {
        super.setCardTitle(cardTitle);
        gameAdapter.setCardTitle(cardTitle);
    }

    public void playCurrentVideo() {
        gameAdapter.playCurrentVideo();
    }

    public void releaseVideos() {
        gameAdapter.releaseVideos();
    }
}
