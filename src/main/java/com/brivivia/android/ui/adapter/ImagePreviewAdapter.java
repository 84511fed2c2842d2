/*
 * A ViewPager adapter that creates a full-screen ImageView for each page and loads the image's URL
 * with Glide. The view is added to the container and returned as the page key, which
 * isViewFromObject matches and destroyItem removes.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One full-screen image per page.
 */
public class ImagePreviewAdapter extends PagerAdapter {

    public final Context context;
    /**
     * Stored as given, without a copy; null means an empty pager.
     */
    public final List<ImageInfo> imageInfos;

    public ImagePreviewAdapter(Context context, List<ImageInfo> imageInfos) {
        this.context = context;
        this.imageInfos = imageInfos;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 pages.
        return imageInfos == null ? 0 : imageInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matches because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The default image shows until the picture loads.
        Glide.with(context).load(imageInfos.get(position).getUrl())
                .placeholder(R.drawable.ppx_img_default_image).into(imageView);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view itself, so destroying a page means removing that view from the
        // pager.
        container.removeView((View) object);
    }
}
