/*
 * Wraps one inflated app_item_vip_open_record layout, keeping its root LinearLayout, four text
 * views and a divider as public final fields. Each inflate overload inflates the layout and passes
 * the root to bind, which finds the five children by id in a fixed order. A missing child makes
 * bind throw a NullPointerException naming that id, so callers only ever get a complete binding.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/** Auto generated ViewBinding wrapper. */
public final class AppItemVipOpenRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView goodsNameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View divider;

    public AppItemVipOpenRecordBinding(@NonNull LinearLayout root,
            @NonNull TextView userNameText,
            @NonNull TextView priceText,
            @NonNull TextView goodsNameText,
            @NonNull TextView timeText,
            @NonNull View divider) {
        this.root = root;
        this.userNameText = userNameText;
        this.priceText = priceText;
        this.goodsNameText = goodsNameText;
        this.timeText = timeText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppItemVipOpenRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the check below so
        // bind sees the layout's root either way.
        View root = inflater.inflate(R.layout.app_item_vip_open_record, parent, false);
        // Needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemVipOpenRecordBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps out of this labeled block with id still set to the id that was
        // searched, which the error message below reports.
        missingId: {
            id = R.id.user_name_text;
            TextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // R.id.price_text is also used by the goods layout; the search is made only beneath
            // this root, so the shared id does not pick up a view from another layout.
            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.goods_name_text;
            TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
            if (goodsNameText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            return new AppItemVipOpenRecordBinding((LinearLayout) rootView, userNameText, priceText, goodsNameText, timeText, divider);
        }
        // For example, a layout without time_text fails at the fourth lookup and the message names
        // time_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
