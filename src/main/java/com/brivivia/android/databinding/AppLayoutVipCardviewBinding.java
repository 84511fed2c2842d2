/*
 * Gives typed access to the views of the app_layout_vip_cardview layout, in which most labels are
 * GradientTextView and several images are GradientImageView. inflate builds the view tree and
 * passes its top view to bind. bind resolves each required child by resource id in a fixed order
 * and throws a NullPointerException naming the first id that has no view. The constructor keeps
 * the found views in final fields, then assigns a second set of final fields to the same objects,
 * so one view can be reached under two names. iv_avatar is looked up on its own, outside that
 * check.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GradientImageView;
import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.vip.widget.VipHistoryIconHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

/** Auto generated ViewBinding wrapper. */
public final class AppLayoutVipCardviewBinding implements ViewBinding {
    /**
     * Top view of the inflated layout and the value getRoot returns; it is filled from the
     * rootView passed to bind, cast to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView btnReceive;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final GradientImageView ivRightIcon;

    @NonNull
    public final ImageView ivRootBg;

    @NonNull
    public final GradientImageView ivTagLeft;

    @NonNull
    public final GradientImageView ivTagRight;

    @NonNull
    public final ImageView ivVipIcon;

    /**
     * Required by bind like the other views, but unlike layoutAutofitRoot it has no alias.
     */
    @NonNull
    public final AutoFitLayout layoutAutofit;

    @NonNull
    public final AutoFitLayout layoutAutofitRoot;

    @NonNull
    public final LinearLayout layoutEquityCheck;

    @NonNull
    public final RelativeLayout layoutOpened;

    @NonNull
    public final RelativeLayout layoutTopContent;

    @NonNull
    public final LinearLayout layoutUnopen;

    /**
     * Always the same object as root, since bind passes rootView cast to RelativeLayout for both
     * parameters.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final VipHistoryIconHView rvMyVipHistory;

    @NonNull
    public final GradientTextView tvCoin;

    @NonNull
    public final GradientTextView tvCoinTips;

    @NonNull
    public final GradientTextView tvEquityCheck;

    @NonNull
    public final GradientTextView tvVipExpire;

    @NonNull
    public final GradientTextView tvVipName;

    @NonNull
    public final GradientTextView tvVipUnopenDesc;

    @NonNull
    public final GradientTextView tvVipUnopenTitle;

    @NonNull
    public final View viewSpace;


  /** Names the screen that uses this binding gives to the views above. */
  public final GradientTextView tvUserName;
  /**
   * Aliases for the GradientTextView fields above: tvUserName is tvVipName, tvExpireTime is
   * tvVipExpire, tvCoinLabel is tvCoinTips, and tvCardTitle is tvEquityCheck, so a change made
   * through either name is made to one view.
   */
  public final GradientTextView tvExpireTime;
  public final GradientTextView tvCoinLabel;
  public final GradientTextView tvStatus;
  public final GradientTextView tvStatusDesc;
  public final GradientTextView tvCardTitle;
  /**
   * layoutNormalState is layoutUnopen, a LinearLayout, while layoutVipState is layoutOpened, which
   * in this layout is a RelativeLayout, so the alias types follow their targets.
   */
  public final LinearLayout layoutNormalState;
  public final RelativeLayout layoutVipState;
  public final LinearLayout layoutReceive;
  public final AutoFitLayout layoutCard;
  public final VipHistoryIconHView equityIconView;
  public final ImageView ivVipLogo;
  public final View viewTopSpace;
  /**
   * viewGradientStart and viewGradientEnd refer to ivTagLeft and ivTagRight, and viewGradientBg
   * refers to ivRightIcon, so all three are GradientImageView objects shared with those fields.
   */
  public final GradientImageView viewGradientStart;
  public final GradientImageView viewGradientEnd;
  public final GradientImageView viewGradientBg;
  public final ImageView ivAvatar;

    /**
     * Receives views that bind has already resolved and performs no lookups except the one for
     * ivAvatar.
     */
    public AppLayoutVipCardviewBinding(@NonNull RelativeLayout root,
            @NonNull TextView btnReceive, @NonNull ImageView ivBg,
            @NonNull GradientImageView ivRightIcon, @NonNull ImageView ivRootBg,
            @NonNull GradientImageView ivTagLeft, @NonNull GradientImageView ivTagRight,
            @NonNull ImageView ivVipIcon, @NonNull AutoFitLayout layoutAutofit,
            @NonNull AutoFitLayout layoutAutofitRoot, @NonNull LinearLayout layoutEquityCheck,
            @NonNull RelativeLayout layoutOpened, @NonNull RelativeLayout layoutTopContent,
            @NonNull LinearLayout layoutUnopen, @NonNull RelativeLayout rootLayout,
            @NonNull VipHistoryIconHView rvMyVipHistory, @NonNull GradientTextView tvCoin,
            @NonNull GradientTextView tvCoinTips, @NonNull GradientTextView tvEquityCheck,
            @NonNull GradientTextView tvVipExpire, @NonNull GradientTextView tvVipName,
            @NonNull GradientTextView tvVipUnopenDesc, @NonNull GradientTextView tvVipUnopenTitle,
            @NonNull View viewSpace) {
        this.root = root;
        this.btnReceive = btnReceive;
        this.ivBg = ivBg;
        this.ivRightIcon = ivRightIcon;
        this.ivRootBg = ivRootBg;
        this.ivTagLeft = ivTagLeft;
        this.ivTagRight = ivTagRight;
        this.ivVipIcon = ivVipIcon;
        this.layoutAutofit = layoutAutofit;
        this.layoutAutofitRoot = layoutAutofitRoot;
        this.layoutEquityCheck = layoutEquityCheck;
        this.layoutOpened = layoutOpened;
        this.layoutTopContent = layoutTopContent;
        this.layoutUnopen = layoutUnopen;
        this.rootLayout = rootLayout;
        this.rvMyVipHistory = rvMyVipHistory;
        this.tvCoin = tvCoin;
        this.tvCoinTips = tvCoinTips;
        this.tvEquityCheck = tvEquityCheck;
        this.tvVipExpire = tvVipExpire;
        this.tvVipName = tvVipName;
        this.tvVipUnopenDesc = tvVipUnopenDesc;
        this.tvVipUnopenTitle = tvVipUnopenTitle;
        this.viewSpace = viewSpace;
        // Aliases are assigned from the same parameters as the primary fields, and both sets are
        // final, so the two names stay on one view; btnReceive, ivBg, ivRootBg, layoutAutofit and
        // layoutTopContent get no second name.
        this.tvUserName = tvVipName;
        this.tvExpireTime = tvVipExpire;
        this.tvCoinLabel = tvCoinTips;
        this.tvStatus = tvVipUnopenTitle;
        this.tvStatusDesc = tvVipUnopenDesc;
        this.tvCardTitle = tvEquityCheck;
        this.layoutNormalState = layoutUnopen;
        this.layoutVipState = layoutOpened;
        this.layoutReceive = layoutEquityCheck;
        this.layoutCard = layoutAutofitRoot;
        this.equityIconView = rvMyVipHistory;
        this.ivVipLogo = ivVipIcon;
        this.viewTopSpace = viewSpace;
        this.viewGradientStart = ivTagLeft;
        this.viewGradientEnd = ivTagRight;
        this.viewGradientBg = ivRightIcon;
        // findViewById searches root and everything below it and returns null if no view has id
        // iv_avatar; because bind does not require that id, this field may be null.
        this.ivAvatar = root.findViewById(R.id.iv_avatar);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppLayoutVipCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLayoutVipCardviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflate, which only uses parent to create the root's
        // layout params; attaching is done by the addView below, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.app_layout_vip_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLayoutVipCardviewBinding bind(@NonNull View rootView) {
        int id;
        // break missingId skips the remaining lookups and the return, landing on the code that
        // throws; if every lookup succeeds, the method returns from inside the block and never
        // reaches that code.
        missingId: {
            id = R.id.btn_receive;
            TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            GradientImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.iv_root_bg;
            ImageView ivRootBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRootBg == null) {
                break missingId;
            }

            id = R.id.iv_tag_left;
            GradientImageView ivTagLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivTagLeft == null) {
                break missingId;
            }

            id = R.id.iv_tag_right;
            GradientImageView ivTagRight = ViewBindings.findChildViewById(rootView, id);
            if (ivTagRight == null) {
                break missingId;
            }

            id = R.id.iv_vip_icon;
            ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVipIcon == null) {
                break missingId;
            }

            id = R.id.layout_autofit;
            AutoFitLayout layoutAutofit = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutofit == null) {
                break missingId;
            }

            id = R.id.layout_autofit_root;
            AutoFitLayout layoutAutofitRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutofitRoot == null) {
                break missingId;
            }

            id = R.id.layout_equity_check;
            LinearLayout layoutEquityCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutEquityCheck == null) {
                break missingId;
            }

            id = R.id.layout_opened;
            RelativeLayout layoutOpened = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpened == null) {
                break missingId;
            }

            id = R.id.layout_top_content;
            RelativeLayout layoutTopContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopContent == null) {
                break missingId;
            }

            id = R.id.layout_unopen;
            LinearLayout layoutUnopen = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnopen == null) {
                break missingId;
            }

            // The top view is not looked up by id; it must be a RelativeLayout, or this cast
            // throws ClassCastException before any later lookup runs.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // The lookups below run only after the earlier ones succeed, so for a layout missing
            // both layout_autofit and tv_coin, the error names layout_autofit, the first in this
            // order.
            id = R.id.rv_my_vip_history;
            VipHistoryIconHView rvMyVipHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvMyVipHistory == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            GradientTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin_tips;
            GradientTextView tvCoinTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinTips == null) {
                break missingId;
            }

            id = R.id.tv_equity_check;
            GradientTextView tvEquityCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvEquityCheck == null) {
                break missingId;
            }

            id = R.id.tv_vip_expire;
            GradientTextView tvVipExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvVipExpire == null) {
                break missingId;
            }

            id = R.id.tv_vip_name;
            GradientTextView tvVipName = ViewBindings.findChildViewById(rootView, id);
            if (tvVipName == null) {
                break missingId;
            }

            id = R.id.tv_vip_unopen_desc;
            GradientTextView tvVipUnopenDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipUnopenDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_unopen_title;
            GradientTextView tvVipUnopenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipUnopenTitle == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // Every lookup has returned a non-null view by here, which is what the @NonNull
            // constructor parameters rely on.
            return new AppLayoutVipCardviewBinding((RelativeLayout) rootView, btnReceive, ivBg,
                    ivRightIcon, ivRootBg, ivTagLeft, ivTagRight, ivVipIcon, layoutAutofit,
                    layoutAutofitRoot, layoutEquityCheck, layoutOpened, layoutTopContent,
                    layoutUnopen, rootLayout, rvMyVipHistory, tvCoin, tvCoinTips, tvEquityCheck,
                    tvVipExpire, tvVipName, tvVipUnopenDesc, tvVipUnopenTitle, viewSpace);
        }
        // getResourceName gives the id's package:type/entry name, so the message names the missing
        // view by its layout id rather than by its int value.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind only ever hand back a binding
        // whose required fields are all set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
