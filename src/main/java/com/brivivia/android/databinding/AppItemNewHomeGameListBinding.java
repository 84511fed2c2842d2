/*
 * Binds the views of the app_item_new_home_game_list layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads end in the three-argument one,
 * which builds the view tree and hands its root to bind. bind looks up 25 child ids in a fixed
 * order and casts each to its widget type. Only when every lookup succeeds does it pass them, with
 * the root, to the constructor; the first missing id stops the chain and raises a
 * NullPointerException naming that id. getRoot returns the root RelativeLayout, which rootView and
 * rootLayout both hold.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.NewMergeTagsLayout;
import com.brivivia.android.ui.widget.button.HomeSingleMagicButton;

/**
 * Every public field is assigned once in the constructor and is final, so a binding stays tied to
 * the one view tree it was built from; binding another inflated item produces another instance.
 */
public final class AppItemNewHomeGameListBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind passes the same object here
     * and to rootLayout, so the two fields are interchangeable.
     */
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final HomeSingleMagicButton btnMagic;
    @NonNull
    public final FrameLayout flTagsLayout;
    @NonNull
    public final ImageView ivAppIcon;
    @NonNull
    public final ImageView ivIntroIcon;
    @NonNull
    public final ImageView ivRankIconRight;
    @NonNull
    public final LinearLayout layoutFirstTime;
    @NonNull
    public final LinearLayout layoutGameName;
    @NonNull
    public final RelativeLayout layoutIntro;
    @NonNull
    public final LinearLayout llDiscount;
    @NonNull
    public final LinearLayout llRightContent;
    /**
     * Holds the same RelativeLayout as rootView: bind fills it by casting the root itself rather
     * than by a child lookup, so no id check guards it.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout llSecond;
    @NonNull
    public final NewMergeTagsLayout tagsLayout;
    /**
     * tvClass, tvGameName, tvIntro and tvOpenServerInfo are cast to MarqueeTextView in bind, so
     * the layout must declare those four ids with that class or a subclass or binding fails with
     * ClassCastException.
     */
    @NonNull
    public final MarqueeTextView tvClass;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvDiscountRight;
    @NonNull
    public final TextView tvFreetag;
    @NonNull
    public final MarqueeTextView tvGameName;
    @NonNull
    public final MarqueeTextView tvIntro;
    @NonNull
    public final MarqueeTextView tvOpenServerInfo;
    @NonNull
    public final TextView tvOpenTime;
    @NonNull
    public final TextView tvSuffixTag;
    @NonNull
    public final TextView tvWarmUp;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewSpace;
    @NonNull
    public final View viewTop;

    public AppItemNewHomeGameListBinding(@NonNull RelativeLayout relativeLayout, @NonNull HomeSingleMagicButton homeSingleMagicButton, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull RelativeLayout relativeLayout3, @NonNull LinearLayout linearLayout5, @NonNull NewMergeTagsLayout newMergeTagsLayout, @NonNull MarqueeTextView marqueeTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull MarqueeTextView marqueeTextView2, @NonNull MarqueeTextView marqueeTextView3, @NonNull MarqueeTextView marqueeTextView4, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.rootView = relativeLayout;
        this.btnMagic = homeSingleMagicButton;
        this.flTagsLayout = frameLayout;
        this.ivAppIcon = imageView;
        this.ivIntroIcon = imageView2;
        this.ivRankIconRight = imageView3;
        this.layoutFirstTime = linearLayout;
        this.layoutGameName = linearLayout2;
        this.layoutIntro = relativeLayout2;
        this.llDiscount = linearLayout3;
        this.llRightContent = linearLayout4;
        this.rootLayout = relativeLayout3;
        this.llSecond = linearLayout5;
        this.tagsLayout = newMergeTagsLayout;
        this.tvClass = marqueeTextView;
        this.tvDiscount = textView;
        this.tvDiscountRight = textView2;
        this.tvFreetag = textView3;
        this.tvGameName = marqueeTextView2;
        this.tvIntro = marqueeTextView3;
        this.tvOpenServerInfo = marqueeTextView4;
        this.tvOpenTime = textView4;
        this.tvSuffixTag = textView5;
        this.tvWarmUp = textView6;
        this.viewBottom = view;
        this.viewSpace = view2;
        this.viewTop = view3;
    }

    /**
     * Precondition: view is the root of an inflated app_item_new_home_game_list, a RelativeLayout
     * containing every id below. Each call builds a new binding object; nothing is stored on the
     * view.
     */
    @NonNull
    public static AppItemNewHomeGameListBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the throw at the end can name
        // exactly the one that failed; if tv_class is absent, for example, i is still
        // R.id.tv_class and the ids after it are never searched.
        int i = R.id.btn_magic;
        // Each found view is cast straight to its widget type, so an id that exists on a different
        // kind of view fails with ClassCastException rather than the missing-view exception.
        HomeSingleMagicButton homeSingleMagicButton = (HomeSingleMagicButton) ViewBindings.findChildViewById(view, R.id.btn_magic);
        // The nested ifs run each later lookup only after the earlier one succeeded; a null falls
        // through all the closing braces to the single throw.
        if (homeSingleMagicButton != null) {
            i = R.id.fl_tags_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_tags_layout);
            if (frameLayout != null) {
                i = R.id.iv_app_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_icon);
                if (imageView != null) {
                    i = R.id.iv_intro_icon;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_intro_icon);
                    if (imageView2 != null) {
                        i = R.id.iv_rank_icon_right;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_rank_icon_right);
                        if (imageView3 != null) {
                            i = R.id.layout_first_time;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_first_time);
                            if (linearLayout != null) {
                                i = R.id.layout_game_name;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_game_name);
                                if (linearLayout2 != null) {
                                    i = R.id.layout_intro;
                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_intro);
                                    if (relativeLayout != null) {
                                        i = R.id.ll_discount;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_discount);
                                        if (linearLayout3 != null) {
                                            i = R.id.ll_right_content;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_right_content);
                                            if (linearLayout4 != null) {
                                                // The root is cast only here, after ten successful
                                                // lookups, so if any earlier id is missing the
                                                // NullPointerException is thrown before the cast,
                                                // even when the root is not a RelativeLayout.
                                                RelativeLayout relativeLayout2 = (RelativeLayout) view;
                                                i = R.id.ll_second;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_second);
                                                if (linearLayout5 != null) {
                                                    i = R.id.tags_layout;
                                                    NewMergeTagsLayout newMergeTagsLayout = (NewMergeTagsLayout) ViewBindings.findChildViewById(view, R.id.tags_layout);
                                                    if (newMergeTagsLayout != null) {
                                                        i = R.id.tv_class;
                                                        MarqueeTextView marqueeTextView = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.tv_class);
                                                        if (marqueeTextView != null) {
                                                            i = R.id.tv_discount;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_discount);
                                                            if (textView != null) {
                                                                i = R.id.tv_discount_right;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_discount_right);
                                                                if (textView2 != null) {
                                                                    i = R.id.tv_freetag;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_freetag);
                                                                    if (textView3 != null) {
                                                                        i = R.id.tv_game_name;
                                                                        MarqueeTextView marqueeTextView2 = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.tv_game_name);
                                                                        if (marqueeTextView2 != null) {
                                                                            i = R.id.tv_intro;
                                                                            MarqueeTextView marqueeTextView3 = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.tv_intro);
                                                                            if (marqueeTextView3 != null) {
                                                                                i = R.id.tv_open_server_info;
                                                                                MarqueeTextView marqueeTextView4 = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.tv_open_server_info);
                                                                                if (marqueeTextView4 != null) {
                                                                                    i = R.id.tv_open_time;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_open_time);
                                                                                    if (textView4 != null) {
                                                                                        i = R.id.tv_suffix_tag;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_suffix_tag);
                                                                                        if (textView5 != null) {
                                                                                            i = R.id.tv_warm_up;
                                                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_warm_up);
                                                                                            if (textView6 != null) {
                                                                                                i = R.id.view_bottom;
                                                                                                // The last three ids are kept as plain View, so any
                                                                                                // widget type satisfies them; only their presence is
                                                                                                // checked.
                                                                                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_bottom);
                                                                                                if (findChildViewById != null) {
                                                                                                    i = R.id.view_space;
                                                                                                    View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.view_space);
                                                                                                    if (findChildViewById2 != null) {
                                                                                                        i = R.id.view_top;
                                                                                                        View findChildViewById3 = ViewBindings.findChildViewById(view, R.id.view_top);
                                                                                                        if (findChildViewById3 != null) {
                                                                                                            // Reached only when all 25 lookups succeeded.
                                                                                                            // relativeLayout2, the cast root, is passed twice to
                                                                                                            // fill rootView and rootLayout, while
                                                                                                            // relativeLayout, found under layout_intro, goes to
                                                                                                            // the ninth slot.
                                                                                                            return new AppItemNewHomeGameListBinding(relativeLayout2, homeSingleMagicButton, frameLayout, imageView, imageView2, imageView3, linearLayout, linearLayout2, relativeLayout, linearLayout3, linearLayout4, relativeLayout2, linearLayout5, newMergeTagsLayout, marqueeTextView, textView, textView2, textView3, marqueeTextView2, marqueeTextView3, marqueeTextView4, textView4, textView5, textView6, findChildViewById, findChildViewById2, findChildViewById3);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for every failed lookup: getResourceName turns the id left in i into its
        // full package:type/entry name, so a missing tv_open_time gives a message ending in
        // id/tv_open_time. getResourceName itself throws if the id is unknown to the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Delegates with a null parent and no attaching, so the inflater has no container to build
     * layout params for the root and the three-argument overload never reaches addView.
     */
    @NonNull
    public static AppItemNewHomeGameListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers get the root
     * without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: when z is true, viewGroup must be non-null, since it is then used for addView.
     * A non-null viewGroup without z only supplies layout params for the new root.
     */
    @NonNull
    public static AppItemNewHomeGameListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false so the inflater returns the item root rather than the
        // parent; attaching, if wanted, is done separately below.
        View inflate = layoutInflater.inflate(R.layout.app_item_new_home_game_list, viewGroup, false);
        // Attaching happens before bind, so if bind then throws for a missing id, the view has
        // already been added to viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind receives the inflated item root, not viewGroup, so its lookups search only the
        // item's own tree.
        return bind(inflate);
    }
}
