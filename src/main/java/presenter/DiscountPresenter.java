/*
 * Card presenter for the discount tab: refresh loads cards of HomeTabInfo.TYPE_DISCOUNT and has
 * the result posted to the bus tag this presenter listens on.
 */
package presenter;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.android.ui2.home.loader.HomeCardViewFragmentDL;

/**
 * 折扣 Tab 的卡片
 */
public class DiscountPresenter extends CardViewPresenter {

    public DiscountPresenter(PresenterCallback view) {
        super(view);
    }

    @Override
    public void refresh() {
        HomeCardViewFragmentDL.loadCards(HomeTabInfo.TYPE_DISCOUNT, BUS_RESULT_PREFIX + getTag());
    }

    @NonNull
    @Override
    public String getTag() {
        return "discount";
    }
}
