/*
 * Binds the app_item_vip_comparison_tab layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree and passes its root to bind, which casts it, looks up three child ids in
 * order and throws a NullPointerException naming the first one absent. Each view can be reached
 * under two field names: the tv-prefixed fields and the aliases below them hold the same objects.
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
import com.brivivia.android.ui.widget.GradientTextView;

public final class AppItemVipComparisonTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvEquity;
    @NonNull
    public final TextView tvNormalVip;
    @NonNull
    public final GradientTextView tvSuperVip;


  /** Names the screen that uses this binding gives to the views above. */
  public final LinearLayout rowLayout;
  public final TextView nameText;
  public final TextView vipText;
  public final GradientTextView superVipText;

    public AppItemVipComparisonTabBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull GradientTextView gradientTextView) {
        this.rootView = linearLayout;
        this.rootLayout = linearLayout2;
        this.tvEquity = textView;
        this.tvNormalVip = textView2;
        this.tvSuperVip = gradientTextView;
        this.rowLayout = linearLayout2;
        this.nameText = textView;
        this.vipText = textView2;
        this.superVipText = gradientTextView;
    }

    @NonNull
    public static AppItemVipComparisonTabBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException first; the cast root fills both rootView and rootLayout.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.tv_equity;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_equity);
        if (textView != null) {
            i = R.id.tv_normal_vip;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_normal_vip);
            if (textView2 != null) {
                i = R.id.tv_super_vip;
                GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(view, R.id.tv_super_vip);
                if (gradientTextView != null) {
                    // Reached only when tv_equity, tv_normal_vip and tv_super_vip are all found,
                    // the last as a GradientTextView.
                    return new AppItemVipComparisonTabBinding(linearLayout, linearLayout, textView, textView2, gradientTextView);
                }
            }
        }
        // i names the id whose lookup returned null, for example R.id.tv_normal_vip when only that
        // view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static AppItemVipComparisonTabBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, then adds the root to viewGroup only when z is true, which
     * requires viewGroup to be non-null; bind runs after any attaching.
     */
    @NonNull
    public static AppItemVipComparisonTabBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.app_item_vip_comparison_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
