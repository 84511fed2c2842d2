/*
 * Shows home tabs either as remote images or as styled text, picking per item by whether an image
 * URL is present. An image tab is loaded twice through Glide: once straight into the ImageView,
 * and once as a Bitmap into a custom target. The custom target reads the picture's proportions and
 * resizes the view to a fixed 32dp height. A text tab grows, turns bold and takes the title colour
 * when selected. The holder keeps the sizing target so the next bind of that holder can cancel it.
 */
package com.brivivia.android.ui2.home.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeTabBinding;
import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;
import app.common.DimenUtils;

public class HomeTabAdapter extends BaseRecyclerAdapter<HomeTabInfo, HomeTabAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(AppItemHomeTabBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeTabInfo tabInfo = getItem(position);
        if (tabInfo == null) {
            return;
        }
        // The two layouts are toggled in opposite directions in each branch, so a recycled holder
        // never shows both the image and the text form.
        if (!TextUtils.isEmpty(tabInfo.getImgUrl())) {

            holder.binding.layoutText.setVisibility(View.GONE);
            holder.binding.layoutImage.setVisibility(View.VISIBLE);
            holder.binding.viewImageIndicator.setVisibility(View.GONE);
            // Integer.MIN_VALUE is the value Glide uses for Target.SIZE_ORIGINAL, so the picture
            // is decoded at its own pixel size instead of the view's current size.
            Glide.with(holder.itemView.getContext()).load(tabInfo.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(holder.binding.ivTab);

            // Cancels this holder's previous sizing load before starting a new one. Without this,
            // a late callback for an earlier tab's URL could resize the view after it was rebound.
            Glide.with(holder.itemView.getContext()).clear(holder.sizeTarget);
            holder.sizeTarget = Glide.with(holder.itemView.getContext())
                    .asBitmap()
                    .load(tabInfo.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Integer division truncates. A 200x64 bitmap gives 3, and a 48x64
                            // bitmap gives 0, which is then raised to 1. A zero height throws
                            // ArithmeticException, which is caught and leaves the ratio at 1.
                            int ratio = 1;
                            try {
                                ratio = width / height;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (ratio == 0) {
                                ratio = 1;
                            }
                            // Height is fixed at 32dp and width is that height times the
                            // whole-number ratio. With ratio 3 the box is 96dp wide, and FIT_XY
                            // stretches the bitmap to fill it.
                            int targetHeight = DimenUtils.dpToPx(32.0F);
                            ViewGroup.LayoutParams imageLayoutParams = holder.binding.ivTab.getLayoutParams();
                            imageLayoutParams.height = targetHeight;
                            imageLayoutParams.width = targetHeight * ratio;
                            holder.binding.ivTab.setLayoutParams(imageLayoutParams);
                            holder.binding.ivTab.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    });
        } else {
            holder.binding.layoutText.setVisibility(View.VISIBLE);
            holder.binding.layoutImage.setVisibility(View.GONE);

            holder.binding.viewTextIndicator.setVisibility(View.GONE);
            // The selected tab is enlarged from 15dp to 19dp text, in addition to the colour and
            // bold changes below.
            holder.binding.tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tabInfo.isSelected() ? 19 : 15);
            holder.binding.tvTab.setText(tabInfo.getTabName());
            int textTitle = holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_title);
            int textContent = holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_content);
            // Colour choice: a selected tab always uses the title colour. An unselected tab uses
            // white when the item is flagged white, and the content colour otherwise.
            int textHint = tabInfo.isWhite() ? holder.binding.getRoot().getContext().getResources().getColor(R.color.ppx_text_white) : textContent;
            holder.binding.tvTab.setTextColor(tabInfo.isSelected() ? textTitle : textHint);
            holder.binding.tvTab.setTypeface(Typeface.defaultFromStyle(tabInfo.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppItemHomeTabBinding binding;
        /**
         * Holds the pending Bitmap sizing request for this holder. It is null until the first
         * image bind and is replaced on each later image bind.
         */
        CustomTarget<Bitmap> sizeTarget;

        public ViewHolder(AppItemHomeTabBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
