/*
 * A NewMergeTagsLayout subclass that adds no behaviour of its own; both constructors only pass
 * their arguments to the parent layout.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui.widget.NewMergeTagsLayout;

/**
 * 首页大图 Banner 上的游戏标签行
 */
public class HomeBannerTagsLayout extends NewMergeTagsLayout {

    public HomeBannerTagsLayout(Context context) {
        super(context);
    }

    public HomeBannerTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
