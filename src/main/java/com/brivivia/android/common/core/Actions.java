/*
 * Names the action strings the app uses for its own broadcasts; each is the shared prefix plus a
 * fixed name, so a sender and a receiver match only when both use the same constant.
 */
package com.brivivia.android.common.core;

/**
 * App-internal broadcast actions (sent through util.BroadcastHelper).
 */
public class Actions {

    /**
     * Every action below starts with this prefix, so editing it changes all of them at once, and a
     * receiver registered with an old literal string would stop matching.
     */
    private static final String PREFIX = "com.brivivia.android.action.";

    public static final String APP_INSTALL = PREFIX + "APP_INSTALL";
    public static final String APP_REMOVE = PREFIX + "APP_REMOVE";
    public static final String APP_REPLACE = PREFIX + "APP_REPLACE";
    public static final String APP_ORDER_OR_CANCEL = PREFIX + "APP_ORDER_OR_CANCEL";
    public static final String INSTALL_STATE_CHANGED = PREFIX + "INSTALL_STATE_CHANGED";
    public static final String DOWNLOAD_STATE_CHANGED = PREFIX + "DOWNLOAD_STATE_CHANGED";
    public static final String DOWNLOAD_SERVICE_BIND = PREFIX + "DOWNLOAD_SERVICE_BIND";
    public static final String GET_MINE_INFO = PREFIX + "GET_MINE_INFO";
    public static final String BUY_ROLE_SUCCESS = PREFIX + "BUY_ROLE_SUCCESS";
    public static final String MARKET_SEARCH_THIS_APP = PREFIX + "MARKET_SEARCH_THIS_APP";
    public static final String SEND_COMMENT_SUCCESS = PREFIX + "SEND_COMMENT_SUCCESS";
    public static final String SUBMIT_QA_SUCCESS = PREFIX + "SUBMIT_QA_SUCCESS";
}
