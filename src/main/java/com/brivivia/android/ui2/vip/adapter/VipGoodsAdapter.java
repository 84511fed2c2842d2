/*
 * Binds purchasable VIP packages into RecyclerView cards and keeps a countdown line on each card.
 * Each VipGoodsItemInfo's selection state sets the margins, font sizes, gradients and background
 * state, and decides which top, bottom and tag views appear. Mode 2 swaps in the super-member
 * gradient and background. The countdown reads the static timeOffset shared by every instance.
 * Advancing it with incrementTimeOffset and then notifying items with the "updateView" payload
 * reruns only bindExpireInfo, not the full bind.
 */
package com.brivivia.android.ui2.vip.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DimenUtils;
import app.config.AppContext;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemVipGoodsBinding;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import vip.VipUtils;

import java.util.List;

public class VipGoodsAdapter extends BaseRecyclerAdapter<VipGoodsItemInfo, VipGoodsAdapter.ViewHolder> {

  /**
   * These pixel sizes are computed once, when the class loads, from dp values of 18, 14 and 3.
   */
  public static int paddingTopPx = DimenUtils.dpToPx(18.0F);
  public static int leftMarginPx = DimenUtils.dpToPx(14.0F);
  public static int topMarginPx = DimenUtils.dpToPx(3.0F);
  /**
   * bindExpireInfo subtracts this many seconds from every item's remaining time; it is static, so
   * every adapter instance shares one counter.
   */
  public static int timeOffset = 0;
  public int mode = 1;// 2为超级会员模式

  public static void setTimeOffset(int timeOffset) {
    VipGoodsAdapter.timeOffset = timeOffset;
  }

  public static void incrementTimeOffset () {
    timeOffset = timeOffset + 1;
  }

  public static int getTimeOffset() {
    return timeOffset;
  }
  public void setMode(int mode) {
    this.mode = mode;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(AppItemVipGoodsBinding.inflate(
                    LayoutInflater.from(parent.getContext())));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    VipGoodsItemInfo info = getItem(position);
    if (info == null) {
      return;
    }
    try {
      // The cast and the margin changes share one try block. If the params are not
      // LinearLayout.LayoutParams, the exception is printed and binding continues in the next
      // block. Selected cards drop the 3 dp top margin, and only the first card gets the 14 dp
      // left margin.
      LinearLayout.LayoutParams singleParams = (LinearLayout.LayoutParams) holder.getBinding().itemLayout.getLayoutParams();
      if (info.isSelected()) {
          //选中项顶部不留边距
          singleParams.topMargin = 0;
      } else {
        singleParams.topMargin = topMarginPx;
      }

      if (position == 0) {
        singleParams.leftMargin = leftMarginPx;
      } else {
        singleParams.leftMargin = 0;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      holder.getBinding().nameText.setDirection(1);
      holder.getBinding().currencyText.setDirection(1);
      holder.getBinding().priceText.setDirection(1);
      holder.getBinding().daysText.setDirection(1);

      String start = "#FFFFFF";
      String end = "#FFCF8C";
      // The default gradient runs from white to a warm tone; mode 2 reuses the comparison table's
      // gradient colors.
      if (mode == 2) {
        start = VipComparisonTableAdapter.gradientStartColor;
        end = VipComparisonTableAdapter.gradientEndColor;
      }

      VipUtils.setTextGradient(holder.getBinding().currencyText, start, end);
      VipUtils.setTextGradient(holder.getBinding().priceText, start, end);

      if (info.isSelected()) {
        VipUtils.setTextGradient(holder.getBinding().nameText, start, end);
        VipUtils.setTextGradient(holder.getBinding().daysText, start, end);
      } else {
        // Unselected name and days text get a white-to-white gradient, which gives plain white
        // text.
        VipUtils.setTextGradient(holder.getBinding().nameText, "#FFFFFF", "#FFFFFF");
        VipUtils.setTextGradient(holder.getBinding().daysText, "#FFFFFF", "#FFFFFF");
      }

      // Selected cards enlarge each of these texts by 2 dp; for example, the price grows from 20
      // to 22.
      holder.getBinding().nameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, !info.isSelected() ? 14 : 16);
      holder.getBinding().priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, !info.isSelected() ? 20 : 22);
      holder.getBinding().originalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, !info.isSelected() ? 12 : 14);
      holder.getBinding().daysText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, !info.isSelected() ? 14 : 16);

      //模式2使用超级会员背景
      int bgRes;
      if (mode == 2) {
        bgRes = R.drawable.app_bg_vip_goods_super_item;
      } else {
        bgRes = R.drawable.app_bg_vip_goods_item;
      }
      holder.getBinding().goodsLayout.setBackgroundResource(bgRes);

      // setSelected lets the background drawable switch to its selected state, if it defines one.
      holder.getBinding().goodsLayout.setSelected(info.isSelected());
      holder.getBinding().goodsLayout.setPadding(0, paddingTopPx, 0, 0);
      holder.getBinding().daysText.setText(info.getDays() + "天");

      holder.getBinding().priceText.setText(Html.fromHtml("" + info.getPrice()));
      // Wrapping the value in s tags makes Html.fromHtml render the original price with a
      // strikethrough.
      holder.getBinding().originalPriceText.setText(Html.fromHtml("<s>" + info.getOriginalPrice() + "</s>"));
      holder.getBinding().selectedTag.setVisibility(!info.isSelected() ? View.INVISIBLE : View.VISIBLE);

      holder.getBinding().nameText.setText(info.getName());
      holder.getBinding().nameText.setTextColor(info.isSelected() ? AppContext.getContext().getResources()
              .getColor(R.color.app_new_theme) : AppContext.getContext().getResources()
              .getColor(R.color.ppx_text_hint));
      holder.getBinding().selectedTopView.setVisibility(!info.isSelected() ? View.GONE : View.VISIBLE);
      holder.getBinding().normalTopView.setVisibility(info.isSelected() ? View.GONE : View.VISIBLE);
      holder.getBinding().selectedBottomView.setVisibility(!info.isSelected() ? View.GONE : View.VISIBLE);
      holder.getBinding().normalBottomView.setVisibility(info.isSelected() ? View.GONE : View.VISIBLE);

      bindExpireInfo(holder, info);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
    // An empty payload list means a full rebind. A first payload of "updateView" refreshes only
    // the countdown, and any other payload leaves the card untouched.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      if (payloads.size() > 0 && payloads.get(0) instanceof String) {
        String payloadStr = (String) payloads.get(0);
        if ("updateView".equals(payloadStr)) {
          VipGoodsItemInfo info = getItem(position);
          bindExpireInfo(holder, info);
        }
      }
    }
  }

  public final void bindExpireInfo(@NonNull ViewHolder holder, VipGoodsItemInfo info) {
    if (info == null) {
      return;
    }
    int showTime = getTimeOffset();

    // 计算剩余时间
    int expireTime = info.getRemainSeconds();
    // This is the remaining time after subtracting the shared offset; for example, 3725 minus 5
    // gives 3720, shown as "01:02:00失效".
    long alreadyExpired = expireTime - showTime;

    if (alreadyExpired > 0) {
      String timeStr = formatDuration(alreadyExpired) + "失效";
      holder.getBinding().countdownText.setVisibility(View.VISIBLE);
      holder.getBinding().countdownText.setText(timeStr);
    } else if (!TextUtils.isEmpty(info.getTip())) {
      holder.getBinding().countdownText.setVisibility(View.VISIBLE);
      holder.getBinding().countdownText.setText(info.getTip());
    } else {
      holder.getBinding().countdownText.setVisibility(View.GONE);
    }
  }

  public final String formatDuration(long s) {
    if (s < 0) {
      s = 0;
    }

    // 计算剩余时间
    long remainingSeconds = s % 86400;
    long hours = remainingSeconds / 3600;
    long minutes = (remainingSeconds % 3600) / 60;
    long seconds = remainingSeconds % 60;
    return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
  }
  public final String padTwoDigits(long number) {
    // A zero is prefixed below 10, so 7 becomes "07" and 12 stays "12".
    return (number < 10 ? "0" : "") + number;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder{
    private AppItemVipGoodsBinding binding;

    public ViewHolder(AppItemVipGoodsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public AppItemVipGoodsBinding getBinding() {
      return binding;
    }
  }
}
