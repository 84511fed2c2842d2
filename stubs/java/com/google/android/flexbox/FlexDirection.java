// Stand-in for com.google.android.flexbox.FlexDirection (Google FlexboxLayout): the main axis.
package com.google.android.flexbox;

public final class FlexDirection {

    public static final int ROW = 0;

    private FlexDirection() {
    }
}
