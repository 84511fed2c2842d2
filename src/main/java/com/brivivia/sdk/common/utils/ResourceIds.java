/*
 * Maps the names the SDK code uses to the app's generated R values, in nested classes by resource
 * kind: style, color, drawable, id, layout and string. Every entry is a static final int copied
 * from com.brivivia.android.R, so the SDK code reaches app resources only through these names.
 * Renaming a resource then means editing only the right-hand side here. Where an SDK name differs
 * from its resource name, the resource named on the right is the one that counts. The class has no
 * methods and holds no state beyond these constants.
 */
package com.brivivia.sdk.common.utils;

import com.brivivia.android.R;

/**
 * The SDK code's names for the app's resources. A screen that adds a layout, view id, colour,
 * drawable or string the SDK code names adds its line here.
 */
public final class ResourceIds {

    /**
     * Edits to the PpxAppTheme_Dialog style reach every place that takes dialogTheme.
     */
    public static final class style {
        public static final int dialogTheme = R.style.PpxAppTheme_Dialog;
    }

    public static final class color {
        public static final int textHighlight = R.color.ppx_text_highlight;
        /**
         * Disabled text shares the hint colour resource, so recolouring ppx_text_hint also
         * recolours whatever the SDK draws with textDisabled.
         */
        public static final int textDisabled = R.color.ppx_text_hint;
        /**
         * The single button's text uses the theme colour ppx_theme, not a colour of its own.
         */
        public static final int singleButtonText = R.color.ppx_theme;
    }

    public static final class drawable {
        public static final int dialogBackground = R.drawable.app_bg_dialog_white;
        public static final int titleBackground = R.drawable.ppx_bg_dialog_title;
        public static final int singleButtonBackground = R.drawable.ppx_bg_dialog_single_button;
        /**
         * The two arrows are a pair: arrowClosed names the down-arrow drawable and arrowOpened the
         * up-arrow one.
         */
        public static final int arrowClosed = R.drawable.app_ic_login_arrow_down;
        public static final int arrowOpened = R.drawable.app_ic_login_arrow_up;
    }

    public static final class id {
        /**
         * EMPTY_IMAGE and EMPTY_TIP keep upper-case SDK names over the lower-case empty_image and
         * empty_tip resources, and callers must use the upper-case names.
         */
        public static final int EMPTY_IMAGE = R.id.empty_image;
        public static final int tv_pay_type = R.id.tv_pay_type;
        public static final int tv_money = R.id.tv_money;
        public static final int iv_qr_code = R.id.iv_qr_code;
        public static final int EMPTY_TIP = R.id.empty_tip;
        public static final int rootLayout = R.id.rootLayout;
        public static final int titleLayout = R.id.titleLayout;
        public static final int titleText = R.id.titleText;
        public static final int contentLayout = R.id.contentLayout;
        public static final int buttonLayout = R.id.buttonLayout;
        public static final int negativeButton = R.id.negativeButton;
        public static final int buttonDivider = R.id.buttonDivider;
        public static final int positiveButton = R.id.positiveButton;
        /**
         * The SDK name btn_title_service points at the resource iv_title_service, so a layout must
         * declare iv_title_service for this id to find a view.
         */
        public static final int btn_title_service = R.id.iv_title_service;
        public static final int noticeText = R.id.noticeText;
        /**
         * qqText, qqButton, tv_qq, btn_qq and tv_qq_number are five separate ids, as are
         * phoneText, phoneButton, tv_phone, btn_phone and tv_phone_number. Android's findViewById
         * returns null in a layout that lacks the exact id asked for, so the right one must match
         * the layout being searched.
         */
        public static final int qqText = R.id.qqText;
        public static final int qqButton = R.id.qqButton;
        public static final int phoneText = R.id.phoneText;
        public static final int phoneButton = R.id.phoneButton;
        public static final int serviceDivider = R.id.serviceDivider;
        public static final int qqRow = R.id.qqRow;
        public static final int phoneRow = R.id.phoneRow;
        public static final int closeButton = R.id.closeButton;
        public static final int webView = R.id.webView;
        public static final int versionNameText = R.id.versionNameText;
        public static final int versionCodeText = R.id.versionCodeText;
        public static final int sdkVersionText = R.id.sdkVersionText;
        public static final int userIdText = R.id.userIdText;
        public static final int accountText = R.id.accountText;
        public static final int deviceText = R.id.deviceText;
        public static final int channelText = R.id.channelText;
        public static final int tokenText = R.id.tokenText;
        public static final int serverText = R.id.serverText;
        public static final int deviceIdText = R.id.deviceIdText;
        public static final int statusText = R.id.statusText;
        public static final int layout_content = R.id.layout_content;
        public static final int layout_announcement = R.id.layout_announcement;
        public static final int tv_announcement = R.id.tv_announcement;
        public static final int layout_wechat = R.id.layout_wechat;
        public static final int tv_wechat = R.id.tv_wechat;
        public static final int tv_info = R.id.tv_info;
        public static final int layout_email = R.id.layout_email;
        public static final int tv_email = R.id.tv_email;
        public static final int line_email = R.id.line_email;
        public static final int layout_qq = R.id.layout_qq;
        public static final int tv_qq = R.id.tv_qq;
        public static final int line_qq = R.id.line_qq;
        public static final int layout_qq_group = R.id.layout_qq_group;
        public static final int tv_qq_group_key = R.id.tv_qq_group_key;
        public static final int tv_qq_group = R.id.tv_qq_group;
        public static final int line_qq_group = R.id.line_qq_group;
        public static final int layout_phone = R.id.layout_phone;
        public static final int tv_phone = R.id.tv_phone;
        public static final int tv_service_time = R.id.tv_service_time;
        public static final int tv_address = R.id.tv_address;
        public static final int tv_notice = R.id.tv_notice;
        public static final int layout_online_service = R.id.layout_online_service;
        public static final int layout_customer_service = R.id.layout_customer_service;
        public static final int tv_customer_service = R.id.tv_customer_service;
        public static final int tv_qq_number = R.id.tv_qq_number;
        public static final int btn_qq = R.id.btn_qq;
        public static final int tv_phone_number = R.id.tv_phone_number;
        public static final int btn_phone = R.id.btn_phone;
        public static final int accountLayout = R.id.accountLayout;
        public static final int phoneEdit = R.id.phoneEdit;
        public static final int clearIcon = R.id.clearIcon;
        public static final int arrowIcon = R.id.arrowIcon;
        public static final int smsCodeEdit = R.id.smsCodeEdit;
        public static final int sendCodeText = R.id.sendCodeText;
        public static final int inviteLayout = R.id.inviteLayout;
        public static final int inviteCodeEdit = R.id.inviteCodeEdit;
        public static final int agreeCheckBox = R.id.agreeCheckBox;
        public static final int agreementText = R.id.agreementText;
        public static final int switchButton = R.id.switchButton;
        public static final int loginButton = R.id.loginButton;
        public static final int forgetText = R.id.forgetText;
        public static final int tipText = R.id.tipText;
        public static final int serviceIcon = R.id.serviceIcon;
        public static final int versionText = R.id.versionText;
        public static final int recordNoText = R.id.recordNoText;
    }

    public static final class layout {
        /**
         * dialogServiceContent and dialog_service below name two different layout resources
         * despite their similar SDK names.
         */
        public static final int dialogCommon = R.layout.dialog_common;
        public static final int dialogCustom = R.layout.dialog_custom;
        public static final int dialogFullScreen = R.layout.dialog_full_screen;
        public static final int dialogDebugContent = R.layout.dialog_debug_content;
        public static final int dialogNoticeContent = R.layout.dialog_notice_content;
        public static final int dialogServiceContent = R.layout.dialog_service_content;
        public static final int dialogWebContent = R.layout.dialog_web_content;
        public static final int dialog_service = R.layout.dialog_service;
        public static final int activity_service_center = R.layout.activity_service_center;
        /**
         * activity_service_msg and activity_service_faq both resolve to ppx_layout_base_list, so
         * the two names hold the same int and any change to that layout shows on both screens.
         */
        public static final int activity_service_msg = R.layout.ppx_layout_base_list;
        public static final int activity_service_faq = R.layout.ppx_layout_base_list;
        public static final int fragmentLoginByPhone = R.layout.fragment_login_by_phone;
    }

    public static final class string {
        public static final int service_faq_title = R.string.service_faq_title;
        /**
         * These are string resource ids, not text; callers get the string by resolving the id
         * through a Context or Resources.
         */
        public static final int versionPrefix = R.string.versionPrefix;
    }
}
