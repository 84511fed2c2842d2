/*
 * Shows AppInfo games as a swipeable card stack. createView inflates the layout, and bindListeners
 * builds a CardStackAdapter and a CardStackLayoutManager and attaches them to the recyclerView.
 * bindData fills the adapter and sets up a progress bar that follows the card on top. Each card
 * appearance after the first one that follows a bind posts SWITCH_TYPE_EVENT with this view on
 * BusDispatcher, gated by the switchable flag that bindData resets. The recyclerView height is
 * derived from the included layout's measured height and cached in a static field.
 */
package com.brivivia.android.ui2.home.widget.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DimenUtils;

import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppCardviewNewGameOrderBinding;
import com.brivivia.android.ui2.home.adapter.CardStackAdapter;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackLayoutManager;
import com.brivivia.android.ui2.home.widget.stackview.Direction;
import com.brivivia.android.ui2.home.widget.stackview.StackFrom;
import com.brivivia.android.ui2.home.widget.stackview.SwipeableMethod;
import com.brivivia.sdk.common.entity.AppInfo;

import card.CardDataManager;

import bus.BusDispatcher;

import com.brivivia.android.ui2.home.widget.stackview.CardStackListener;

import java.util.List;

public class NewGameOrderCardView extends BaseCardView<List<AppInfo>>{
    public static final String SWITCH_TYPE_EVENT = "BUS_NEW_GAME_ORDER_CARD_SWITCH_TYPE";

    /**
     * This field is static, so the first instance that measures a positive height fixes the value
     * for every later instance of this class. A value of 0 or less means it is not computed yet.
     */
    public static int cardHeight;
    public AppCardviewNewGameOrderBinding binding;
    public CardStackAdapter adapter;
    public CardStackLayoutManager layoutManager;
    public boolean switchable = true;

    public NewGameOrderCardView(Context context) {
        super(context);
    }

    public NewGameOrderCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewGameOrderCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrollActive(boolean active) {
        if (adapter != null) {
            if (active) {
                adapter.startScroll();
            } else {
                adapter.stopScroll();
            }
        }
    }

    @Override
    public void setAutoScroll(boolean autoScroll) {
        if (autoScroll) {
            // Unlike setScrollActive, this does not null-check adapter, so bindListeners must
            // already have run.
            adapter.playVisibleVideo();
        } else {
            adapter.releaseVideo();
        }
    }

    @Override
    @Nullable
    public String getCardDataTitle() {
        // Each read also pushes the title into the adapter, which keeps the adapter's copy equal
        // to the base value.
        String s = super.getCardDataTitle();
        if (adapter != null) {
            adapter.setCardTitle(s);
        }
        return s;
    }

    @Override
    public String getPageSource() {
        String s = super.getPageSource();
        if (adapter != null) {
            adapter.setPageSource(s);
        }
        return s;
    }

    public RecyclerView getRecyclerView() {
        return binding != null ? binding.recyclerView : null;
    }

    @Override
    public boolean isInsideParent(ViewGroup rvHome, ViewGroup nestedRvHome) {
        return CardDataManager.isInside(this, nestedRvHome);
    }

    @Override
    public View createView(Context context) {
        binding = AppCardviewNewGameOrderBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public boolean isNestedScrollable() {
        return true;
    }

    @Override
    public void bindData(CardBean<List<AppInfo>> data) {
        // Unlike isDataEmpty, this uses data without a null check, so a null card must not reach
        // it.
        final List<AppInfo> gameInfoList = data.getData();
        // This is reset so that the first onCardAppeared after this bind does not post a switch
        // event.
        switchable = true;
        if (gameInfoList != null && gameInfoList.size() > 0) {
            adapter.clear();
            adapter.addAll(data.getData());
            adapter.setBtnText(data.getBtnText());
            adapter.notifyDataSetChanged();
            // A single game cannot be swiped and has no progress to show. With two or more games
            // the bar spans 0 to size-1, so 5 games give a max of 4.
            if (gameInfoList.size() < 2) {
                layoutManager.setCanScrollHorizontal(false);
                binding.progressBar.setVisibility(View.INVISIBLE);
            } else {
                layoutManager.setCanScrollHorizontal(true);
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setMax(gameInfoList.size() - 1);
                binding.progressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Setting 1 first makes the call to 0 a real change even if the bar
                        // already held 0. This runs 200 ms after the bind.
                        binding.progressBar.setProgress(1);
                        binding.progressBar.setProgress(0);
                    }
                }, 200L);
            }
        } else {
            // A null or empty list leaves the adapter's previous items in place and only hides the
            // bar.
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindListeners() {
        // binding must exist here, so createView has to run first. adapter is assigned before
        // getCardDataTitle and getPageSource are called, so their overrides also push values into
        // it.
        adapter = new CardStackAdapter(binding.recyclerView);
        adapter.setOnItemClickListener(this::onStackItemClick);
        adapter.setCardTitle(getCardDataTitle());
        adapter.setPageSource(getPageSource());
        scheduleHeightUpdate();

        layoutManager = new CardStackLayoutManager(getContext(), new CardStackListener() {
            @Override
            public void onCardAppeared(View view, int position) {
                if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                    // The position wraps by the list size, so position 7 with 5 games puts the bar
                    // at 2, inside the 0..4 range that bindData set.
                    final int currentPosition = position % adapter.getDataList().size();
                    binding.progressBar.setProgress(currentPosition);
                }
                // 绑定数据后的首次展示不发送切换事件
                if (switchable) {
                    switchable = false;
                } else {
                    // For example, the first appearance after a bind only clears switchable, and a
                    // later swipe that brings up the next card posts the event.
                    BusDispatcher.post(SWITCH_TYPE_EVENT, NewGameOrderCardView.this);
                }
            }

            @Override
            public void onCardSwiped(Direction direction) {

            }

            @Override
            public void onCardRewound() {

            }

            @Override
            public void onCardDragging(Direction direction, float ratio) {

            }

            @Override
            public void onCardDisappeared(View view, int position) {

            }

            @Override
            public void onCardCanceled() {

            }
        });
        layoutManager.setStackFrom(StackFrom.Right);
        layoutManager.setVisibleCount(2);
        layoutManager.setTranslationInterval(12.0f);
        layoutManager.setScaleInterval(0.9f);
        layoutManager.setSwipeThreshold(0.1f);
        layoutManager.setMaxDegree(0.0f);
        layoutManager.setDirections(Direction.HORIZONTAL);
        // Horizontal scrolling starts enabled, and bindData turns it off for lists with fewer than
        // two games.
        layoutManager.setCanScrollHorizontal(true);
        layoutManager.setCanScrollVertical(false);
        layoutManager.setSwipeableMethod(SwipeableMethod.Manual);
        layoutManager.setOverlayInterpolator(new LinearInterpolator());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public boolean isDataEmpty(CardBean<List<AppInfo>> data) {
        if (data == null) {
            return true;
        } else {
            try {
                final List<AppInfo> infoList = data.getData();
                // Only a non-null, non-empty list counts as data. A null card, a null list, an
                // empty list or an exception from getData all give true.
                if (infoList != null && infoList.size() > 0) {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public final void scheduleHeightUpdate() {
        // Posting defers the height read until the included root runs the queued task. Read
        // directly in bindListeners, that height may still be 0.
        binding.includeLayout.getRoot().post(this::updateCardHeight);
    }

    private void updateCardHeight() {
        final int adViewHeight = binding.includeLayout.getRoot().getHeight();
        final ViewGroup.LayoutParams lp = binding.recyclerView.getLayoutParams();
        // The height is computed only while the cache is unset and the include has a positive
        // height. With a 400 px include at 3x density, 12 dp is 36 px, which gives 364 px, or 400
        // - 138 = 262 px in the alternate style.
        if (cardHeight <= 0 && adViewHeight > 0) {
            if (FeatureSwitch.isAlternateStyle()) {
                cardHeight = adViewHeight - DimenUtils.dpToPx(46.0F);
            } else {
                cardHeight = adViewHeight - DimenUtils.dpToPx(12.0F);
            }
        }
        // The cached value is applied even when this instance's own include was not measured.
        lp.height = cardHeight;
        binding.recyclerView.setLayoutParams(lp);
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    private void onStackItemClick(int position, Object data) {
        // A click only reaches the base handler, and this class performs no navigation.
        super.handleItemClick(position, data);
    }
}
