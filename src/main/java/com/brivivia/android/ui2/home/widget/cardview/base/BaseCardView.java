package com.brivivia.android.ui2.home.widget.cardview.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.common.DimenUtils;
import tracking.ActionTracker;

/**
 * 首页卡片基类：标题栏（标题和“更多”）加上子类 createView 建的内容。setData 为空时整张卡片隐藏，
 * 否则交给 bindData。
 */
public abstract class BaseCardView<T> extends LinearLayout {

    private CardBean<T> data;
    private String pageSource;
    private final LinearLayout headerView;
    private final TextView titleView;
    private final TextView moreView;

    public BaseCardView(Context context) {
        this(context, null);
    }

    public BaseCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        headerView.setPadding(DimenUtils.dpToPx(12), DimenUtils.dpToPx(12), DimenUtils.dpToPx(12), DimenUtils.dpToPx(8));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
        headerView.addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        moreView = new TextView(context);
        moreView.setText("更多");
        moreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        moreView.setTextColor(getResources().getColor(R.color.ppx_text_desc));
        moreView.setOnClickListener(v -> onMoreClicked());
        headerView.addView(moreView);
        headerView.setVisibility(GONE);
        addView(headerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = createView(context);
        if (content != null) {
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        bindListeners();
    }

    public abstract View createView(Context context);

    public abstract void bindData(CardBean<T> cardBean);

    /**
     * Runs once, right after createView.
     */
    public void bindListeners() {
    }

    public boolean isDataEmpty(CardBean<T> cardBean) {
        return cardBean == null || cardBean.getData() == null;
    }

    public final void setData(CardBean<T> cardBean) {
        data = cardBean;
        if (isDataEmpty(cardBean)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        String title = getCardDataTitle();
        // A card whose own layout carries the title (tv_card_title) gets no second header.
        boolean showHeader = !TextUtils.isEmpty(title) && findViewById(R.id.tv_card_title) == null;
        headerView.setVisibility(showHeader ? VISIBLE : GONE);
        titleView.setText(title);
        moreView.setVisibility(hasMore() ? VISIBLE : GONE);
        bindData(cardBean);
    }

    private boolean hasMore() {
        try {
            return getClass().getMethod("onMoreClicked").getDeclaringClass() != BaseCardView.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * “更多”被点击；只有重写了它的卡片显示“更多”
     */
    public void onMoreClicked() {
    }

    /**
     * 上报点击；Banner 和快捷入口这类带跳转的条目同时执行跳转，分类去游戏大厅（按卡片发出的分类筛选），
     * 游戏由各卡片自己打开详情。
     */
    public void handleItemClick(int position, Object item) {
        ActionTracker.track("card_item_click", getPageNamePath(), position);
        JumpInfo jumpInfo = null;
        if (item instanceof BannerInfo) {
            jumpInfo = ((BannerInfo) item).getJumpInfo();
        } else if (item instanceof TopEntranceInfo) {
            jumpInfo = ((TopEntranceInfo) item).getJumpInfo();
        }
        if (jumpInfo != null) {
            jumpInfo.setLocalSource(getPageNamePath());
            JumpHelper.jump(jumpInfo);
        } else if (item instanceof HomeGameClassBean) {
            JumpHelper.openMainTab(2, null);
        }
    }

    public CardBean<T> getData() {
        return data;
    }

    @Nullable
    public String getCardDataTitle() {
        return data == null ? null : data.getTitle();
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public String getPageSource() {
        return pageSource == null ? "" : pageSource;
    }

    /**
     * 来源页》卡片标题
     */
    public String getPageNamePath() {
        String title = getCardDataTitle();
        return TextUtils.isEmpty(title) ? getPageSource() : getPageSource() + "》" + title;
    }

    public int getCardViewColor() {
        return Color.WHITE;
    }

    /**
     * 卡片是否有一部分在滚动视图的可见范围内
     */
    public boolean isInsideParent(ViewGroup cards, ViewGroup scrollView) {
        Rect visible = new Rect();
        return isShown() && getGlobalVisibleRect(visible) && visible.height() > 0;
    }

    public void setPageVisible(boolean visible) {
    }

    public void setAutoScroll(boolean autoScroll) {
    }

    public void setScrollActive(boolean active) {
    }

    /**
     * 外层列表滚动时卡片内的滚动文字停下，停止滚动后再开始
     */
    public void setParentScrollState(boolean scrolling) {
        setScrollActive(!scrolling);
    }

    public boolean isSwipeEnabled() {
        return false;
    }

    public boolean isNestedScrollable() {
        return false;
    }

    public boolean isFullWidth() {
        return false;
    }

    public boolean isLoopable() {
        return false;
    }

    public RecyclerView getRecyclerView() {
        return null;
    }
}
