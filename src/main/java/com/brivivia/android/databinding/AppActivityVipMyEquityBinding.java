/*
 * Gives typed fields for the root of the app_activity_vip_my_equity layout and twenty-two more
 * members. Twenty of those members are views; the other two are bindings built over included
 * sub-layouts. bind looks up each id beneath the root in a fixed order. For the two included
 * layouts, it hands the found view to that layout's own bind and keeps the result. Any missing id
 * stops the search and throws with that id's name; otherwise the constructor stores everything in
 * final fields. The inflate overloads only create the view tree and delegate to bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.vip.widget.VipEquityDetailView;
import com.brivivia.android.ui2.vip.widget.VipEquityEntranceView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

public final class AppActivityVipMyEquityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AlphaButton btnSubmitBottom;

    @NonNull
    public final AlphaImageView btnTitlebarBack;

    @NonNull
    public final VipEquityEntranceView equityEntranceView;

    @NonNull
    public final ImageView ivVipTitleDesc;

    @NonNull
    public final ImageView ivVipTitleRecord;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutContent;

    /**
     * Holds the binding object built from the view found under layout_normal_vip, not that view
     * itself, so its child views are reached through this object's own fields.
     */
    @NonNull
    public final AppLayoutMyVipCardviewBinding layoutNormalVip;

    @NonNull
    public final LinearLayout layoutShowMore;

    /**
     * Same arrangement as layoutNormalVip, for the view found under layout_super_vip and the super
     * VIP card binding.
     */
    @NonNull
    public final AppLayoutMySuperVipCardviewBinding layoutSuperVip;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RelativeLayout layoutTitlebar;

    @NonNull
    public final VipEquityDetailView llVipEquityDetailView;

    @NonNull
    public final LinearLayout llVipTitleDesc;

    @NonNull
    public final LinearLayout llVipTitleRecord;

    @NonNull
    public final RelativeLayout rlEquityTitle;

    @NonNull
    public final TextView tvEquityTitle;

    @NonNull
    public final TextView tvTitlebarName;

    @NonNull
    public final TextView tvVipTitleDesc;

    @NonNull
    public final TextView tvVipTitleRecord;

    @NonNull
    public final NestedScrollView viewScroll;

    @NonNull
    public final View viewStatus;

    /**
     * Only stores its arguments, with no null or type checks at runtime. The two binding
     * parameters must be objects already built from the included views, and the argument order
     * must match the call in bind, since adjacent parameters such as llVipTitleDesc and
     * llVipTitleRecord share a type.
     */
    public AppActivityVipMyEquityBinding(@NonNull RelativeLayout root,
            @NonNull AlphaButton btnSubmitBottom, @NonNull AlphaImageView btnTitlebarBack,
            @NonNull VipEquityEntranceView equityEntranceView, @NonNull ImageView ivVipTitleDesc,
            @NonNull ImageView ivVipTitleRecord, @NonNull LinearLayout layoutBottom,
            @NonNull LinearLayout layoutContent,
            @NonNull AppLayoutMyVipCardviewBinding layoutNormalVip,
            @NonNull LinearLayout layoutShowMore,
            @NonNull AppLayoutMySuperVipCardviewBinding layoutSuperVip,
            @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout layoutTitlebar,
            @NonNull VipEquityDetailView llVipEquityDetailView,
            @NonNull LinearLayout llVipTitleDesc, @NonNull LinearLayout llVipTitleRecord,
            @NonNull RelativeLayout rlEquityTitle, @NonNull TextView tvEquityTitle,
            @NonNull TextView tvTitlebarName, @NonNull TextView tvVipTitleDesc,
            @NonNull TextView tvVipTitleRecord, @NonNull NestedScrollView viewScroll,
            @NonNull View viewStatus) {
        this.root = root;
        this.btnSubmitBottom = btnSubmitBottom;
        this.btnTitlebarBack = btnTitlebarBack;
        this.equityEntranceView = equityEntranceView;
        this.ivVipTitleDesc = ivVipTitleDesc;
        this.ivVipTitleRecord = ivVipTitleRecord;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
        this.layoutNormalVip = layoutNormalVip;
        this.layoutShowMore = layoutShowMore;
        this.layoutSuperVip = layoutSuperVip;
        this.layoutTitle = layoutTitle;
        this.layoutTitlebar = layoutTitlebar;
        this.llVipEquityDetailView = llVipEquityDetailView;
        this.llVipTitleDesc = llVipTitleDesc;
        this.llVipTitleRecord = llVipTitleRecord;
        this.rlEquityTitle = rlEquityTitle;
        this.tvEquityTitle = tvEquityTitle;
        this.tvTitlebarName = tvTitlebarName;
        this.tvVipTitleDesc = tvVipTitleDesc;
        this.tvVipTitleRecord = tvVipTitleRecord;
        this.viewScroll = viewScroll;
        this.viewStatus = viewStatus;
    }

    /**
     * Returns the same view passed to bind, typed as RelativeLayout because bind casts it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Delegates with a null parent and no attach, so the inflated root gets no LayoutParams from a
     * parent until the caller adds it somewhere.
     */
    @NonNull
    public static AppActivityVipMyEquityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the returned view is the layout root that bind
     * expects, not the parent. Adding it to the parent is a separate step, which needs a non-null
     * parent whenever attachToParent is true.
     */
    @NonNull
    public static AppActivityVipMyEquityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_activity_vip_my_equity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in the written order and stops at the first one that is absent, so a layout
     * missing both btn_submit_bottom and view_status is reported only for btn_submit_bottom.
     */
    @NonNull
    public static AppActivityVipMyEquityBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_submit_bottom;
            AlphaButton btnSubmitBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitBottom == null) {
                break missingId;
            }

            id = R.id.btn_titlebar_back;
            AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
            if (btnTitlebarBack == null) {
                break missingId;
            }

            id = R.id.equity_entrance_view;
            VipEquityEntranceView equityEntranceView = ViewBindings.findChildViewById(rootView, id);
            if (equityEntranceView == null) {
                break missingId;
            }

            id = R.id.iv_vip_title_desc;
            ImageView ivVipTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTitleDesc == null) {
                break missingId;
            }

            id = R.id.iv_vip_title_record;
            ImageView ivVipTitleRecord = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTitleRecord == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_normal_vip;
            // The included layout's root is fetched as a plain View, so only its presence is
            // checked here; its inner views are left for the nested bind call below.
            View layoutNormalVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutNormalVip == null) {
                break missingId;
            }
            // The nested bind runs before the later lookups in this method. Any exception it
            // raises propagates straight out of this call instead of through this method's
            // missingId exit, so the message would come from the included layout's checks, not
            // from an id set here.
            AppLayoutMyVipCardviewBinding binding_layoutNormalVip = AppLayoutMyVipCardviewBinding.bind(layoutNormalVip);

            id = R.id.layout_show_more;
            LinearLayout layoutShowMore = ViewBindings.findChildViewById(rootView, id);
            if (layoutShowMore == null) {
                break missingId;
            }

            id = R.id.layout_super_vip;
            View layoutSuperVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutSuperVip == null) {
                break missingId;
            }
            // Same nested step as for layout_normal_vip. If the previous check passes but this
            // call throws, the lookups after it never run.
            AppLayoutMySuperVipCardviewBinding binding_layoutSuperVip = AppLayoutMySuperVipCardviewBinding.bind(layoutSuperVip);

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.layout_titlebar;
            RelativeLayout layoutTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitlebar == null) {
                break missingId;
            }

            id = R.id.ll_vip_equity_detail_view;
            VipEquityDetailView llVipEquityDetailView = ViewBindings.findChildViewById(rootView, id);
            if (llVipEquityDetailView == null) {
                break missingId;
            }

            id = R.id.ll_vip_title_desc;
            LinearLayout llVipTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (llVipTitleDesc == null) {
                break missingId;
            }

            id = R.id.ll_vip_title_record;
            LinearLayout llVipTitleRecord = ViewBindings.findChildViewById(rootView, id);
            if (llVipTitleRecord == null) {
                break missingId;
            }

            id = R.id.rl_equity_title;
            RelativeLayout rlEquityTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlEquityTitle == null) {
                break missingId;
            }

            id = R.id.tv_equity_title;
            TextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEquityTitle == null) {
                break missingId;
            }

            id = R.id.tv_titlebar_name;
            TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlebarName == null) {
                break missingId;
            }

            id = R.id.tv_vip_title_desc;
            TextView tvVipTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTitleDesc == null) {
                break missingId;
            }

            id = R.id.tv_vip_title_record;
            TextView tvVipTitleRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvVipTitleRecord == null) {
                break missingId;
            }

            id = R.id.view_scroll;
            NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
            if (viewScroll == null) {
                break missingId;
            }

            id = R.id.view_status;
            // The last lookup; plain View typing means any class under view_status passes, and
            // only its absence fails.
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups and both nested binds succeeded. The root
            // cast to RelativeLayout happens here, so a root of another class still fails with
            // ClassCastException at this last step.
            return new AppActivityVipMyEquityBinding((RelativeLayout) rootView, btnSubmitBottom,
                    btnTitlebarBack, equityEntranceView, ivVipTitleDesc, ivVipTitleRecord,
                    layoutBottom, layoutContent, binding_layoutNormalVip, layoutShowMore,
                    binding_layoutSuperVip, layoutTitle, layoutTitlebar, llVipEquityDetailView,
                    llVipTitleDesc, llVipTitleRecord, rlEquityTitle, tvEquityTitle, tvTitlebarName,
                    tvVipTitleDesc, tvVipTitleRecord, viewScroll, viewStatus);
        }
        // id still holds the last id assigned before the break, and that id is the one whose
        // lookup returned null; getResourceName expands it into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
