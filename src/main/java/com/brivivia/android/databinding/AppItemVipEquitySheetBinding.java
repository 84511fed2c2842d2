/*
 * Wraps one inflated app_item_vip_equity_sheet layout and keeps direct references to its root
 * FrameLayout and seven child views, so callers can fill in a row without repeated lookups. Both
 * inflate overloads end in bind, the only place the child views are searched for; the constructor
 * just stores what it is given. bind checks the ids in a fixed order and either returns a binding
 * with every field non-null or throws.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/** Auto generated ViewBinding wrapper. */
public final class AppItemVipEquitySheetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView normalText;

    @NonNull
    public final View vipDivider;

    @NonNull
    public final TextView vipText;

    @NonNull
    public final View superVipDivider;

    @NonNull
    public final TextView superVipText;

    /**
     * Stores the references without any checks, so a caller that skips bind must itself pass views
     * that belong to one inflated layout.
     */
    public AppItemVipEquitySheetBinding(@NonNull FrameLayout root,
            @NonNull LinearLayout rowLayout,
            @NonNull TextView titleText,
            @NonNull TextView normalText,
            @NonNull View vipDivider,
            @NonNull TextView vipText,
            @NonNull View superVipDivider,
            @NonNull TextView superVipText) {
        this.root = root;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.normalText = normalText;
        this.vipDivider = vipDivider;
        this.vipText = vipText;
        this.superVipDivider = superVipDivider;
        this.superVipText = superVipText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppItemVipEquitySheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_ attributes produce no layout params and the
        // view is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppItemVipEquitySheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachToRoot stays false and attaching happens below, so bind always receives the
        // layout's own root view.
        View root = inflater.inflate(R.layout.app_item_vip_equity_sheet, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemVipEquitySheetBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the search; a null result breaks out of this labeled
        // block past the return, so id still holds the first id that was not found.
        missingId: {
            id = R.id.row_layout;
            LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.normal_text;
            TextView normalText = ViewBindings.findChildViewById(rootView, id);
            if (normalText == null) {
                break missingId;
            }

            id = R.id.vip_divider;
            View vipDivider = ViewBindings.findChildViewById(rootView, id);
            if (vipDivider == null) {
                break missingId;
            }

            id = R.id.vip_text;
            TextView vipText = ViewBindings.findChildViewById(rootView, id);
            if (vipText == null) {
                break missingId;
            }

            id = R.id.super_vip_divider;
            View superVipDivider = ViewBindings.findChildViewById(rootView, id);
            if (superVipDivider == null) {
                break missingId;
            }

            id = R.id.super_vip_text;
            TextView superVipText = ViewBindings.findChildViewById(rootView, id);
            if (superVipText == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the layout's top view is not a FrameLayout.
            return new AppItemVipEquitySheetBinding((FrameLayout) rootView, rowLayout, titleText, normalText, vipDivider, vipText, superVipDivider, superVipText);
        }
        // For example, if title_text is absent, the search stops there and the message ends in
        // "id/title_text", the name getResourceName reports for that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
