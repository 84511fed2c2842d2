/*
 * Binds the app_activity_super_card layout, whose root is a RelativeLayout, and exposes each
 * required descendant as a public final field. Either inflate overload creates the tree detached
 * and hands its root to bind. bind looks up each id in turn, stops at the first one not found, and
 * otherwise passes every view plus the cast root to the constructor. Instances hold only these
 * view references and change nothing after construction.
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
import com.brivivia.android.ui2.supercard.widget.SuperCardItemView;
import com.brivivia.android.ui2.supercard.widget.SuperCardPrivilegeView;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

/** Auto generated ViewBinding wrapper. */
public final class AppActivitySuperCardBinding implements ViewBinding {
    /**
     * Named root rather than rootView; bind receives it as rootView and casts it to RelativeLayout
     * only after every child has been found.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * bind matches any descendant with the right id, so the lookups do not depend on which of the
     * later fields sit inside this scroll view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View viewHeaderBg;

    @NonNull
    public final LinearLayout layoutCardHeader;

    @NonNull
    public final TextView tvSavedMoney;

    /**
     * Typed with a custom widget class, as are cardItemView, privilegeView and btnTitlebarBack.
     * The layout must declare these exact classes, or subclasses, at those ids, or the cast in
     * bind fails.
     */
    @NonNull
    public final SimpleViewPagerIndicator tabIndicator;

    @NonNull
    public final SuperCardItemView cardItemView;

    @NonNull
    public final LinearLayout layoutCardTips;

    @NonNull
    public final TextView tvCardTips;

    @NonNull
    public final TextView tvCardDesc;

    /**
     * btnOpenCardTop, btnOpenCard and btnOpenCardBottom are three distinct views with separate
     * ids, so each needs its own listeners and state.
     */
    @NonNull
    public final TextView btnOpenCardTop;

    @NonNull
    public final TextView btnOpenCard;

    @NonNull
    public final LinearLayout layoutBonus;

    @NonNull
    public final ImageView ivBonusIcon;

    @NonNull
    public final TextView tvBonusDesc;

    @NonNull
    public final TextView btnReceive;

    @NonNull
    public final TextView tvBonusHint;

    @NonNull
    public final LinearLayout layoutPromotionBanner;

    @NonNull
    public final TextView tvPromotionTips;

    @NonNull
    public final LinearLayout layoutPromotionButton;

    @NonNull
    public final TextView tvPromotionButton;

    @NonNull
    public final TextView tvPrivilegeDesc;

    @NonNull
    public final SuperCardPrivilegeView privilegeView;

    @NonNull
    public final LinearLayout layoutExtraEntry;

    @NonNull
    public final LinearLayout layoutExtraInfo;

    @NonNull
    public final TextView tvRuleDesc;

    @NonNull
    public final TextView btnOpenCardBottom;

    @NonNull
    public final LinearLayout layoutTitleBar;

    @NonNull
    public final View viewStatusBar;

    /**
     * Typed as AlphaImageView; a plain ImageView at btn_titlebar_back would pass the null check in
     * bind but throw ClassCastException at the assignment.
     */
    @NonNull
    public final AlphaImageView btnTitlebarBack;

    @NonNull
    public final TextView tvTitlebarName;

    /**
     * Assigns each argument to its field unchanged, with no null checks. Arguments are matched by
     * position and many share the TextView or LinearLayout type, so a parameter reorder that is
     * not mirrored in the call inside bind would compile and silently swap views.
     */
    public AppActivitySuperCardBinding(@NonNull RelativeLayout root,
            @NonNull NestedScrollView scrollView,
            @NonNull View viewHeaderBg,
            @NonNull LinearLayout layoutCardHeader,
            @NonNull TextView tvSavedMoney,
            @NonNull SimpleViewPagerIndicator tabIndicator,
            @NonNull SuperCardItemView cardItemView,
            @NonNull LinearLayout layoutCardTips,
            @NonNull TextView tvCardTips,
            @NonNull TextView tvCardDesc,
            @NonNull TextView btnOpenCardTop,
            @NonNull TextView btnOpenCard,
            @NonNull LinearLayout layoutBonus,
            @NonNull ImageView ivBonusIcon,
            @NonNull TextView tvBonusDesc,
            @NonNull TextView btnReceive,
            @NonNull TextView tvBonusHint,
            @NonNull LinearLayout layoutPromotionBanner,
            @NonNull TextView tvPromotionTips,
            @NonNull LinearLayout layoutPromotionButton,
            @NonNull TextView tvPromotionButton,
            @NonNull TextView tvPrivilegeDesc,
            @NonNull SuperCardPrivilegeView privilegeView,
            @NonNull LinearLayout layoutExtraEntry,
            @NonNull LinearLayout layoutExtraInfo,
            @NonNull TextView tvRuleDesc,
            @NonNull TextView btnOpenCardBottom,
            @NonNull LinearLayout layoutTitleBar,
            @NonNull View viewStatusBar,
            @NonNull AlphaImageView btnTitlebarBack,
            @NonNull TextView tvTitlebarName) {
        this.root = root;
        this.scrollView = scrollView;
        this.viewHeaderBg = viewHeaderBg;
        this.layoutCardHeader = layoutCardHeader;
        this.tvSavedMoney = tvSavedMoney;
        this.tabIndicator = tabIndicator;
        this.cardItemView = cardItemView;
        this.layoutCardTips = layoutCardTips;
        this.tvCardTips = tvCardTips;
        this.tvCardDesc = tvCardDesc;
        this.btnOpenCardTop = btnOpenCardTop;
        this.btnOpenCard = btnOpenCard;
        this.layoutBonus = layoutBonus;
        this.ivBonusIcon = ivBonusIcon;
        this.tvBonusDesc = tvBonusDesc;
        this.btnReceive = btnReceive;
        this.tvBonusHint = tvBonusHint;
        this.layoutPromotionBanner = layoutPromotionBanner;
        this.tvPromotionTips = tvPromotionTips;
        this.layoutPromotionButton = layoutPromotionButton;
        this.tvPromotionButton = tvPromotionButton;
        this.tvPrivilegeDesc = tvPrivilegeDesc;
        this.privilegeView = privilegeView;
        this.layoutExtraEntry = layoutExtraEntry;
        this.layoutExtraInfo = layoutExtraInfo;
        this.tvRuleDesc = tvRuleDesc;
        this.btnOpenCardBottom = btnOpenCardBottom;
        this.layoutTitleBar = layoutTitleBar;
        this.viewStatusBar = viewStatusBar;
        this.btnTitlebarBack = btnTitlebarBack;
        this.tvTitlebarName = tvTitlebarName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppActivitySuperCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView call below
     * throws NullPointerException.
     */
    @NonNull
    public static AppActivitySuperCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot true, inflate would return parent instead of the layout's
        // RelativeLayout, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.app_activity_super_card, parent, false);
        if (attachToParent) {
            // Attaching manually after inflation keeps the local root pointing at the layout's own
            // root, not at parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only if every required id resolves. The first id that comes back null ends
     * the search, so any later missing ids go unreported until that one is present.
     */
    @NonNull
    public static AppActivitySuperCardBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it is the id that came back null,
        // and the error path below names it.
        int id;
        missingId: {
            // The root needs no lookup because rootView itself is used; the searches begin with
            // its descendants.
            id = R.id.scroll_view;
            // The generic result is cast to the declared local type, so a view with this id but
            // another class throws ClassCastException rather than reaching the missing-id path.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.view_header_bg;
            View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderBg == null) {
                break missingId;
            }

            id = R.id.layout_card_header;
            LinearLayout layoutCardHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardHeader == null) {
                break missingId;
            }

            id = R.id.tv_saved_money;
            TextView tvSavedMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvSavedMoney == null) {
                break missingId;
            }

            id = R.id.tab_indicator;
            SimpleViewPagerIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.card_item_view;
            SuperCardItemView cardItemView = ViewBindings.findChildViewById(rootView, id);
            if (cardItemView == null) {
                break missingId;
            }

            id = R.id.layout_card_tips;
            LinearLayout layoutCardTips = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardTips == null) {
                break missingId;
            }

            id = R.id.tv_card_tips;
            TextView tvCardTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCardTips == null) {
                break missingId;
            }

            id = R.id.tv_card_desc;
            TextView tvCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCardDesc == null) {
                break missingId;
            }

            id = R.id.btn_open_card_top;
            TextView btnOpenCardTop = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCardTop == null) {
                break missingId;
            }

            id = R.id.btn_open_card;
            TextView btnOpenCard = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCard == null) {
                break missingId;
            }

            id = R.id.layout_bonus;
            LinearLayout layoutBonus = ViewBindings.findChildViewById(rootView, id);
            if (layoutBonus == null) {
                break missingId;
            }

            id = R.id.iv_bonus_icon;
            ImageView ivBonusIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBonusIcon == null) {
                break missingId;
            }

            id = R.id.tv_bonus_desc;
            TextView tvBonusDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusDesc == null) {
                break missingId;
            }

            id = R.id.btn_receive;
            TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
            if (btnReceive == null) {
                break missingId;
            }

            id = R.id.tv_bonus_hint;
            TextView tvBonusHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBonusHint == null) {
                break missingId;
            }

            id = R.id.layout_promotion_banner;
            LinearLayout layoutPromotionBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutPromotionBanner == null) {
                break missingId;
            }

            id = R.id.tv_promotion_tips;
            TextView tvPromotionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionTips == null) {
                break missingId;
            }

            id = R.id.layout_promotion_button;
            LinearLayout layoutPromotionButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutPromotionButton == null) {
                break missingId;
            }

            id = R.id.tv_promotion_button;
            TextView tvPromotionButton = ViewBindings.findChildViewById(rootView, id);
            if (tvPromotionButton == null) {
                break missingId;
            }

            id = R.id.tv_privilege_desc;
            TextView tvPrivilegeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeDesc == null) {
                break missingId;
            }

            id = R.id.privilege_view;
            SuperCardPrivilegeView privilegeView = ViewBindings.findChildViewById(rootView, id);
            if (privilegeView == null) {
                break missingId;
            }

            id = R.id.layout_extra_entry;
            LinearLayout layoutExtraEntry = ViewBindings.findChildViewById(rootView, id);
            if (layoutExtraEntry == null) {
                break missingId;
            }

            id = R.id.layout_extra_info;
            LinearLayout layoutExtraInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutExtraInfo == null) {
                break missingId;
            }

            id = R.id.tv_rule_desc;
            TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRuleDesc == null) {
                break missingId;
            }

            id = R.id.btn_open_card_bottom;
            TextView btnOpenCardBottom = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCardBottom == null) {
                break missingId;
            }

            id = R.id.layout_title_bar;
            LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleBar == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.btn_titlebar_back;
            AlphaImageView btnTitlebarBack = ViewBindings.findChildViewById(rootView, id);
            if (btnTitlebarBack == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, all thirty required descendants have been found.
            id = R.id.tv_titlebar_name;
            TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlebarName == null) {
                break missingId;
            }

            // Only reached after all thirty lookups succeed. rootView is cast to RelativeLayout
            // here, so a root of another class fails at this point even though every child was
            // found.
            return new AppActivitySuperCardBinding((RelativeLayout) rootView, scrollView, viewHeaderBg, layoutCardHeader, tvSavedMoney, tabIndicator, cardItemView, layoutCardTips, tvCardTips, tvCardDesc, btnOpenCardTop, btnOpenCard, layoutBonus, ivBonusIcon, tvBonusDesc, btnReceive, tvBonusHint, layoutPromotionBanner, tvPromotionTips, layoutPromotionButton, tvPromotionButton, tvPrivilegeDesc, privilegeView, layoutExtraEntry, layoutExtraInfo, tvRuleDesc, btnOpenCardBottom, layoutTitleBar, viewStatusBar, btnTitlebarBack, tvTitlebarName);
        }
        // For example, if tv_rule_desc were absent, id would equal R.id.tv_rule_desc at the break.
        // getResourceName would return the package-qualified name ending in ":id/tv_rule_desc",
        // and that name would be appended to the fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
