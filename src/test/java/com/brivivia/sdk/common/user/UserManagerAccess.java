package com.brivivia.sdk.common.user;

/**
 * Lets tests drop UserManager's memory, as a restart of the app would.
 */
public class UserManagerAccess {
    public static void reload() {
        UserManager.reload();
    }
}
