/*
 * Builds the home screen's bottom navigation bar, a row of tab slots inflated from one layout plus
 * a center promotion button. initTabs copies the cached tab list from HomeDataCache, binds entry i
 * to slot i, and tags each slot's root with its info so that onClick can pass the info to the
 * listener and then queue updateSelectedTab. refreshTabs, updateSelectedTab and setBackToTopState
 * walk tabInfos and tabBindings in parallel by index, so each needs initTabs to have run on a
 * non-empty cache and returns early otherwise. The promotion button follows
 * AppConfig.promotionInfo. Each change sends a tracking start or end event and a bus post saying
 * whether the button shows.
 */
package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppViewBottomBarBinding;
import com.brivivia.android.databinding.AppViewItemTabNormalBinding;
import com.brivivia.android.ui2.home.bean.HomeBottomBarConfig;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;
import com.brivivia.android.ui2.home.bean.HomeDataCache;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.common.LoginRequiredHelper;

import app.config.AppContext;

import bus.BusDispatcher;

import tracking.ActionTracker;

import java.util.ArrayList;

/**
 * 首页底部导航栏
 */
public class AppBottomBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Tab type codes compared with HomeBottomBarInfo.getType(). Types 1 and 3 get special handling
     * here (back-to-top title, welfare icon and read marker); the others only take part in
     * selection matching.
     */
    public static final int TAB_TYPE_NORMAL = 1; //首页
    public static final int TAB_TYPE_NOTICE = 2;
    public static final int TAB_TYPE_WELFARE = 3; //福利
    public static final int TAB_TYPE_GIFT = 4;
    public static final int TAB_TYPE_TEST = 5;

    /**
     * Holds every slot view, viewTab0 to viewTab5, plus the center image ppxIvCenter. It is
     * assigned in initView from both constructors.
     */
    public AppViewBottomBarBinding binding;
    /**
     * Slot bindings in display order; slot i renders tabInfos entry i. It stays null until
     * initTabs runs with a non-empty cache.
     */
    public ArrayList<AppViewItemTabNormalBinding> tabBindings;
    /**
     * A copy of HomeDataCache.bottomBarInfos. refreshTabs replaces it with a fresh copy on each
     * pass.
     */
    public ArrayList<HomeBottomBarInfo> tabInfos;
    /**
     * Written only by setBackToTopState. Selection redraws read it so that the home tab keeps the
     * "回到顶部" title when it is redrawn as selected.
     */
    public boolean backToTop = false;
    /**
     * Matched by type, not by identity or position. Every entry whose type equals this one's is
     * drawn selected.
     */
    public HomeBottomBarInfo selectedInfo;
    /**
     * While null, onClick ignores taps entirely, including the selection redraw.
     */
    public OnItemClickListener onItemClickListener;

    public AppBottomBar(Context context) {
        super(context);
        initView(context);
    }

    public AppBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    //解析颜色
    public static int parseColor(String color, int resolveId) {
        // Color.parseColor throws on a malformed or null string, and any exception falls back to
        // the given color resource. For example, "#FF3366" parses, while "#GG0000" yields
        // resolveId's color.
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            // Uses the application context, so this static method works without a view instance.
            return AppContext.getContext().getResources().getColor(resolveId);
        }
    }

    //中心推广按钮跳转
    public static void handlePromotionClick() {
        // Both the config and its jump target must exist. Otherwise the click is dropped with no
        // tracking event.
        if (AppConfig.promotionInfo != null && AppConfig.promotionInfo.getJumpInfo() != null) {
            ActionTracker.track("底部tab中心按钮");
            JumpHelper.jump(AppConfig.promotionInfo.getJumpInfo());
        }
    }

    /**
     * 初始化Tabs
     */
    public void initTabs(Context context) {
        // With a null or empty cache nothing is bound and tabBindings stays null, so every later
        // redraw method returns early.
        if (HomeDataCache.bottomBarInfos != null && HomeDataCache.bottomBarInfos.size() > 0) {
            tabInfos = new ArrayList<>();
            tabInfos.addAll(HomeDataCache.bottomBarInfos);

            // Slots are filled in order, and tab4 is left out because only updatePromotionButton
            // drives it. With the extra tab enabled, info index 4 maps to binding.viewTab5.
            tabBindings = new ArrayList<>();
            tabBindings.add(binding.viewTab0);
            tabBindings.add(binding.viewTab1);
            tabBindings.add(binding.viewTab2);
            tabBindings.add(binding.viewTab3);
            if (FeatureSwitch.isExtraTabEnabled()) {
                tabBindings.add(binding.viewTab5);
            }

            // Built-in tab definitions. They are consulted only to pick a placeholder icon of the
            // same type.
            ArrayList<HomeBottomBarInfo> defaultInfos = HomeBottomBarConfig.getBottomBarInfos();
            // The first cached tab becomes the initial selection. initTabs itself draws every slot
            // in its normal state; the selected look waits for refreshTabs or updateSelectedTab.
            if (tabInfos.size() > 0) {
                selectedInfo = tabInfos.get(0);
            }
            for (int i = 0; i < tabInfos.size(); i++) {
                // Entries beyond the available slots are dropped. For example, six cached entries
                // with the extra tab off give four slots, so entries 4 and 5 are never shown or
                // clickable.
                if (i >= tabBindings.size()) {
                    break;
                }
                AppViewItemTabNormalBinding tabBinding = tabBindings.get(i);
                HomeBottomBarInfo info = tabInfos.get(i);
                // A null entry leaves its slot with layout defaults, no tag and no click listener,
                // but the entries after it still bind.
                if (info != null) {
                    info.setPosition(i);
                    tabBinding.title.setText(info.getName());
                    if (!TextUtils.isEmpty(info.getNormalColor())) {
                        tabBinding.title.setTextColor(parseColor(info.getNormalColor(), R.color.ppx_text_title));
                    }

                    // For a remote icon, the placeholder is the built-in drawable of the first
                    // default tab with the same type. It falls back to app_img_default_icon when
                    // no default tab has that type.
                    if (!TextUtils.isEmpty(info.getNormalIconUrl())) {
                        //默认图标资源
                        int defaultIcon = R.drawable.app_img_default_icon;
                        //查找同类型的默认图标
                        if (defaultInfos != null && defaultInfos.size() > 0) {
                            for (HomeBottomBarInfo defaultInfo : defaultInfos) {
                                if (defaultInfo.getType() == info.getType()) {
                                    defaultIcon = defaultInfo.getNormalIcondrawableId();
                                    break;
                                }
                            }
                        }
                        // DATA caches the downloaded bytes on disk, so the same URL loaded later
                        // by refreshTabs or updateSelectedTab is read from disk.
                        Glide.with(context)
                                .load(info.getNormalIconUrl())
                                .placeholder(defaultIcon)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(tabBinding.icon);
                    } else {
                        tabBinding.icon.setImageResource(info.getNormalIcondrawableId());
                    }
                    //预加载选中图标
                    if (!TextUtils.isEmpty(info.getSelectIconUrl())) {
                        // Warming the selected icon now lets the first selection swap appear
                        // without a network fetch.
                        Glide.with(context)
                                .load(info.getSelectIconUrl())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .preload();
                    }
                    //首页-回到顶部
                    if (info.getType() == TAB_TYPE_NORMAL) {
                        if (!TextUtils.isEmpty(info.getTopIconUrl())) {
                            // The top icon is only displayed by setBackToTopState; it is preloaded
                            // the same way.
                            Glide.with(context)
                                    .load(info.getTopIconUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .preload();
                        }
                    }
                    // onClick recovers the info from this tag. Because only non-null entries get a
                    // tag and a listener, only bound slots respond to taps.
                    tabBinding.getRoot().setTag(info);
                    tabBinding.getRoot().setOnClickListener(this);

                    //福利
                    if (info.getType() == TAB_TYPE_WELFARE) {
                        // This runs after the normal icon load. When the welfare tip is due, its
                        // Glide request on the same ImageView replaces the normal icon request.
                        loadWelfareIcon(tabBinding);
                    }
                }
            }
            // The promotion button is refreshed at the end of every initTabs that found a
            // non-empty cache.
            updatePromotionButton();
        }
    }

    public final void initView(Context context) {
        // View.inflate with this as root attaches the layout to this RelativeLayout and returns
        // this, so bind finds the child views inside it.
        binding = AppViewBottomBarBinding.bind(View.inflate(context, R.layout.app_view_bottom_bar, this));
    }

    public boolean isPromotionShowing() {
        // The center image's visibility is the only record of whether the promotion shows.
        // updatePromotionButton and both tracking methods read the same flag.
        try {
            return binding.ppxIvCenter.getVisibility() == VISIBLE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 刷新选中态
     */
    public void refreshTabs() {
        // selectedInfo is null until initTabs runs on a non-empty cache, so this also blocks
        // refreshes before setup.
        if (selectedInfo == null) {
            return;
        }
        if (!CommonUtils.isValid(getContext())) {
            return;
        }
        // Re-reads the cache so that changed names and icons are drawn. Slots, tags and click
        // listeners from initTabs are not rebuilt, and a longer list is still clamped to the
        // existing slot count.
        tabInfos = new ArrayList<>();
        tabInfos.addAll(HomeDataCache.bottomBarInfos);
        if (tabInfos == null || tabInfos.size() == 0) {
            return;
        }
        if (tabBindings == null || tabBindings.size() == 0) {
            return;
        }
        for (int i = 0; i < tabInfos.size(); i++) {
            if (i >= tabBindings.size()) {
                break;
            }
            AppViewItemTabNormalBinding tabBinding = tabBindings.get(i);
            // A null slot or entry ends the whole pass, leaving later tabs in their previous
            // state.
            if (tabBinding == null) {
                return;
            }
            HomeBottomBarInfo info = tabInfos.get(i);
            if (info == null) {
                return;
            }
            //选中态处理
            if (info.getType() == selectedInfo.getType()) {
                //福利
                if (selectedInfo.getType() == TAB_TYPE_WELFARE) {
                    AppPreferences.getInstance().resetMainTabWelfareTips(); //已读福利
                }
                //处理首页标题（是否回到顶部）
                if (selectedInfo.getType() == TAB_TYPE_NORMAL) {
                    // This only switches the title to the back-to-top text. When backToTop is
                    // false, the title already on the view is kept.
                    if (backToTop) {
                        tabBinding.title.setText(backToTop ? "回到顶部" : info.getName());
                    }
                }
                if (!TextUtils.isEmpty(info.getSelectColor())) {
                    tabBinding.title.setTextColor(parseColor(info.getSelectColor(), R.color.app_new_theme));
                }
                if (!TextUtils.isEmpty(info.getSelectIconUrl())) {
                    // Loading through the application context ties the request to the app's
                    // lifecycle rather than to this view's host.
                    Glide.with(BaseApplication.getInstance())
                            .load(info.getSelectIconUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(tabBinding.icon);
                } else {
                    tabBinding.icon.setImageResource(info.getSelectIcondrawableId());
                }
            }
            //非选中态处理
            else {
                // The unselected branch always restores the plain name, which clears any "回到顶部"
                // text from the home tab.
                tabBinding.title.setText(info.getName());
                if (!TextUtils.isEmpty(info.getNormalColor())) {
                    tabBinding.title.setTextColor(parseColor(info.getNormalColor(), R.color.ppx_text_title));
                }
                if (!TextUtils.isEmpty(info.getNormalIconUrl())) {
                    Glide.with(BaseApplication.getInstance())
                            .load(info.getNormalIconUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(tabBinding.icon);
                } else {
                    tabBinding.icon.setImageResource(info.getNormalIcondrawableId());
                }
            }
        }
    }

    public void updatePromotionButton() {
        if (AppConfig.promotionInfo == null || TextUtils.isEmpty(AppConfig.promotionInfo.getIcon())) {
            //埋点
            reportPromotionHidden();

            // The hidden report above must run before these visibility changes, because it ends
            // the tracking event only while ppxIvCenter is still VISIBLE. viewTab4, the slot under
            // the center button, is shown and hidden together with it.
            binding.viewTab4.getRoot().setVisibility(GONE);
            binding.ppxIvCenter.setVisibility(GONE);
            BusDispatcher.post("BUS_CHANGE_BOTTOM_BAR_PROMOTION_BTN_SHOW", false);
        } else {
            BusDispatcher.post("BUS_CHANGE_BOTTOM_BAR_PROMOTION_BTN_SHOW", true);
            // Captured before setting VISIBLE, so the start event fires only on a hidden-to-shown
            // transition and repeated calls while visible do not restart it.
            boolean isShown = binding.ppxIvCenter.getVisibility() == VISIBLE;
            binding.viewTab4.getRoot().setVisibility(VISIBLE);
            binding.ppxIvCenter.setVisibility(VISIBLE);
            if (!isShown) {
                //埋点
                reportPromotionShown();
            }

            //加载图标
            Glide.with(BaseApplication.getInstance())
                    .load(AppConfig.promotionInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.ppxIvCenter);
            // Rebinding the same method reference on each shown update simply replaces the
            // previous listener.
            binding.ppxIvCenter.setOnClickListener(this::onPromotionViewClick);
        }
    }

    /**
     * 处理点击
     */
    private void onPromotionViewClick(View view) {
        // The callback first re-runs updatePromotionButton so the button matches the config at
        // callback time. It then jumps only if a promotion with an icon still exists and the user
        // confirmed.
        LoginRequiredHelper.runWithLogin(-1, new PromotionUtils.Callback() {
            @Override
            public void onResult(boolean hasConfirmed) {
                updatePromotionButton();
                if (AppConfig.promotionInfo != null && !TextUtils.isEmpty(AppConfig.promotionInfo.getIcon())) {
                    if (hasConfirmed) {//同意时跳转
                        handlePromotionClick();
                    }
                }
            }

            @Override
            public void onFailure(int errCode) {
                // On failure the jump is still attempted, with handlePromotionClick guarding a
                // missing target. onSuccess does nothing: onResult(true) has already jumped.
                handlePromotionClick();
            }

            @Override
            public void onSuccess(int errCode) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener == null) {
            return;
        }
        // The listener runs before the redraw is queued. Because updateSelectedTab posts its work,
        // selectedInfo still holds the previous tab while the listener runs.
        onItemClickListener.onItemClick((HomeBottomBarInfo) view.getTag());
        updateSelectedTab((HomeBottomBarInfo) view.getTag());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 更新选中的Tab
     */
    public void updateSelectedTab(HomeBottomBarInfo info) {
        if (info == null) {
            return;
        }
        if (!CommonUtils.isValid(getContext())) {
            return;
        }
        // post queues the redraw on this view's message queue, so it runs after the current event
        // finishes. The context is checked again inside because it may no longer be valid by then.
        post(new Runnable() {
            @Override
            public void run() {
                if (!CommonUtils.isValid(getContext())) {
                    return;
                }
                if (tabInfos == null || tabInfos.size() == 0) {
                    return;
                }
                if (tabBindings == null || tabBindings.size() == 0) {
                    return;
                }
                // selectedInfo changes only after the guards pass, so a call before initTabs
                // leaves the selection untouched.
                selectedInfo = info;
                // Uses the same drawing rules as refreshTabs, but against the existing tabInfos
                // rather than a fresh cache copy.
                for (int i = 0; i < tabInfos.size(); i++) {
                    if (i >= tabBindings.size()) {
                        break;
                    }
                    AppViewItemTabNormalBinding tabBinding = tabBindings.get(i);
                    if (tabBinding == null) {
                        return;
                    }
                    HomeBottomBarInfo tabInfo = tabInfos.get(i);
                    if (tabInfo == null) {
                        return;
                    }
                    //选中态处理
                    if (tabInfo.getType() == info.getType()) {
                        //福利
                        if (info.getType() == TAB_TYPE_WELFARE) {
                            AppPreferences.getInstance().resetMainTabWelfareTips(); //已读福利
                        }
                        //处理首页标题（是否回到顶部）
                        if (info.getType() == TAB_TYPE_NORMAL) {
                            if (backToTop) {
                                tabBinding.title.setText(backToTop ? "回到顶部" : tabInfo.getName());
                            }
                        }
                        if (!TextUtils.isEmpty(tabInfo.getSelectColor())) {
                            tabBinding.title.setTextColor(parseColor(tabInfo.getSelectColor(), R.color.app_new_theme));
                        }
                        if (!TextUtils.isEmpty(tabInfo.getSelectIconUrl())) {
                            Glide.with(BaseApplication.getInstance())
                                    .load(tabInfo.getSelectIconUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .into(tabBinding.icon);
                        } else {
                            tabBinding.icon.setImageResource(tabInfo.getSelectIcondrawableId());
                        }
                    }
                    //非选中态处理
                    else {
                        tabBinding.title.setText(tabInfo.getName());
                        if (!TextUtils.isEmpty(tabInfo.getNormalColor())) {
                            tabBinding.title.setTextColor(parseColor(tabInfo.getNormalColor(), R.color.ppx_text_title));
                        }
                        if (!TextUtils.isEmpty(tabInfo.getNormalIconUrl())) {
                            Glide.with(BaseApplication.getInstance())
                                    .load(tabInfo.getNormalIconUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .into(tabBinding.icon);
                        } else {
                            tabBinding.icon.setImageResource(tabInfo.getNormalIcondrawableId());
                        }
                    }
                }
            }
        });
    }

    /**
     * 推广按钮隐藏埋点
     */
    public void reportPromotionHidden() {
        // Ends the event only while the button is visible, so it pairs with an earlier trackStart.
        if (binding.ppxIvCenter.getVisibility() == View.VISIBLE) {
            ActionTracker.trackEnd("box_app_home_bottom_promotion_btn_show");
        }
    }

    /**
     * 推广按钮显示埋点
     */
    public void reportPromotionShown() {
        // updatePromotionButton calls this after setting the button VISIBLE, so the check passes
        // on that path.
        if (binding.ppxIvCenter.getVisibility() == View.VISIBLE) {
            ActionTracker.trackStart("box_app_home_bottom_promotion_btn_show");
        }
    }

    /**
     * 外部触发-设置首页回到顶部状态显示
     *
     * @param isBackToTop 是否显示回到顶部
     */
    public void setBackToTopState(boolean isBackToTop) {
        if (tabInfos == null || tabInfos.size() == 0) {
            return;
        }
        if (tabBindings == null || tabBindings.size() == 0) {
            return;
        }
        for (int i = 0; i < tabInfos.size(); i++) {
            if (i >= tabBindings.size()) {
                break;
            }
            AppViewItemTabNormalBinding tabBinding = tabBindings.get(i);
            if (tabBinding == null) {
                return;
            }
            HomeBottomBarInfo info = tabInfos.get(i);
            if (info == null) {
                return;
            }
            //仅首页做回到顶部处理
            if (info.getType() == TAB_TYPE_NORMAL) {
                // backToTop changes only when a home-type tab sits in a bound slot; otherwise the
                // flag keeps its old value.
                backToTop = isBackToTop;
                tabBinding.title.setText(isBackToTop ? "回到顶部" : info.getName());
                // The top icon URL alone chooses between URLs and drawable ids. Leaving
                // back-to-top state draws the selected icon, not the normal one, whether or not
                // the home tab is currently selected.
                if (!TextUtils.isEmpty(info.getTopIconUrl())) {
                    Glide.with(getContext())
                            .load(isBackToTop ? info.getTopIconUrl() : info.getSelectIconUrl())
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(tabBinding.icon);
                } else {
                    tabBinding.icon.setImageResource(isBackToTop ? info.getTopIcondrawableId() : info.getSelectIcondrawableId());
                }
                // Only the first home-type tab is updated.
                break;
            }
        }

    }

    /**
     * Receives the tapped slot's tagged info from onClick.
     */
    public interface OnItemClickListener {
        void onItemClick(HomeBottomBarInfo info);
    }

    /**
     * 设置Tab的消息状态
     *
     * @param position   Tab位置
     * @param visibility 是否显示
     */
    public void setTabBadgeVisible(int position, boolean visibility) {
        // position indexes tabBindings directly, so it must be a valid slot index. Indexes 0 to 3
        // are viewTab0 to viewTab3, and index 4 is viewTab5 when the extra tab is enabled.
        if (tabBindings != null && tabBindings.size() > 0) {
            AppViewItemTabNormalBinding tabBinding = tabBindings.get(position);
            if (tabBinding == null) {
                return;
            }
            tabBinding.badge.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 加载福利图标
     *
     * @param tabBinding 福利Tab
     */
    public void loadWelfareIcon(AppViewItemTabNormalBinding tabBinding) {
        if (tabBinding == null) {
            return;
        }
        // AppPreferences decides from the current icon URL whether to show the tip. refreshTabs
        // and updateSelectedTab call resetMainTabWelfareTips when the welfare tab becomes
        // selected.
        String iconUrl = AppConfig.welfareIconUrl;
        boolean show = AppPreferences.getInstance().shouldShowMainTabWelfareTips(iconUrl);
        // When the tip is not due, the icon loaded by initTabs stays in place.
        if (show) {
            Glide.with(BaseApplication.getInstance())
                    .load(iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_ic_tab_welfare)
                    .into(tabBinding.icon);
        }
    }
}
