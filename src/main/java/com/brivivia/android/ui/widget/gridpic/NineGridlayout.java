/*
 * Lays out up to nine images as a vertical stack of rows holding three each. Every call to
 * setImagesUrlList rebuilds the rows from scratch and hands each image to Glide. Within a row the
 * images share the width equally, so a short last row stretches its images wider.
 */
package com.brivivia.android.ui.widget.gridpic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.common.DimenUtils;

/**
 * Up to nine pictures in rows of three.
 */
public class NineGridlayout extends LinearLayout {

    public static final int MAX_COUNT = 9;
    public static final int COLUMNS = 3;

    public NineGridlayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Clears all earlier rows first, so repeated calls never stack up images. A null list leaves
     * the grid empty.
     */
    public void setImagesUrlList(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        // Addresses past the ninth are dropped. For example, 12 addresses show 9 images in 3 rows.
        int count = Math.min(urls.size(), MAX_COUNT);
        int gap = DimenUtils.dpToPx(4.0F);
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at indexes 0, 3 and 6. Index 0 always starts one, so row is set
            // before the first image is added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                // Each row is 100dp high and as wide as the grid.
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(100.0F)));
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero width with weight 1 splits the row equally among its images. For example, 7
            // images give rows of 3, 3 and 1, and the lone last image fills its whole row.
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // A 4dp margin on every side leaves 8dp between neighbouring images and 4dp at the
            // grid's edges.
            params.setMargins(gap, gap, gap, gap);
            row.addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).placeholder(R.drawable.app_img_default_icon).into(image);
        }
    }
}
