package com.brivivia.android.ui2.supercard;

/**
 * Which card the super card page shows: 0 the basic card, 1 the advanced card.
 */
public class StartupTracker {

    public static int cardType = 0;

    public static int getCardType() {
        return cardType;
    }

    public static void setCardType(int type) {
        cardType = type;
    }
}
