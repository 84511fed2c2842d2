package app.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * Places a game's discount label either in the row (llDiscount/tvDiscount) or at the right edge
 * (tvDiscountRight). The right edge is used in the right-benefit style while no rank/activity
 * icon takes that place.
 */
public class BannerRankHelper {

    public static void bindDiscount(boolean hasRightIcon, boolean rightStyle, AppInfo appInfo,
                                    LinearLayout llDiscount, TextView tvDiscount, TextView tvDiscountRight) {
        String text = appInfo == null ? "" : ItemBindingHelper.getDiscountText(appInfo.getDiscount(), null);
        boolean show = !TextUtils.isEmpty(text);
        boolean right = show && rightStyle && !hasRightIcon;
        if (llDiscount != null) {
            llDiscount.setVisibility(show && !right ? View.VISIBLE : View.GONE);
        }
        if (tvDiscount != null) {
            tvDiscount.setText(text);
        }
        if (tvDiscountRight != null) {
            tvDiscountRight.setVisibility(right ? View.VISIBLE : View.GONE);
            tvDiscountRight.setText(text);
        }
    }
}
