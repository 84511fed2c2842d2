/*
 * Shows a promotional image dialog built from the first banner of a promotion config, at most once
 * while the class stays loaded. showIfAvailable checks the config, attaches a new dialog to the
 * top activity, shows it and sets the static exitDialogShown flag. onCreate runs initViews, which
 * binds the views, sizes the window and image to the screen and loads the banner icon with Glide.
 * Tapping the image runs a login-gated callback that jumps to the banner target and dismisses. The
 * close button tracks and dismisses. show and dismiss start and end the same tracked action, so it
 * spans the time the dialog is on screen.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.PromotionUtils;

import util.DialogRegistry;
import app.common.LoginRequiredHelper;

import tracking.ActionTracker;

import log.Logger;

import stack.ActivityStack;

import base.AppBaseDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import app.common.DimenUtils;

public class PromotionHdExitDialog extends AppBaseDialog implements View.OnClickListener {


    public static final String TAG = "HomePopDialogHelper";
    public BannerMsgInfo bannerInfo;

    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;
    @BindView(R.id.iv_image)
    public ImageView mIvImage;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;

    /**
     * Set only after a successful show and not reset anywhere in this class, so every later
     * showIfAvailable call returns false.
     */
    public static boolean exitDialogShown = false;


    /**
     * 退出弹窗
     */
    public static boolean showIfAvailable(PromotionConfigItem data) {

        if (data == null) {
            return false;
        }

        // 如果本次应用生命周期内已经显示过，则不再显示
        if (exitDialogShown) {
            return false;
        }
        // 如果不需要显示推广弹窗，则不显示
        if (data.getList() == null || data.getList().size() == 0) {
            return false;
        }
        // Only the first banner is used; any further entries in the list are ignored.
        BannerMsgInfo msgInfo = data.getList().get(0);

        if (msgInfo == null) {
            return false;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no top activity nothing is shown and the flag stays false, so a later call can
        // still show the dialog.
        if (activity == null) {
            return false;
        }

        PromotionHdExitDialog dialog = new PromotionHdExitDialog(activity, msgInfo);
        dialog.show();
        // Set after show(), so if show() throws, the flag stays false.
        exitDialogShown = true;
        return true;
    }

    @Override
    public void dismiss() {
        if (presenter != null) {
            presenter.release();
        }
        // Ends the action started in show(); every close path (close button, login failure,
        // navigation) goes through dismiss.
        ActionTracker.trackEnd("box_app_promotion_exit_dialog_show");
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
        ActionTracker.trackStart("box_app_promotion_exit_dialog_show");
    }

    public PromotionHdExitDialog(@NonNull Context context, BannerMsgInfo info) {
        super(context, R.style.FloatDialogTheme);
        bannerInfo = info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        setCanceledOnTouchOutside(false);
        // Registration comes after initViews, so a dialog that dismissed itself for a null banner
        // is still registered.
        DialogRegistry.getDefault().register(this, true);
    }

    /**
     * Fits the image into the screen. The width is tried first; if the image plus the reserved
     * vertical space would not fit, the height is fixed instead. Example at density 3 on 1080x2340
     * with default scales: padding 60, width 960, height 1020, reserved 456, total 1476 < 2340, so
     * 960x1020 is used. With parentHeight 1400, 1476 >= 1400, so height = 944 and width =
     * 944*16/17 = 888.
     */
    public final void adjustImageSize(int parentWidth, int parentHeight) {

        int padding = DimenUtils.dpToPx(20.0f);
        // Vertical space kept free around the image, 76dp on each side, counted in both branches
        // below.
        int imageHeightDistance = DimenUtils.dpToPx(76.0f) * 2;

        //接口返回的宽高信息，如果没有使用默认的
        float hwScale = 1.0625f, whScale = 16f / 17f;
        // Both scales must be positive, otherwise the default 17:16 height-to-width ratio is
        // kept; this also avoids dividing by zero.
        if (bannerInfo.getHeightScale() > 0 && bannerInfo.getWidthScale() > 0) {
            // 长/宽的比例，尽量保持和图片的比例一致
            hwScale = (float) bannerInfo.getHeightScale() / bannerInfo.getWidthScale();
            //宽/长的比例
            whScale = (float) bannerInfo.getWidthScale() / bannerInfo.getHeightScale();
        }

        int width;
        int height;
        // 只修改了基础布局的 margin
        ViewGroup.LayoutParams params = mFrameLayoutBase.getLayoutParams();
        // Requires the base layout's parent to give it MarginLayoutParams; any other params type
        // throws ClassCastException here.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
        marginLayoutParams.leftMargin = padding;
        marginLayoutParams.rightMargin = padding;

        ViewGroup.LayoutParams paramsImage = mIvImage.getLayoutParams();
        width = parentWidth - 2 * padding;
        // The cast truncates, so the height can be up to one pixel short of the exact ratio.
        height = (int) (width * hwScale);
        int realHeight = height + imageHeightDistance;
        Logger.d(TAG, "parentWidth=" + parentWidth + ",parentHeight" + parentHeight);
        Logger.d(TAG, "接口getIcon：" + bannerInfo.getIcon());
        Logger.d(TAG, ("接口HeightScale：" + bannerInfo.getHeightScale() + ",WidthScale：" + bannerInfo.getWidthScale()));
        Logger.d(TAG, "计算 hwScale：" + hwScale + ",whScale2：" + whScale);
        Logger.d(TAG, "计算 图片宽高 width：" + width + ",height：" + height);
        Logger.d(TAG, "显示的高度是否大于屏幕高度，布局height=" + realHeight + ",parentHeight=" + parentHeight);

        // 显示的高度 < 屏幕高度
        if (realHeight < parentHeight) {
            Logger.d(TAG, "正常显示");
            paramsImage.width = width;
            paramsImage.height = height;
            mIvImage.setLayoutParams(paramsImage);
        } else {
            // 显示的高度 >= 屏幕高度
            int newHeight = parentHeight - imageHeightDistance;
            Logger.d(TAG, "显示的高度 大于 屏幕高度，新h=" + newHeight);
            paramsImage.height = newHeight;
            paramsImage.width = (int) (newHeight * whScale);
            mIvImage.setLayoutParams(paramsImage);
        }
    }


    /**
     * Makes the window fill the screen and centres it, then sizes the image against the full
     * display metrics rather than the window's measured size.
     */
    public final void setupWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        // 获取屏幕尺寸
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        adjustImageSize(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    public final void initViews() {

        setContentView(R.layout.app_dialog_promotion_exit_hd);
        ButterKnife.bind(this);
        // The fields are looked up again by id after ButterKnife binding, so they point to views
        // in the layout just set.
        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = findViewById(R.id.iv_image);
        mIvClose = findViewById(R.id.iv_close);

        // setOnClickListener replaces the listener installed during binding, so close clicks reach
        // onClick directly. This is set before the null check so the close button is wired even
        // then.
        mIvClose.setOnClickListener(this);

        // A null banner dismisses at once and skips sizing and loading, both of which read
        // bannerInfo.
        if (bannerInfo == null) {
            dismiss();
            return;
        }

        setupWindowLayout();

        // Uses the application context, so the request is not tied to this dialog's activity. The
        // default icon is shown while loading and on failure.
        Glide.with(BaseApplication.getInstance())
                .load(bannerInfo.getIcon())
                .placeholder(R.drawable.app_img_default_icon)
                .error(R.drawable.app_img_default_icon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mIvImage);

        mIvImage.setOnClickListener(this);

    }

    public final void navigateToTarget() {

        // Jumps only with a non-null jump info, but always dismisses.
        if (bannerInfo != null && bannerInfo.getJumpInfo() != null) {
            Logger.d("HomePopDialogHelper", "推广弹窗==执行跳转：");

            JumpHelper.jump(bannerInfo.getJumpInfo());

        }
        dismiss();
    }

    @OnClick({R.id.iv_image, R.id.iv_close})
    @Override
    public void onClick(View v) {
        // Both ids are routed here, from the binding's debounced listeners or from the direct
        // listeners set in initViews.
        switch (v.getId()) {
            case R.id.iv_close:
                ActionTracker.track("推广挽留弹窗-关闭");
                ActionTracker.track("NEW_ACTION_CLICK_CLOSE_NEWBIE_WELFARE_DIALOG");

                dismiss();
                break;
            case R.id.iv_image:
                // Navigation runs only after the login step reports success. On failure the dialog
                // just closes, and onResult is ignored.
                LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_EXIT_CONNECT, new PromotionUtils.Callback() {
                    @Override
                    public void onResult(boolean show) {
                    }

                    @Override
                    public void onSuccess(int promotionType) {
                        ActionTracker.track("推广挽留弹窗-转跳");
                        PromotionHdExitDialog.this.navigateToTarget();
                    }

                    @Override
                    public void onFailure(int error) {
                        PromotionHdExitDialog.this.dismiss();
                    }

                });
                break;
        }
    }
}
