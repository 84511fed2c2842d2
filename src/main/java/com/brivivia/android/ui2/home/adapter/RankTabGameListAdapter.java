/*
 * Turns each ranked AppInfo into one inflated row of a RecyclerView. onBindViewHolder first runs
 * the base class bind and resets the holder's marquee text views. It then fills the icon, the
 * subtitle, either tags or the short intro, either a download button or a banner, and last the
 * rank badge. FeatureSwitch.isCheckMode() is read several times in one bind and chooses between
 * two layouts. In check mode a row shows server text, support tags and a download button.
 * Otherwise rows 0 to 2 show the intro, later rows show discount tags, and any row may show a
 * banner image.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemHomeRanktabGameRankListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.common.DimenUtils;

/**
 * 排行榜单列表适配器
 */
public class RankTabGameListAdapter extends BaseScrollTextAdapter<AppInfo, RankTabGameListAdapter.AppViewHolder> {


    /**
     * Fixed at construction: when true every row shows appIcon and loads it with Glide, when false
     * appIcon is set to GONE.
     */
    public final boolean showIcon;

    /**
     * The RecyclerView goes to the base adapter; showIcon cannot change afterwards.
     */
    public RankTabGameListAdapter(boolean showIcon, RecyclerView rv) {
        super(rv);
        this.showIcon = showIcon;
    }

    @NonNull
    @Override
    public RankTabGameListAdapter.AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so layout params resolve, but not attached (false);
        // RecyclerView attaches the row itself.
        AppItemHomeRanktabGameRankListBinding binding = AppItemHomeRanktabGameRankListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RankTabGameListAdapter.AppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RankTabGameListAdapter.AppViewHolder holder, int position) {
        // The base class bind runs before any view of this row is reset or filled here.
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        // With no item at this position the method returns before any view is reset or changed.
        if (appInfo == null) {
            return;
        }

        AppItemHomeRanktabGameRankListBinding binding = holder.binding;
        // The corner radius is converted from 16 dp to pixels for the current screen density on
        // every bind.
        binding.backgroundLayout.setRadius(DimenUtils.dpToPx(16.0F));

        // The title is always reset and refilled. The intro, server and info views are reset only
        // when the holder returns one, but this holder's getters return binding views.
        holder.getTitleView().reset();
        holder.getTitleView().setText(appInfo.getAppName());
        // 简介
        if (holder.getIntroView() != null) {
            holder.getIntroView().reset();
        }

        // 开服信息
        if (holder.getServerView() != null) {
            holder.getServerView().reset();
        }

        // 类型、人数文本
        if (holder.getInfoView() != null) {
            holder.getInfoView().reset();
        }

        if (showIcon) {
            binding.appIcon.setVisibility(View.VISIBLE);
            // Glide is tied to the application context rather than the view. DATA keeps the
            // downloaded source on disk, and the default icon shows until the load finishes.
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(binding.appIcon);
        } else {
            binding.appIcon.setVisibility(View.GONE);
        }

        // The subtitle is rebuilt for every row in both modes.
        bindSubtitle(holder, appInfo);

        // Server text is filled only in check mode; outside it the server view is only reset
        // above.
        if (FeatureSwitch.isCheckMode()) {
            bindServerText(holder, appInfo);
        }

        // Intro or tags: outside check mode position 1 shows introLayout and hides tagsFrame,
        // while position 3 shows tags. In check mode every row, including position 0, takes the
        // tags branch.
        if (position < 3 && !FeatureSwitch.isCheckMode()) {
            binding.tagsFrame.setVisibility(View.GONE);
            binding.introLayout.setVisibility(View.VISIBLE);

            bindBadgeText(holder, appInfo);
        } else {
            binding.tagsFrame.setVisibility(View.VISIBLE);
            binding.introLayout.setVisibility(View.GONE);

            binding.tagsLayout.setNeedDealTouchEvent(false);
            if (FeatureSwitch.isCheckMode()) {
                //是否云玩，0为否，1为是
                boolean hasCloudPlay = appInfo.getIsSupportCloudGame() == 1;
                //是否极速专区，0为否，1为是
                boolean hasQuickArea = appInfo.getIsSupportSpeed() == 1;
                //是否联电，0为否，1为是
                boolean hasLinkElec = appInfo.getIsSupportLianDian() == 1;
                // Each support flag counts as true only when its int is exactly 1, so a value of 2
                // gives false.
                binding.tagsLayout.setTagsWithSupport(appInfo.getRebateTag(), hasCloudPlay, hasQuickArea, hasLinkElec);
            } else {
                binding.tagsLayout.setTags(appInfo.getRebateTag(), appInfo.getDiscount(), appInfo.getFreeverTagStr());
            }
        }

        // Check mode shows the download button and hides rankIcon; otherwise the button is hidden
        // and bindBanner decides whether rankIcon appears.
        if (FeatureSwitch.isCheckMode()) {
            binding.magicButton.setVisibility(View.VISIBLE);
            binding.rankIcon.setVisibility(View.GONE);

            binding.magicButton.setBtnTextStr("下载");
            // The AppInfo is stored as the button's tag before refreshState is called on it.
            binding.magicButton.setTag(appInfo);
            binding.magicButton.refreshState();
        } else {
            binding.magicButton.setVisibility(View.GONE);
            bindBanner(holder, appInfo);
        }
        // The rank badge is bound last, for every row in both modes.
        bindRankBadge(holder, appInfo, position);
    }

    /**
     * Joins class name, trait class name and, outside check mode, the player count, with "  |  "
     * between non-empty parts. For example "RPG", empty and "120" give "RPG  |  120人在玩". An empty
     * result hides tvClass. The method is static, and gameBean must be non-null because its
     * getters are called directly.
     */
    public static void bindSubtitle(@NonNull AppViewHolder holder, AppInfo gameBean) {
        // 类型
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(gameBean.getClassName())) {
            content.append(gameBean.getClassName());
        }
        if (!TextUtils.isEmpty(gameBean.getTraitClassName())) {
            // A separator is added only when earlier text exists, so a lone trait name has no
            // leading "  |  ".
            content.append(content.length() > 0 ? "  |  " : "").append(gameBean.getTraitClassName());
        }

        if (!FeatureSwitch.isCheckMode() && !TextUtils.isEmpty(gameBean.getPlayusertotal())) {
            content.append(content.length() > 0 ? "  |  " : "");
            content.append(gameBean.getPlayusertotal());
            content.append("人在玩");
        }
        String openServerName = content.toString();
        AppItemHomeRanktabGameRankListBinding binding = AppViewHolder.getBinding(holder);
        // The text is set even when empty, so a hidden tvClass holds no stale text.
        binding.tvClass.setVisibility(TextUtils.isEmpty(openServerName) ? View.GONE : View.VISIBLE);
        binding.tvClass.setText(openServerName);
    }

    /**
     * Hides tvIntro when the short intro is empty; otherwise shows it with the text.
     */
    public final void bindBadgeText(AppViewHolder holder, AppInfo gameBean) {
        // In onBindViewHolder this runs only for positions 0 to 2 outside check mode.
        String simpleIntro = gameBean.getSimpleIntro();
        AppItemHomeRanktabGameRankListBinding binding = AppViewHolder.getBinding(holder);
        if (TextUtils.isEmpty(simpleIntro)) {
            binding.tvIntro.setVisibility(View.GONE);
        } else {
            binding.tvIntro.setVisibility(View.VISIBLE);
            binding.tvIntro.setText(simpleIntro);
        }
    }

    /**
     * Positions above 2 show the number position + 1 and clear the row background. Positions 0 to
     * 2 show a medal icon with a matching background drawable. A null app at positions up to 2
     * hides the whole left badge layout.
     */
    public final void bindRankBadge(AppViewHolder holder, AppInfo app, int position) {
        AppItemHomeRanktabGameRankListBinding binding = AppViewHolder.getBinding(holder);
        binding.appRankLeftLayout.setVisibility(View.VISIBLE);
        if (position > 2) {
            binding.appRankLeftIcon.setVisibility(View.GONE);

            binding.tvAppRankLeft.setVisibility(View.VISIBLE);
            // Addition runs left to right before concatenation, so position 4 yields "5", not
            // "41".
            binding.tvAppRankLeft.setText(position + 1 + "");
            // Clearing the background stops a recycled top-three row from keeping its medal
            // background.
            binding.background.setBackground(null);
        } else {
            if (app == null) {
                binding.appRankLeftLayout.setVisibility(View.GONE);
                return;
            }
            binding.appRankLeftIcon.setVisibility(View.VISIBLE);
            binding.tvAppRankLeft.setVisibility(View.GONE);
            if (position == 0) {
                binding.appRankLeftIcon.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_one);
                binding.background.setBackgroundResource(R.drawable.app_bg_home_recommend_rank_one);
            } else if (position == 1) {
                binding.appRankLeftIcon.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_two);
                binding.background.setBackgroundResource(R.drawable.app_bg_home_recommend_rank_two);
            } else if (position == 2) {
                binding.appRankLeftIcon.setImageResource(R.drawable.app_ic_gamehub_rank_lefttop_three);
                binding.background.setBackgroundResource(R.drawable.app_bg_home_recommend_rank_three);
            } else {
                // Only negative positions reach this branch: the icon is hidden and the background
                // keeps whatever it had.
                binding.appRankLeftIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The banner URL comes from the app's rank info and is empty when gameBean or its rank info is
     * null. A non-empty URL shows rankIcon and loads it, with a white color as both placeholder
     * and error image. Otherwise rankIcon is GONE.
     */
    public final void bindBanner(@NonNull AppViewHolder holder, AppInfo gameBean) {
        String bannerUrl = gameBean != null && gameBean.getAppRankInfo() != null ? gameBean.getAppRankInfo().getIconUrl() : "";
        if (!TextUtils.isEmpty(bannerUrl)) {
            AppItemHomeRanktabGameRankListBinding binding = AppViewHolder.getBinding(holder);
            binding.rankIcon.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(bannerUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.ppx_text_white)
                    .error(R.color.ppx_text_white)
                    .into(binding.rankIcon);
        } else {
            AppItemHomeRanktabGameRankListBinding binding = AppViewHolder.getBinding(holder);
            binding.rankIcon.setVisibility(View.GONE);
        }
    }

    /**
     * In check mode a non-empty new-server open time wins. Otherwise the first server's name is
     * used when the list has a non-null first entry, else "". info must be non-null.
     */
    public final String getServerName(AppInfo info) {
        if (FeatureSwitch.isCheckMode() && !TextUtils.isEmpty(info.getNewServerOpenTime())) {
            return info.getNewServerOpenTime();
        }
        if (info.getServerList() != null && info.getServerList().size() > 0 && info.getServerList().get(0) != null) {
            ServerInfo serverInfo = info.getServerList().get(0);
            return serverInfo.getServerName();
        }
        return "";
    }

    /**
     * Shows tvFreeTag with the free-version tag text, or hides it when the text is empty; a null
     * appInfo counts as empty.
     */
    public static void bindRemark(@NonNull AppViewHolder holder, AppInfo appInfo) {
        String freeStr = appInfo == null ? "" : appInfo.getFreeverTagStr();
        if (TextUtils.isEmpty(freeStr)) {
            AppItemHomeRanktabGameRankListBinding binding = AppViewHolder.getBinding(holder);
            binding.tvFreeTag.setVisibility(View.GONE);
        } else {
            AppItemHomeRanktabGameRankListBinding binding = AppViewHolder.getBinding(holder);
            binding.tvFreeTag.setVisibility(View.VISIBLE);
            binding.tvFreeTag.setText(freeStr);
        }
    }

    /**
     * Hides the server view when getServerName gives an empty string and shows the name otherwise;
     * a holder without a server view is left untouched.
     */
    public final void bindServerText(AppViewHolder holder, AppInfo gameBean) {
        String serverName = getServerName(gameBean);
        if (holder.getServerView() != null) {
            if (!TextUtils.isEmpty(serverName)) {
                holder.getServerView().setVisibility(View.VISIBLE);
                holder.getServerView().setText(serverName);
            } else {
                holder.getServerView().setVisibility(View.GONE);
            }
        }
    }


    /**
     * Keeps the row binding and maps the base adapter's four text-view getters onto the binding's
     * views, so the base class and this adapter work on the same views.
     */
    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {

        public AppItemHomeRanktabGameRankListBinding binding;

        public AppViewHolder(AppItemHomeRanktabGameRankListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * A static accessor that returns the same object as the public binding field.
         */
        public static AppItemHomeRanktabGameRankListBinding getBinding(RankTabGameListAdapter.AppViewHolder holder) {
            return holder.binding;
        }

        @Override
        public MarqueeTextView getInfoView() {
            return binding.tvClass;
        }

        @Override
        public MarqueeTextView getTitleView() {
            return binding.tvGameName;
        }

        @Override
        public MarqueeTextView getIntroView() {
            return binding.tvIntro;
        }

        @Override
        public MarqueeTextView getServerView() {
            return binding.tvOpenServerInfo;
        }
    }
}
