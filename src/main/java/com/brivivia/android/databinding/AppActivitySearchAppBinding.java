/*
 * Binds the views of the app_activity_search_app layout to typed, non-null fields so callers can
 * reach each one without their own lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up 27 child views by id in a fixed order, then
 * passes them and the root to the constructor. Code that already holds an inflated tree can call
 * bind directly. A binding is built only when every lookup succeeds; otherwise bind throws, naming
 * the first id it could not find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.SmallBannerLayout;
import com.brivivia.android.ui2.search.widget.AppSearchHistoryFlowView;
import com.brivivia.android.ui2.search.widget.AppSearchHotGameRecHView;
import com.brivivia.android.ui2.search.widget.AppSearchTagsFlowHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

/**
 * Each view has one final field, set once in the constructor and never reassigned, so a binding
 * stays tied to the one tree it was bound from.
 */
public final class AppActivitySearchAppBinding implements ViewBinding {
    /**
     * The outermost view of the layout. bind casts the view it receives to RelativeLayout, so a
     * root of any other type fails with a ClassCastException, but only after all child lookups
     * pass.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AlphaRelativeLayout backButton;

    @NonNull
    public final EditText keywordInput;

    @NonNull
    public final ImageView emptyIcon;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final ImageView historyDeleteIcon;

    @NonNull
    public final SmallBannerLayout adBannerLayout;

    @NonNull
    public final LinearLayout contentDefLayout;

    @NonNull
    public final ConstraintLayout historyLayout;

    @NonNull
    public final AppSearchHistoryFlowView historyKeysView;

    @NonNull
    public final ConstraintLayout hotClassLayout;

    @NonNull
    public final NestedScrollView nestedScroller;

    @NonNull
    public final LinearLayout searchResultListLayout;

    @NonNull
    public final RelativeLayout tileLayout;

    @NonNull
    public final View lineView;

    @NonNull
    public final RelativeLayout notFoundGameLayout;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final AutoFitLayout bannerLayout;

    @NonNull
    public final AppSearchTagsFlowHView hotClassList;

    @NonNull
    public final AppSearchHotGameRecHView hotGameHorizontalView;

    /**
     * No adapter or layout manager is set on this list here, so its owner must attach them before
     * it can show items.
     */
    @NonNull
    public final RecyclerView searchResultList;

    @NonNull
    public final View topBackgroundView;

    @NonNull
    public final AlphaButton applyNewGameButton;

    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final TextView hotClassTitle;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final View statusView;

    /**
     * Stores the given views as they are, without checking them; bind is where non-null is
     * enforced, so calling this directly skips that check. Several arguments share a type (four
     * ImageView, three TextView, three View), so swapping two of them would compile but bind the
     * wrong view.
     */
    public AppActivitySearchAppBinding(@NonNull RelativeLayout rootView,
            @NonNull AlphaRelativeLayout backButton, @NonNull EditText keywordInput,
            @NonNull ImageView emptyIcon, @NonNull ImageView deleteIcon,
            @NonNull ImageView historyDeleteIcon, @NonNull SmallBannerLayout adBannerLayout,
            @NonNull LinearLayout contentDefLayout, @NonNull ConstraintLayout historyLayout,
            @NonNull AppSearchHistoryFlowView historyKeysView,
            @NonNull ConstraintLayout hotClassLayout, @NonNull NestedScrollView nestedScroller,
            @NonNull LinearLayout searchResultListLayout, @NonNull RelativeLayout tileLayout,
            @NonNull View lineView, @NonNull RelativeLayout notFoundGameLayout,
            @NonNull ImageView bannerImage, @NonNull AutoFitLayout bannerLayout,
            @NonNull AppSearchTagsFlowHView hotClassList,
            @NonNull AppSearchHotGameRecHView hotGameHorizontalView,
            @NonNull RecyclerView searchResultList, @NonNull View topBackgroundView,
            @NonNull AlphaButton applyNewGameButton, @NonNull TextView historyTitle,
            @NonNull TextView hotClassTitle, @NonNull TextView searchText,
            @NonNull Space bottomSpace, @NonNull View statusView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.keywordInput = keywordInput;
        this.emptyIcon = emptyIcon;
        this.deleteIcon = deleteIcon;
        this.historyDeleteIcon = historyDeleteIcon;
        this.adBannerLayout = adBannerLayout;
        this.contentDefLayout = contentDefLayout;
        this.historyLayout = historyLayout;
        this.historyKeysView = historyKeysView;
        this.hotClassLayout = hotClassLayout;
        this.nestedScroller = nestedScroller;
        this.searchResultListLayout = searchResultListLayout;
        this.tileLayout = tileLayout;
        this.lineView = lineView;
        this.notFoundGameLayout = notFoundGameLayout;
        this.bannerImage = bannerImage;
        this.bannerLayout = bannerLayout;
        this.hotClassList = hotClassList;
        this.hotGameHorizontalView = hotGameHorizontalView;
        this.searchResultList = searchResultList;
        this.topBackgroundView = topBackgroundView;
        this.applyNewGameButton = applyNewGameButton;
        this.historyTitle = historyTitle;
        this.hotClassTitle = hotClassTitle;
        this.searchText = searchText;
        this.bottomSpace = bottomSpace;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root, while a non-null parent still
        // lets it build layout params suited to that parent.
        View root = inflater.inflate(R.layout.app_activity_search_app, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException; when it is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing, root is already inside parent when
        // the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not just one from inflate. Nothing is cached: each call
     * repeats all 27 lookups and returns a new binding.
     */
    @NonNull
    public static AppActivitySearchAppBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still names the view that came
        // back null, and the error message reports that view.
        int id;
        // A labelled block used as an early exit: each failed lookup breaks out to the throw
        // below, and only the full success path returns from inside.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById returns null, not an exception, when no view under rootView has
            // the id. Its generic result is cast to the local's type at this call, so a view of
            // another class under this id fails here with a ClassCastException.
            AlphaRelativeLayout backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.et_keyword;
            EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
            if (keywordInput == null) {
                break missingId;
            }

            id = R.id.ic_empty;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_history_del;
            ImageView historyDeleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (historyDeleteIcon == null) {
                break missingId;
            }

            id = R.id.layout_ad_banner;
            SmallBannerLayout adBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (adBannerLayout == null) {
                break missingId;
            }

            id = R.id.layout_content_def;
            LinearLayout contentDefLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentDefLayout == null) {
                break missingId;
            }

            id = R.id.layout_history;
            ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.layout_history_keys;
            AppSearchHistoryFlowView historyKeysView = ViewBindings.findChildViewById(rootView, id);
            if (historyKeysView == null) {
                break missingId;
            }

            id = R.id.layout_hot_class;
            ConstraintLayout hotClassLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotClassLayout == null) {
                break missingId;
            }

            id = R.id.layout_nested_scroller;
            NestedScrollView nestedScroller = ViewBindings.findChildViewById(rootView, id);
            if (nestedScroller == null) {
                break missingId;
            }

            id = R.id.layout_search_result_list;
            LinearLayout searchResultListLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchResultListLayout == null) {
                break missingId;
            }

            id = R.id.layout_tile;
            RelativeLayout tileLayout = ViewBindings.findChildViewById(rootView, id);
            if (tileLayout == null) {
                break missingId;
            }

            // Declared as plain View, so a view of any class with this id is accepted; only
            // lookups with a narrower type can fail on type.
            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.ll_not_found_game;
            RelativeLayout notFoundGameLayout = ViewBindings.findChildViewById(rootView, id);
            if (notFoundGameLayout == null) {
                break missingId;
            }

            id = R.id.ppx_iv_banner;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.ppx_layout_banner;
            AutoFitLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.rv_hot_class;
            AppSearchTagsFlowHView hotClassList = ViewBindings.findChildViewById(rootView, id);
            if (hotClassList == null) {
                break missingId;
            }

            id = R.id.rv_hot_game_h_view;
            AppSearchHotGameRecHView hotGameHorizontalView = ViewBindings.findChildViewById(rootView, id);
            if (hotGameHorizontalView == null) {
                break missingId;
            }

            id = R.id.search_result_list;
            RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
            if (searchResultList == null) {
                break missingId;
            }

            id = R.id.top_background_view;
            View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (topBackgroundView == null) {
                break missingId;
            }

            id = R.id.tv_apply_new_game;
            AlphaButton applyNewGameButton = ViewBindings.findChildViewById(rootView, id);
            if (applyNewGameButton == null) {
                break missingId;
            }

            id = R.id.tv_history_title;
            TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }

            id = R.id.tv_hot_class_title;
            TextView hotClassTitle = ViewBindings.findChildViewById(rootView, id);
            if (hotClassTitle == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // The view under this id must be a Space or a subclass of it, or the assignment's cast
            // fails.
            id = R.id.view_bottom;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.view_status;
            View statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            // Reached only when all 27 lookups returned non-null. The cast relies on the layout's
            // root being a RelativeLayout.
            return new AppActivitySearchAppBinding((RelativeLayout) rootView, backButton,
                    keywordInput, emptyIcon, deleteIcon, historyDeleteIcon, adBannerLayout,
                    contentDefLayout, historyLayout, historyKeysView, hotClassLayout,
                    nestedScroller, searchResultListLayout, tileLayout, lineView, notFoundGameLayout,
                    bannerImage, bannerLayout, hotClassList, hotGameHorizontalView, searchResultList,
                    topBackgroundView, applyNewGameButton, historyTitle, hotClassTitle, searchText,
                    bottomSpace, statusView);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, if
        // btn_back is found but et_keyword is not, id is left at R.id.et_keyword and the name ends
        // in id/et_keyword.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned, so callers can never get a binding with null views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
