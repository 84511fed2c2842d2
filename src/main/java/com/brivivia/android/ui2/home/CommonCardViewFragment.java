/*
 * Shows a general card stream whose presenter loads cards of a given type through
 * HomeCardViewFragmentDL, naming the result bus topic after this fragment's card tag.
 */
package com.brivivia.android.ui2.home;

import androidx.annotation.NonNull;

import com.brivivia.android.ui2.home.loader.HomeCardViewFragmentDL;

import presenter.CardViewPresenter;

/**
 * 备注：通用卡片流Fragment
 */
public class CommonCardViewFragment extends BaseCardViewFragment<CardViewPresenter> {

    /**
     * Returned as the presenter's tag and appended to the result topic name.
     */
    private final String cardTag;
    private final int cardType;

    public static CommonCardViewFragment newInstance(String cardTag, int cardType, String title, String source) {
        return new CommonCardViewFragment(cardTag, cardType, title, source);
    }

    /**
     * Gives type 0 and an empty tag, and skips the title and source arguments.
     */
    public CommonCardViewFragment() {
        cardType = 0;
        this.cardTag = "";
    }

    public CommonCardViewFragment(String cardTag, int cardType, String title, String source) {
        super(title, source);
        this.cardTag = cardTag;
        this.cardType = cardType;
    }

    @Override
    public CardViewPresenter createPresenter() {
        return new CardViewPresenter(this) {
            @Override
            public void refresh() {
                // getTag here is the override below, so a tag "hot" makes
                // "BUS_REFRESH_HOME_CARD_RESULT_PRE" followed by "hot".
                String BUS_RESULT = "BUS_REFRESH_HOME_CARD_RESULT_PRE" + getTag();
                HomeCardViewFragmentDL.loadCards(cardType, BUS_RESULT);
            }

            @NonNull
            @Override
            public String getTag() {
                return cardTag;
            }
        };
    }

    @Override
    public String getLoadingHint() {
        return "界面搭建中，敬请期待";
    }
}
