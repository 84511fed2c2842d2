/*
 * A text-only RefreshFooter: it shows the pull prompt while dragged, switches to the release
 * prompt once the pull reaches full footer height, and resets on finish.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.common.DimenUtils;
import app.config.AppContext;

/**
 * 首页推荐底部上拉的提示：上拉时显示“继续上滑，查看更多游戏”，拉够后显示“松手查看更多游戏”。
 */
public class HomeRecommendMoreFooter extends TextView implements RefreshFooter {

    public HomeRecommendMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(getResources().getColor(R.color.ppx_text_hint));
        setHeight(DimenUtils.dpToPx(56));
        setText("继续上滑，查看更多游戏");
    }

    /**
     * Built on the application context, so the footer holds no Activity.
     */
    public static HomeRecommendMoreFooter create() {
        return new HomeRecommendMoreFooter(AppContext.getContext());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // A percent of 1 means the drag equals the footer height: 0.8 keeps the pull prompt, 1.2
        // shows the release prompt.
        setText(percent >= 1f ? "松手查看更多游戏" : "继续上滑，查看更多游戏");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        setText("继续上滑，查看更多游戏");
        // The returned value is the delay in milliseconds before the layout closes the footer; 0
        // closes it at once.
        return 0;
    }
}
