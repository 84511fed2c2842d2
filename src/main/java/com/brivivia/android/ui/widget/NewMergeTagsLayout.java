/*
 * Every setter builds two string lists, highlighted (orange) and plain (grey), and hands them to
 * show, which rebuilds the child views from scratch. Highlights go first and take the earliest of
 * the MAX_TAGS slots. Each tag is a small single-line TextView, outlined in its own colour unless
 * a background resource has been set.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.TagInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of small tag labels for a game row: a discount, a free tag or support marks first,
 * then the game's tags (strings or TagInfo names). Unless setNeedDealTouchEvent(true), touches
 * pass through to the row.
 */
public class NewMergeTagsLayout extends LinearLayout {

    /**
     * One cap covers highlights and labels together.
     */
    public static final int MAX_TAGS = 4;

    public boolean needDealTouchEvent;

    public int bgNewTagRes;

    public NewMergeTagsLayout(Context context) {
        this(context, null);
    }

    public NewMergeTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setNeedDealTouchEvent(boolean needDealTouchEvent) {
        this.needDealTouchEvent = needDealTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the flag is false, super is never called, so neither this layout nor its tags
        // consume the event and the parent row receives it.
        return needDealTouchEvent && super.dispatchTouchEvent(ev);
    }

    /**
     * Tags after a discount label (shown for 0 < discount < 10, e.g. "3.5折") and a free tag.
     */
    public void setTags(List<?> tags, float discount, String freeTag) {
        List<String> labels = new ArrayList<>();
        List<String> highlights = new ArrayList<>();
        // Both bounds are exclusive, so a discount of 0 or 10 adds no label.
        if (discount > 0 && discount < 10) {
            highlights.add(formatDiscount(discount) + "折");
        }
        if (!TextUtils.isEmpty(freeTag)) {
            highlights.add(freeTag);
        }
        addNames(labels, tags);
        show(highlights, labels);
    }

    /**
     * Tags after the support marks that are on: cloud play, quick area, auto click.
     */
    public void setTagsWithSupport(List<?> tags, boolean cloudPlay, boolean quickArea, boolean autoClick) {
        List<String> highlights = new ArrayList<>();
        if (cloudPlay) {
            highlights.add("云玩");
        }
        if (quickArea) {
            highlights.add("快速区");
        }
        if (autoClick) {
            highlights.add("连点");
        }
        List<String> labels = new ArrayList<>();
        addNames(labels, tags);
        show(highlights, labels);
    }

    public static String formatDiscount(float discount) {
        // A whole number drops its fraction: 8.0 gives "8", and 3.5 gives "3.5".
        return discount == (int) discount ? String.valueOf((int) discount) : String.valueOf(discount);
    }

    /**
     * Rebate tags, all highlighted.
     */
    public void setRebateTag(List<String> rebateTags) {
        List<String> highlights = new ArrayList<>();
        addNames(highlights, rebateTags);
        show(highlights, new ArrayList<>());
    }

    public static void addNames(List<String> out, List<?> tags) {
        if (tags == null) {
            return;
        }
        for (Object tag : tags) {
            // A TagInfo contributes its name and any other object its toString; null items and
            // empty names are skipped.
            String name = tag instanceof TagInfo ? ((TagInfo) tag).getName() : tag == null ? null : tag.toString();
            if (!TextUtils.isEmpty(name)) {
                out.add(name);
            }
        }
    }

    public final void show(List<String> highlights, List<String> labels) {
        removeAllViews();
        int count = 0;
        for (String text : highlights) {
            // count rises for every entry, so once the cap is reached all later labels are
            // skipped. For example, 3 highlights and 5 labels show 3 orange tags and 1 grey one.
            if (count++ < MAX_TAGS) {
                addView(createTag(text, 0xFFFF6A00), tagParams());
            }
        }
        for (String text : labels) {
            if (count++ < MAX_TAGS) {
                addView(createTag(text, 0xFF888888), tagParams());
            }
        }
        // With nothing to show, the layout becomes GONE and takes no space in the row.
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    public final TextView createTag(String text, int color) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setSingleLine(true);
        tag.setTextColor(color);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        int pad = dp(4);
        tag.setPadding(pad, dp(1), pad, dp(1));
        if (bgNewTagRes != 0) {
            // A custom background replaces the outline, but the text keeps the colour it was
            // given.
            tag.setBackgroundResource(bgNewTagRes);
            return tag;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(3));
        // At density 3, dp(1) is 3, so the stroke is 3/2+1 = 2 px. At density 1 it is 0+1 = 1 px,
        // so the stroke never drops to zero.
        bg.setStroke(dp(1) / 2 + 1, color);
        tag.setBackground(bg);
        return tag;
    }

    /**
     * Background drawable for the tags made from now on (0: the default outlined tag).
     */
    public void setBgNewTagRes(int bgNewTagRes) {
        this.bgNewTagRes = bgNewTagRes;
    }

    public final LayoutParams tagParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = dp(4);
        return params;
    }

    public final int dp(float value) {
        // Rounds to the nearest pixel: 4 dp at density 1.5 gives 6 px, and 1 dp at density 2.75
        // gives 3 px (3.25 + 0.5, truncated).
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
