/*
 * Wraps the views of layout app_activity_gift_vip_all_list so callers reach them through typed
 * fields instead of repeated id lookups. inflate builds the view tree and hands it to bind, which
 * looks up nine required descendants in a fixed order, stops at the first one absent and throws
 * with that view's resource name. Otherwise every field is filled once and never reassigned. The
 * LinearLayout root must be the layout's top element, since bind casts to it and getRoot returns
 * it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.view.StickyScrollLayout;

/** Auto generated ViewBinding wrapper. */
public final class AppActivityGiftVipAllListBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout; it is the container whose children are
     * searched, not one of the looked-up views.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final StickyScrollLayout scrollLayout;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final RelativeLayout layoutEntry;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final FrameLayout viewContent;

    @NonNull
    public final RecyclerView recyclerView;

    public AppActivityGiftVipAllListBinding(@NonNull LinearLayout root,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull StickyScrollLayout scrollLayout,
            @NonNull LinearLayout layoutHeader,
            @NonNull RelativeLayout layoutEntry,
            @NonNull ImageView ivBanner,
            @NonNull ImageView ivIcon,
            @NonNull TextView tvRule,
            @NonNull FrameLayout viewContent,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollLayout = scrollLayout;
        this.layoutHeader = layoutHeader;
        this.layoutEntry = layoutEntry;
        this.ivBanner = ivBanner;
        this.ivIcon = ivIcon;
        this.tvRule = tvRule;
        this.viewContent = viewContent;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_width and layout_height are not applied until the caller attaches it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false even when attaching is requested, so the returned view is
        // this layout's root rather than the parent; passing parent still lets the inflater
        // generate the root's layout params.
        View root = inflater.inflate(R.layout.app_activity_gift_vip_all_list, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppActivityGiftVipAllListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the absent view,
        // and the error message reports it.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw below; only a run in which all nine are found reaches the constructor.
        missingId: {
            id = R.id.swipe_refresh_layout;
            // findChildViewById searches the children of rootView at any depth, not rootView
            // itself, and returns null when rootView is not a ViewGroup, which makes this first
            // check fail.
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            StickyScrollLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layout_entry;
            RelativeLayout layoutEntry = ViewBindings.findChildViewById(rootView, id);
            if (layoutEntry == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.view_content;
            FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
            if (viewContent == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // raises ClassCastException here, after all lookups have passed.
            return new AppActivityGiftVipAllListBinding((LinearLayout) rootView, swipeRefreshLayout, scrollLayout, layoutHeader, layoutEntry, ivBanner, ivIcon, tvRule, viewContent, recyclerView);
        }
        // Example: if tv_rule is the first view not found, id still equals R.id.tv_rule,
        // getResourceName yields a name of the form package:id/tv_rule, and the message ends with
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
