/*
 * Broadcast action names, each built as the shared PREFIX followed by the action's own name.
 */
package com.brivivia.sdk.common.core;

/**
 * SDK-side broadcast actions (sent through util.BroadcastHelper).
 */
public class SDKActions {

    private static final String PREFIX = "com.brivivia.sdk.action.";

    public static final String USER_INFO_CHANGED = PREFIX + "USER_INFO_CHANGED";
    public static final String SHARE_COUPON_SUCCESS = PREFIX + "SHARE_COUPON_SUCCESS";
}
