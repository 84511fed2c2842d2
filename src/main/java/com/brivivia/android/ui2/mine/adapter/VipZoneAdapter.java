/*
 * Binds each PersonalMouleInfo to an entrance row that loads the item's image through Glide and
 * opens the item's JumpInfo on click. Each bind loads the image as a Bitmap into a CustomTarget
 * that the holder keeps, so a recycled holder can cancel its earlier load first. When the bitmap
 * arrives, the row's height is set to match the picture's aspect ratio across the screen width
 * minus 24dp. Entries whose jump type is 115 report a show event on bind and a click event on tap
 * to ActionTracker, both keyed by the page source passed to the constructor.
 */
package com.brivivia.android.ui2.mine.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppItemVipZoneEntranceBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.DimenUtils;

import tracking.ActionTracker;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 会员专区适配器
 */
public class VipZoneAdapter extends BaseRecyclerAdapter<PersonalMouleInfo, VipZoneAdapter.AppViewHolder> {

    public VipZoneAdapter(String pageSource) {
        // The page source is passed as both arguments to the tracker calls and is stamped on every
        // JumpInfo before jumping.
        setPageSource(pageSource);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(AppItemVipZoneEntranceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder( @NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        PersonalMouleInfo info = getItem(position);

        // Clearing the holder's previous target cancels a load still pending for the row's old
        // position; without it that load could finish later and overwrite this row's image.
        if (holder.imageTarget != null) {
            Glide.with(BaseApplication.getAppContext()).clear(holder.imageTarget);
        }
        // asBitmap gives the raw pixel size needed for the height calculation, and
        // DiskCacheStrategy.DATA caches the downloaded source data.
        holder.imageTarget = Glide.with(BaseApplication.getAppContext()).asBitmap().load(info.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                //设置图片
                try {
                    holder.binding.ivEntrance.setImageBitmap(resource);
                    // 根据原始图片的宽高比例设置高度
                    ViewGroup.LayoutParams layoutParams = holder.binding.ivEntrance.getLayoutParams();
                    int imgWidth = resource.getWidth();
                    int imgHeight = resource.getHeight();
                    // The 1.0f forces float math so the ratio is not cut by integer division; e.g.
                    // a 1080px screen with 24dp = 72px gives 1008px, and a 750x300 image gives
                    // 1008 * 300 / 750 = 403px.
                    layoutParams.height = (int) ((DimenUtils.getScreenSize()[0] - DimenUtils.dpToPx(24f)) * 1.0f * imgHeight / imgWidth);
                    holder.binding.ivEntrance.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    // setImageBitmap has already run, so a failure while sizing still leaves the
                    // image shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Runs when the clear on rebind cancels this target, so the view no longer holds a
                // bitmap Glide may reuse.
                holder.binding.ivEntrance.setImageDrawable(placeholder);
            }
        });

        final JumpInfo jumpInfo = info.getJumpInfo();

        // This runs on every bind, so a row that scrolls back into view reports another show
        // event.
        if (jumpInfo != null && jumpInfo.getType() == 115) {
            ActionTracker.onEntranceShow(getPageSource(), getPageSource());
        }

        // jumpInfo may be null; the click handler then does nothing.
        holder.itemView.setOnClickListener((View view) -> { handleEntranceClick(jumpInfo, view); });
    }

    /**
     * Does nothing for a null JumpInfo; the source is set before JumpHelper.jump so the jump
     * carries it.
     */
    private void handleEntranceClick(JumpInfo info, View view) {
        if (info != null) {

            //统计
            if (info.getType() == 115) {
                ActionTracker.onEntranceClick(getPageSource(), getPageSource());
            }

            info.setLocalSource(getPageSource());

            JumpHelper.jump(info);
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        public AppItemVipZoneEntranceBinding binding;
        /**
         * Set and cleared only by onBindViewHolder; null until the holder's first bind.
         */
        CustomTarget<Bitmap> imageTarget;
        public AppViewHolder(AppItemVipZoneEntranceBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
