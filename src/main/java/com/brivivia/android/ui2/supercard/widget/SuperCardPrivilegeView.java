/*
 * Lists privileges as white text lines stacked vertically, one per entry. A line shows the name
 * alone, or the name and description joined by a full-width colon.
 */
package com.brivivia.android.ui2.supercard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.supercard.model.SuperCardItemInfo;

import java.util.List;

import app.common.DimenUtils;

/**
 * The privileges of the super card, one per line.
 */
public class SuperCardPrivilegeView extends LinearLayout {

    public SuperCardPrivilegeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SuperCardPrivilegeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<SuperCardItemInfo> privileges) {
        // Old lines are removed first, so a null list leaves the view empty rather than showing
        // the previous privileges.
        removeAllViews();
        if (privileges == null) {
            return;
        }
        // The 6dp padding is converted to pixels once and used on every side of each line.
        int pad = DimenUtils.dpToPx(6.0F);
        for (SuperCardItemInfo privilege : privileges) {
            TextView line = new TextView(getContext());
            line.setPadding(pad, pad, pad, pad);
            line.setTextColor(getResources().getColor(R.color.ppx_text_white));
            line.setText(privilege.getCardDesc() == null ? privilege.getName() : privilege.getName() + "：" + privilege.getCardDesc());
            addView(line);
        }
    }
}
