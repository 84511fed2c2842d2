/*
 * Binds AppInfo game entries into small-card list rows whose item binding is built by a subclass,
 * optionally wrapped in a separate root binding. onBindViewHolder starts the marquee views and
 * sets the title, dividers and icon. It then builds the class line from displayTypes and fills the
 * server text. Next it shows either the intro text or the tag layout, depending on showTagline,
 * and binds the rank badge. Last it calls onBindExtra for subclass content. showDetail and
 * showBadge are read at bind time, so changing them only affects rows bound afterward.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.databinding.AppItemNewHomeSmallGameListBinding;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.BannerRankHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

/**
 * 小卡片游戏适配器基类
 *
 */
public abstract class BaseSmallGameInfoListAdapter extends BaseScrollTextAdapter<AppInfo, BaseSmallGameInfoListAdapter.AppViewHolder> {

    // 为true时显示游戏简介，隐藏标签
    public final boolean showTagline;

    /**
     * 类型
     */
    public int[] displayTypes;

    /**
     * Values placed in displayTypes. bindTagLine appends a segment for NAME, SERVER, DISCOUNT and
     * ONLINE, in the order they appear in the array.
     */
    public static final int TYPE_NAME = 1;
    public static final int TYPE_SERVER = 2;
    public static final int TYPE_DISCOUNT = 3;
    public static final int TYPE_ONLINE = 4;
    public static final int TYPE_EXTRA = 5;

    /**
     * When false, the icon view is set to GONE and no image load is started.
     */
    public final boolean showIcon;

    public final boolean showCount;

    public boolean selectable = false;

    public boolean showBadge = false;

    public boolean showDetail = false;

    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Convenience form: showCount is false, and the class line shows category name, open-server
     * tag and online count in that order.
     */
    public BaseSmallGameInfoListAdapter(boolean showIcon, boolean showTagLine,RecyclerView recyclerView) {
        this(showIcon, recyclerView, false, showTagLine, new int[]{TYPE_NAME, TYPE_SERVER, TYPE_ONLINE});
    }

    public BaseSmallGameInfoListAdapter(boolean showIcon, RecyclerView recyclerView, boolean showCount, boolean showTagline, int[] displayTypes) {
        super(recyclerView);
        this.showIcon = showIcon;
        this.showCount = showCount;
        this.showTagline = showTagline;
        this.displayTypes = displayTypes;
    }

    /**
     * Hook for subclasses. Returning true hides the top divider only on the row at position 0;
     * every other row keeps it.
     */
    public boolean isTopDividerHidden() {
        return false;
    }

    /**
     * Hook for subclasses. Returning true hides the bottom divider only on the last row, position
     * getDataCount() - 1.
     */
    public boolean isBottomDividerHidden() {
        return false;
    }


    /**
     * Called as the final step of onBindViewHolder, so an override can overwrite any view state
     * set earlier in the bind.
     */
    public void onBindExtra(AppViewHolder holder, int position, AppInfo model) {
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo model = getItem(position);
        // A null item returns before any view is touched, so a recycled holder keeps the previous
        // row's content.
        if (model == null) {
            return;
        }
        holder.getTitleView().startScroll();
        holder.getTitleView().setText(model.getAppName());
        if (holder.getIntroView() != null) {
            holder.getIntroView().startScroll();
        }
        if (holder.getServerView() != null) {
            holder.getServerView().startScroll();
        }
        if (holder.getInfoView() != null) {
            holder.getInfoView().startScroll();
        }

        // Both branches set visibility explicitly because holders are recycled; a divider hidden
        // for row 0 would otherwise stay hidden when that holder is reused further down.
        if (isTopDividerHidden() && position == 0) {
            holder.binding.viewTop.setVisibility(View.GONE);
        } else {
            holder.binding.viewTop.setVisibility(View.VISIBLE);
        }
        if (isBottomDividerHidden() && position == getDataCount() - 1) {
            holder.binding.viewBottom.setVisibility(View.GONE);
        } else {
            holder.binding.viewBottom.setVisibility(View.VISIBLE);
        }
        if (showIcon) {
            holder.binding.ivAppIcon.setVisibility(View.VISIBLE);
            // Loads through the application context, so the request is not tied to an Activity
            // lifecycle. DiskCacheStrategy.DATA caches the original downloaded data rather than
            // the transformed result.
            Glide.with(BaseApplication.getAppContext())
                    .load(model.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivAppIcon);
        } else {
            holder.binding.ivAppIcon.setVisibility(View.GONE);
        }

        bindTagLine(holder, model);

        // 游戏区服（有值才展示）
        bindServerText(holder, model);

        // showTagline is fixed at construction, so an adapter shows either intro text on every row
        // or tags on every row, never a mix.
        if (showTagline) {
            holder.binding.flTagsLayout.setVisibility(View.GONE);
            holder.binding.layoutIntro.setVisibility(View.VISIBLE);
            // 游戏介绍
            bindExtraText(holder, model);
        } else{
            holder.binding.flTagsLayout.setVisibility(View.VISIBLE);
            holder.binding.layoutIntro.setVisibility(View.GONE);
            //按标签显示
            holder.binding.tagsLayout.setNeedDealTouchEvent(false);
            // In detail mode the tag layout also gets three badge flags, each on only when its
            // value equals 1. Otherwise it gets the discount and the free-version tag string.
            if (showDetail){
                holder.binding.tagsLayout.setTagsWithSupport(model.getTagList(), model.getFirstBadgeFlag() == 1,
                        model.getSecondBadgeFlag() == 1, model.getThirdBadgeFlag() == 1);
            } else {
                holder.binding.tagsLayout.setTags(model.getTagList(), model.getDiscount(), model.getFreeverTagStr());
            }

        }

        // 游戏角标
        bindBadge(holder, model);



        // 子类绑定额外内容
        onBindExtra(holder, position, model);
    }


    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // createRootBinding may return null. In that case the item binding serves as both the
        // holder's content and its root view.
        ViewBinding rootBinding = createRootBinding(parent, viewType);
        AppItemNewHomeSmallGameListBinding binding = createItemBinding(parent, viewType,rootBinding);
        if (rootBinding!=null){
            return new AppViewHolder(binding,rootBinding);
        }
        AppViewHolder holder = new AppViewHolder(binding,binding);
        return holder;
    }

    public abstract AppItemNewHomeSmallGameListBinding createItemBinding(@NonNull ViewGroup parent, int viewType,ViewBinding rootBinding);

    public abstract ViewBinding createRootBinding(@NonNull ViewGroup parent, int viewType);

    /**
     * Each builder returns an empty string when its field is empty, and prefixes the "  |  "
     * separator whenever its index i is not 0. The separator therefore depends on the array
     * position, not on whether earlier text was appended. Example: types {NAME, SERVER, ONLINE},
     * empty class name, tag "S1" and total "20" give "  |  S1  |  20人在玩".
     */
    public final void bindTagLine(@NonNull AppViewHolder holder, AppInfo model) {
        StringBuilder stringBuffer = new StringBuilder();
        if (displayTypes!=null && displayTypes.length>0){
            for (int i = 0; i < displayTypes.length; i++) {
                int displayType = displayTypes[i];
                if (displayType==TYPE_NAME){
                    stringBuffer.append(buildNameText(model,i));
                }else if (displayType==TYPE_SERVER){
                    stringBuffer.append(buildTagText(model,i));
                }else if (displayType==TYPE_DISCOUNT){
                    stringBuffer.append(buildDiscountText(model,i));
                }else if (displayType==TYPE_ONLINE){
                    stringBuffer.append(buildOnlineText(model,i));
                }
            }
        }

        String tagline = stringBuffer.toString();

        // The class line is hidden only when every segment came out empty.
        if (TextUtils.isEmpty(tagline)) {
            holder.binding.tvClass.setVisibility(View.GONE);
        } else {
            holder.binding.tvClass.setVisibility(View.VISIBLE);
        }
        // The string is parsed as HTML, so builder output may carry markup. Text is set even when
        // the view is hidden.
        holder.binding.tvClass.setText(Html.fromHtml(tagline));
    }

    public final String buildNameText(AppInfo appInfo,int i){
        String text = "";
        if (!TextUtils.isEmpty(appInfo.getClassName())) {
            if (i == 0){
                text = appInfo.getClassName();
            } else {
                text = "  |  " + appInfo.getClassName();
            }
        }
        return text ;
    }

    /**
     * Converts a fraction into a "折" label. Example: 0.85f widens to 0.8500000238…, is rounded
     * half-up to 0.85000, then multiplied by 10 to give 8.50000. As a float that prints as "8.5",
     * producing "8.5折". A discount of 0.8 produces "8.0折".
     */
    public final String buildDiscountText(AppInfo appInfo, int i){
        String text = "";
        // Zero or negative discounts produce no segment at all, separator included.
        if (appInfo.getDiscount() > 0f) {
            BigDecimal discount = new BigDecimal(Float.valueOf(appInfo.getDiscount()).floatValue());
            discount = discount.setScale(5, BigDecimal.ROUND_HALF_UP);
            discount = discount.multiply(new BigDecimal("10"));
            discount = discount.setScale(5, BigDecimal.ROUND_HALF_UP);
            float _discount = discount.floatValue();
            text = _discount + "折";
            if (i != 0){
                text = "  |  " + text;
            }
        }
        return text ;
    }

    public final String buildTagText(AppInfo appInfo, int i){
        String text = "";
        if (!TextUtils.isEmpty(appInfo.getOpenServerTag())) {
            if (i == 0){
                text = appInfo.getOpenServerTag();
            } else {
                text = "  |  " + appInfo.getOpenServerTag();
            }
        }
        return text ;
    }

    /**
     * Playusertotal is a string used as-is, followed by the "人在玩" suffix.
     */
    public final String buildOnlineText(AppInfo appInfo, int i){
        String text = "";
        if (!TextUtils.isEmpty(appInfo.getPlayusertotal())) {
            text = appInfo.getPlayusertotal() + "人在玩";
            if (i != 0){
                text = "  |  " + text;
            }
        }
        return text ;
    }

    /**
     * Shows the short intro under the title. When the intro is empty the view is hidden and its
     * old text is left in place.
     */
    public final void bindExtraText(AppViewHolder holder, AppInfo model) {
        String text = "";
        text = model.getSimpleIntro();
        if (TextUtils.isEmpty(text)) {
            holder.binding.tvIntro.setVisibility(View.GONE);
        } else {
            holder.binding.tvIntro.setVisibility(View.VISIBLE);
            holder.binding.tvIntro.setText(text);
        }
    }

    /**
     * 绑定备注文字，为空时隐藏
     */
    public static void bindRemark(@NonNull AppViewHolder holder, AppInfo model) {
        String text;
        if (model == null) {
            text = "";
        } else {
            text = model.getFreeverTagStr();
        }
        if (TextUtils.isEmpty(text)) {
            holder.binding.tvFreetag.setVisibility(View.GONE);
        } else {
            holder.binding.tvFreetag.setVisibility(View.VISIBLE);
            holder.binding.tvFreetag.setText(text);
        }
    }


    /**
     * Server text comes from resolveServerName. Layouts whose server view is null skip this
     * entirely.
     */
    public final void bindServerText(AppViewHolder holder, AppInfo model) {
        String text = resolveServerName(model);
        if (holder.getServerView() != null) {
            if (!TextUtils.isEmpty(text)) {
                holder.getServerView().setVisibility(View.VISIBLE);
                holder.getServerView().setText(text);
            } else {
                holder.getServerView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * 绑定游戏角标
     */
    public final void bindBadge(@NonNull AppViewHolder holder, AppInfo model) {
        // The badge URL is taken from the model's rank info. A null model or missing rank info
        // counts as no badge.
        String badgeUrl = model != null && model.getAppRankInfo() != null ? model.getAppRankInfo().getIconUrl() : "";
        boolean hasBadge = !TextUtils.isEmpty(badgeUrl);

        // BannerRankHelper receives both whether a rank badge exists and this adapter's showBadge
        // flag, and sets up the discount views from them.
        BannerRankHelper.bindDiscount(hasBadge, showBadge, model, holder.binding.llDiscount, holder.binding.tvDiscount,holder.binding.tvDiscountRight);

        if (hasBadge) {
            holder.binding.ivRankIconRight.setVisibility(View.VISIBLE);
            // Uses the white colour as both placeholder and error image, so a failed load shows a
            // plain block rather than a stale badge.
            Glide.with(BaseApplication.getAppContext())
                    .load(badgeUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.color.ppx_text_white)
                    .error(R.color.ppx_text_white)
                    .into(holder.binding.ivRankIconRight);
        } else {
            holder.binding.ivRankIconRight.setVisibility(View.GONE);
        }

    }



    /**
     * The model must be non-null because its fields are read directly. When the feature switch is
     * on and the open-server tag is non-empty, that tag wins. Otherwise the first non-null entry
     * of the server list supplies the name. If neither applies, the result is "".
     */
    public final String resolveServerName(AppInfo model) {
        String text = "";

        if (FeatureSwitch.isAltServerTextEnabled() && !TextUtils.isEmpty(model.getOpenServerTag())) {
            text = model.getOpenServerTag();
        } else if (model.getServerList() != null && model.getServerList().size() > 0 && model.getServerList().get(0) != null) {
            ServerInfo s = model.getServerList().get(0);
            text = s.getServerName();
        }
        return text;
    }





    /**
     * Holds the item binding for view access and the root binding whose root becomes itemView. The
     * getters hand the four marquee text views to the base class.
     */
    public static class AppViewHolder extends BaseScrollTextAdapter.AppViewHolder {
        public AppItemNewHomeSmallGameListBinding binding;
        public ViewBinding rootBinding;

        public AppViewHolder(AppItemNewHomeSmallGameListBinding binding,ViewBinding rootBinding) {
            super(rootBinding.getRoot());
            this.rootBinding = rootBinding;
            this.binding = binding;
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

    /**
     * Read on the next bind only; rows already on screen change only after they are rebound.
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }
}
