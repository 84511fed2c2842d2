// Stand-in for com.google.android.flexbox.FlexWrap (Google FlexboxLayout): whether items wrap to new
// lines.
package com.google.android.flexbox;

public final class FlexWrap {

    public static final int NOWRAP = 0;
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
