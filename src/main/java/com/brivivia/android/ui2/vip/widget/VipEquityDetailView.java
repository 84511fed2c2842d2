/*
 * Builds a vertical stack of three children in code, an explanation text, a RecyclerView of table
 * rows through VipTableAdapter, and a receive text, and setData fills them from one
 * VipEquityDetailInfo. A null info hides the whole view, and a non-null one shows it again, so the
 * same view can be reused across equities.
 */
package com.brivivia.android.ui2.vip.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.vip.adapter.VipTableAdapter;
import com.brivivia.android.ui2.vip.bean.VipEquityDetailInfo;

import app.common.DimenUtils;

/**
 * One equity in full: its explanation, its sheet (the super-VIP sheet for super members) and
 * what can be received.
 */
public class VipEquityDetailView extends LinearLayout {

    public TextView explanationView;

    public RecyclerView tableView;

    public TextView receiveView;

    /**
     * One adapter for the view's lifetime; setData swaps its rows rather than making a new
     * adapter.
     */
    public final VipTableAdapter tableAdapter = new VipTableAdapter();

    public VipEquityDetailView(Context context) {
        super(context);
        init();
    }

    public VipEquityDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        setOrientation(VERTICAL);
        int pad = DimenUtils.dpToPx(12.0F);
        setPadding(pad, pad, pad, pad);
        explanationView = new TextView(getContext());
        explanationView.setTextColor(getResources().getColor(R.color.ppx_text_white));
        addView(explanationView);
        tableView = new RecyclerView(getContext());
        tableView.setLayoutManager(new LinearLayoutManager(getContext()));
        tableView.setAdapter(tableAdapter);
        addView(tableView);
        receiveView = new TextView(getContext());
        receiveView.setTextColor(getResources().getColor(R.color.ppx_text_white_64));
        addView(receiveView);
    }

    public void setData(VipEquityDetailInfo info, boolean superVip) {
        if (info == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The explanation is parsed as HTML only when non-empty; null or empty gives empty text.
        explanationView.setText(TextUtils.isEmpty(info.getExplanation()) ? "" : Html.fromHtml(info.getExplanation()));
        // The super sheet is used only when superVip is true and that list is non-null; otherwise
        // the ordinary list. For example, superVip true with a null super list falls back to
        // getTableList().
        tableAdapter.setData(superVip && info.getSuperTableList() != null ? info.getSuperTableList() : info.getTableList());
        // Status 2 selects getReceiveContent and any other value getReceiveCanGetTips; an empty
        // result hides the line.
        String receive = info.getReceiveStatus() == 2 ? info.getReceiveContent() : info.getReceiveCanGetTips();
        receiveView.setVisibility(TextUtils.isEmpty(receive) ? View.GONE : View.VISIBLE);
        receiveView.setText(receive);
    }
}
