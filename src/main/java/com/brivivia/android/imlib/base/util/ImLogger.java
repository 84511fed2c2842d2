/*
 * Thin logging facade: every method forwards a tag, an error flag, an optional message and an
 * optional extra object to BusDispatcher.post, filling unused arguments with an empty string or
 * null.
 */
package com.brivivia.android.imlib.base.util;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;

import bus.BusDispatcher;

public class ImLogger {
    /**
     * Single funnel for all the variants, so changing the dispatch here changes every log call.
     */
    public static void printLog(String tag, boolean isError, String message, Object extra) {
        BusDispatcher.post(tag, isError, message, extra);
    }

    public static void logInfo(String tag) {
        printLog(tag, false, "", null);
    }

    public static void logInfoWithMessage(String tag, String message) {
        printLog(tag, false, message, null);
    }

    public static void logInfoWithError(String tag, String message, IMErrorInfo errorInfo) {
        printLog(tag, false, message, errorInfo);
    }

    public static void logInfoPlain(String tag) {
        printLog(tag, false, "", null);
    }

    public static void logError(String tag) {
        printLog(tag, true, "", null);
    }

    public static void logErrorWithObject(String tag, Object extra) {
        printLog(tag, true, "", extra);
    }

    public static void logErrorWithMessage(String tag, String message) {
        printLog(tag, true, message, null);
    }
}
