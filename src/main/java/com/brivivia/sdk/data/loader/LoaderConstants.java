package com.brivivia.sdk.data.loader;

/**
 * Command numbers of the app server (see the server stand-in for what each answers), and the
 * optype values some commands take.
 */
public class LoaderConstants {

    public static final int CMD_SDK_CONFIG = 101;
    public static final int CMD_SERVICE_INFO = 102;
    public static final int CMD_STATIS_CONFIG = 103;
    public static final int CMD_REPORT = 104;
    public static final int CMD_APP_UPDATE = 105;
    /**
     * The app configuration (AppConfig.update takes its data).
     */
    public static final int CMD_APP_CONFIG = 106;
    /**
     * The promotion slots (PromotionConfigItem.parseList takes its data).
     */
    public static final int CMD_PROMOTIONS = 821;
    /**
     * An analytics event (app.analytics.PrivacyAgreementHelper).
     */
    public static final int CMD_ANALYTICS = 107;
    public static final int CMD_SEND_SMS = 201;
    public static final int CMD_LOGIN_BY_PHONE = 202;
    public static final int CMD_USER_STATE = 203;
    public static final int CMD_USER_INFO = 204;
    /**
     * Login with the bound phone and the password set by find-password.
     */
    public static final int CMD_LOGIN_BY_ACCOUNT = 205;
    /**
     * Message lists, by optype.
     */
    public static final int CMD_MESSAGES = 501;

    public static final int SERVICE_MSG_OPTYPE = 2;

    public static final int SMS_TYPE_LOGIN = 1;
}
