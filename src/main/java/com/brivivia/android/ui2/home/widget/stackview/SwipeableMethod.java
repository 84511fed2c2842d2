/*
 * Two choices: cards are either fixed in place, or can be dragged away manually.
 */
package com.brivivia.android.ui2.home.widget.stackview;

/**
 * 卡片能否用手拖走
 */
public enum SwipeableMethod {
    None, Manual
}
