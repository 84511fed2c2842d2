/*
 * Two choices: the cards behind show from no side, or from the right.
 */
package com.brivivia.android.ui2.home.widget.stackview;

/**
 * 后面的卡片从哪一侧露出
 */
public enum StackFrom {
    None, Right
}
