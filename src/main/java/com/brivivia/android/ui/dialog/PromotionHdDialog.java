/*
 * Shows a full-screen home promotion image for a banner and routes its clicks. onCreate sets the
 * layout, binds views, sizes the window and image from the screen size and the banner's
 * width/height scales, and loads the banner icon with Glide over the supplied drawable. Tapping
 * the image runs the jump only after LoginRequiredHelper reports success. Closing, or a successful
 * jump, posts MSG_SHOW_PROMOTION_HD_FLOAT on the bus. show and dismiss bracket the dialog with
 * trackStart and trackEnd under one event key, and the no-remind check box writes its state
 * straight to AppPreferences.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import util.DialogRegistry;
import app.common.LoginRequiredHelper;
import base.AppBaseDialog;
import log.Logger;
import tracking.ActionTracker;
import bus.BusDispatcher;
import app.common.DimenUtils;

/**
 * 首页悬浮广告图弹窗
 */

public class PromotionHdDialog extends AppBaseDialog implements View.OnClickListener {

    public static final String TAG = "HomePopDialogHelper";
    /**
     * The banner being shown; a null value makes initViews dismiss at once. imageDrawable is an
     * image already in hand, used as both the first content and the Glide placeholder.
     */
    public BannerMsgInfo bannerInfo;
    public Drawable imageDrawable;
    public boolean noRemind;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.ppx_cb_no_remind)
    public CheckBox mCheckBoxNoRemind;
    @BindView(R.id.layout_no_remind)
    public RelativeLayout mLayoutNoRemind;
    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;


    /**
     * Uses FloatDialogTheme; nothing is laid out until onCreate runs.
     */
    public PromotionHdDialog(@NonNull Context context, BannerMsgInfo bannerInfo, Drawable imageDrawable) {
        super(context, R.style.FloatDialogTheme);
        this.bannerInfo = bannerInfo;
        this.imageDrawable = imageDrawable;
    }

    @Override
    public void dismiss() {
        // Releases the inherited presenter when one exists, then ends the show tracking before the
        // actual dismiss.
        if (presenter != null) {
            presenter.release();
        }
        ActionTracker.trackEnd("box_app_promotion_home_unlogin_dialog_show");
        super.dismiss();
    }



    @OnClick({R.id.iv_close, R.id.iv_image, R.id.ppx_tv_no_remind})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The close path tracks two events around dismiss and then posts the float message
            // with true.
            case R.id.iv_close://关闭按钮
                ActionTracker.track("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");
                dismiss();
                ActionTracker.track("未登录建联弹窗-关闭");
                BusDispatcher.post("MSG_SHOW_PROMOTION_HD_FLOAT", true);
                break;
            case R.id.iv_image:
                // The image click is gated on login for the unlogged-in promotion box type.
                // Success jumps and dismisses; failure only dismisses and posts no float message;
                // onResult is ignored.
                LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_UNLOGIN_CONNECTION, new PromotionUtils.Callback() {
                    @Override
                    public void onResult(boolean success) {

                    }

                    @Override
                    public void onSuccess(int positionType) {
                        jumpAndDismiss();
                    }

                    @Override
                    public void onFailure(int positionType) {
                        dismiss();
                    }
                });
                break;
            case R.id.ppx_tv_no_remind:
                // Tapping the text toggles the check box, which fires its checked listener and
                // saves the preference.
                mCheckBoxNoRemind.setChecked(!mCheckBoxNoRemind.isChecked());
                break;
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Views are built before the dialog is registered with DialogRegistry, and outside touches
        // are set not to cancel it.
        setCanceledOnTouchOutside(false);
        DialogRegistry.getDefault().register(this, true);
    }


    @Override
    public void show() {
        super.show();
        // Tracking starts only after super.show() returns; dismiss ends the same key.
        ActionTracker.trackStart("box_app_promotion_home_unlogin_dialog_show");
    }


    private void initWindow() {
        // The window is made to fill the screen with centered content, and the image is then sized
        // from the display's pixel width and height.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        adjustImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    /**
     * Fits the image inside a 20dp side margin, keeping the banner's aspect ratio and falling back
     * to a 17:16 height-to-width ratio; hw reserves 2×76dp of height besides the image. Example
     * with 20dp=60px and 76dp=228px on a 1080×2340 screen using the default ratio: w=960, h=1020,
     * needHeight=1476<2340, so the image is 960×1020. On a 1400px-tall screen, newH=1400-456=944
     * and width=(int)(944×16/17)=888.
     */
    private void adjustImageSize(int width, int height) {
        int padding = DimenUtils.dpToPx(20);
        int hw = DimenUtils.dpToPx(76) * 2;
        float hwScale = 17 / 16.0f;
        float whScale = 16 / 17.0f;
        // Both scales must be positive before they replace the defaults, which also keeps either
        // division from dividing by zero.
        if (bannerInfo.getHeightScale() > 0 && bannerInfo.getWidthScale() > 0) {
            hwScale = bannerInfo.getHeightScale() / (bannerInfo.getWidthScale() * 1.0f);
            whScale = bannerInfo.getWidthScale() / (bannerInfo.getHeightScale() * 1.0f);
        }

        ViewGroup.MarginLayoutParams baseParams = (ViewGroup.MarginLayoutParams) mFrameLayoutBase.getLayoutParams();
        baseParams.leftMargin = padding;
        baseParams.rightMargin = padding;

        ViewGroup.LayoutParams imageParams = mIvImage.getLayoutParams();
        int w = width - (padding * 2);
        int h = (int) (w * hwScale);
        int needHeight = h + hw;

        Logger.d(TAG, "parentWidth=" + width + ",parentHeight" + height);
        Logger.d(TAG, "接口getIcon：" + bannerInfo.getIcon());
        Logger.d(TAG, "接口HeightScale：" + bannerInfo.getHeightScale() + ",WidthScale：" + bannerInfo.getWidthScale());
        Logger.d(TAG, "计算 hwScale：" + hwScale + ",whScale2：" + whScale);
        Logger.d(TAG, "计算 图片宽高 width：" + w + ",height：" + h);
        Logger.d(TAG, "显示的高度是否大于屏幕高度，布局height=" + needHeight + ",parentHeight=" + height);
        // needHeight must be strictly below the screen height for the width-driven size. Otherwise
        // height drives the size and whScale derives the width.
        if (needHeight < height) {
            Logger.d(TAG, "正常显示");
            imageParams.width = w;
            imageParams.height = h;
            mIvImage.setLayoutParams(imageParams);
        } else {
            int newH = height - hw;
            Logger.d(TAG, "显示的高度 大于 屏幕高度，新h=" + newH);
            imageParams.height = newH;
            imageParams.width = (int) (newH * whScale);
            mIvImage.setLayoutParams(imageParams);
        }
    }


    private void initViews() {
        // The layout is set before ButterKnife.bind, which looks the views up in the dialog's
        // window.
        setContentView(R.layout.app_dialog_promotion_hd);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (null != dialogWindow) {
            dialogWindow.setWindowAnimations(R.style.PromotionHdDialogAnim);
        }
        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);

        // Without a banner, the dialog dismisses before any sizing or image loading.
        if (null == bannerInfo) {
            dismiss();
            return;
        }
        initWindow();
        mIvImage.setImageDrawable(imageDrawable);
        // Glide is tied to the application instance, not the dialog, and caches source data on
        // disk. The default icon shows on error, and also as the placeholder when no drawable was
        // given.
        Glide.with(BaseApplication.getInstance())
                .load(bannerInfo.getIcon())
                .placeholder(imageDrawable != null ? imageDrawable
                        : getContext().getResources().getDrawable(R.drawable.app_img_default_icon))
                .error(R.drawable.app_img_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mIvImage);
        mIvImage.setOnClickListener(this);

        // Every change of the check box, including one made through the text toggle, is saved
        // immediately.
        mCheckBoxNoRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppPreferences.getInstance().setPromotionHdDialogNoRemind(isChecked);
            }
        });
    }


    /**
     * The jump runs only when the banner has jump info, but dismiss, tracking and the float
     * message happen either way.
     */
    private void jumpAndDismiss() {
        if (bannerInfo != null && bannerInfo.getJumpInfo() != null) {
            Logger.d(TAG, "推广弹窗==执行跳转：");
            JumpHelper.jump(bannerInfo.getJumpInfo());
        }
        dismiss();
        ActionTracker.track("盒子未登录建联弹窗");
        BusDispatcher.post("MSG_SHOW_PROMOTION_HD_FLOAT", true);
    }
}
