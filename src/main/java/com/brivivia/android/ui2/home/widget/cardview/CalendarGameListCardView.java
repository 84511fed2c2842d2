/*
 * A home card that pairs a seven-column calendar grid of dates with a swipeable, looping card
 * stack of the apps for the selected date. A progress bar tracks which stack card is showing.
 * bindListeners builds both adapters and the stack layout manager and must run before bindData.
 * bindData fills the calendar, marks the first date that has apps as selected and loads that
 * date's apps into the stack. Tapping a date calls back onDateSelected, which swaps the stack
 * contents. switchEnabled suppresses the bus event for the first card shown after each bind; every
 * later card appearance posts ORDER_CARD_SWITCH_EVENT with this view.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppCardviewCalendarGameBinding;
import com.brivivia.android.ui2.home.adapter.CalendarHorAdapter;
import com.brivivia.android.ui2.home.adapter.CardStackAdapter;
import com.brivivia.android.ui2.home.bean.HomeCalendarGameBean;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;
import com.brivivia.android.ui2.home.widget.stackview.CardStackLayoutManager;
import com.brivivia.android.ui2.home.widget.stackview.Direction;
import com.brivivia.android.ui2.home.widget.stackview.StackFrom;
import com.brivivia.android.ui2.home.widget.stackview.SwipeableMethod;
import com.brivivia.sdk.common.entity.AppInfo;

import app.common.DimenUtils;

import java.util.List;

import card.CardDataManager;

import bus.BusDispatcher;

import com.brivivia.android.ui2.home.widget.stackview.CardStackListener;

public class CalendarGameListCardView extends BaseCardView<List<HomeCalendarGameBean>> implements CalendarHorAdapter.OnDateSelectListener {

    public AppCardviewCalendarGameBinding binding;
    /**
     * Static, so once a positive height is computed it is shared by every instance and never
     * recomputed.
     */
    public static int listHeight;
    public CardStackAdapter stackAdapter;
    public CardStackLayoutManager stackLayoutManager;
    public CalendarHorAdapter calendarAdapter;
    public static final String ORDER_CARD_SWITCH_EVENT = "BUS_CALENDAR_GAME_ORDER_CARD_NO_BTN_SWITCH_TYPE";
    //保证方法只执行一次
    public boolean switchEnabled = true;

    public CalendarGameListCardView(Context context) {
        super(context);
    }

    public CalendarGameListCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarGameListCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrollActive(boolean visible) {
        // The null check allows calls before bindListeners has created the adapter.
        if (stackAdapter != null) {
            if (visible) {
                stackAdapter.startScroll();
            } else {
                stackAdapter.stopScroll();
            }
        }
    }

    @Override
    public void setPageVisible(boolean hasFocus) {
        // No null check here, so this needs bindListeners to have run first.
        if (hasFocus) {
            stackAdapter.playVisibleVideo();
        } else {
            stackAdapter.releaseVideo();
        }
    }

    public RecyclerView getRecyclerView() {
        return binding != null ? binding.stackRecyclerView : null;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public boolean isLoopable() {
        return true;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isInsideParent(ViewGroup cardGroup, ViewGroup cardContainer) {
        // Whether the card counts as inside its container is decided by CardDataManager.isInside,
        // not by the card group.
        return CardDataManager.isInside(this, cardContainer);
    }

    @Override
    public void onMoreClicked() {
        JumpHelper.jumpToCalendarGames(this.getPageSource());
    }

    @Override
    public View createView(Context context) {
        binding = AppCardviewCalendarGameBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void bindData(CardBean<List<HomeCalendarGameBean>> cardBean) {
        // cardBean is dereferenced directly, so it must not be null. An empty list returns early
        // and keeps the previous calendar and stack contents.
        List<HomeCalendarGameBean> calendarGameList = cardBean.getData();
        if (calendarGameList == null || calendarGameList.size() == 0) {
            return;
        }

        List<AppInfo> firstList = null;
        // Picks the first entry with a non-empty app list and marks it selected. For example,
        // entries [null list, empty list, 3 apps, 5 apps] select index 2 and load its 3 apps. If
        // no entry qualifies, firstList stays null and no date is marked.
        for (int i = 0; i < calendarGameList.size(); i++) {
            if (calendarGameList.get(i) != null && calendarGameList.get(i).getAppList() != null && calendarGameList.get(i).getAppList().size() > 0) {
                firstList = calendarGameList.get(i).getAppList();
                calendarGameList.get(i).setSelected(true);
                break;
            }
        }
        calendarAdapter.clear();
        calendarAdapter.addAll(calendarGameList);
        calendarAdapter.notifyDataSetChanged();
        // Re-armed on each bind so the first onCardAppeared afterwards posts no event.
        switchEnabled = true;
        stackAdapter.setBtnText(cardBean.getBtnText());
        setGameListView(firstList);
    }

    private void setGameListView(List<AppInfo> list) {
        if (list != null && list.size() > 0) {
            stackAdapter.clear();
            stackAdapter.addAll(list);
            stackAdapter.notifyDataSetChanged();
            // A single app disables horizontal swiping and makes the bar invisible while keeping
            // its space. With n apps (n of 2 or more) the maximum is n - 1, matching the
            // realPosition values that onCardAppeared sets.
            if (list.size() < 2) {
                stackLayoutManager.setCanScrollHorizontal(false);
                binding.progressBar.setVisibility(View.INVISIBLE);
            } else {
                stackLayoutManager.setCanScrollHorizontal(true);
                binding.progressBar.setVisibility(VISIBLE);
                binding.progressBar.setMax(list.size() - 1);
                // After 200ms the bar steps to 1 and back to 0, so its progress is set anew even
                // when it already sat at 0.
                binding.progressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.progressBar.setProgress(1);
                        binding.progressBar.setProgress(0);
                    }
                }, 200);
            }
        } else {
            // A null or empty list only hides the bar; the stack keeps its earlier cards.
            binding.progressBar.setVisibility(INVISIBLE);
        }
    }

    @Override
    public boolean isDataEmpty(CardBean<List<HomeCalendarGameBean>> cardBean) {
        // Counts as non-empty only when some entry has a non-empty app list, the same test
        // bindData uses. An exception leaves the result as empty.
        boolean isEmpty = true;
        List<HomeCalendarGameBean> dataList;
        if (cardBean == null) {
            return true;
        }
        try {
            dataList = cardBean.getData();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i) != null &&
                            dataList.get(i).getAppList() != null &&
                            dataList.get(i).getAppList().size() > 0
                    ) {
                        isEmpty = false;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEmpty;
    }

    @Override
    public void bindListeners() {
        // The adapter is created before the layout manager because the listener below reads it.
        // postHeightUpdate defers sizing until after layout.
        stackAdapter = new CardStackAdapter(binding.stackRecyclerView, false, true, true);
        stackAdapter.setOnItemClickListener(this::dispatchItemClick);
        stackAdapter.setCardTitle(getCardDataTitle());
        stackAdapter.setPageSource(getPageSource());
        postHeightUpdate();

        //StackLayoutManager
        stackLayoutManager = new CardStackLayoutManager(getContext(), new CardStackListener() {
            @Override
            public void onCardDragging(Direction direction, float ratio) {

            }

            @Override
            public void onCardSwiped(Direction direction) {

            }

            @Override
            public void onCardAppeared(View view, int position) {
                if (stackAdapter != null && stackAdapter.getDataList() != null && stackAdapter.getDataList().size() > 0) {
                    // Wraps the looping stack position by the list size. For example, position 7
                    // with 5 apps sets progress 2.
                    int realPosition = position % stackAdapter.getDataList().size();
                    binding.progressBar.setProgress(realPosition);
                }

                // The first appearance after a bind only clears the flag; each later one posts the
                // switch event.
                if (switchEnabled) {
                    switchEnabled = false;
                } else {
                    BusDispatcher.post(ORDER_CARD_SWITCH_EVENT, CalendarGameListCardView.this);
                }

            }

            @Override
            public void onCardRewound() {

            }

            @Override
            public void onCardDisappeared(View view, int position) {

            }

            @Override
            public void onCardCanceled() {
            }

        });
        // Cards stack from the right with two visible, 12 translation and 0.9 scale steps. A 10%
        // drag counts as a swipe, cards do not rotate, and only manual horizontal swipes are
        // allowed.
        stackLayoutManager.setStackFrom(StackFrom.Right);
        stackLayoutManager.setVisibleCount(2);
        stackLayoutManager.setTranslationInterval(12);
        stackLayoutManager.setScaleInterval(0.9f);
        stackLayoutManager.setSwipeThreshold(0.1f);
        stackLayoutManager.setMaxDegree(0.0f);
        stackLayoutManager.setDirections(Direction.HORIZONTAL);
        stackLayoutManager.setCanScrollHorizontal(true);
        stackLayoutManager.setCanScrollVertical(false);
        stackLayoutManager.setSwipeableMethod(SwipeableMethod.Manual);
        stackLayoutManager.setOverlayInterpolator(new LinearInterpolator());
        binding.stackRecyclerView.setLayoutManager(stackLayoutManager);
        binding.stackRecyclerView.setAdapter(stackAdapter);
        binding.stackRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.stackRecyclerView.setHasFixedSize(true);

        binding.stackRecyclerView.setNestedScrollingEnabled(false);


        // The calendar adapter reports date taps back to this view through onDateSelected.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        binding.calendarRecyclerView.setLayoutManager(gridLayoutManager);
        calendarAdapter = new CalendarHorAdapter(this);
        binding.calendarRecyclerView.setAdapter(calendarAdapter);

    }

    private void dispatchItemClick(int position, Object item) {
        super.handleItemClick(position, item);
    }

    public final void postHeightUpdate() {
        // Posting waits until the holder has been laid out, so getHeight returns its measured
        // size.
        binding.cardHolder.getRoot().post(() -> updateListHeight());
    }

    private void updateListHeight() {
        int height = binding.cardHolder.getRoot().getHeight();
        ViewGroup.LayoutParams lp = binding.stackRecyclerView.getLayoutParams();
        // Computed once, from the first positive holder height. The alternate style subtracts 32dp
        // and the default style 4dp; for example, a 400px holder at density 2 in the alternate
        // style gives 336px. Until then listHeight stays 0 and is applied as it is.
        if (listHeight <= 0 && height > 0) {
            listHeight = height - (FeatureSwitch.isAltStyle() ? DimenUtils.dpToPx(32) : DimenUtils.dpToPx(4));
        }
        lp.height = listHeight;
        binding.stackRecyclerView.setLayoutParams(lp);
    }


    //binding.calendarRecyclerView点击事件回传
    @Override
    public void onDateSelected(HomeCalendarGameBean gameList) {
        if (gameList == null) {
            return;
        }
        // A date with a null or empty app list only hides the progress bar and leaves the stack as
        // it was.
        setGameListView(gameList.getAppList());
    }


}
