/*
 * Title-bar layout manager that adds nothing to LinearLayoutManager beyond a context constructor,
 * so it stays vertical unless an orientation is set.
 */
package com.brivivia.android.ui2.home.helper;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 排行分类标题栏的布局管理器
 */
public class ScrollLinearLayoutManger extends LinearLayoutManager {

    public ScrollLinearLayoutManger(Context context) {
        super(context);
    }
}
