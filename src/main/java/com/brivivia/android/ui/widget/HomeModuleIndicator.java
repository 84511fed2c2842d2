package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui2.welfare.view.PageGameScrollerView;
import com.brivivia.android.ui2.welfare.view.WelfareIndicator;

/**
 * The dot indicator of a home module's pager: follows the PageGameScrollerView it is attached to.
 */
public class HomeModuleIndicator extends WelfareIndicator {

    public HomeModuleIndicator(Context context) {
        super(context);
    }

    public HomeModuleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageGameRecycleView(PageGameScrollerView view) {
        view.setHomeModuleIndicator(this);
    }
}
