/*
 * Holds three independent flags, one for each promotion spot on the game detail page, telling
 * whether it has been shown. All start false and change only through their setters.
 */
package com.brivivia.android.ui2.gamedetail.bean;

/**
 * 游戏详情页各推广位是否已显示
 */
public class BannerState {
    private boolean promoShown;
    private boolean newbieShown;
    private boolean floatBallShown;

    public boolean isPromoShown() {
        return promoShown;
    }

    public void setPromoShown(boolean promoShown) {
        this.promoShown = promoShown;
    }

    public boolean isNewbieShown() {
        return newbieShown;
    }

    public void setNewbieShown(boolean newbieShown) {
        this.newbieShown = newbieShown;
    }

    public boolean isFloatBallShown() {
        return floatBallShown;
    }

    public void setFloatBallShown(boolean floatBallShown) {
        this.floatBallShown = floatBallShown;
    }
}
