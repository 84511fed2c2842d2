/*
 * Adds nothing to PromotionHdDialog. The constructor passes the activity, banner data and image
 * drawable straight through, so all behavior comes from the parent.
 */
package com.brivivia.android.ui2.gamedetail.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.brivivia.android.ui.dialog.PromotionHdDialog;
import com.brivivia.sdk.common.entity.BannerMsgInfo;

/**
 * 游戏详情页的推广弹窗（推广位 16），与首页推广弹窗相同
 */
public class GameDetailPromotionHdDialog extends PromotionHdDialog {

    public GameDetailPromotionHdDialog(Activity activity, BannerMsgInfo bannerInfo, Drawable imageDrawable) {
        super(activity, bannerInfo, imageDrawable);
    }
}
