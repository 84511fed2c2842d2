package app.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.TagInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the small labels of a game row: suffix tag, class tags, discount.
 */
public class ItemBindingHelper {

    private static final int MAX_TAGS = 3;

    /**
     * Shows the suffix label, or hides the view when it is empty.
     */
    public static void bindSuffixTag(TextView textView, String label) {
        if (textView == null) {
            return;
        }
        textView.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        textView.setText(label);
    }

    /**
     * Puts up to three tag names into tagsView (one TextView each into a ViewGroup, or " | "-joined
     * into a TextView; hidden when there are none), then the discount into discountView.
     */
    public static void bindTags(View tagsView, TextView discountView, AppInfo appInfo) {
        List<String> names = new ArrayList<>();
        if (appInfo != null && appInfo.getTagList() != null) {
            for (TagInfo tag : appInfo.getTagList()) {
                if (tag != null && !TextUtils.isEmpty(tag.getName()) && names.size() < MAX_TAGS) {
                    names.add(tag.getName());
                }
            }
        }
        if (tagsView instanceof TextView) {
            ((TextView) tagsView).setText(TextUtils.join(" | ", names));
        } else if (tagsView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tagsView;
            group.removeAllViews();
            for (String name : names) {
                TextView tv = new TextView(group.getContext());
                tv.setText(name);
                tv.setTextSize(11);
                tv.setPadding(0, 0, DimenUtils.dpToPx(6), 0);
                group.addView(tv);
            }
        }
        if (tagsView != null) {
            tagsView.setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (appInfo != null) {
            showDiscount(discountView, appInfo.getDiscount(), appInfo.getFreeverTagStr());
        }
    }

    /**
     * "6.5折" for a discount above 0, else the free-version tag; hidden when both are empty.
     */
    public static void showDiscount(TextView textView, float discount, String freeverTag) {
        if (textView == null) {
            return;
        }
        String text = getDiscountText(discount, freeverTag);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    /**
     * Shows the discount container only when there is a discount or free-version tag.
     */
    public static void bindDiscountLabel(View container, float discount, String freeverTag) {
        if (container != null) {
            container.setVisibility(TextUtils.isEmpty(getDiscountText(discount, freeverTag)) ? View.GONE : View.VISIBLE);
        }
    }

    public static String getDiscountText(float discount, String freeverTag) {
        if (discount > 0) {
            BigDecimal value = new BigDecimal(discount).setScale(5, BigDecimal.ROUND_HALF_UP)
                    .multiply(new BigDecimal("10")).setScale(5, BigDecimal.ROUND_HALF_UP);
            return value.floatValue() + "折";
        }
        return freeverTag == null ? "" : freeverTag;
    }
}
