/*
 * One ImageView and one overlaid title TextView are reused for every item; showItem swaps their
 * content and records the position in current. Rotation is a self-reposting Runnable.
 * setViewBannerInfos and onAttachedToWindow cancel any pending run before posting a new one, so a
 * single chain runs, and onDetachedFromWindow cancels it.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A small banner showing one item at a time (its image, and its title over it), moving to the
 * next item every 3 seconds while attached. A tap reports the shown item's position.
 */
public class SmallBannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    public static final long INTERVAL_MS = 3000;

    public final List<RollMsgInfo> items = new ArrayList<>();

    public final ImageView imageView;

    public final TextView titleView;

    public int current;

    public OnBannerItemClickListener listener;

    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With a single item nothing changes, and the chain ends without reposting.
            if (items.size() > 1) {
                // Wraps back to the first item: with 3 items, position 2 moves to 0.
                showItem((current + 1) % items.size());
                postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public SmallBannerLayout(Context context) {
        this(context, null);
    }

    public SmallBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setSingleLine(true);
        // Gives 8 dp of horizontal and 4 dp of vertical padding, truncated to whole pixels.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad / 2, pad, pad / 2);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        setOnClickListener(v -> {
            // The bound check covers a list emptied after current was set, because an empty list
            // leaves current unchanged.
            if (listener != null && current < items.size()) {
                listener.onItemClick(current);
            }
        });
    }

    public void setViewBannerInfos(List<RollMsgInfo> infos) {
        items.clear();
        if (infos != null) {
            items.addAll(infos);
        }
        // Cancelling first keeps an earlier chain from running alongside the new one.
        removeCallbacks(next);
        if (!items.isEmpty()) {
            showItem(0);
            postDelayed(next, INTERVAL_MS);
        }
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public final void showItem(int position) {
        current = position;
        RollMsgInfo info = items.get(position);
        titleView.setText(info.getTitle());
        // Glide shows the default icon until the item's image has loaded.
        Glide.with(getContext()).load(info.getIcon()).placeholder(R.drawable.app_img_default_icon).into(imageView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposting restarts the 3-second wait from the moment of attach.
        removeCallbacks(next);
        if (items.size() > 1) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}
