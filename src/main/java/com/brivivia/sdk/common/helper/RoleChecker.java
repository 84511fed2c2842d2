package com.brivivia.sdk.common.helper;

/**
 * State of the cloud-game environment the game may run in. No cloud-game service is built in,
 * so it never needs init, never matches and never disables jumps.
 */
public class RoleChecker {

    public static final String STATUS_NONE = "未接入";

    public static boolean isNeedInit() {
        return false;
    }

    public static boolean isInit() {
        return false;
    }

    public static String getStatus() {
        return STATUS_NONE;
    }

    /**
     * True when the game runs in the cloud-game environment.
     */
    public static boolean isMatched() {
        return isInit();
    }

    /**
     * Jumps out of the game are blocked while it runs in the cloud.
     */
    public static boolean isJumpDisabled() {
        return isMatched();
    }
}
