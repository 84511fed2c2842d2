/*
 * Inflates or binds the VIP pay-success dialog layout and gives typed access to its LinearLayout
 * root and its close_button TextView. Control runs one way: the one-argument inflate calls the
 * three-argument form with no parent, that form inflates and optionally attaches the view, and
 * bind then resolves the child. A missing close_button ends in a NullPointerException instead of a
 * holder.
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
public final class AppDialogVipPaySuccessBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView closeButton;

    public AppDialogVipPaySuccessBinding(@NonNull LinearLayout root,
            @NonNull TextView closeButton) {
        this.root = root;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppDialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppDialogVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // new view. addView then attaches it only when asked, so parent may be null only while
        // attachToParent is false.
        View root = inflater.inflate(R.layout.app_dialog_vip_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppDialogVipPaySuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child. Once it is found, the cast of the root to
            // LinearLayout is the last step that can fail.
            id = R.id.close_button;
            TextView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new AppDialogVipPaySuccessBinding((LinearLayout) rootView, closeButton);
        }
        // Reached only through the break above. The message carries the resource name, not the raw
        // integer, so it shows which view id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
