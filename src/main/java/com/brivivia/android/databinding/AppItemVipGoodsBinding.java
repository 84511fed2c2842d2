/*
 * Wraps one inflated app_item_vip_goods layout, holding its root LinearLayout and thirteen child
 * views as public final fields. inflate creates the view tree and hands its root to bind; bind
 * looks up each child by id, and the constructor only stores the results. The lookups run in the
 * order of the fields, and the first one that finds nothing ends the search with an exception, so
 * a returned binding never has a null field. Five of the fields are typed GradientTextView, so the
 * layout must declare those ids with that class.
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

/** Auto generated ViewBinding wrapper. */
public final class AppItemVipGoodsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final View selectedTopView;

    @NonNull
    public final View normalTopView;

    @NonNull
    public final LinearLayout goodsLayout;

    @NonNull
    public final GradientTextView nameText;

    @NonNull
    public final GradientTextView currencyText;

    @NonNull
    public final GradientTextView priceText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final GradientTextView daysText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView selectedTag;

    @NonNull
    public final View selectedBottomView;

    @NonNull
    public final View normalBottomView;

    /**
     * Takes the views in the same order bind finds them; nothing here checks that they come from
     * the same layout or are non-null.
     */
    public AppItemVipGoodsBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout itemLayout,
            @NonNull View selectedTopView,
            @NonNull View normalTopView,
            @NonNull LinearLayout goodsLayout,
            @NonNull GradientTextView nameText,
            @NonNull GradientTextView currencyText,
            @NonNull GradientTextView priceText,
            @NonNull TextView originalPriceText,
            @NonNull GradientTextView daysText,
            @NonNull TextView countdownText,
            @NonNull TextView selectedTag,
            @NonNull View selectedBottomView,
            @NonNull View normalBottomView) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.selectedTopView = selectedTopView;
        this.normalTopView = normalTopView;
        this.goodsLayout = goodsLayout;
        this.nameText = nameText;
        this.currencyText = currencyText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.daysText = daysText;
        this.countdownText = countdownText;
        this.selectedTag = selectedTag;
        this.selectedBottomView = selectedBottomView;
        this.normalBottomView = normalBottomView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach, so the root keeps no layout params
        // from a container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachToRoot false lets the inflater turn the root's
        // layout_ attributes into layout params for that parent without adding the view yet.
        View root = inflater.inflate(R.layout.app_item_vip_goods, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemVipGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Every id is written to id before its lookup, so breaking out of this labeled block on a
        // null result leaves id naming the view that was missing; later ids are never searched.
        missingId: {
            id = R.id.item_layout;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.selected_top_view;
            View selectedTopView = ViewBindings.findChildViewById(rootView, id);
            if (selectedTopView == null) {
                break missingId;
            }

            id = R.id.normal_top_view;
            View normalTopView = ViewBindings.findChildViewById(rootView, id);
            if (normalTopView == null) {
                break missingId;
            }

            id = R.id.goods_layout;
            LinearLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsLayout == null) {
                break missingId;
            }

            id = R.id.name_text;
            // The generic lookup result is cast to the declared type on assignment, so a view with
            // this id that is not a GradientTextView throws a ClassCastException here rather than
            // yielding null.
            GradientTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.currency_text;
            GradientTextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }

            id = R.id.price_text;
            GradientTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.original_price_text;
            // originalPriceText is a plain TextView, unlike the three gradient price and name
            // fields before it; changing its type in the layout means changing this field too.
            TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = R.id.days_text;
            GradientTextView daysText = ViewBindings.findChildViewById(rootView, id);
            if (daysText == null) {
                break missingId;
            }

            id = R.id.countdown_text;
            TextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.selected_tag;
            TextView selectedTag = ViewBindings.findChildViewById(rootView, id);
            if (selectedTag == null) {
                break missingId;
            }

            id = R.id.selected_bottom_view;
            View selectedBottomView = ViewBindings.findChildViewById(rootView, id);
            if (selectedBottomView == null) {
                break missingId;
            }

            id = R.id.normal_bottom_view;
            View normalBottomView = ViewBindings.findChildViewById(rootView, id);
            if (normalBottomView == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root cast throws a
            // ClassCastException if the layout's top view is not a LinearLayout.
            return new AppItemVipGoodsBinding((LinearLayout) rootView, itemLayout, selectedTopView, normalTopView, goodsLayout, nameText, currencyText, priceText, originalPriceText, daysText, countdownText, selectedTag, selectedBottomView, normalBottomView);
        }
        // For example, if selected_tag is missing, the eleven lookups before it succeed, id holds
        // R.id.selected_tag, and the thrown message names that id through getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
