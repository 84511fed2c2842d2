/*
 * Binds one game row per AppInfo, either as the whole row or inside an outer layout that a
 * subclass supplies through the two createItemBinding hooks. onBindViewHolder sets name, icon,
 * action button, info line, server text, tags or intro, the discount badge and the rank
 * background, then calls onBindExtra for subclass additions. buildTagline joins the parts named by
 * displayTypes with SEPARATOR and skips empty parts. The fields set through the setters change how
 * later binds lay out the row, so they need to be set before rows are bound.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.math.BigDecimal;

import app.common.BannerRankHelper;
import app.common.DimenUtils;

/**
 * 游戏列表适配器（首页卡片、游戏大厅、搜索共用）：每行是 app_item_new_home_game_list 的游戏信息，
 * 子类可以把它嵌在自己的外层布局里（createItemBinding 的两个钩子）。
 * 信息行按 displayTypes 顺序拼接：1 分类、2 开服/区服、3 折扣、4 在玩人数，5 不占位。
 */
public class BaseGameInfoListAdapter extends BaseScrollTextAdapter<AppInfo, BaseGameInfoListAdapter.AppViewHolder> {

    /**
     * Type codes for displayTypes. buildTagline has branches for 1 to 4 only, so 5 adds nothing to
     * the line.
     */
    public static final int TYPE_NAME = 1;
    public static final int TYPE_SERVER = 2;
    public static final int TYPE_DISCOUNT = 3;
    public static final int TYPE_ONLINE = 4;
    public static final int TYPE_EXTRA = 5;
    private static final String SEPARATOR = "  |  ";

    public final boolean showIcon;
    public final boolean showCount;
    public final boolean showTagline;
    /**
     * Order of the info-line parts; null gives an empty line, and the two shorter constructors
     * pass {TYPE_NAME, TYPE_SERVER, TYPE_ONLINE}.
     */
    public final int[] displayTypes;
    /**
     * 右侧折扣样式（BannerRankHelper 的 rightStyle）
     */
    public boolean badgeEnabled;
    /**
     * 标签行带上云玩、加速、连点等支持标签
     */
    public boolean tagLayoutEnabled;
    /**
     * 特殊展示：标签行换成简介
     */
    public boolean specialType;
    /**
     * When set, each bind gives the row 8dp left and right padding and no top or bottom padding.
     */
    public boolean compactMode;
    /**
     * 标签行下再显示一行简介
     */
    public boolean showExtraInfo;

    public BaseGameInfoListAdapter(RecyclerView recyclerView) {
        this(true, false, recyclerView);
    }

    public BaseGameInfoListAdapter(boolean showIcon, boolean showTagline, RecyclerView recyclerView) {
        this(showIcon, recyclerView, false, showTagline, new int[]{TYPE_NAME, TYPE_SERVER, TYPE_ONLINE});
    }

    public BaseGameInfoListAdapter(boolean showIcon, RecyclerView recyclerView, boolean showCount, boolean showTagline, int[] displayTypes) {
        super(recyclerView);
        this.showIcon = showIcon;
        this.showCount = showCount;
        this.showTagline = showTagline;
        this.displayTypes = displayTypes;
    }

    /**
     * 外层布局；null 时游戏信息布局就是整行
     */
    public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * 游戏信息布局；默认在没有外层布局时新建一个
     */
    public AppItemNewHomeGameListBinding createItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding rootBinding) {
        // A subclass that returns an outer layout must also override this hook to return the
        // game-info binding inside it. Otherwise the result is null and the holder has no binding
        // to bind into.
        return rootBinding == null
                ? AppItemNewHomeGameListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) : null;
    }

    public boolean isNewHomeStyle() {
        return false;
    }

    /**
     * 排行样式：前三名用奖牌底色
     */
    public boolean useRankStyle() {
        return false;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewBinding rootBinding = createItemBinding(parent, viewType);
        AppItemNewHomeGameListBinding binding = createItemBinding(parent, viewType, rootBinding);
        // The holder's item view is the outer layout when one exists, else the game-info layout
        // itself.
        return new AppViewHolder(binding, rootBinding != null ? rootBinding : binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        // The base class bind runs first; a null item then leaves the row's views unbound.
        super.onBindViewHolder(holder, position);
        AppInfo model = getItem(position);
        if (model == null) {
            return;
        }
        AppItemNewHomeGameListBinding b = holder.binding;
        b.tvGameName.setText(model.getAppName());
        if (isNewHomeStyle()) {
            b.viewTop.setVisibility(View.GONE);
            b.viewBottom.setVisibility(View.GONE);
        }
        if (compactMode) {
            b.rootLayout.setPadding(DimenUtils.dpToPx(8), 0, DimenUtils.dpToPx(8), 0);
        }
        // Visibility is set in both branches because holders are recycled and may come from a row
        // with the opposite setting.
        if (showIcon) {
            b.ivAppIcon.setVisibility(View.VISIBLE);
            Glide.with(BaseApplication.getAppContext()).load(model.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(b.ivAppIcon);
        } else {
            b.ivAppIcon.setVisibility(View.GONE);
        }
        b.btnMagic.setVisibility(View.VISIBLE);
        b.btnMagic.setTag(model);
        b.btnMagic.refreshState();
        b.layoutFirstTime.setVisibility(View.GONE);
        // An empty line hides tvClass rather than leaving a blank gap.
        String tagline = buildTagline(model);
        b.tvClass.setVisibility(TextUtils.isEmpty(tagline) ? View.GONE : View.VISIBLE);
        b.tvClass.setText(tagline);
        bindServerText(holder, model);
        // When the intro takes the place of the tags (showTagline or specialType), the tag layout
        // is hidden and not filled.
        boolean introLine = showTagline || specialType;
        b.flTagsLayout.setVisibility(introLine ? View.GONE : View.VISIBLE);
        if (!introLine) {
            b.tagsLayout.setNeedDealTouchEvent(false);
            if (tagLayoutEnabled) {
                b.tagsLayout.setTagsWithSupport(model.getTagList(), model.getIsSupportCloudGame() == 1,
                        model.getIsSupportSpeed() == 1, model.getIsSupportLianDian() == 1);
            } else {
                b.tagsLayout.setTags(model.getTagList(), model.getDiscount(), model.getFreeverTagStr());
            }
        }
        String intro = model.getSimpleIntro();
        // The intro shows in place of the tags or, with showExtraInfo, below them, but only when
        // the text is non-empty.
        boolean showIntro = (introLine || showExtraInfo) && !TextUtils.isEmpty(intro);
        b.layoutIntro.setVisibility(showIntro ? View.VISIBLE : View.GONE);
        b.tvIntro.setText(intro);
        bindBadge(holder, model);
        bindRankBadge(holder, position, model);
        onBindExtra(holder, position, model);
    }

    /**
     * 子类在基本内容绑定之后补充的内容
     */
    public void onBindExtra(AppViewHolder holder, int position, AppInfo item) {
    }

    /**
     * 排行样式下前三名的奖牌底色
     */
    public void bindRankBadge(AppViewHolder holder, int position, AppInfo appInfo) {
        if (!useRankStyle()) {
            return;
        }
        int[] backgrounds = {R.drawable.app_bg_home_recommend_rank_one, R.drawable.app_bg_home_recommend_rank_two,
                R.drawable.app_bg_home_recommend_rank_three};
        // Positions 0, 1 and 2 get the first three backgrounds; position 3 and later get the
        // shared one.
        holder.binding.rootLayout.setBackgroundResource(position < backgrounds.length ? backgrounds[position]
                : R.drawable.app_bg_home_recommend_rank_other);
    }

    public final String buildTagline(AppInfo model) {
        StringBuilder line = new StringBuilder();
        if (displayTypes == null) {
            return "";
        }
        for (int type : displayTypes) {
            String part = "";
            // Example with the default types: class name "RPG", empty server tag and 120 players
            // give "RPG  |  120人在玩".
            if (type == TYPE_NAME) {
                part = model.getClassName();
            } else if (type == TYPE_SERVER) {
                part = model.getOpenServerTag();
            } else if (type == TYPE_DISCOUNT) {
                part = formatDiscount(model.getDiscount());
            } else if (type == TYPE_ONLINE && !TextUtils.isEmpty(model.getPlayusertotal())) {
                part = model.getPlayusertotal() + "人在玩";
            }
            if (!TextUtils.isEmpty(part)) {
                // A separator goes in only when something is already in the line, so there is none
                // at the start and none for skipped parts.
                line.append(line.length() > 0 ? SEPARATOR : "").append(part);
            }
        }
        return line.toString();
    }

    /**
     * 0.85 → "8.5折"，0.8 → "8折"；0 或负数没有折扣
     */
    public static String formatDiscount(float discount) {
        if (discount <= 0f) {
            return "";
        }
        // Float.toString keeps the short decimal form ("0.85" rather than the float's binary
        // expansion). Times ten this is 8.50, and stripTrailingZeros gives 8.5. For 1.0 the result
        // is 1E+1, which toPlainString prints as "10".
        BigDecimal value = new BigDecimal(Float.toString(discount)).multiply(BigDecimal.TEN).stripTrailingZeros();
        return value.toPlainString() + "折";
    }

    public final void bindServerText(AppViewHolder holder, AppInfo model) {
        String text = "";
        // Only the first server's name is shown; a null or empty list, or a null first entry,
        // hides the view.
        if (model.getServerList() != null && !model.getServerList().isEmpty() && model.getServerList().get(0) != null) {
            text = model.getServerList().get(0).getServerName();
        }
        holder.binding.tvOpenServerInfo.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        holder.binding.tvOpenServerInfo.setText(text);
    }

    public final void bindBadge(AppViewHolder holder, AppInfo model) {
        String badgeUrl = model.getAppRankInfo() != null ? model.getAppRankInfo().getIconUrl() : "";
        // A badge exists only when the rank info has a non-empty icon URL. That flag and
        // badgeEnabled are both passed to BannerRankHelper for the discount views.
        boolean hasBadge = !TextUtils.isEmpty(badgeUrl);
        BannerRankHelper.bindDiscount(hasBadge, badgeEnabled, model, holder.binding.llDiscount,
                holder.binding.tvDiscount, holder.binding.tvDiscountRight);
        holder.binding.ivRankIconRight.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
        if (hasBadge) {
            Glide.with(BaseApplication.getAppContext()).load(badgeUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.ppx_text_white)
                    .error(R.color.ppx_text_white)
                    .into(holder.binding.ivRankIconRight);
        }
    }

    public void setBadgeEnabled(boolean badgeEnabled) {
        this.badgeEnabled = badgeEnabled;
    }

    public void setTagLayoutEnabled(boolean tagLayoutEnabled) {
        this.tagLayoutEnabled = tagLayoutEnabled;
    }

    public void setSpecialType(boolean specialType) {
        this.specialType = specialType;
    }

    /**
     * Unlike the other setters it returns the adapter, so it can be chained after construction.
     */
    public BaseGameInfoListAdapter setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
        return this;
    }

    public void setShowExtraInfo(boolean showExtraInfo) {
        this.showExtraInfo = showExtraInfo;
    }

    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public final AppItemNewHomeGameListBinding binding;
        public final ViewBinding rootBinding;

        public AppViewHolder(AppItemNewHomeGameListBinding binding, ViewBinding rootBinding) {
            // Uses the outer layout's root, so the row's item view includes any subclass wrapper.
            super(rootBinding.getRoot());
            this.binding = binding;
            this.rootBinding = rootBinding;
        }

        /**
         * These four getters feed getScrollViews, which the base class uses to start and stop the
         * marquees.
         */
        @Override
        public MarqueeTextView getTitleView() {
            return binding.tvGameName;
        }

        @Override
        public MarqueeTextView getInfoView() {
            return binding.tvClass;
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
