/*
 * Binds the order list fragment layout, whose root is itself a SwipeRefreshLayout. bind casts that
 * root, looks up the list and the two sort labels by id, and throws if any is missing. rootView
 * and refreshLayout end up as the same object, so a refresh listener set through either name
 * applies to the root.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

public final class AppFragmentOrderNewuiListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Always the same object as rootView when built through bind, since bind passes the root in both
   * slots.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSortOnlineTime;

  @NonNull
  public final TextView tvSortOrderNum;

  public AppFragmentOrderNewuiListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSortOnlineTime, @NonNull TextView tvSortOrderNum) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvSortOnlineTime = tvSortOnlineTime;
    this.tvSortOrderNum = tvSortOrderNum;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentOrderNewuiListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentOrderNewuiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the manual addView keeps root as this layout's top
    // view, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_order_newui_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentOrderNewuiListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a break, id holds the failing id; the three lookups run in the order below, and the first
    // missing one is reported.
    missingId: {
      // Taken by cast because findChildViewById searches only within the root's children. This
      // runs before any lookup, so a root of another class throws ClassCastException before id is
      // ever used.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_sort_online_time;
      TextView tvSortOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_sort_order_num;
      TextView tvSortOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSortOrderNum == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as refreshLayout, which is why those fields
      // share one object.
      return new AppFragmentOrderNewuiListBinding((SwipeRefreshLayout) rootView, refreshLayout,
          recyclerView, tvSortOnlineTime, tvSortOrderNum);
    }
    // Converts the failing numeric id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
