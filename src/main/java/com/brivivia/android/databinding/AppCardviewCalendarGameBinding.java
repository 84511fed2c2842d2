/*
 * Binds the calendar game card: a calendar RecyclerView, an included game-order item wrapped in
 * its own binding, a progress bar and a card stack view. inflate delegates to bind, which checks
 * the four ids in declaration order and stops at the first one that is missing. The exception
 * therefore names the earliest absent view even when later ones are also gone.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.stackview.CardStackView;

/**
 * Holds the views of R.layout.app_cardview_calendar_game by id.
 */
public final class AppCardviewCalendarGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView calendarRecyclerView;

  /**
   * Unlike the other fields this is a nested binding object, not a View, so its views are reached
   * through that object's own fields.
   */
  @NonNull
  public final AppItemHomeNewGameOrderBinding cardHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardStackView stackRecyclerView;

  private AppCardviewCalendarGameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView calendarRecyclerView, @NonNull AppItemHomeNewGameOrderBinding cardHolder, @NonNull ProgressBar progressBar, @NonNull CardStackView stackRecyclerView) {
    this.rootView = rootView;
    this.calendarRecyclerView = calendarRecyclerView;
    this.cardHolder = cardHolder;
    this.progressBar = progressBar;
    this.stackRecyclerView = stackRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCardviewCalendarGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCardviewCalendarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's root, which is
    // what bind and the cast need. Attaching is left to the explicit addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_cardview_calendar_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCardviewCalendarGameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break always leaves it naming the lookup that just
    // failed. For example, if progress_bar is absent, id holds R.id.progress_bar when the message
    // is built.
    missingId: {
      id = R.id.calendar_recycler_view;
      RecyclerView calendarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerView == null) {
        break missingId;
      }

      id = R.id.card_holder;
      // Fetched as a plain View because the included layout is bound separately in the next step.
      View cardHolderView = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderView == null) {
        break missingId;
      }
      // Runs before progress_bar and stack_recycler_view are checked, so the nested bind happens
      // even if a later lookup then fails.
      AppItemHomeNewGameOrderBinding cardHolder = AppItemHomeNewGameOrderBinding.bind(cardHolderView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stack_recycler_view;
      CardStackView stackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stackRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new AppCardviewCalendarGameBinding((LinearLayout) rootView, calendarRecyclerView, cardHolder, progressBar, stackRecyclerView);
    }
    // Throwing NullPointerException with the resource name keeps the failure at bind time instead
    // of at first field use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
