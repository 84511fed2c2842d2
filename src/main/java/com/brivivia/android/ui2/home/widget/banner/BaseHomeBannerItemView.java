/*
 * Base frame of one home banner page: subclasses supply the content, image, corner label and video
 * views, and bindData fills the image and the label from a BannerInfo. Pausing and resuming
 * scrolling are left to the subclasses.
 */
package com.brivivia.android.ui2.home.widget.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.widget.ColorRoundTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 首页 Banner 的一页：子类给出页面视图（构造时加入一次）、图片和左上角标签，这里按 BannerInfo 填图和标签。
 */
public abstract class BaseHomeBannerItemView extends FrameLayout {

    public BaseHomeBannerItemView(Context context) {
        super(context);
        // getBannerItemView runs in this constructor, before the subclass's own fields are set, so
        // an implementation must not rely on them.
        addView(getBannerItemView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindData(int position, BannerInfo bannerInfo) {
        // A null info leaves the page as it was last bound.
        if (bannerInfo == null) {
            return;
        }
        if (getIvBanner() != null) {
            Glide.with(getContext()).load(bannerInfo.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_bg_home_banner_default)
                    .into(getIvBanner());
        }
        ColorRoundTextView label = getTvLeftTop();
        if (label != null) {
            // A null or empty title hides the label.
            label.setVisibility(TextUtils.isEmpty(bannerInfo.getTitle()) ? GONE : VISIBLE);
            label.setText(bannerInfo.getTitle());
        }
    }

    public abstract View getBannerItemView();

    public abstract ImageView getIvBanner();

    public abstract ColorRoundTextView getTvLeftTop();

    public abstract void resumeScroll();

    public abstract void pauseScroll();

    public abstract BannerVideoView getBannerVideoView();
}
