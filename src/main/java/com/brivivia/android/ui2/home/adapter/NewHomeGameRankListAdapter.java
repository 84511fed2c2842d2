/*
 * Binds a ranked game list whose rows show title, optional icon, an info line, either a tag strip
 * or a short intro, an activity image, and a rank badge derived from the row's position. Two
 * constructor flags, fixed for the adapter's lifetime, choose whether icons appear and whether
 * rows use the compact intro form. The first three positions get medal images and their own
 * backgrounds; later positions show their 1-based number on a shared background. As in the other
 * scroll-text adapters, the marquee views exposed by the holder are reset before each bind.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemNewHomeGameRankListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class NewHomeGameRankListAdapter extends BaseScrollTextAdapter<AppInfo, NewHomeGameRankListAdapter.AppViewHolder> {
    /**
     * When false, the icon view is hidden and no image request is made.
     */
    public final boolean showIcon;
    /**
     * When true, the intro replaces the tag strip; when false, tags are shown and the intro is
     * hidden.
     */
    public final boolean compact;

    public NewHomeGameRankListAdapter(boolean showIcon, RecyclerView recyclerView, boolean compact) {
        super(recyclerView);
        this.showIcon = showIcon;
        this.compact = compact;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppItemNewHomeGameRankListBinding binding = AppItemNewHomeGameRankListBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        AppInfo info = getItem(position);
        if (info != null) {
            holder.getTitleView().reset();
            holder.getTitleView().setText(info.getAppName());
            if (holder.getIntroView() != null) {
                holder.getIntroView().reset();
            }
            if (holder.getServerView() != null) {
                holder.getServerView().reset();
            }
            if (holder.getInfoView() != null) {
                holder.getInfoView().reset();
            }
            if (showIcon) {
                holder.binding.ivIcon.setVisibility(View.VISIBLE);
                Glide.with(BaseApplication.getAppContext())
                        .load(info.getIcon())
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(holder.binding.ivIcon);
            } else {
                holder.binding.ivIcon.setVisibility(View.GONE);
            }

            bindInfo(holder, info);
            if (compact) {
                holder.binding.layoutTags.setVisibility(View.GONE);
                holder.binding.layoutIntro.setVisibility(View.VISIBLE);
                bindIntro(holder, info);
            } else {
                holder.binding.layoutTags.setVisibility(View.VISIBLE);
                holder.binding.layoutIntro.setVisibility(View.GONE);
                holder.binding.viewTags.setNeedDealTouchEvent(false);
                // Tags receive the raw discount and the free-tag text alongside the tag list, and
                // touch handling inside the strip is disabled.
                holder.binding.viewTags.setTags(info.getTagList(), info.getDiscount(), info.getFreeverTagStr());
            }

            bindActivity(holder, info);
            bindRank(holder, info, position);
        }
    }

    /**
     * Joins class name, extra info and player count with "  |  ", skipping empty parts; there is
     * no audit-mode check here. For example, "RPG", "" and "100" give "RPG  |  100人在玩". If all
     * three are empty, the view is hidden.
     */
    public static void bindInfo(@NonNull AppViewHolder holder, AppInfo info) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(info.getClassName())) {
            builder.append(info.getClassName());
        }
        if (!TextUtils.isEmpty(info.getExtraInfo())) {
            if (builder.length() > 0) {
                builder.append("  |  ");
            }
            builder.append(info.getExtraInfo());
        }
        if (!TextUtils.isEmpty(info.getPlayusertotal())) {
            if (builder.length() > 0) {
                builder.append("  |  ");
            }
            builder.append(info.getPlayusertotal());
            builder.append("人在玩");
        }

        String info1 = builder.toString();
        holder.binding.tvInfo.setVisibility(TextUtils.isEmpty(info1) ? View.GONE : View.VISIBLE);
        holder.binding.tvInfo.setText(info1);
    }

    public final void bindIntro(AppViewHolder holder, AppInfo info) {
        String introText = info.getSimpleIntro();
        if (TextUtils.isEmpty(introText)) {
            holder.binding.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.tvIntro.setText(introText);
        }
    }

    /**
     * Shows the rank info's activity image, or hides the view when the rank info is missing or its
     * URL is empty. Unlike the video list, no discount views are touched here.
     */
    public static void bindActivity(@NonNull AppViewHolder holder, AppInfo info) {
        // 展示活动图
        String activeUrl = "";
        if (info != null && info.getAppRankInfo() != null) {
            activeUrl = info.getAppRankInfo().getIconUrl();
        }
        boolean isShowActive = !TextUtils.isEmpty(activeUrl);
        if (isShowActive) {
            holder.binding.ivActivity.setVisibility(View.VISIBLE);
            // White serves as both placeholder and error image, so a recycled row never flashes
            // the previous game's activity art.
            Glide.with(BaseApplication.getAppContext())
                    .load(activeUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.ppx_text_white)
                    .error(R.color.ppx_text_white)
                    .into(holder.binding.ivActivity);
        } else {
            holder.binding.ivActivity.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the free-tag text in the label view, or hides it when the item is null or the text is
     * empty.
     */
    public static void bindLabel(@NonNull AppViewHolder holder, AppInfo info) {
        String labelInfo = "";
        if (info != null) {
            labelInfo = info.getFreeverTagStr();
        }
        if (TextUtils.isEmpty(labelInfo)) {
            holder.binding.tvLabel.setVisibility(View.GONE);
        } else {
            holder.binding.tvLabel.setVisibility(View.VISIBLE);
            holder.binding.tvLabel.setText(labelInfo);
        }
    }

    public final void bindRank(AppViewHolder holder, AppInfo info, int position) {
        // Made visible first because the null-info path below hides it, and recycled holders would
        // otherwise keep it hidden.
        holder.binding.layoutRank.setVisibility(View.VISIBLE);
        // Positions are 0-based, so position 5 shows "6" with the shared background. This branch
        // returns before the null check, so a null item only hides the badge within the top three.
        if (position > 2) {
            holder.binding.ivRank.setVisibility(View.GONE);
            holder.binding.tvRank.setVisibility(View.VISIBLE);
            holder.binding.tvRank.setText(position + 1 + "");
            holder.binding.viewRankBg.setBackgroundResource(R.drawable.app_bg_home_recommend_rank_other);
            return;
        }

        if (info == null) {
            holder.binding.layoutRank.setVisibility(View.GONE);
            return;
        }

        holder.binding.ivRank.setVisibility(View.VISIBLE);
        holder.binding.tvRank.setVisibility(View.GONE);

        // Each of the top three positions sets both the medal image and a matching background; the
        // number text is hidden above.
        if(position == 0){
            holder.binding.ivRank.setImageResource(R.drawable.app_ic_home_recommend_left_rank_one);
            holder.binding.viewRankBg.setBackgroundResource(R.drawable.app_bg_home_recommend_rank_one);
        }else if(position == 1){
            holder.binding.ivRank.setImageResource(R.drawable.app_ic_home_recommend_left_rank_two);
            holder.binding.viewRankBg.setBackgroundResource(R.drawable.app_bg_home_recommend_rank_two);
        }else if(position == 2){
            holder.binding.ivRank.setImageResource(R.drawable.app_ic_home_recommend_left_rank_three);
            holder.binding.viewRankBg.setBackgroundResource(R.drawable.app_bg_home_recommend_rank_three);
        }else{
            holder.binding.ivRank.setVisibility(View.GONE);
        }

    }

    /**
     * Maps the base class's marquee accessors directly onto this row's own views.
     */
    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemNewHomeGameRankListBinding binding;

        public AppViewHolder(AppItemNewHomeGameRankListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public MarqueeTextView getInfoView() {
            return binding.tvInfo;
        }

        @Override
        public MarqueeTextView getTitleView() {
            return binding.tvTitle;
        }

        @Override
        public MarqueeTextView getIntroView() {
            return binding.tvIntro;
        }

        @Override
        public MarqueeTextView getServerView() {
            return binding.tvServer;
        }
    }
}
