/*
 * Reuses the base nickname-and-title row and changes only the nickname size, which the base
 * constructor reads through getNameTextSize().
 */
package com.brivivia.android.ui2.individuation.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The mine tab's larger nickname-and-title view.
 */
public class BigMineIndividuationUserNameTitleView extends BaseIndividuationUserNameTitleView {

    public BigMineIndividuationUserNameTitleView(Context context) {
        super(context);
    }

    public BigMineIndividuationUserNameTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 18 sp here, against 15 sp in the base.
     */
    @Override
    public float getNameTextSize() {
        return 18;
    }
}
