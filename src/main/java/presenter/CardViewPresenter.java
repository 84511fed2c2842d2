/*
 * Asks a subclass to start a card load in refresh and receives the answer on the bus. The answer
 * comes under a tag made of the shared prefix and the subclass's getTag, for example
 * "BUS_REFRESH_HOME_CARD_RESULT_PRE" plus "discount". A successful answer hands the list to the
 * view and then starts its cards, and release drops the bus registration.
 */
package presenter;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.home.bean.CardBean;

import java.util.List;

import bus.BusDispatcher;
import mvp.BasePresenter;

/**
 * 卡片 Tab 的 presenter：refresh 发出请求，结果从总线 "BUS_REFRESH_HOME_CARD_RESULT_PRE" + getTag()
 * 回来（true 和卡片列表，或 false 和错误信息）。
 */
public abstract class CardViewPresenter extends BasePresenter<CardViewPresenter.PresenterCallback> implements BusDispatcher.BusCallback {

    public static final String BUS_RESULT_PREFIX = "BUS_REFRESH_HOME_CARD_RESULT_PRE";

    public interface PresenterCallback {
        void onDataLoaded(List<CardBean> datas);

        void onLoadFailed();

        void updateCardsVisibility();

        void startCards();

        void stopCards();

        void pauseCards();

        void startRankCards();

        void startVerticalPicCards();

        void startOrderCards();
    }

    public CardViewPresenter(PresenterCallback view) {
        super(view);
        // getTag is called here, before the subclass constructor has run, so a subclass's getTag
        // must not depend on its own fields.
        BusDispatcher.register(this, BUS_RESULT_PREFIX + getTag());
    }

    public abstract void refresh();

    @NonNull
    public abstract String getTag();

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String tag, Object... args) {
        if (view == null || !(BUS_RESULT_PREFIX + getTag()).equals(tag)) {
            return;
        }
        // Success needs at least two arguments with a true first one. Anything else, including a
        // true flag with no list, counts as a failure.
        if (args.length > 1 && Boolean.TRUE.equals(args[0])) {
            view.onDataLoaded((List<CardBean>) args[1]);
            view.updateCardsVisibility();
            view.startCards();
            view.startOrderCards();
        } else {
            view.onLoadFailed();
        }
    }

    @Override
    public void release() {
        BusDispatcher.unregister(this);
        super.release();
    }
}
