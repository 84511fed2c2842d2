/*
 * Gives callers typed fields for the root and thirty-five descendant views of the
 * app_activity_taskcenter layout, so screen code need not look views up by id itself. Both inflate
 * overloads end in bind. bind searches for every required id under the given root in a fixed
 * order, then either passes all results to the constructor or throws on the first id it cannot
 * find. The constructor only stores what it receives, so a binding built through bind has every
 * field filled, and because all fields are final they never point elsewhere afterwards. getRoot
 * hands back the same root view that bind was given.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public final class AppActivityTaskcenterBinding implements ViewBinding {
    /**
     * The layout's outermost view. bind casts the view it receives to RelativeLayout, so a layout
     * whose root is another class fails with ClassCastException, but only after all thirty-five
     * lookups have succeeded.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final LinearLayout appContentLayout;

    @NonNull
    public final AlphaButton btnGetIntegralRewards;

    @NonNull
    public final FrameLayout idStickynavlayoutViewgroup;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivNewUserTask;

    @NonNull
    public final ImageView ivReturnTask;

    @NonNull
    public final ImageView ivTopVip;

    @NonNull
    public final ImageView ivTopVipRightArrow;

    @NonNull
    public final RelativeLayout layoutEntranceSeizeTreasure;

    @NonNull
    public final RelativeLayout layoutEntranceTrial;

    @NonNull
    public final LinearLayout layoutIntegral;

    @NonNull
    public final RelativeLayout layoutMyIntegral;

    @NonNull
    public final CardView layoutNewUserTask;

    @NonNull
    public final LinearLayout layoutOtherTask;

    @NonNull
    public final CardView layoutRecommendTask;

    @NonNull
    public final CardView layoutReturnTask;

    @NonNull
    public final FrameLayout layoutSignIn;

    @NonNull
    public final LinearLayout layoutTaskTab;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RelativeLayout layoutVip;

    /**
     * Typed as the project's own refresh layout class, so the view under swipe_refresh_layout must
     * be that class or a subclass; a plain SwipeRefreshLayout there would fail the cast in bind.
     */
    @NonNull
    public final CanControlScrollSwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView21;

    @NonNull
    public final TextView tvMyIntegral;

    @NonNull
    public final TextView tvTabTaskAchievement;

    @NonNull
    public final TextView tvTabTaskToday;

    /**
     * Must be a TimerTextView in the layout, not a plain TextView, for the same cast reason as
     * swipeRefreshLayout.
     */
    @NonNull
    public final TimerTextView tvTimer;

    @NonNull
    public final TextView tvTimerDes;

    @NonNull
    public final TextView tvTopIntegralDesc;

    @NonNull
    public final TextView tvTreasureName;

    @NonNull
    public final TextView tvTrialName;

    @NonNull
    public final NestedScrollView viewScroll;

    /**
     * Declared as plain View, so any view class under view_status is accepted; only its absence
     * makes bind fail.
     */
    @NonNull
    public final View viewStatus;

    public AppActivityTaskcenterBinding(@NonNull RelativeLayout root,
            @NonNull LinearLayout appContentLayout, @NonNull AlphaButton btnGetIntegralRewards,
            @NonNull FrameLayout idStickynavlayoutViewgroup, @NonNull ImageView imageView9,
            @NonNull ImageView ivBg, @NonNull ImageView ivNewUserTask,
            @NonNull ImageView ivReturnTask, @NonNull ImageView ivTopVip,
            @NonNull ImageView ivTopVipRightArrow,
            @NonNull RelativeLayout layoutEntranceSeizeTreasure,
            @NonNull RelativeLayout layoutEntranceTrial, @NonNull LinearLayout layoutIntegral,
            @NonNull RelativeLayout layoutMyIntegral, @NonNull CardView layoutNewUserTask,
            @NonNull LinearLayout layoutOtherTask, @NonNull CardView layoutRecommendTask,
            @NonNull CardView layoutReturnTask, @NonNull FrameLayout layoutSignIn,
            @NonNull LinearLayout layoutTaskTab, @NonNull LinearLayout layoutTitle,
            @NonNull RelativeLayout layoutVip,
            @NonNull CanControlScrollSwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView21,
            @NonNull TextView tvMyIntegral, @NonNull TextView tvTabTaskAchievement,
            @NonNull TextView tvTabTaskToday, @NonNull TimerTextView tvTimer,
            @NonNull TextView tvTimerDes, @NonNull TextView tvTopIntegralDesc,
            @NonNull TextView tvTreasureName, @NonNull TextView tvTrialName,
            @NonNull NestedScrollView viewScroll, @NonNull View viewStatus) {
        this.root = root;
        this.appContentLayout = appContentLayout;
        this.btnGetIntegralRewards = btnGetIntegralRewards;
        this.idStickynavlayoutViewgroup = idStickynavlayoutViewgroup;
        this.imageView9 = imageView9;
        this.ivBg = ivBg;
        this.ivNewUserTask = ivNewUserTask;
        this.ivReturnTask = ivReturnTask;
        this.ivTopVip = ivTopVip;
        this.ivTopVipRightArrow = ivTopVipRightArrow;
        this.layoutEntranceSeizeTreasure = layoutEntranceSeizeTreasure;
        this.layoutEntranceTrial = layoutEntranceTrial;
        this.layoutIntegral = layoutIntegral;
        this.layoutMyIntegral = layoutMyIntegral;
        this.layoutNewUserTask = layoutNewUserTask;
        this.layoutOtherTask = layoutOtherTask;
        this.layoutRecommendTask = layoutRecommendTask;
        this.layoutReturnTask = layoutReturnTask;
        this.layoutSignIn = layoutSignIn;
        this.layoutTaskTab = layoutTaskTab;
        this.layoutTitle = layoutTitle;
        this.layoutVip = layoutVip;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView21 = textView21;
        this.tvMyIntegral = tvMyIntegral;
        this.tvTabTaskAchievement = tvTabTaskAchievement;
        this.tvTabTaskToday = tvTabTaskToday;
        this.tvTimer = tvTimer;
        this.tvTimerDes = tvTimerDes;
        this.tvTopIntegralDesc = tvTopIntegralDesc;
        this.tvTreasureName = tvTreasureName;
        this.tvTrialName = tvTrialName;
        this.viewScroll = viewScroll;
        this.viewStatus = viewStatus;
    }

    /**
     * Returns the exact view bind received, already cast to its real type; it sits in a parent
     * only if the caller added it, or if inflate was called with attachToParent true.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with a null parent and no attach. With no parent the
     * inflater cannot build LayoutParams for the root, so layout_ attributes on the layout's root
     * element are dropped until the caller adds the view somewhere.
     */
    @NonNull
    public static AppActivityTaskcenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so the inflater returns the layout's own root rather than the
     * parent; bind needs that, because it casts the view to RelativeLayout. The parent is still
     * passed so the root gets LayoutParams that suit it. When attachToParent is true the view is
     * added afterwards, so parent must then be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static AppActivityTaskcenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_activity_taskcenter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches only among the views beneath rootView, one id at a time in the written order, so
     * the first missing id ends the search and later ids are never checked. This layout's binding
     * has no optional views: all thirty-five must be present. Example: if a layout lacks iv_bg,
     * the first four lookups succeed, id then holds R.id.iv_bg, and the method throws naming that
     * id.
     */
    @NonNull
    public static AppActivityTaskcenterBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labeled block is the single failure exit. Every break lands just after it, where id
        // still holds the lookup that returned null. A complete run returns from inside the block
        // and never reaches the throw.
        missingId: {
            id = R.id.app_content_layout;
            // findChildViewById returns an unchecked generic result, so assigning it to a typed
            // local inserts a cast. A view of another class under this id throws
            // ClassCastException here instead of taking the break path.
            LinearLayout appContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (appContentLayout == null) {
                break missingId;
            }

            id = R.id.btn_get_integral_rewards;
            AlphaButton btnGetIntegralRewards = ViewBindings.findChildViewById(rootView, id);
            if (btnGetIntegralRewards == null) {
                break missingId;
            }

            id = R.id.id_stickynavlayout_viewgroup;
            FrameLayout idStickynavlayoutViewgroup = ViewBindings.findChildViewById(rootView, id);
            if (idStickynavlayoutViewgroup == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_new_user_task;
            ImageView ivNewUserTask = ViewBindings.findChildViewById(rootView, id);
            if (ivNewUserTask == null) {
                break missingId;
            }

            id = R.id.iv_return_task;
            ImageView ivReturnTask = ViewBindings.findChildViewById(rootView, id);
            if (ivReturnTask == null) {
                break missingId;
            }

            id = R.id.iv_top_vip;
            ImageView ivTopVip = ViewBindings.findChildViewById(rootView, id);
            if (ivTopVip == null) {
                break missingId;
            }

            id = R.id.iv_top_vip_right_arrow;
            ImageView ivTopVipRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTopVipRightArrow == null) {
                break missingId;
            }

            id = R.id.layout_entrance_seize_treasure;
            RelativeLayout layoutEntranceSeizeTreasure = ViewBindings.findChildViewById(rootView, id);
            if (layoutEntranceSeizeTreasure == null) {
                break missingId;
            }

            id = R.id.layout_entrance_trial;
            RelativeLayout layoutEntranceTrial = ViewBindings.findChildViewById(rootView, id);
            if (layoutEntranceTrial == null) {
                break missingId;
            }

            id = R.id.layout_integral;
            LinearLayout layoutIntegral = ViewBindings.findChildViewById(rootView, id);
            if (layoutIntegral == null) {
                break missingId;
            }

            id = R.id.layout_my_integral;
            RelativeLayout layoutMyIntegral = ViewBindings.findChildViewById(rootView, id);
            if (layoutMyIntegral == null) {
                break missingId;
            }

            id = R.id.layout_new_user_task;
            CardView layoutNewUserTask = ViewBindings.findChildViewById(rootView, id);
            if (layoutNewUserTask == null) {
                break missingId;
            }

            id = R.id.layout_other_task;
            LinearLayout layoutOtherTask = ViewBindings.findChildViewById(rootView, id);
            if (layoutOtherTask == null) {
                break missingId;
            }

            id = R.id.layout_recommend_task;
            CardView layoutRecommendTask = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecommendTask == null) {
                break missingId;
            }

            id = R.id.layout_return_task;
            CardView layoutReturnTask = ViewBindings.findChildViewById(rootView, id);
            if (layoutReturnTask == null) {
                break missingId;
            }

            id = R.id.layout_sign_in;
            FrameLayout layoutSignIn = ViewBindings.findChildViewById(rootView, id);
            if (layoutSignIn == null) {
                break missingId;
            }

            id = R.id.layout_task_tab;
            LinearLayout layoutTaskTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTaskTab == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.layout_vip;
            RelativeLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
            if (layoutVip == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            // Of all the lookups, this one and tv_timer depend most on the cast, since both need
            // project-specific view classes.
            CanControlScrollSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.textView21;
            TextView textView21 = ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.tv_my_integral;
            TextView tvMyIntegral = ViewBindings.findChildViewById(rootView, id);
            if (tvMyIntegral == null) {
                break missingId;
            }

            id = R.id.tv_tab_task_achievement;
            TextView tvTabTaskAchievement = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTaskAchievement == null) {
                break missingId;
            }

            id = R.id.tv_tab_task_today;
            TextView tvTabTaskToday = ViewBindings.findChildViewById(rootView, id);
            if (tvTabTaskToday == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TimerTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            id = R.id.tv_timer_des;
            TextView tvTimerDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerDes == null) {
                break missingId;
            }

            id = R.id.tv_top_integral_desc;
            TextView tvTopIntegralDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTopIntegralDesc == null) {
                break missingId;
            }

            id = R.id.tv_treasure_name;
            TextView tvTreasureName = ViewBindings.findChildViewById(rootView, id);
            if (tvTreasureName == null) {
                break missingId;
            }

            id = R.id.tv_trial_name;
            TextView tvTrialName = ViewBindings.findChildViewById(rootView, id);
            if (tvTrialName == null) {
                break missingId;
            }

            id = R.id.view_scroll;
            NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
            if (viewScroll == null) {
                break missingId;
            }

            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The cast of rootView happens here,
            // after all lookups, so a wrong root type shows up only for a layout whose ids are all
            // present. The arguments follow the constructor's parameter order exactly.
            return new AppActivityTaskcenterBinding((RelativeLayout) rootView, appContentLayout,
                    btnGetIntegralRewards, idStickynavlayoutViewgroup, imageView9, ivBg,
                    ivNewUserTask, ivReturnTask, ivTopVip, ivTopVipRightArrow,
                    layoutEntranceSeizeTreasure, layoutEntranceTrial, layoutIntegral,
                    layoutMyIntegral, layoutNewUserTask, layoutOtherTask, layoutRecommendTask,
                    layoutReturnTask, layoutSignIn, layoutTaskTab, layoutTitle, layoutVip,
                    swipeRefreshLayout, textView11, textView12, textView21, tvMyIntegral,
                    tvTabTaskAchievement, tvTabTaskToday, tvTimer, tvTimerDes, tvTopIntegralDesc,
                    tvTreasureName, tvTrialName, viewScroll, viewStatus);
        }
        // getResourceName turns the numeric id into its full package:type/entry form, so the
        // message names the missing view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws rather than returning null, which keeps the @NonNull return promise:
        // callers get either a complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
