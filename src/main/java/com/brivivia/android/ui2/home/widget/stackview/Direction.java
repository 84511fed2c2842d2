/*
 * Names the four directions a card can be swiped away in, and keeps the left and right pair as a
 * read-only list.
 */
package com.brivivia.android.ui2.home.widget.stackview;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 卡片滑走的方向
 */
public enum Direction {
    Left, Right, Top, Bottom;

    public static final List<Direction> HORIZONTAL = Collections.unmodifiableList(Arrays.asList(Left, Right));
}
