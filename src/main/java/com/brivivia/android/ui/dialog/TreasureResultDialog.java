/*
 * Shows the result of a treasure draw. The two-argument constructor inflates the layout, binds the
 * views and sizes the window; the public constructor then stores the info and fills the views from
 * it. Binding follows the window: a detach unbinds the views, and the next attach binds them again
 * to the same inflated content view. The close text dismisses the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.bumptech.glide.Glide;

import base.AppBaseDialog;
import mvp.BasePresenter;

public class TreasureResultDialog extends AppBaseDialog {
    /**
     * Non-null exactly while the fields are bound, and both window callbacks check it.
     */
    public Unbinder unbinder;
    /**
     * Kept so onAttachedToWindow can bind again to the same inflated view after a detach has
     * cleared the bindings.
     */
    private View contentView;
    @BindView(R.id.iv_draw_icon)
    public ImageView mIvDrawIcon;
    @BindView(R.id.tv_draw_result)
    public TextView mTvDrawResult;
    @BindView(R.id.tv_draw_result_desc)
    public TextView mTvDrawResultDesc;
    @BindView(R.id.iv_winner_avatar)
    public ImageView mIvWinnerAvatar;
    @BindView(R.id.tv_product_id)
    public TextView mTvProductId;
    @BindView(R.id.tv_winner)
    public TextView mTvWinner;
    @BindView(R.id.tv_winning_numbers)
    public TextView mTvWinningNumbers;
    @BindView(R.id.tv_close)
    public TextView mTvClose;

    public SeizeTreasureBaseInfo baseInfo;

    public TreasureResultDialog(Activity activity, SeizeTreasureBaseInfo baseInfo) {
        this(activity, R.style.PpxAppTheme_Dialog);

        this.baseInfo = baseInfo;

        // Runs after setContentView in the delegated constructor, so the views are already bound
        // at this point.
        bindResultView();
    }

    public TreasureResultDialog(Activity activity, int themeResId) {
        super(activity, themeResId);

        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_treasure_result_with_product_id);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The window wraps its content and is centred, so the layout decides the dialog's size.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check skips binding again on the first attach, when setContentView has already
        // bound the views.
        if (unbinder == null && contentView != null) unbinder = ButterKnife.bind(this, contentView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unbinder is null if setContentView was never called or the views are already unbound.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The inflated root is kept as contentView and bound right away, so the constructor's call
        // to bindResultView finds live views.
        View view = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(view);
        contentView = view;
        unbinder = ButterKnife.bind(this, view);
    }

    public final void bindResultView() {
        if (baseInfo == null) {
            return;
        }

        // Status 2 shows the winning text and icon, and status 3 shows the losing ones; any other
        // status keeps the layout's defaults.
        if (baseInfo.getStatus() == 2) {
            mTvDrawResult.setText("哇哦，中奖啦！");
            mTvDrawResultDesc.setText("去\"消息中心\"查看该中奖消息");
            mIvDrawIcon.setImageResource(R.drawable.app_img_treasure_winner);
        } else if (baseInfo.getStatus() == 3) {
            mTvDrawResult.setText("哎呀，没有中奖");
            mTvDrawResultDesc.setText("再接再厉，大奖还在等着你");
            mIvDrawIcon.setImageResource(R.drawable.app_img_treasure_lose);
        }

        UserInfo userInfo = baseInfo.getUser();
        // The avatar and winner name change only when the info carries a user; the issue and the
        // winning number are set either way.
        if (userInfo != null) {
            Glide.with(getContext())
                    .load(userInfo.getUserHeadUrl())
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(mIvWinnerAvatar);
            mTvWinner.setText(userInfo.getUserName());
        }
        // The issue number gets the 期 suffix, so issue 1024 shows as "1024期".
        mTvProductId.setText(baseInfo.getOpenIssue() + "期");

        mTvWinningNumbers.setText(baseInfo.getWinningNum());
    }

    @OnClick({R.id.tv_close})
    public void onClick() {
        dismiss();
    }
}
