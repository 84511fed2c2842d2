package com.brivivia.sdk.common.utils;

import android.text.TextUtils;

public class SpanUtils {

    /**
     * {start, end} of the first occurrence of part in text, or null when it is not there.
     */
    public static int[] findRange(String text, String part) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part)) {
            return null;
        }
        int start = text.indexOf(part);
        return start < 0 ? null : new int[]{start, start + part.length()};
    }
}
