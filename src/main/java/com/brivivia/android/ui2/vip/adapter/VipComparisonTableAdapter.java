/*
 * Binds rows of a VIP comparison table to a RecyclerView, one row per VipCompareItem, each showing
 * a title, a VIP value and a super-VIP value. Row backgrounds alternate between two translucent
 * whites by position, and each column's text color is fixed. The mode field picks which of the two
 * value columns gets the highlight drawables, which frame that column from the first row to the
 * last. setMode only assigns the field and does not rebind any rows.
 */
package com.brivivia.android.ui2.vip.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemVipComparisonTabBinding;
import com.brivivia.android.ui2.vip.bean.VipCompareItem;
import com.brivivia.framework.base.BaseRecyclerAdapter;

public class VipComparisonTableAdapter extends BaseRecyclerAdapter<VipCompareItem, VipComparisonTableAdapter.ViewHolder> {

  //偶数行背景颜色
  public final static String darkStripeColor = "#0DFFFFFF";

  //奇数行背景颜色
  public final static String lightStripeColor = "#1AFFFFFF";

  //#FBDC9C 文本字体颜色
  public final static String highlightTextColor= "#FBDC9C";

  //渐变色开始
  public final static String gradientStartColor= "#FE96FF";

  //渐变色结束
  public final static String gradientEndColor = "#97F2FF";

  /**
   * onBindViewHolder compares mode against this constant; any other value, alternateMode included,
   * takes the super-VIP highlight branch.
   */
  public static int selectedMode = 1;
  public static int alternateMode = 2;
  public int mode = selectedMode;

  public void setMode(int mode) {
    this.mode = mode;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(AppItemVipComparisonTabBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    VipCompareItem item = getItem(position);
    if (item == null) {
      return;
    }
    // Even positions get darkStripeColor and odd ones lightStripeColor, so rows 0, 2 and 4 share
    // one shade.
    if (position % 2 == 0) {
      holder.getBinding().rowLayout.setBackgroundColor(Color.parseColor(darkStripeColor));
    } else {
      holder.getBinding().rowLayout.setBackgroundColor(Color.parseColor(lightStripeColor));
    }
    holder.getBinding().nameText.setTextColor(holder.getBinding().getRoot().getContext().getResources().getColor(R.color.ppx_text_white));
    holder.getBinding().vipText.setTextColor(Color.parseColor(highlightTextColor));

    holder.getBinding().superVipText.setDirection(0);
    holder.getBinding().superVipText.setStartColor(Color.parseColor(gradientStartColor));
    holder.getBinding().superVipText.setEndColor(Color.parseColor(gradientEndColor));

    holder.getBinding().nameText.setText(item.getTitle());
    holder.getBinding().vipText.setText(item.getVipEquity());
    holder.getBinding().superVipText.setText(item.getSuperVipEquity());

    // In selected mode the VIP column gets the highlight drawables: top for row 0, bottom for the
    // last row and normal for every row between. With a single row, position 0 is checked first,
    // so only the top drawable is used.
    if (mode == selectedMode) {
      if (position == 0) {
        holder.getBinding().vipText.setBackgroundResource(R.drawable.app_draw_vip_comparison_selected_top);
      } else if (position == getDataList().size() - 1) {
        holder.getBinding().vipText.setBackgroundResource(R.drawable.app_draw_vip_comparison_selected_bottom);
      } else {
        holder.getBinding().vipText.setBackgroundResource(R.drawable.app_draw_vip_comparison_selected_normal);
      }
      // The other column's background must be cleared because holders are recycled, and a holder
      // last bound in the other mode would otherwise keep its highlight.
      holder.getBinding().superVipText.setBackground(null);
    } else {
      if (position == 0) {
        holder.getBinding().superVipText.setBackgroundResource(R.drawable.app_draw_vip_comparison_selected_top);
      } else if (position == getDataList().size() - 1) {
        holder.getBinding().superVipText.setBackgroundResource(R.drawable.app_draw_vip_comparison_selected_bottom);
      } else {
        holder.getBinding().superVipText.setBackgroundResource(R.drawable.app_draw_vip_comparison_selected_normal);
      }
      holder.getBinding().vipText.setBackground(null);
    }
  }

  /**
   * Keeps the row binding so every view is reached without repeated lookups.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder{
    private final AppItemVipComparisonTabBinding binding;

    public ViewHolder(AppItemVipComparisonTabBinding binding) {
      super(binding.getRoot());
      this.binding= binding;
    }

    public AppItemVipComparisonTabBinding getBinding() {
      return binding;
    }
  }

}
