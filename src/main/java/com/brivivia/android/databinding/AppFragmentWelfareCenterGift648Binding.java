/*
 * Binds the Gift648 welfare-center section, a LinearLayout root with a "more" text, a
 * PageGameScrollerView and a HomeModuleIndicator. inflate creates the view tree and bind resolves
 * the three children in turn, stopping at the first null. When all three are found, bind casts the
 * root and builds the holder. Otherwise it throws with the missing view's resource name.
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
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.android.ui2.welfare.view.PageGameScrollerView;

/** Auto generated ViewBinding wrapper. */
public final class AppFragmentWelfareCenterGift648Binding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvMore;

    /**
     * Looked up under R.id.game_recycle_view and typed as PageGameScrollerView, so the layout must
     * declare that class for the id.
     */
    @NonNull
    public final PageGameScrollerView gameRecycleView;

    /**
     * Resolved from R.id.page_indicator. It is the last lookup, so it is checked only after the
     * two views before it are found.
     */
    @NonNull
    public final HomeModuleIndicator pageIndicator;

    public AppFragmentWelfareCenterGift648Binding(@NonNull LinearLayout root,
            @NonNull TextView tvMore,
            @NonNull PageGameScrollerView gameRecycleView,
            @NonNull HomeModuleIndicator pageIndicator) {
        this.root = root;
        this.tvMore = tvMore;
        this.gameRecycleView = gameRecycleView;
        this.pageIndicator = pageIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the parent must be non-null, because addView is then called
        // on it.
        View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift648, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppFragmentWelfareCenterGift648Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is tv_more, game_recycle_view, page_indicator. If only page_indicator is
            // absent, the first two lookups succeed and the message names page_indicator.
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.game_recycle_view;
            PageGameScrollerView gameRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (gameRecycleView == null) {
                break missingId;
            }

            id = R.id.page_indicator;
            HomeModuleIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every child has been found.
            return new AppFragmentWelfareCenterGift648Binding((LinearLayout) rootView, tvMore, gameRecycleView, pageIndicator);
        }
        // id keeps the value from the failed lookup, and getResourceName gives its readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
