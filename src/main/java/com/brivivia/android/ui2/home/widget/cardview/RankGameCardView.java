/*
 * Shows game rankings as a horizontal strip of rank titles above a vertical list of the selected
 * rank's games. bindListeners builds both lists, passing this card to the title adapter as its
 * OnHorRankTitleClickListener. bindData refills the titles, flags the first rank as selected and
 * feeds it to onRankSelected, the same listener method that handles title selection.
 * onRankSelected replaces the games in gameAdapter and posts RANK_TYPE_CHANGE_KEY on the bus when
 * the rank has games. FeatureSwitch.isAdvantageStyle decides, once at list creation, which game
 * adapter is used.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bus.BusDispatcher;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppCardviewRankGameBinding;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.adapter.BaseScrollTextAdapter;
import com.brivivia.android.ui2.home.adapter.HomeHorRankTitleListAdapter;
import com.brivivia.android.ui2.home.adapter.NewHomeGameRankListAdapter;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.bean.HomeGameRankBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 首页模块-游戏排行榜封装
 */
public class RankGameCardView extends BaseCardView<List<HomeGameRankBean>> implements HomeHorRankTitleListAdapter.OnHorRankTitleClickListener {

    /**
     * Bus key that onRankSelected posts with the chosen HomeGameRankBean as its payload.
     */
    public static final String RANK_TYPE_CHANGE_KEY = "BUS_CARDVIEW_CHANGE_RANK_TYPE";

    public AppCardviewRankGameBinding binding;
    /**
     * Created by initTitleList; bindData recreates it lazily if it is still null.
     */
    public HomeHorRankTitleListAdapter titleAdapter;
    /**
     * Typed as the shared base so either concrete adapter fits; onRankSelected uses it without a
     * null check, so initGameList must have run before any rank is selected.
     */
    public BaseScrollTextAdapter gameAdapter;

    /**
     * 创建时间
     */
    public final long createTime = System.currentTimeMillis();

    public RankGameCardView(Context context) {
        super(context);
    }

    public RankGameCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RankGameCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        binding = AppCardviewRankGameBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void bindData(CardBean<List<HomeGameRankBean>> cardBean) {
        if (cardBean == null) {
            return;
        }
        // 排行榜信息
        List<HomeGameRankBean> rankBeanList = cardBean.getData();
        if (rankBeanList != null && rankBeanList.size() > 0) {
            // Builds the title list only if bindListeners has not already done so.
            if (titleAdapter == null) {
                // 初始化榜单列表
                initTitleList();
            }
            // 默认选中第一个榜单
            rankBeanList.get(0).setSelected(true);
            // Clearing and re-adding followed by a full notify keeps the strip identical to the
            // latest bean list on every rebind.
            titleAdapter.clear();
            titleAdapter.addAll(rankBeanList);
            titleAdapter.notifyDataSetChanged();
            // 初始化游戏列表
            onRankSelected(rankBeanList.get(0));
        }
    }

    @Override
    public boolean isDataEmpty(CardBean<List<HomeGameRankBean>> cardBean) {
        // A non-null, non-empty rank list is the only non-empty case; exceptions from getData are
        // printed and count as empty.
        if (cardBean == null) {
            return true;
        }
        try {
            List<HomeGameRankBean> data = cardBean.getData();
            if (data != null && data.size() > 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void bindListeners() {
        // Each call creates fresh adapters and layout managers, discarding whatever the previous
        // adapters held.
        initTitleList();
        initGameList();
    }

    /**
     * The title adapter receives this card as its click listener, which routes selections to
     * onRankSelected.
     */
    public final void initTitleList() {
        LinearLayoutManager rankLayoutManager = new LinearLayoutManager(getContext());
        rankLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rankTitleList.setLayoutManager(rankLayoutManager);
        titleAdapter = new HomeHorRankTitleListAdapter(this);
        binding.rankTitleList.setAdapter(titleAdapter);
    }

    /**
     * The vertical manager is set before the adapter is attached to gameList.
     */
    public final void initGameList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.gameList.setLayoutManager(layoutManager);
        // 榜单游戏列表
        if (FeatureSwitch.isAdvantageStyle()) {
            int[] typeArr = new int[]{1, 2, 5};
            // The anonymous subclass forces the rank style, returns null from the two-argument
            // createItemBinding and inflates items in the three-argument one; afterwards casts to
            // the concrete type enable tags and badges from the feature switches.
            gameAdapter = new BaseGameInfoListAdapter(true, binding.gameList, false,
                    false, typeArr) {
                @Override
                public boolean useRankStyle() {
                    return true;
                }

                @Override
                public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
                    return null;
                }

                @Override
                public AppItemNewHomeGameListBinding createItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding binding) {
                    // The parent is passed for layout params with attachToParent false, since
                    // RecyclerView attaches item views itself.
                    return AppItemNewHomeGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                }
            };
            ((BaseGameInfoListAdapter) gameAdapter).setTagLayoutEnabled(FeatureSwitch.isShowExtraTags());
            ((BaseGameInfoListAdapter) gameAdapter).setBadgeEnabled(FeatureSwitch.isShowRightBenefit());

        } else {
            // Used when the advantage style switch is off.
            gameAdapter = new NewHomeGameRankListAdapter(true, binding.gameList, false);
        }
        // The cast fixes the listener's generic type to AppInfo so the method reference matches
        // onGameClick.
        gameAdapter.setItemClickListener((BaseRecyclerAdapter.ItemClickListener<AppInfo>) this::onGameClick);
        binding.gameList.setAdapter(gameAdapter);
    }

    /**
     * The base handler runs even for null data, but only non-null data opens the detail page.
     */
    private void onGameClick(int position, AppInfo data) {
        super.handleItemClick(position, data);
        if (data == null) {
            return;
        }
        JumpHelper.openAppDetail(data.getAppId(), data.getAppName(), getPageNamePath());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onRankSelected(HomeGameRankBean gameRankBean) {
        // A null rank leaves the current game list untouched.
        if (gameRankBean == null) {
            return;
        }
        // 获取游戏列表
        List<AppInfo> gameList = gameRankBean.getAppList();
        // Clearing first means a rank with no games shows an empty list. Such a rank still gets a
        // notify, but no bus event is posted.
        gameAdapter.clear();
        // 设置游戏列表
        if (gameList != null && gameList.size() > 0) {
            gameAdapter.addAll(gameList);
            gameAdapter.notifyDataSetChanged();
            // 发送切换榜单的事件
            BusDispatcher.post(RANK_TYPE_CHANGE_KEY, gameRankBean);
        } else {
            gameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAutoScroll(boolean scroll) {
        // Null until initGameList runs, and in that case the call does nothing.
        if (gameAdapter == null) {
            return;
        }
        if (scroll) {
            gameAdapter.startScroll();
        } else {
            gameAdapter.stopScroll();
        }
    }

    @Override
    public void setPageVisible(boolean hasFocus) {

    }

    /**
     * Wall-clock milliseconds taken when the instance was constructed.
     */
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isNestedScrollable() {
        return true;
    }

    /**
     * Returns null before createView has run.
     */
    public RecyclerView getRecyclerView() {
        return binding != null ? binding.gameList : null;
    }
}
