/*
 * Binds the VIP gift section of the welfare center: a LinearLayout root with a subtitle, a
 * RecyclerView and a view-all text. Inflation and binding are split, so a tree that already exists
 * can go straight to bind. bind checks the children in a fixed order and returns a holder only
 * when all three are present.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/** Auto generated ViewBinding wrapper. */
public final class AppFragmentWelfareCenterGiftVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvSubtitle;

    /**
     * Resolved from R.id.recycler_view, an id this section shares by name with other bindings
     * here. Each lookup searches only under the root it is given.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvViewAll;

    public AppFragmentWelfareCenterGiftVipBinding(@NonNull LinearLayout root,
            @NonNull TextView tvSubtitle,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView tvViewAll) {
        this.root = root;
        this.tvSubtitle = tvSubtitle;
        this.recyclerView = recyclerView;
        this.tvViewAll = tvViewAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but not attaching keeps its layout params. Attachment follows
        // only on request, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppFragmentWelfareCenterGiftVipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The subtitle is looked up first. id is set beforehand so that, after a break, it
            // points at the view that is missing.
            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The root cast can still throw if the
            // root is not a LinearLayout.
            return new AppFragmentWelfareCenterGiftVipBinding((LinearLayout) rootView, tvSubtitle, recyclerView, tvViewAll);
        }
        // Converts the stored id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
