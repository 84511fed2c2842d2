/*
 * Wraps one inflated app_layout_my_vip_cardview layout, holding its root LinearLayout and two text
 * views. inflate creates the layout and passes the root to bind, which finds both views by id and
 * throws if either is missing. It shares the ids tv_vip_name and tv_vip_expire with
 * AppLayoutMySuperVipCardviewBinding; each lookup searches only beneath its own root.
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
public final class AppLayoutMyVipCardviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvVipName;

    @NonNull
    public final TextView tvVipExpire;

    /**
     * Stores the references without checks; only bind verifies that the views exist.
     */
    public AppLayoutMyVipCardviewBinding(@NonNull LinearLayout root,
            @NonNull TextView tvVipName,
            @NonNull TextView tvVipExpire) {
        this.root = root;
        this.tvVipName = tvVipName;
        this.tvVipExpire = tvVipExpire;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppLayoutMyVipCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params and remains unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppLayoutMyVipCardviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; when attachToParent is true it must be non-null,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.app_layout_my_vip_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppLayoutMyVipCardviewBinding bind(@NonNull View rootView) {
        int id;
        // When tv_vip_name is missing, tv_vip_expire is never searched; id keeps the failing id
        // for the message below.
        missingId: {
            id = R.id.tv_vip_name;
            TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
            if (tvVipName == null) {
                break missingId;
            }

            id = R.id.tv_vip_expire;
            TextView tvVipExpire = ViewBindings.findChildViewById(rootView, id);
            if (tvVipExpire == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the inflated root is not a LinearLayout.
            return new AppLayoutMyVipCardviewBinding((LinearLayout) rootView, tvVipName, tvVipExpire);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
