/*
 * Gives typed access to the views of the app_layout_super_vip_cardview layout. inflate builds the
 * view tree from that layout and passes its top view to bind. bind looks up each required child by
 * resource id and throws a NullPointerException naming the first one it cannot find. The
 * constructor stores each found view in a final field, then points a second set of fields at the
 * same view objects, so one view can be reached by either name. A view with id iv_avatar is looked
 * up separately and is not required.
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
import com.brivivia.android.ui2.vip.widget.VipHistoryIconHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;

/** Auto generated ViewBinding wrapper. */
public final class AppLayoutSuperVipCardviewBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; bind fills it by casting the rootView
     * it was given to RelativeLayout.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView btnReceive;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivRightIcon;

    @NonNull
    public final ImageView ivRootBg;

    @NonNull
    public final ImageView ivVipIcon;

    @NonNull
    public final AutoFitLayout layoutAutofitRoot;

    @NonNull
    public final LinearLayout layoutBottomInfo;

    @NonNull
    public final LinearLayout layoutEquityCheck;

    @NonNull
    public final LinearLayout layoutOpened;

    @NonNull
    public final LinearLayout layoutTopContent;

    @NonNull
    public final LinearLayout layoutUnopen;

    /**
     * Always the same object as root, because bind passes the one rootView, cast to
     * RelativeLayout, for both constructor parameters.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final VipHistoryIconHView rvMyVipHistory;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvEquityCheck;

    @NonNull
    public final TextView tvVipExpire;

    @NonNull
    public final TextView tvVipUnopenDesc;

    @NonNull
    public final TextView tvVipUnopenTitle;

    @NonNull
    public final View viewSpace;


  /** Names the screen that uses this binding gives to the views above. */
  public final TextView tvExpireTime;
  /**
   * tvStatus and tvStatusDesc refer to the same TextView objects as tvVipUnopenTitle and
   * tvVipUnopenDesc, so text set through one name shows through the other.
   */
  public final TextView tvStatus;
  public final TextView tvStatusDesc;
  /**
   * layoutNormalState is layoutUnopen and layoutVipState is layoutOpened, so a visibility change
   * made through either name acts on the same container.
   */
  public final LinearLayout layoutNormalState;
  public final LinearLayout layoutVipState;
  public final LinearLayout layoutReceive;
  public final AutoFitLayout layoutCard;
  public final VipHistoryIconHView equityIconView;
  public final ImageView ivVipLogo;
  public final View viewTopSpace;
  public final LinearLayout layoutTodayCoin;
  public final TextView tvTodayCoin;
  public final ImageView ivAvatar;

    /**
     * Receives views that bind has already resolved and does no lookups of its own, except for
     * ivAvatar.
     */
    public AppLayoutSuperVipCardviewBinding(@NonNull RelativeLayout root,
            @NonNull TextView btnReceive, @NonNull ImageView ivBg,
            @NonNull ImageView ivRightIcon, @NonNull ImageView ivRootBg,
            @NonNull ImageView ivVipIcon, @NonNull AutoFitLayout layoutAutofitRoot,
            @NonNull LinearLayout layoutBottomInfo, @NonNull LinearLayout layoutEquityCheck,
            @NonNull LinearLayout layoutOpened, @NonNull LinearLayout layoutTopContent,
            @NonNull LinearLayout layoutUnopen, @NonNull RelativeLayout rootLayout,
            @NonNull VipHistoryIconHView rvMyVipHistory, @NonNull TextView tvCoin,
            @NonNull TextView tvEquityCheck, @NonNull TextView tvVipExpire,
            @NonNull TextView tvVipUnopenDesc, @NonNull TextView tvVipUnopenTitle,
            @NonNull View viewSpace) {
        this.root = root;
        this.btnReceive = btnReceive;
        this.ivBg = ivBg;
        this.ivRightIcon = ivRightIcon;
        this.ivRootBg = ivRootBg;
        this.ivVipIcon = ivVipIcon;
        this.layoutAutofitRoot = layoutAutofitRoot;
        this.layoutBottomInfo = layoutBottomInfo;
        this.layoutEquityCheck = layoutEquityCheck;
        this.layoutOpened = layoutOpened;
        this.layoutTopContent = layoutTopContent;
        this.layoutUnopen = layoutUnopen;
        this.rootLayout = rootLayout;
        this.rvMyVipHistory = rvMyVipHistory;
        this.tvCoin = tvCoin;
        this.tvEquityCheck = tvEquityCheck;
        this.tvVipExpire = tvVipExpire;
        this.tvVipUnopenDesc = tvVipUnopenDesc;
        this.tvVipUnopenTitle = tvVipUnopenTitle;
        this.viewSpace = viewSpace;
        // Each alias is assigned from the same argument as its primary field, and all fields are
        // final, so the two names keep one reference for the life of the binding; btnReceive,
        // ivBg, ivRightIcon, ivRootBg and layoutTopContent have no alias.
        this.tvExpireTime = tvVipExpire;
        this.tvStatus = tvVipUnopenTitle;
        this.tvStatusDesc = tvVipUnopenDesc;
        this.layoutNormalState = layoutUnopen;
        this.layoutVipState = layoutOpened;
        this.layoutReceive = layoutEquityCheck;
        this.layoutCard = layoutAutofitRoot;
        this.equityIconView = rvMyVipHistory;
        this.ivVipLogo = ivVipIcon;
        this.viewTopSpace = viewSpace;
        this.layoutTodayCoin = layoutBottomInfo;
        this.tvTodayCoin = tvCoin;
        // findViewById searches root and its descendants and returns null when no view has id
        // iv_avatar, and bind does not require that id, so this field may be null.
        this.ivAvatar = root.findViewById(R.id.iv_avatar);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the returned root is attached to nothing.
     */
    @NonNull
    public static AppLayoutSuperVipCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLayoutSuperVipCardviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView leaves attaching to the
        // caller, while a non-null parent still lets inflate create the root's layout params; when
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.app_layout_super_vip_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the required children in a fixed order and stores each id in id before its lookup,
     * so when a lookup comes back null the code after the labelled block knows which id was
     * missing.
     */
    @NonNull
    public static AppLayoutSuperVipCardviewBinding bind(@NonNull View rootView) {
        int id;
        // break missingId leaves the block and falls through to the throw; a run in which every
        // view is found returns from inside the block, so the throw is reached only when a view is
        // missing.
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
            ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.iv_root_bg;
            ImageView ivRootBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRootBg == null) {
                break missingId;
            }

            id = R.id.iv_vip_icon;
            ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVipIcon == null) {
                break missingId;
            }

            id = R.id.layout_autofit_root;
            AutoFitLayout layoutAutofitRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutAutofitRoot == null) {
                break missingId;
            }

            id = R.id.layout_bottom_info;
            LinearLayout layoutBottomInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomInfo == null) {
                break missingId;
            }

            id = R.id.layout_equity_check;
            LinearLayout layoutEquityCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutEquityCheck == null) {
                break missingId;
            }

            id = R.id.layout_opened;
            LinearLayout layoutOpened = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpened == null) {
                break missingId;
            }

            id = R.id.layout_top_content;
            LinearLayout layoutTopContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopContent == null) {
                break missingId;
            }

            id = R.id.layout_unopen;
            LinearLayout layoutUnopen = ViewBindings.findChildViewById(rootView, id);
            if (layoutUnopen == null) {
                break missingId;
            }

            // The top view is not looked up by id; it must be a RelativeLayout, or this cast
            // throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rv_my_vip_history;
            VipHistoryIconHView rvMyVipHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvMyVipHistory == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_equity_check;
            TextView tvEquityCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvEquityCheck == null) {
                break missingId;
            }

            id = R.id.tv_vip_expire;
            TextView tvVipExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvVipExpire == null) {
                break missingId;
            }

            id = R.id.tv_vip_unopen_desc;
            TextView tvVipUnopenDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipUnopenDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_unopen_title;
            TextView tvVipUnopenTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipUnopenTitle == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // By this point every lookup has returned a non-null view, so all @NonNull constructor
            // parameters hold.
            return new AppLayoutSuperVipCardviewBinding((RelativeLayout) rootView, btnReceive, ivBg,
                    ivRightIcon, ivRootBg, ivVipIcon, layoutAutofitRoot, layoutBottomInfo,
                    layoutEquityCheck, layoutOpened, layoutTopContent, layoutUnopen, rootLayout,
                    rvMyVipHistory, tvCoin, tvEquityCheck, tvVipExpire, tvVipUnopenDesc,
                    tvVipUnopenTitle, viewSpace);
        }
        // getResourceName turns the int id into its package:type/entry name, so a missing tv_coin
        // is reported as a name ending in id/tv_coin rather than as a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means inflate and bind never return a binding whose required fields are
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
