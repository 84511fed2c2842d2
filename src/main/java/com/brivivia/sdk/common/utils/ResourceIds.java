package com.brivivia.sdk.common.utils;

import com.brivivia.android.R;

/**
 * The SDK code's names for the app's resources. A screen that adds a layout, view id, colour,
 * drawable or string the SDK code names adds its line here.
 */
public final class ResourceIds {

    public static final class style {
        public static final int dialogTheme = R.style.PpxAppTheme_Dialog;
    }

    public static final class color {
        public static final int textHighlight = R.color.ppx_text_highlight;
        public static final int textDisabled = R.color.ppx_text_hint;
        public static final int singleButtonText = R.color.ppx_theme;
    }

    public static final class drawable {
        public static final int dialogBackground = R.drawable.app_bg_dialog_white;
        public static final int titleBackground = R.drawable.ppx_bg_dialog_title;
        public static final int singleButtonBackground = R.drawable.ppx_bg_dialog_single_button;
    }

    public static final class id {
        public static final int EMPTY_IMAGE = R.id.empty_image;
        public static final int EMPTY_TIP = R.id.empty_tip;
        public static final int rootLayout = R.id.rootLayout;
        public static final int titleLayout = R.id.titleLayout;
        public static final int titleText = R.id.titleText;
        public static final int contentLayout = R.id.contentLayout;
        public static final int buttonLayout = R.id.buttonLayout;
        public static final int negativeButton = R.id.negativeButton;
        public static final int buttonDivider = R.id.buttonDivider;
        public static final int positiveButton = R.id.positiveButton;
        public static final int btn_title_service = R.id.iv_title_service;
    }

    public static final class layout {
        public static final int dialogCommon = R.layout.dialog_common;
        public static final int dialogCustom = R.layout.dialog_custom;
        public static final int dialogFullScreen = R.layout.dialog_full_screen;
    }

    public static final class string {
    }
}
