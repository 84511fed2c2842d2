/*
 * Holds the root FrameLayout and single image view of app_item_welfare_entrance_view; inflate
 * creates the layout and bind finds the image by id, throwing if it is missing.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/** Auto generated ViewBinding wrapper. */
public final class AppItemWelfareEntranceViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView ivImage;

    public AppItemWelfareEntranceViewBinding(@NonNull FrameLayout root,
            @NonNull ImageView ivImage) {
        this.root = root;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppItemWelfareEntranceViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root keeps no layout params and is attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppItemWelfareEntranceViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; when attachToParent is true the parent must
        // be non-null because addView is called on it below.
        View root = inflater.inflate(R.layout.app_item_welfare_entrance_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemWelfareEntranceViewBinding bind(@NonNull View rootView) {
        int id;
        // If iv_image is not found, break skips the return and id still holds R.id.iv_image for
        // the error message.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the inflated root is not a FrameLayout.
            return new AppItemWelfareEntranceViewBinding((FrameLayout) rootView, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
