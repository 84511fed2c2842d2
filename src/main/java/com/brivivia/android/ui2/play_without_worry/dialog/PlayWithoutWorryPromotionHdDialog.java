/*
 * Shows a full-screen promotion dialog that sizes its image to the screen and routes taps to
 * closing, a login-gated jump, or toggling a no-remind checkbox. onCreate runs initView, which
 * sets the layout and binds the views, then dismisses and returns early when promotionInfo is
 * null. Otherwise initView calls setupWindow, which makes the window fill the parent and passes
 * the display's pixel size to adjustImageSize. The passed drawable is set on the image view before
 * Glide loads the icon URL into the same view. show and dismiss send matching start and end
 * tracker events for one event name, and each checkbox change is written straight to
 * AppPreferences.
 */
package com.brivivia.android.ui2.play_without_worry.dialog;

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
import android.widget.TextView;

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

import tracking.ActionTracker;

import log.Logger;

import app.common.LoginRequiredHelper;

import base.AppBaseDialog;
import app.common.DimenUtils;

/**
 * @Function   无忧试玩-推广弹窗
 */
public class PlayWithoutWorryPromotionHdDialog extends AppBaseDialog implements View.OnClickListener {
    /**
     * Set on the image view in initView, right before Glide starts loading the icon URL into that
     * view.
     */
    public Drawable imageDrawable;
    /**
     * Supplies the icon URL, the optional height and width scales and the jump target; when it is
     * null, initView dismisses at once.
     */
    public BannerMsgInfo promotionInfo;
    public boolean noRemind ;
    @BindView(R.id.ppx_base_fl)
    public FrameLayout mFrameLayoutBase;
    @BindView(R.id.ppx_cb_no_remind)
    public CheckBox mCheckBoxNoRemind;
    @BindView(R.id.ppx_tv_no_remind)
    public TextView mTvNoRemind;
    @BindView(R.id.layout_no_remind)
    public RelativeLayout mLayoutNoRemind;
    @BindView(R.id.iv_image)
    public ImageView mIvImage; //推广图片
    @BindView(R.id.iv_close)
    public ImageView mIvClose; //关闭

    public static final String TAG = "PlayWithoutWorryPromotionHdDialog";

    /**
     * Only stores the arguments; the views exist only after onCreate, so all layout and image work
     * happens there.
     */
    public PlayWithoutWorryPromotionHdDialog(@NonNull Context context, BannerMsgInfo mPromotionInfo, Drawable drawable) {
        super(context, R.style.FloatDialogTheme);
        this.promotionInfo = mPromotionInfo;
        this.imageDrawable = drawable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Runs after initView, even when initView has already dismissed for missing info; taps
        // outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // The presenter field comes from the base class; when set, it is told of the dismissal
        // before the tracker end event and the real dismiss.
        if (mPresenter != null) {
            mPresenter.onDismiss();
        }
        //上报 dialog 关闭
        ActionTracker.trackEnd("box_app_promotion_wuyou_detail_dialog_show");
        // The close, jump, login-failure and missing-info paths all dismiss through this method,
        // so each of them records the end event.
        super.dismiss();
    }

    @Override
    public void show() {
        // The start event is sent only after the window is shown, pairing with the end event sent
        // in dismiss.
        super.show();
        //上报 dialog 弹出
        ActionTracker.trackStart("box_app_promotion_wuyou_detail_dialog_show");
    }

    /**
     * ButterKnife wires these three ids to this method; initView also sets this object directly as
     * the listener for the close and image views.
     */
    @OnClick({R.id.iv_image, R.id.iv_close, R.id.ppx_tv_no_remind})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                //上报 关闭
                ActionTracker.track("无忧试玩详情页建联弹窗-关闭");
                break;
            case R.id.iv_image:
                // Tapping the image requires login: on success jumpToDetail jumps and dismisses,
                // on failure the dialog only dismisses, and onResult does nothing.
                LoginRequiredHelper.runWithLogin(
                        PromotionConfigItem.TYPE_PROMOTION_BOX_WUYOU_DETAIL, new PromotionUtils.Callback() {
                            @Override
                            public void onSuccess(int source) {
                                // 跳转详情
                                jumpToDetail();
                            }

                            @Override
                            public void onResult(boolean state) {
                            }

                            @Override
                            public void onFailure(int source) {
                                dismiss();
                            }
                        });
                break;
            case R.id.ppx_tv_no_remind:
                // Tapping the label flips the checkbox, which fires the change listener from
                // initView and so updates the preference.
                mCheckBoxNoRemind.setChecked(!this.mCheckBoxNoRemind.isChecked());
                break;
        }
    }

    /**
     * Fits the image to the screen width minus the side margins at the server's aspect ratio, or
     * fits it to the height when that would not fit. For example, if dpToPx(20) gives 60 and
     * dpToPx(76) gives 228 on a 1080x1920 screen with the default 17:16 ratio: the vertical margin
     * is 456, the width is 960, the height is 1020, and the total of 1476 is below 1920, so the
     * image is 960x1020.
     */
    public final void adjustImageSize(int screenWidth, int screenHeight) {
        // 0. 边距：左右间距 20，上下间距 76
        int mWidthMargin = DimenUtils.dpToPx(20) ;
        // Sum of 28, 24 and 24 dp, doubled for top and bottom; the whole value is added to the
        // height test and subtracted in the height-bound branch.
        int mHeightMargin = DimenUtils.dpToPx(28 + 24 +24) * 2;
        // 1. 图片高宽比 = 比例 height / width 比例
        float hwScale = 17f/16f ;
        // 1.1 宽高比 = 比例 width / height 比例
        float whScale = 16f/17f ;
        // Both server scales must be positive, which keeps the divisions below from dividing by
        // zero. Otherwise the 17:16 height-to-width defaults stay.
        if (promotionInfo.getHeightScale() > 0  && promotionInfo.getWidthScale() > 0){
            // Both scales are cast before dividing so that integer scales give a fractional ratio.
            hwScale = (float)promotionInfo.getHeightScale() / (float)promotionInfo.getWidthScale();
            whScale = (float)promotionInfo.getWidthScale() / (float)promotionInfo.getHeightScale();
        }
        // The frame's parent must supply margin layout params for this cast; the margins are
        // changed on the frame's existing params object.
        ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) mFrameLayoutBase.getLayoutParams());
        marginLayoutParams.leftMargin = mWidthMargin ;
        marginLayoutParams.rightMargin = mWidthMargin ;
        ViewGroup.LayoutParams lp = mIvImage.getLayoutParams();

        // 2. 图片宽高 w2 = 屏幕宽度 screenWidth - 边距 - 边距（左右）
        int width2 = screenWidth - mWidthMargin * 2;
        // 3. 图片宽高 h2 = 图片宽高 w2 * 图片高宽比 hwScale
        int height2 = (int) (width2 * hwScale);
        // 3.1 布局显示的总高度 = 图片高度 height2 + 上下边距 mHeightMargin
        int layoutHeight = height2 + mHeightMargin ;
        Logger.d(TAG, "parentWidth="+screenWidth+",parentHeight"+screenHeight);
        Logger.d(TAG, "接口getIcon："+promotionInfo.getIcon());
        Logger.d(TAG, "接口HeightScale："+promotionInfo.getHeightScale()+",WidthScale："+promotionInfo.getWidthScale());
        Logger.d(TAG, "计算 hwScale："+hwScale+",whScale2："+whScale);
        Logger.d(TAG, "计算 图片宽高 width："+width2+",height："+height2);
        Logger.d(TAG, "显示的高度是否大于屏幕高度，布局height="+layoutHeight+",parentHeight="+screenHeight);
        // 4. 判断 ：图片显示的高度  （layoutHeight < screenHeight 大于屏幕高度比较）
        if (layoutHeight < screenHeight) {
            // 4.1 正常显示图片 h2,w2
            Logger.d(TAG, "正常显示");
            // The image fits, so it takes the full available width and the height from the ratio.
            lp.width = width2;
            lp.height = height2 ;
            mIvImage.setLayoutParams(lp);
        } else {
            // 4.2 按照大于屏幕高度计算
            int newH = screenHeight - mHeightMargin;
            Logger.d(TAG, "显示的高度 大于 屏幕高度，新h="+newH);
            // Equal heights also land here: the height becomes the screen height minus the
            // vertical margins, and the width follows from the inverse ratio. With the same
            // margins on a 1080x1300 screen, 1476 is not below 1300, so the height is 844 and the
            // width is 794.
            lp.height = newH;
            lp.width = (int) (newH * whScale);
            mIvImage.setLayoutParams(lp);
        }
    }

    public final void setupWindow() {
        // The window fills the parent and is centred, so the layout's own frame and margins place
        // the image.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.CENTER;
        getWindow().setAttributes(wl);
        // The resources' display metrics give the pixel width and height used for the image
        // sizing.
        DisplayMetrics displayMetrics1 = getContext().getResources().getDisplayMetrics();
        //调整图片大小
        adjustImageSize(displayMetrics1.widthPixels, displayMetrics1.heightPixels);
    }

    public final void initView() {
        // The content view must be set before ButterKnife binds and before the findViewById
        // lookups below.
        setContentView(R.layout.app_dialog_play_without_worry_promotion_hd);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            // 整体弹窗出现消失的动画
            window.setWindowAnimations(R.style.PromotionHdDialogAnim);
        }
        // These three views are looked up again by id after ButterKnife has bound them.
        mFrameLayoutBase = findViewById(R.id.ppx_base_fl);
        mIvImage = (ImageView) findViewById(R.id.iv_image);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        // Without promotion info nothing is sized or loaded; the method also returns before the
        // no-remind label and checkbox are set up.
        if (promotionInfo == null) {
            dismiss();
            return;
        }
        // Sizing runs first, so the image view already has its final layout params when the Glide
        // load begins.
        setupWindow();
        mIvImage.setImageDrawable(imageDrawable);
        // The application context ties the request to the app rather than this dialog; the
        // placeholder and the error image are both the default icon, and DATA caches the fetched
        // source on disk.
        Glide.with(BaseApplication.getAppContext()).load(promotionInfo.getIcon()).placeholder(R.drawable.app_img_default_icon)
                .error(R.drawable.app_img_default_icon).diskCacheStrategy(DiskCacheStrategy.DATA).into(mIvImage);
        mIvImage.setOnClickListener(this);

        // 点击查看不再提醒
        mTvNoRemind.setText("今日不再提示");
        // Each check change writes the flag straight away, so it persists whichever path later
        // closes the dialog.
        mCheckBoxNoRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // SP记录不在提醒
                AppPreferences.getInstance().setPlayWithoutWorryPromotionShownToday(isChecked);
            }
        });

    }

    /**
     * 跳转详情
     */
    public final void jumpToDetail() {
        // The jump happens only when both the info and its jump info exist; dismiss and the jump
        // event follow in every case.
        if (promotionInfo != null && promotionInfo.getJumpInfo() != null) {
            Logger.d(TAG, "无忧试玩页建联弹窗==执行跳转：");
            JumpHelper.jump(promotionInfo.getJumpInfo());
        }
        dismiss();
        //跳转上报：
        ActionTracker.track("无忧试玩详情页建联弹窗-转跳");
    }


}
