/*
 * Fills the many view fields of GoodsDetailActivity, covering the game header, trade details,
 * status, second password and related trades, from the activity's window, and routes clicks on
 * five of them to its onClick. Every lookup is required, so a missing id or a view of the wrong
 * class stops binding with an exception naming the field or method. The five clicked views are
 * kept in this object's fields so unbind can remove their listeners after clearing the activity's
 * fields; unbind works once only.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.gridpic.NineGridlayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;

/**
 * Binds the @BindView fields of GoodsDetailActivity and routes its @OnClick views to their method.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
    public GoodsDetailActivity target;
    /**
     * Click targets kept only for unbind; each is the same view as an activity field bound below
     * (mIvMore, mTvOperate, mTvSubmit, mTvModify, mIvGameIcon).
     */
    public View view_iv_more;
    public View view_tv_operate;
    public View view_tv_submit;
    public View view_tv_modify;
    public View view_iv_game_icon;

    /**
     * Convenience form for an activity; the two-argument form lets a caller bind from another root
     * view.
     */
    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Searches from the decor view, so the layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        // Stored before any lookup so that unbind can later find the activity.
        this.target = target;

        // Binding a custom class such as MagicButton or NineGridlayout fails if the layout
        // declares a different class for that id.
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
        target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvAltName = Utils.findRequiredViewAsType(source, R.id.tv_alt_name, "field 'mTvAltName'", TextView.class);
        target.mTvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'mTvServerName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvSecondPwd = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd, "field 'mTvSecondPwd'", TextView.class);
        target.mLayoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'mLayoutSubmit'", LinearLayout.class);
        target.mLayoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'mLayoutStatus'", RelativeLayout.class);
        target.mTvVerifyDesc = Utils.findRequiredViewAsType(source, R.id.tv_verify_desc, "field 'mTvVerifyDesc'", TextView.class);
        target.mTvVerifySuccess = Utils.findRequiredViewAsType(source, R.id.tv_verify_success, "field 'mTvVerifySuccess'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mViewNinePhoto = Utils.findRequiredViewAsType(source, R.id.view_nine_photo, "field 'mViewNinePhoto'", NineGridlayout.class);
        // mTvSubmit, mTvOperate and mTvModify are read as TextViews here and also get click
        // handlers below.
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        target.mTvStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_status_tips, "field 'mTvStatusTips'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
        target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'mTvModify'", TextView.class);
        // The layout must use androidx.core's NestedScrollView for this id; a plain ScrollView
        // fails the class check.
        target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", NestedScrollView.class);
        target.mLayoutRelativeTrade = Utils.findRequiredViewAsType(source, R.id.layout_relative_trade, "field 'mLayoutRelativeTrade'", LinearLayout.class);
        target.mRecyclerViewRelative = Utils.findRequiredViewAsType(source, R.id.recycler_view_relative, "field 'mRecyclerViewRelative'", RecyclerView.class);
        target.mLayoutSecondPwd = Utils.findRequiredViewAsType(source, R.id.layout_second_pwd, "field 'mLayoutSecondPwd'", LinearLayout.class);
        target.mTvSecondPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd_tip, "field 'mTvSecondPwdTip'", TextView.class);
        target.mTvSecondPwdTxt = Utils.findRequiredViewAsType(source, R.id.tv_second_pwd_txt, "field 'mTvSecondPwdTxt'", TextView.class);
        // The field mTvYhGuoShenDesc binds the id tv_yh_guoshen_desc; the two spellings differ, so
        // search for both when renaming.
        target.mTvYhGuoShenDesc = Utils.findRequiredViewAsType(source, R.id.tv_yh_guoshen_desc, "field 'mTvYhGuoShenDesc'", TextView.class);
        // Found a second time by id for the click binding; this message names only the method, so
        // a failure here reports onClick.
        View ivMoreView = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
        view_iv_more = ivMoreView;
        // The debounced listener ignores further clicks until the main thread re-enables it, so a
        // double tap calls onClick once.
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five handlers call the same onClick with the clicked view, so the activity
                // must branch on that view.
                target.onClick(v);
            }
        });
        // Each click block follows the same three steps: find the view, remember it for unbind,
        // set the listener.
        View tvOperateView = Utils.findRequiredView(source, R.id.tv_operate, "method 'onClick'");
        view_tv_operate = tvOperateView;
        tvOperateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvSubmitView = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view_tv_submit = tvSubmitView;
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tvModifyView = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
        view_tv_modify = tvModifyView;
        tvModifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ivGameIconView = Utils.findRequiredView(source, R.id.iv_game_icon, "method 'onClick'");
        view_iv_game_icon = ivGameIconView;
        ivGameIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // The first unbind nulls target before clearing anything, so a repeated call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field lets the activity's views be collected after unbind even if the
        // activity lives on; this list mirrors the lookups above and must stay in step when a
        // field is added.
        target.mBtnMagic = null;
        target.mIvMore = null;
        target.mIvGameIcon = null;
        target.mTvGameName = null;
        target.mTvSuffixTag = null;
        target.mTvGameClassName = null;
        target.mTvFileSize = null;
        target.mTvAltName = null;
        target.mTvServerName = null;
        target.mTvPrice = null;
        target.mTvSecondPwd = null;
        target.mLayoutSubmit = null;
        target.mLayoutStatus = null;
        target.mTvVerifyDesc = null;
        target.mTvVerifySuccess = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mViewNinePhoto = null;
        target.mTvSubmit = null;
        target.mTvStatusTips = null;
        target.mTvStatus = null;
        target.mTvTime = null;
        target.mTvOperate = null;
        target.mTvModify = null;
        target.mNestedScrollview = null;
        target.mLayoutRelativeTrade = null;
        target.mRecyclerViewRelative = null;
        target.mLayoutSecondPwd = null;
        target.mTvSecondPwdTip = null;
        target.mTvSecondPwdTxt = null;
        target.mTvYhGuoShenDesc = null;

        // The handlers captured the activity, so removing them keeps a late click from reaching
        // onClick after unbind.
        view_iv_more.setOnClickListener(null);
        view_iv_more = null;
        // Removal order does not matter; each view field is nulled right after its listener is
        // cleared.
        view_tv_operate.setOnClickListener(null);
        view_tv_operate = null;
        view_tv_submit.setOnClickListener(null);
        view_tv_submit = null;
        view_tv_modify.setOnClickListener(null);
        view_tv_modify = null;
        view_iv_game_icon.setOnClickListener(null);
        view_iv_game_icon = null;
    }
}
