package com.brivivia.android.imlib.base.util;

/**
 * Helpers for the IM events on the bus.
 */
public class ImUtils {

    /**
     * The unread count an unread-count event carries as its first argument (a number or its
     * text); 0 when it carries none.
     */
    public static int getUnreadCount(Object[] args) {
        if (args == null || args.length == 0 || args[0] == null) {
            return 0;
        }
        if (args[0] instanceof Number) {
            return ((Number) args[0]).intValue();
        }
        try {
            return Integer.parseInt(args[0].toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
