/*
 * A Glide target built for each float icon load by MainActivity.loadFloatImage, holding that
 * float's data, image view, container and close button. When Glide delivers the icon, it shows or
 * hides the container according to the activity's login, tab and recommend-page state, then
 * attaches a FloatClickListener and a close handler. Clearing the load hides the container.
 * Closing hides the float and writes a closed flag back into the activity, and the activity's
 * later float fetches read that flag to skip the float.
 */
package com.brivivia.android.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.bumptech.glide.Glide;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 浮标加载回调
 */
public class FloatImageTarget extends CustomTarget<Drawable> {

    public final MainActivity activity;

    public final HomeFloatInfo info;

    public final ImageView imageView;

    public final RelativeLayout layout;

    public final ImageView closeView;

    public FloatImageTarget(MainActivity activity, HomeFloatInfo info, ImageView imageView, RelativeLayout layout, ImageView closeView) {
        this.activity = activity;
        this.info = info;
        this.imageView = imageView;
        this.layout = layout;
        this.closeView = closeView;
    }

    /**
     * 点击关闭浮标按钮
     */
    private void onCloseClick(RelativeLayout layout, View view) {
        // The flag to set is found by matching the layout's view id against the four float
        // containers. A layout that matches none of them is only hidden and reported.
        layout.setVisibility(View.GONE);
        if (activity.binding.layoutNewbieFloat.getId() == layout.getId()) {
            activity.newbieWelfareClosed = true;
        } else if (activity.binding.layoutActivityFloat.getId() == layout.getId()) {
            activity.activityFloatClosed = true;
        } else if (activity.binding.layoutBannerFloat.getId() == layout.getId()) {
            activity.homeFloatClosed = true;
        } else if (activity.binding.layoutVideoFloat.getId() == layout.getId()) {
            activity.videoFloatClosed = true;
        }

        activity.reportFloatClick(layout.getId(), "点击关闭");
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The drawable passed in is not used. The icon URL is loaded again into the image view
        // with the application context, so this second load follows the application's lifecycle
        // rather than the activity's.
        if (!CommonUtils.isActivityAlive(activity)) {
            return;
        }
        //浮标通过全局Context加载到ImageView
        Glide.with(BaseApplication.getAppContext()).load(info.getIcon()).into(imageView);
        // For a logged-in user, the newbie container's visibility is left to updateNewbieFloat,
        // which also checks the countdown and the current page. Every other container is shown,
        // and the banner float is hidden again when the recommend page is not showing.
        if (UserManager.isLogin() && activity.binding.layoutNewbieFloat.getId() == layout.getId()) {
            activity.updateNewbieFloat();
        } else {
            layout.setVisibility(View.VISIBLE);
            // 首页浮标不在推荐页时隐藏
            if (activity.binding.layoutBannerFloat.getId() == layout.getId()) {
                if (!activity.isRecommendPage) {
                    layout.setVisibility(View.GONE);
                }
            }
        }
        // 点击事件
        layout.setOnClickListener(new FloatClickListener(this));
        // 关闭事件
        closeView.setOnClickListener((view) -> onCloseClick(layout, view));

    }

    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
        layout.setVisibility(View.GONE);
    }
}
