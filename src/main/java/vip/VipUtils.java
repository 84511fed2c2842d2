package vip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivivia.android.ui.widget.GradientTextView;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.sdk.api.PayInfo;

import java.util.List;

import app.common.DimenUtils;
import bus.BusDispatcher;
import log.Logger;

/**
 * Colours of the membership pages (server colours are "#RRGGBB" or "#AARRGGBB" texts; a bad one
 * is skipped) and the payment of the selected goods.
 */
public class VipUtils {

    public static final String TAG = "VipUtils";

    /**
     * Posted when the membership changed, so pages showing it reload.
     */
    public static final String BUS_VIP_INFO_REFRESH = "BUS_VIP_INFO_REFRESH";

    public static void setTextGradient(GradientTextView view, String startColor, String endColor) {
        Integer start = parseColor(startColor);
        Integer end = parseColor(endColor);
        if (view == null || start == null || end == null) {
            return;
        }
        view.setGradientColors(start, end);
    }

    public static Drawable createGradientDrawable(String startColor, String endColor) {
        Integer start = parseColor(startColor);
        Integer end = parseColor(endColor);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{start == null ? Color.WHITE : start, end == null ? Color.WHITE : end});
        drawable.setCornerRadius(DimenUtils.dpToPx(14.0F));
        return drawable;
    }

    public static Drawable createColorDrawable(String color) {
        Integer value = parseColor(color);
        return new ColorDrawable(value == null ? Color.TRANSPARENT : value);
    }

    public static void setTextColor(TextView view, String color) {
        Integer value = parseColor(color);
        if (view != null && value != null) {
            view.setTextColor(value);
        }
    }

    /**
     * Dark text on a light background, white text on a dark one.
     */
    public static String getTextColorForBackground(String backgroundColor) {
        Integer value = parseColor(backgroundColor);
        if (value == null) {
            return "#FFFFFF";
        }
        double luminance = 0.299 * Color.red(value) + 0.587 * Color.green(value) + 0.114 * Color.blue(value);
        return luminance > 160 ? "#333333" : "#FFFFFF";
    }

    public static void refresh() {
        BusDispatcher.post(BUS_VIP_INFO_REFRESH);
    }

    /**
     * The payment of the goods selected in the normal or super list, or null when none is
     * selected. The price is in yuan, the payment in cents.
     */
    public static PayInfo buildPayParams(VipHomeResp resp, boolean superVip) {
        if (resp == null) {
            return null;
        }
        List<VipGoodsItemInfo> goods = superVip ? resp.getSuperGoodsList() : resp.getNormalGoodsList();
        if (goods == null) {
            return null;
        }
        for (VipGoodsItemInfo item : goods) {
            if (item != null && item.isSelected()) {
                PayInfo payInfo = new PayInfo();
                payInfo.setGoodsId(item.getGoodsId());
                payInfo.setPayMoney(toCents(item.getPrice()));
                return payInfo;
            }
        }
        return null;
    }

    public static int toCents(String yuan) {
        try {
            return (int) Math.round(Double.parseDouble(yuan) * 100);
        } catch (Exception e) {
            return 0;
        }
    }

    public static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            Logger.d(TAG, "bad colour " + color);
            return null;
        }
    }
}
