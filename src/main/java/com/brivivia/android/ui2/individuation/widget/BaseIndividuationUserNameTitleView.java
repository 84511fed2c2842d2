/*
 * Builds a horizontal row in code: a single-line nickname text followed by a title image, with the
 * values to show held in public fields. Callers set the nickname, title URL, highlight flag and
 * text colour in any order, then call refresh() to push them onto the two child views. The title
 * image is loaded by Glide, or hidden when no URL is given. Subclasses change the nickname size by
 * overriding getNameTextSize(), which the constructor reads once.
 */
package com.brivivia.android.ui2.individuation.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A user's nickname followed by the title image (individuation title). The setters take effect
 * on refresh().
 */
public class BaseIndividuationUserNameTitleView extends LinearLayout {

    /**
     * Name colour of members (user types 2 and 4).
     */
    public static final int HIGHLIGHT_NAME_COLOR = Color.rgb(0xE8, 0x6A, 0x17);

    public final TextView nameView;
    public final ImageView titleView;
    public String userNickName = "";
    public String userTitleUrl = "";
    public boolean highLightNameColor;
    public int textColor = Color.BLACK;

    public BaseIndividuationUserNameTitleView(Context context) {
        this(context, null);
    }

    public BaseIndividuationUserNameTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        nameView = new TextView(context);
        nameView.setSingleLine(true);
        // This runs inside the base constructor, so an override must not rely on subclass fields,
        // which are not yet set at this point.
        nameView.setTextSize(getNameTextSize());
        titleView = new ImageView(context);
        // The title image is 16dp high and three times as wide, so at density 2.0 it is 32 by 96
        // pixels; the cast drops any fraction.
        int titleHeight = (int) (16 * getResources().getDisplayMetrics().density);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(titleHeight * 3, titleHeight));
    }

    /**
     * Text size of the nickname in sp.
     */
    public float getNameTextSize() {
        return 15;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserTitleUrl(String userTitleUrl) {
        this.userTitleUrl = userTitleUrl;
    }

    public void setIsHighLightNameColor(boolean highLightNameColor) {
        this.highLightNameColor = highLightNameColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Shows the name in bold.
     */
    public void applyStyle() {
        nameView.getPaint().setFakeBoldText(true);
    }

    public void refresh() {
        nameView.setText(userNickName == null ? "" : userNickName);
        // The highlight flag wins over textColor, so a colour set with setTextColor shows only
        // while highlighting is off.
        nameView.setTextColor(highLightNameColor ? HIGHLIGHT_NAME_COLOR : textColor);
        if (TextUtils.isEmpty(userTitleUrl)) {
            titleView.setVisibility(View.GONE);
            // Drops the previous title image so it does not stay on the hidden view.
            titleView.setImageDrawable(null);
        } else {
            titleView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(userTitleUrl).into(titleView);
        }
    }
}
