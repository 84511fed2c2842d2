/*
 * Presents AppInfo games as a swipeable card stack. createView inflates the layout, bindListeners
 * creates the adapter and layout manager and attaches them, and bindData fills the stack and sets
 * up a progress bar that follows the top card. The adapter's icon and tag display depend on
 * FeatureSwitch.isAlternateStyle(). Each card appearance after the first one that follows a bind
 * posts SWITCH_TYPE_NO_BTN_EVENT with this view on BusDispatcher. The recyclerView height is
 * cached in this class's own static field, which is shared by every instance of the class.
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

public class NewGameOrderNoBtnCardView extends BaseCardView<List<AppInfo>>{
    public static final String SWITCH_TYPE_NO_BTN_EVENT = "BUS_NEW_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE";

    /**
     * The first instance to measure a positive include height sets this value for all instances of
     * this class. A value of 0 or less means it is unset.
     */
    public static int cardHeight;
    public AppCardviewNewGameOrderBinding binding;
    public CardStackAdapter adapter;
    public CardStackLayoutManager layoutManager;
    /**
     * This stays true from a bind until the next card appearance, so that appearance posts no
     * event.
     */
    public boolean switchable = true;

    public NewGameOrderNoBtnCardView(Context context) {
        super(context);
    }

    public NewGameOrderNoBtnCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NewGameOrderNoBtnCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
            // adapter is not null-checked here, so bindListeners must have run before this is
            // called.
            adapter.playVisibleVideo();
        } else {
            adapter.releaseVideo();
        }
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
        // data is used without a null check, unlike in isDataEmpty, so the caller must not pass
        // null.
        final List<AppInfo> gameInfoList = data.getData();
        switchable = true;
        if (gameInfoList != null && gameInfoList.size() > 0) {
            adapter.clear();
            adapter.addAll(data.getData());
            adapter.setBtnText(data.getBtnText());
            adapter.notifyDataSetChanged();
            // With one game, swiping is disabled and the bar is hidden. With more games the bar
            // runs from 0 to size-1, so 3 games give a max of 2.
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
                        // The intermediate 1 makes the final setProgress(0) a real change even if
                        // the bar already held 0.
                        binding.progressBar.setProgress(1);
                        binding.progressBar.setProgress(0);
                    }
                }, 200L);
            }
        } else {
            // The adapter is not cleared on a null or empty list, so it keeps its earlier items.
            binding.progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindListeners() {
        // In the alternate style showIcon is false, and the tag is made visible below. Otherwise
        // the icon is shown and the tag setting is left as the adapter has it.
        final boolean showIcon = !FeatureSwitch.isAlternateStyle();
        adapter = new CardStackAdapter(binding.recyclerView, true, showIcon, false);
        adapter.setOnItemClickListener(this::onStackItemClick);
        // This class does not override getCardDataTitle or getPageSource, so the adapter receives
        // these values only once, here.
        adapter.setCardTitle(getCardDataTitle());
        adapter.setPageSource(getPageSource());
        if (FeatureSwitch.isAlternateStyle()) {
            adapter.setTagVisible(true);
        }
        scheduleHeightUpdate();

        layoutManager = new CardStackLayoutManager(getContext(), new CardStackListener() {
            @Override
            public void onCardAppeared(View view, int position) {
                if (adapter != null && adapter.getDataList() != null && adapter.getDataList().size() > 0) {
                    // The position wraps by the list size, so position 4 with 3 games sets the bar
                    // to 1.
                    final int currentPosition = position % adapter.getDataList().size();
                    binding.progressBar.setProgress(currentPosition);
                }
                // 绑定数据后的首次展示不发送切换事件
                if (switchable) {
                    switchable = false;
                } else {
                    // After a bind, the first appearance only clears switchable, and each later
                    // appearance posts the event.
                    BusDispatcher.post(SWITCH_TYPE_NO_BTN_EVENT, NewGameOrderNoBtnCardView.this);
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
        // Scrolling starts enabled, and bindData disables it again for a single game.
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
                // Only a non-empty list gives false. A null card, a null list, an empty list or an
                // exception all give true.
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
        // The read is queued on the included root because its height is often still 0 before
        // layout has run.
        binding.includeLayout.getRoot().post(this::updateCardHeight);
    }

    private void updateCardHeight() {
        final int adViewHeight = binding.includeLayout.getRoot().getHeight();
        final ViewGroup.LayoutParams lp = binding.recyclerView.getLayoutParams();
        // The height is computed once: a 300 px include at 2x density gives 300 - 24 = 276 px, or
        // 300 - 92 = 208 px in the alternate style.
        if (cardHeight <= 0 && adViewHeight > 0) {
            if (FeatureSwitch.isAlternateStyle()) {
                cardHeight = adViewHeight - DimenUtils.dpToPx(46.0F);
            } else {
                cardHeight = adViewHeight - DimenUtils.dpToPx(12.0F);
            }
        }
        // The static value is applied whether or not this instance measured it.
        lp.height = cardHeight;
        binding.recyclerView.setLayoutParams(lp);
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    private void onStackItemClick(int position, Object data) {
        // A click only goes to the base handler.
        super.handleItemClick(position, data);
    }
}
