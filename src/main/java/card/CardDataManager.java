/*
 * Turns a list of card beans into card views stacked in a container and remembers which beans were
 * actually shown. renderAll shows one complete list; renderFirstPage starts a paged list that
 * renderOtherPage finishes, and loadEnd tells whether that last step has happened. A recreated
 * page can redraw from hasCache and getCachedCards instead of loading again, and release forgets
 * the list.
 */
package card;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivivia.android.ui2.home.bean.CardBean;
import com.brivivia.android.ui2.home.widget.cardview.BottomHorBannerCardView;
import com.brivivia.android.ui2.home.widget.cardview.CalendarGameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.FindMoreClassGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.FirstVideoGameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.GameListCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderCardView;
import com.brivivia.android.ui2.home.widget.cardview.NewGameOrderNoBtnCardView;
import com.brivivia.android.ui2.home.widget.cardview.QuickLinkCardView;
import com.brivivia.android.ui2.home.widget.cardview.RankGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.SingleGameCardView;
import com.brivivia.android.ui2.home.widget.cardview.VerticalPicCardView;
import com.brivivia.android.ui2.home.widget.cardview.VideoListCardView;
import com.brivivia.android.ui2.home.widget.cardview.base.BaseCardView;

import java.util.ArrayList;
import java.util.List;

import app.common.DimenUtils;
import data.RecommendJsonParser;
import log.Logger;

/**
 * 首页卡片流：按 CardBean.type 建卡片视图放进容器，并缓存已显示的卡片数据，页面重建时可直接用缓存渲染。
 */
public class CardDataManager {


    /**
     * Only stored and returned by isKeepAlive.
     */
    private final boolean keepAlive;
    /**
     * Holds only the beans whose view was built and bound. It is null before the first render and
     * after release.
     */
    private List<CardBean> cachedCards;
    /**
     * True after renderAll or renderOtherPage, and false after renderFirstPage or release.
     */
    private boolean loadEnd;

    public CardDataManager(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public boolean hasCache() {
        return cachedCards != null && !cachedCards.isEmpty();
    }

    public List<CardBean> getCachedCards() {
        return cachedCards;
    }

    /**
     * 清空容器后显示全部卡片
     */
    public void renderAll(Context context, List<CardBean> cards, ViewGroup container, String name, boolean fromCache, String source) {
        // Clearing first makes a new render replace the old cards rather than append to them, and
        // the cache is reset at the same step so it matches the views.
        container.removeAllViews();
        cachedCards = new ArrayList<>();
        addCards(context, cards, container, name, source);
        loadEnd = true;
        Logger.log(name + " 显示卡片 " + cachedCards.size() + " 张" + (fromCache ? "（缓存）" : ""));
    }

    /**
     * 清空容器后显示第一页卡片，其余页稍后由 renderOtherPage 接上
     */
    public void renderFirstPage(Context context, List<CardBean> cards, ViewGroup container, String name, String source) {
        container.removeAllViews();
        cachedCards = new ArrayList<>();
        addCards(context, cards, container, name, source);
        loadEnd = false;
    }

    /**
     * 在已显示的卡片后面接上其余卡片；null 只表示其余页已结束
     */
    public void renderOtherPage(Context context, List<CardBean> cards, ViewGroup container, String name, String source) {
        // Handles a call that comes without a first page or after release, so addCards always has
        // a list to append to.
        if (cachedCards == null) {
            cachedCards = new ArrayList<>();
        }
        addCards(context, cards, container, name, source);
        // Set even when cards is null, which is how the end of paging is reported.
        loadEnd = true;
    }

    private void addCards(Context context, List<CardBean> cards, ViewGroup container, String name, String source) {
        if (cards == null) {
            return;
        }
        for (CardBean card : cards) {
            if (card == null) {
                continue;
            }
            try {
                BaseCardView view = createCardView(context, card.getType());
                // Null beans and unknown types are skipped, so the cache can hold fewer beans than
                // were given; e.g. five beans with one unknown type leave four views and four
                // cached beans.
                if (view == null) {
                    Logger.log(name + " 未知的卡片类型 " + card.getType());
                    continue;
                }
                view.setPageSource(source);
                view.setBackgroundColor(view.getCardViewColor());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each card gets an 8dp gap below it.
                lp.bottomMargin = DimenUtils.dpToPx(8);
                // The view is added before setData, and the bean is cached only after setData
                // returns. A bean whose binding throws is left out of the cache, while its view
                // stays in the container.
                container.addView(view, lp);
                view.setData(card);
                cachedCards.add(card);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps each known type constant to its view class, and returns null for any other type, which
     * addCards logs and skips.
     */
    public static BaseCardView createCardView(Context context, int type) {
        switch (type) {
            case RecommendJsonParser.TYPE_SINGLE_GAME:
                return new SingleGameCardView(context);
            case RecommendJsonParser.TYPE_GAME_LIST:
                return new GameListCardView(context);
            case RecommendJsonParser.TYPE_FIRST_VIDEO_GAME_LIST:
                return new FirstVideoGameListCardView(context);
            case RecommendJsonParser.TYPE_VIDEO_LIST:
                return new VideoListCardView(context);
            case RecommendJsonParser.TYPE_RANK_GAME:
                return new RankGameCardView(context);
            case RecommendJsonParser.TYPE_VERTICAL_PIC:
                return new VerticalPicCardView(context);
            case RecommendJsonParser.TYPE_BOTTOM_HOR_BANNER:
                return new BottomHorBannerCardView(context);
            case RecommendJsonParser.TYPE_QUICK_LINK:
                return new QuickLinkCardView(context);
            case RecommendJsonParser.TYPE_FIND_MORE_CLASS:
                return new FindMoreClassGameCardView(context);
            case RecommendJsonParser.TYPE_CALENDAR:
                return new CalendarGameListCardView(context);
            case RecommendJsonParser.TYPE_NEW_GAME_ORDER:
                return new NewGameOrderCardView(context);
            case RecommendJsonParser.TYPE_NEW_GAME_ORDER_NO_BTN:
                return new NewGameOrderNoBtnCardView(context);
            default:
                return null;
        }
    }

    /**
     * 卡片都在一次请求里给全，没有等待显示的卡片
     */
    public boolean hasPendingCards() {
        return false;
    }

    public boolean isLoadEnd() {
        return loadEnd;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * Only the cached beans are forgotten; the views stay in the container, and hasCache is false
     * until the next render.
     */
    public void release() {
        cachedCards = null;
        loadEnd = false;
    }

    /**
     * 视图是否有一部分落在 parent 的可见范围内
     */
    public static boolean isInside(View view, ViewGroup parent) {
        // isShown needs the view and all of its ancestors to be visible and attached.
        if (view == null || parent == null || !view.isShown()) {
            return false;
        }
        Rect parentRect = new Rect();
        Rect viewRect = new Rect();
        // getGlobalVisibleRect is false when the view is fully clipped. Any overlap counts: a
        // parent at y 200–1800 and a view at y 1750–2100 intersect, so the result is true.
        return parent.getGlobalVisibleRect(parentRect) && view.getGlobalVisibleRect(viewRect) && Rect.intersects(parentRect, viewRect);
    }
}
