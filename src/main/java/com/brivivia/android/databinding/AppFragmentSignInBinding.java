/*
 * Binds the sign-in fragment layout: a LinearLayout root with a title, a rule text, a RecyclerView
 * and a sign button. Both inflate overloads route to bind, which finds the four children in
 * declaration order and then casts the root. If a child is missing, an exception names it.
 * Otherwise the public constructor stores the references unchanged.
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
public final class AppFragmentSignInBinding implements ViewBinding {
    /**
     * Named root, not rootView, and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvSignTitle;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView btnSign;

    public AppFragmentSignInBinding(@NonNull LinearLayout root,
            @NonNull TextView tvSignTitle,
            @NonNull TextView tvRule,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView btnSign) {
        this.root = root;
        this.tvSignTitle = tvSignTitle;
        this.tvRule = tvRule;
        this.recyclerView = recyclerView;
        this.btnSign = btnSign;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps its layout params. The parent is
        // attached to only when asked, and must then be non-null.
        View root = inflater.inflate(R.layout.app_fragment_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppFragmentSignInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run title, rule, recycler_view, button. id is updated before each one so
            // that, after a break, it names the first view not found.
            id = R.id.tv_sign_title;
            TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSignTitle == null) {
                break missingId;
            }

            id = R.id.tv_rule;
            TextView tvRule = ViewBindings.findChildViewById(rootView, id);
            if (tvRule == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.btn_sign;
            TextView btnSign = ViewBindings.findChildViewById(rootView, id);
            if (btnSign == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a missing child is reported before a
            // wrong root type.
            return new AppFragmentSignInBinding((LinearLayout) rootView, tvSignTitle, tvRule, recyclerView, btnSign);
        }
        // Only reached through a break. getResourceName turns the stored id into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
