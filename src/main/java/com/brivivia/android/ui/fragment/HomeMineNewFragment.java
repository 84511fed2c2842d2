/*
 * Drives the personal-center ("我的") tab. onViewCreated builds the recyclers and adapters, binds
 * the user header and badge, and asks the presenter to refresh. The presenter answers through
 * onGotMineData, which fills the top entrance rows, the three module grids, the IP line, the
 * background and level images, and either the VIP zone or the banner. Red-dot and bus callbacks
 * keep the message badge and the unread count current, and the shake and fade Runnables re-post
 * themselves every 3000 ms while their conditions hold. Clicks go to JumpHelper, with a login
 * check and a rapid-click guard on the paths that need a login.
 */
package com.brivivia.android.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.CountdownManager;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.RedDotManager;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.databinding.AppFragmentPersonalCenterNewBinding;
import com.brivivia.android.imlib.base.util.ImUtils;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.adapter.PesonalModuleListAdapter;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.android.ui2.debug.CustomerDebugActivity;
import com.brivivia.android.ui2.mine.adapter.VipZoneAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.AppUtils;
import com.brivivia.sdk.common.utils.CommonUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import bus.BusDispatcher;
import toast.ToastUtils;

import app.config.AppContext;

import dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import app.logging.LogManager;

import presenter.MinePresenter;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import stack.ActivityStack;

import tracking.ActionTracker;

import app.common.DimenUtils;
import app.common.UserViewBinder;

public class HomeMineNewFragment extends BaseMvpFragment<MinePresenter> implements MinePresenter.MineView,
        View.OnClickListener, RedDotManager.RedDotListener, BusDispatcher.BusCallback {

    public RelativeLayout headerLayout = null;
    /**
     * clickCount and lastLongClickTime belong to the long-press gesture on the settings icon that
     * opens the debug page.
     */
    public int clickCount;
    public long lastLongClickTime;
    /**
     * Updated by the scroll listener set in onViewCreated, so it holds the last vertical offset of
     * the outer scroll view.
     */
    public int scrollY;
    public int statusBarHeight;
    /**
     * Set by onGotMineData only when the welfare flag is 1, and read by the welfare-coin click
     * handler, which shows it in a dialog or jumps with it.
     */
    public String welfareUrl;

    public AppFragmentPersonalCenterNewBinding binding;

    /**
     * Views animated by fadeRunnable; while the list is empty, that Runnable returns without
     * re-posting itself.
     */
    public ArrayList<TextView> serviceTextViews = new ArrayList<>();


    /**
     * Created in onViewCreated and cleared and refilled on each onGotMineData call; the second row
     * also receives unread-message counts from the bus.
     */
    public PesonalModuleListAdapter moduleAdapterRow1;
    public PesonalModuleListAdapter moduleAdapterRow2;
    public PesonalModuleListAdapter moduleAdapterRow3;

    public VipZoneAdapter vipZoneAdapter;

    /**
     * Shakes the message icon, then re-posts itself through scheduleShake, forming a 3000 ms loop.
     * The loop ends on the first run that finds both badges hidden or the fragment or context
     * invalid.
     */
    public final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            // Neither the number badge nor the plain red dot is showing, so there is nothing to
            // draw attention to and the loop stops here.
            if (binding.msgNumText.getVisibility() != View.VISIBLE
                    && binding.msgRedPointView.getVisibility() != View.VISIBLE) {
                return;
            }

            if (!CommonUtils.isValid(getContext()) || !CommonUtils.isValid(HomeMineNewFragment.this)) {
                return;
            }

            // Animation loading is wrapped so that a failure is logged instead of crashing. The
            // loop does not re-post after an exception or a null context.
            try {
                if (getContext() != null) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.app_shake);
                    binding.msgImage.startAnimation(animation);
                    scheduleShake();
                } else {
                    Logger.d("btgo", "Animation报错,getContext为空");
                }
            } catch (Exception e) {
                Logger.d("btgo", "Animation报错,error=" + e.getMessage());
            }
        }
    };

    // 闪动
    public Runnable fadeRunnable = new Runnable() {
        // Fades in each visible TextView of serviceTextViews, then re-posts itself on the root
        // view every 3000 ms. The loop stops when the list is empty or the fragment or context is
        // no longer valid.
        @Override
        public void run() {
            if (serviceTextViews == null || serviceTextViews.size() <= 0
                    || !CommonUtils.isValid(getContext()) || !CommonUtils.isValid(HomeMineNewFragment.this)) {
                return;
            }

            for (int i = 0; i < serviceTextViews.size(); i++) {
                // Each view has its own try block, so a failing animation on one item does not
                // keep the remaining items from animating.
                try {
                    TextView itemView = serviceTextViews.get(i);
                    if (itemView != null && itemView.getVisibility() == View.VISIBLE) {
                        if (getContext() != null) {
                            Animation serviceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.app_fade_alpha_in);
                            itemView.startAnimation(serviceAnimation);
                        } else {
                            Logger.d("btgo", "serviceAnimation报错,getContext为空");
                        }
                    }
                } catch (Exception e) {
                    Logger.d("btgo", "serviceAnimation报错,error=" + e.getMessage());
                }
            }

            // The fade is re-posted even when no item was visible, so views that become visible
            // later are picked up on a later pass.
            scheduleFade();
        }
    };

    public static HomeMineNewFragment newInstance() {
        HomeMineNewFragment homeMineFragment = new HomeMineNewFragment();
        return homeMineFragment;
    }

    /**
     * Inflates the view binding that every other method reads through the binding field. The
     * binding is assigned here, so view code must run after this call.
     */
    @Override
    public View createContentView() {
        binding = AppFragmentPersonalCenterNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Presenter callback carrying the page configuration. It updates each section in turn, and for
     * each module row it clears the old items before adding new ones, so a pull-to-refresh
     * replaces the content instead of appending. It depends on the adapters that onViewCreated
     * creates.
     */
    @Override
    public void onGotMineData(MineConfigResp data) {
        // Results that arrive after the activity has started finishing or the fragment has been
        // detached are dropped, because the views may be gone.
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        // 停止刷新动画
        binding.refreshLayout.setRefreshing(false);

        // 倒计时
        Logger.d(CountdownManager.TAG, "onGotMineDataFinish倒计时参数：" + data.getCountdown());
        // The old timer is stopped before the new end time is set, so a running countdown never
        // continues with stale values. A countdown of 0 or less leaves the timer stopped.
        CountdownManager.getInstance().stopTimer();
        CountdownManager.getInstance().setEndTime(data.getCountdown());
        if (data.getCountdown() > 0) {
            // 开启倒计时
            CountdownManager.getInstance().startTimer();
        }

        // Only a logged-in user hosted by MainActivity triggers the newbie floating view update;
        // any other host activity is skipped.
        if (UserManager.isLogin() && getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            activity.updateNewbieFloat();
        }

        // The welfare layout is made visible and clickable only when the flag equals 1, and the
        // URL is saved for the click handler.
        if (data.getWelfareFlag() == 1) {
            binding.welfareCoinLayout.setVisibility(View.VISIBLE);
            binding.welfareCoinLayout.setOnClickListener(this);

            welfareUrl = data.getWelfareUrl();
        }

        // Medals come from the cached user info, not from this response, so they are shown only
        // after login.
        if (UserManager.isLogin()) {
            List<MedalInfo> medals = UserManager.getUserInfo().getMedalList();
            binding.personalMedalView.setDatas(medals);
        }

        // 顶部icon
        bindTopModules(data);

        // 第一行数据
        moduleAdapterRow1.clear();
        // A null or empty list hides the whole section, including its title, instead of showing an
        // empty grid.
        if (data.getRow1Modules() != null && data.getRow1Modules().size() > 0) {
            binding.moduleMyServiceLayout.setVisibility(View.VISIBLE);
            moduleAdapterRow1.addAll(data.getRow1Modules());
            moduleAdapterRow1.notifyDataSetChanged();
        } else {
            binding.moduleMyServiceLayout.setVisibility(View.GONE);
        }

        // 第二行数据
        moduleAdapterRow2.clear();
        if (data.getRow2Modules() != null && data.getRow2Modules().size() > 0) {
            binding.moduleMyFunctionLayout.setVisibility(View.VISIBLE);
            moduleAdapterRow2.addAll(data.getRow2Modules());
            moduleAdapterRow2.notifyDataSetChanged();
        } else {
            binding.moduleMyFunctionLayout.setVisibility(View.GONE);
        }

        // 第三行数据
        moduleAdapterRow3.clear();
        if (data.getRow3Modules() != null && data.getRow3Modules().size() > 0) {
            binding.moduleOftenFunctionLayout.setVisibility(View.VISIBLE);
            moduleAdapterRow3.addAll(data.getRow3Modules());
            moduleAdapterRow3.notifyDataSetChanged();
        } else {
            binding.moduleOftenFunctionLayout.setVisibility(View.GONE);
        }

        // The IP location of the logged-in user. The layout is hidden when it is empty.
        String ipAddress = UserManager.isLogin() ? UserManager.getUserInfo().getIpCity() : "";
        if (!TextUtils.isEmpty(ipAddress)) {
            binding.ipaddressLayout.getRoot().setVisibility(View.VISIBLE);
            binding.ipaddressLayout.addressText.setText(ipAddress);
        } else {
            binding.ipaddressLayout.getRoot().setVisibility(View.GONE);
        }

        // The same banner info feeds both the background and level images and, outside VIP-zone
        // mode, the banner and its click target.
        MineConfigResp.BannerInfo bannerInfo = data.getBanner();

        // 背景图
        loadBackgroundImages(bannerInfo);

        // VIP 专区或横幅图
        if (FeatureSwitch.isVipZoneMode()) {
            // In VIP-zone mode the zone list replaces the banner, and loadBannerImage is not
            // called, so the banner keeps whatever state it had before.
            bindVipZone(data);
        } else {
            loadBannerImage(data, bannerInfo);
        }

        LogManager.flush();
    }

    /**
     * 模块是否显示红点
     */
    public final boolean isModuleVisible(PersonalMouleInfo moduleInfo) {
        // Returns true, meaning the tip should show, only for a module with a non-empty title and
        // a non-null item whose item id has not yet been recorded in AppPreferences as clicked. A
        // null module or a missing title or item gives false.
        if (moduleInfo == null ||
                TextUtils.isEmpty(moduleInfo.getTitle())
                || moduleInfo.getItem() == null) {
            return false;
        }

        int itemId = moduleInfo.getItem().getId();
        if (!AppPreferences.getInstance().isClickHomeMineModuleTips(itemId)) {
            return true;
        }
        return false;
    }

    /**
     * Same lifecycle guard as onGotMineData; afterwards the whole header, the counters and the
     * login-dependent visibility are rebuilt.
     */
    @Override
    public void onUserStateChanged() {
        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
            return;
        }
        updateUserView();
    }

    /**
     * 跳转应用详情
     */
    private void onAppIconClick(AppInfo entity, View view) {
        // A null entity makes the click do nothing. Otherwise the app id, app name and this page's
        // source open the app detail page.
        if (entity != null) {
            JumpHelper.openAppDetail(entity.getAppId(), entity.getAppName(), getPageSource());
        }
    }

    /**
     * 设置View 大小
     */
    public final void setSquareSize(ImageView view, int width, int height) {
        // Changes the view's existing LayoutParams in place and sets them back so that a new
        // layout pass is requested. It relies on the view already having params, as views inflated
        // from a layout do.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Splits the width left after fixed margins evenly into six square icons. The fixed amounts
     * total 28+32+32+14+32 = 138 dp. With a 1080 px screen and 3 px per dp, that is 414 px,
     * leaving 666 px and giving 111 px per icon. The cast truncates, so leftover pixels are
     * dropped.
     */
    public final void updateIconSizes() {
        // 1. 获取屏幕宽度
        int screenWidth = DimenUtils.getScreenSize()[0];
        // 2. 依次减去边距与间距
        int layoutWidth = screenWidth - DimenUtils.dpToPx(14 + 14);
        layoutWidth -= DimenUtils.dpToPx(32);
        layoutWidth -= DimenUtils.dpToPx(32);
        layoutWidth -= DimenUtils.dpToPx(14);
        layoutWidth -= DimenUtils.dpToPx(32);

        // 3. 剩余宽度均分为 6 个图标的边长
        int iconSize = (int) ((layoutWidth) / 6.0);

        // 4. 设置 6 个图标的大小
        setSquareSize(binding.recentlyGame1Image, iconSize, iconSize);
        setSquareSize(binding.recentlyGame2Image, iconSize, iconSize);
        setSquareSize(binding.recentlyGame3Image, iconSize, iconSize);

        setSquareSize(binding.orderGame1Image, iconSize, iconSize);
        setSquareSize(binding.orderGame2Image, iconSize, iconSize);
        setSquareSize(binding.orderGame3Image, iconSize, iconSize);
    }


    /**
     * Fills the two entrance cards from the response. Type 1 drives the "recently" row and type 2
     * drives the "order" row; any other type is ignored. If a type appears more than once, its
     * last entry wins. A null or empty list hides the whole area.
     */
    public final void bindTopModules(MineConfigResp rsp) {
        List<MineConfigResp.EntranceInfo> topModules = rsp.getEntrances();
        if (topModules == null || topModules.size() <= 0) {
            binding.myPlayGameLayout.setVisibility(View.GONE);
            return;
        }

        binding.myPlayGameLayout.setVisibility(View.VISIBLE);

        boolean isExistOneHeader = false;
        boolean isExistTwoHeader = false;

        for (int i = 0; i < topModules.size(); i++) {
            MineConfigResp.EntranceInfo item = topModules.get(i);
            if (item == null) {
                continue;
            }

            JumpInfo jumpInfo = item.getJumpInfo();
            // The count text gets the suffix "款" appended, so an entry text of "3" shows as "3款".
            if (item.getType() == 1) {
                binding.recentlyGameNumText.setText(item.getText() + "款");
                // jumpInfo is captured per entry, so each card's listener uses the target from the
                // entry that last set it.
                binding.recentlyGameLayout.setOnClickListener(v -> onMineJumpClick(jumpInfo, v));

                bindIconRowOne(item.getAppList());

                isExistOneHeader = true;
            } else if (item.getType() == 2) {
                binding.myOrderNumText.setText(item.getText() + "款");
                binding.myOrderLayout.setOnClickListener(v -> onVipJumpClick(jumpInfo, v));

                bindIconRowTwo(item.getAppList());

                isExistTwoHeader = true;
            }
        }

        // A missing type-2 entry resets its card to "0款", a default click and cleared icons. This
        // keeps data from an earlier response from staying on screen.
        if (!isExistTwoHeader) {
            binding.myOrderNumText.setText("0款");
            binding.myOrderLayout.setOnClickListener(v -> onDefaultVipClick(v));

            // 绑定icon行数据
            bindIconRowTwo(null);
        }

        if (!isExistOneHeader) {
            binding.recentlyGameNumText.setText("0款");
            binding.recentlyGameLayout.setOnClickListener(v -> onDefaultMineClick(v));

            // 绑定icon行数据
            bindIconRowOne(null);
        }
    }

    /**
     * The four static click handlers ignore the view and only choose between a given jump target
     * (the two jump handlers) or null (the two default handlers).
     */
    public static void onMineJumpClick(JumpInfo jumpInfo, View v) {
        jumpOrGoAccount(jumpInfo);
    }

    public static void onVipJumpClick(JumpInfo jumpInfo, View v) {
        jumpOrGoLogin(jumpInfo);
    }

    public static void onDefaultVipClick(View v) {
        jumpOrGoLogin(null);
    }

    public static void onDefaultMineClick(View v) {
        jumpOrGoAccount(null);
    }

    /**
     * With a target, JumpHelper.jump follows it; with null, it opens the current user's page using
     * the cached user info. jumpOrGoAccount below follows the same two branches.
     */
    public static void jumpOrGoLogin(JumpInfo jumpInfo) {
        if (jumpInfo != null) {
            JumpHelper.jump(jumpInfo);
        } else {
            JumpHelper.jumpToUserPage(UserManager.getUserInfo());
        }
    }

    public static void jumpOrGoAccount(JumpInfo jumpInfo) {
        if (jumpInfo != null) {
            JumpHelper.jump(jumpInfo);
        } else {
            JumpHelper.jumpToUserPage(UserManager.getUserInfo());
        }
    }

    /**
     * Binds up to three icons, one per position 0 to 2; loadAppIcon decides whether each position
     * gets an icon or is cleared.
     */
    public final void bindIconRowTwo(List<AppInfo> appList) {

        loadAppIcon(appList, 0, binding.orderGame1Image);
        loadAppIcon(appList, 1, binding.orderGame2Image);
        loadAppIcon(appList, 2, binding.orderGame3Image);
    }

    public final void bindIconRowOne(List<AppInfo> appList) {

        loadAppIcon(appList, 0, binding.recentlyGame1Image);
        loadAppIcon(appList, 1, binding.recentlyGame2Image);
        loadAppIcon(appList, 2, binding.recentlyGame3Image);
    }

    /**
     * Shows the icon of appList[index] in targetImage and makes it open that app's detail page.
     */
    public final void loadAppIcon(List<AppInfo> appList, int index, ImageView targetImage) {
        // A null list or an index past the end clears both the image and the click listener, so a
        // shorter list does not leave old icons clickable. A null entry at a valid index leaves
        // the view as it was.
        if (appList != null && appList.size() > index) {
            AppInfo item = appList.get(index);
            if (item != null) {
                String path = item.getIcon();
                // Glide is bound to the application rather than the fragment, so the request is
                // not cancelled with the fragment's lifecycle. DATA caches the downloaded source
                // on disk.
                com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.app_img_default_icon)
                        .into(targetImage);

                // The listener captures this item, so a later bind with a different list replaces
                // both the icon and its target.
                targetImage.setOnClickListener(view -> onAppIconClick(item, view));
            }
        } else {
            targetImage.setImageBitmap(null);
            targetImage.setOnClickListener(null);
        }
    }

    /**
     * Loads the background drawable and the level image when their URLs are non-empty. An empty
     * URL or a null banner leaves the current images untouched.
     */
    public final void loadBackgroundImages(MineConfigResp.BannerInfo bannerInfo) {
        if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getBackgroundUrl())) {
            com.bumptech.glide.Glide.with(BaseApplication.getInstance()).load(bannerInfo.getBackgroundUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    // The drawable is handed to binding.moduleAdapterRow1 only when that binding
                    // member exists; onLoadCleared does nothing, so the last drawable stays set.
                    if (binding.moduleAdapterRow1 != null) {
                        binding.moduleAdapterRow1.setImgBackground(drawable);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }

        // The super-card drawable is used both as the placeholder and as the error image, so a
        // failed load still shows that default.
        if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getLevelImageUrl())) {
            com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                    .load(bannerInfo.getLevelImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_ic_mine_level_super_card)
                    .error(R.drawable.app_ic_mine_level_super_card)
                    .into(binding.levelSuperCardImage);
        }
    }

    /**
     * Chooses the banner URL, shows the banner and sizes it to the bitmap's aspect ratio. The
     * click listener is attached even when the banner ends up hidden.
     */
    public final void loadBannerImage(MineConfigResp rsp, MineConfigResp.BannerInfo bannerInfo) {
        // The banner URL is used when present; otherwise the response's default image URL is used.
        // If both are empty, the image is hidden.
        String url = (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getBannerUrl())) ?
                bannerInfo.getBannerUrl() : rsp.getDefaultImageUrl();
        if (!TextUtils.isEmpty(url)) {
            binding.superCardBannerImage.setVisibility(View.VISIBLE);
            // A show event is reported only on the super-card channel, and it is sent before the
            // image finishes loading.
            if (FeatureSwitch.isSuperCardChannel()) {
                ActionTracker.reportShow(getPageSource(), getSourceInfo());
            }

            com.bumptech.glide.Glide.with(BaseApplication.getInstance())
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                binding.superCardBannerImage.setImageBitmap(resource);
                                ViewGroup.LayoutParams layoutParams = binding.superCardBannerImage.getLayoutParams();
                                // The height keeps the bitmap's aspect ratio at the screen width
                                // minus 24 dp. With a 1080 px screen and 3 px per dp, the width is
                                // 1008 px; a 750×300 bitmap then gets 1008 × 300 / 750 = 403.2,
                                // which truncates to 403 px.
                                layoutParams.height = (int) ((DimenUtils.getScreenSize()[0] - DimenUtils.dpToPx(12 + 12)) * 1.0f * resource.getHeight() / resource.getWidth());
                                binding.superCardBannerImage.setLayoutParams(layoutParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            binding.superCardBannerImage.setVisibility(View.GONE);
        }

        // 点击事件
        binding.superCardBannerImage.setOnClickListener(view -> onBannerClick(bannerInfo, view));
    }

    /**
     * Same replace-on-refresh pattern as the module rows: clear, then fill and show, or hide the
     * recycler when the zone list is null or empty.
     */
    public final void bindVipZone(MineConfigResp rsp) {
        vipZoneAdapter.clear();
        if (rsp.getVipZoneModules() != null && !rsp.getVipZoneModules().isEmpty()){
            binding.moduleVipZoneRecycler.setVisibility(View.VISIBLE);
            vipZoneAdapter.addAll(rsp.getVipZoneModules());
            vipZoneAdapter.notifyDataSetChanged();
        }else {
            binding.moduleVipZoneRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the banner's own jump target when there is one, tagging it with this page as its
     * local source; otherwise it opens the super-card page.
     */
    private void onBannerClick(MineConfigResp.BannerInfo bannerInfo, View view) {
        if (bannerInfo != null) {
            JumpInfo jumpInfo = bannerInfo.getJumpInfo();
            if (jumpInfo != null) {
                // Only a jump type of 115 reports a click on the banner-target path; other types
                // jump without reporting.
                if (jumpInfo.getType() == 115) {
                    ActionTracker.reportClick(getPageSource(), getSourceInfo());
                }
                jumpInfo.setLocalSource(getPageSource());
                JumpHelper.jump(jumpInfo);
                return;
            }
        }

        // Both branches open the super-card page; the channel check only decides whether a click
        // is reported first.
        if (FeatureSwitch.isSuperCardChannel()) {
            ActionTracker.reportClick(getPageSource(), getSourceInfo());
            JumpHelper.jumpToSuperCardPage(getPageSource());
        } else {
            JumpHelper.jumpToSuperCardPage(getPageSource());
        }
    }

    /**
     * Click handler for the header, counters and medal wall. ButterKnife binds the listed ids, and
     * the welfare and daijinquan layouts also set this listener directly. Paths that need a login
     * show a prompt and open login, with isRapidClick limiting repeated opens; the other paths
     * track an event and jump.
     */
    @Override
    @OnClick({
            R.id.alpha_button_login,
            R.id.iv_setting,
            R.id.iv_msg,
            R.id.iv_head,
            R.id.tv_nickname,
            R.id.tv_edit,
            R.id.tv_account,
            R.id.iv_copy_user_id,
            R.id.ll_ticket,
            R.id.ll_charge,
            R.id.ll_integral,
            R.id.ll_welfare_coin,
            R.id.ll_daijinquan,
            R.id.layout_my_medal_wall
    })
    public void onClick(View v) {
        switch (v.getId()) {
            // 登录按钮
            case R.id.alpha_button_login:
                // The rapid-click guard only applies before opening login, so quick repeat taps
                // within 1500 ms do not stack login screens.
                if (isRapidClick()) {
                    return;
                }
                JumpHelper.openLogin();
                break;
            // 头像
            case R.id.iv_head:
                JumpHelper.jumpToHead();
                break;
            // 昵称
            case R.id.tv_nickname:
            case R.id.tv_edit:
                if (!UserManager.isLogin()) {
                    if (isRapidClick()) {
                        return;
                    }
                    JumpHelper.openLogin();
                    return;
                }
                ActionTracker.track(withMinePrefix("个人资料"));
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            // 账号(UID)
            case R.id.iv_copy_user_id:
            case R.id.tv_account:
                // The current user id is copied without a login check; the toast confirms the
                // copy.
                CommonUtils.copyToClipboard(UserManager.getUserId());
                ToastUtils.show("账号复制成功");
                break;
            // 消息按钮
            case R.id.iv_msg:
                if (!UserManager.isLogin()) {
                    if (isRapidClick()) {
                        return;
                    }
                    showToast("请先登录");
                    JumpHelper.openLogin();
                    return;
                }
                ActionTracker.track(withMinePrefix("消息中心"));
                JumpHelper.jumpToMessage();
                break;
            // 设置
            case R.id.iv_setting:
                ActionTracker.track(withMinePrefix("设置"));
                JumpHelper.jumpToSetting();
                break;
            // 勋章墙
            case R.id.layout_my_medal_wall:
                ActionTracker.track(withMinePrefix("勋章墙"));
                JumpHelper.jumpToMedalWall();
                break;
            // 充值
            case R.id.ll_charge:
                if (!UserManager.isLogin()) {
                    if (isRapidClick()) {
                        return;
                    }
                    showToast("请先登录");
                    JumpHelper.openLogin();
                    return;
                }
                ActionTracker.track(withMinePrefix("零壹币充值"));
                JumpHelper.jumpToCharge();
                ActionTracker.track("ACTION_CLICK_CHARGE");
                break;
            // 点券
            case R.id.ll_ticket:
                if (!UserManager.isLogin()) {
                    if (isRapidClick()) {
                        return;
                    }
                    showToast("请先登录");
                    JumpHelper.openLogin();
                    return;
                }
                ActionTracker.track(withMinePrefix("点券充值"));
                JumpHelper.jumpToTicketCharge();
                ActionTracker.track("ACTION_CLICK_CHARGE");
                break;
            // 积分
            case R.id.ll_integral:
                ActionTracker.track(withMinePrefix("积分"));
                JumpHelper.jumpToIntegral(true);
                break;
            // 福币
            case R.id.ll_welfare_coin:
                // With the custom nav bar the welfare URL is passed to a jump. Otherwise an
                // explanation dialog is shown over the top activity, and only when the URL is
                // non-empty.
                if (FeatureSwitch.isCustomNavBar()) {
                    JumpHelper.jumpToWelfare(welfareUrl);
                } else {
                    if (!TextUtils.isEmpty(welfareUrl)) {
                        ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), welfareUrl);
                        dialog.setSingleButton(true);
                        dialog.setMessage(AppContext.getContext().getResources().getString(R.string.ppx_welfare_coin_explanation));
                        dialog.show();
                    }
                }
                break;
            // 代金券
            case R.id.ll_daijinquan:
                JumpHelper.jumpToDaijinquan(getPageSource());
                break;
        }
    }

    /**
     * Bus registration is tied to the fragment, not its view, so events can arrive before
     * onViewCreated. onBusCall guards for that case.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusDispatcher.register(this, "ACTION_GET_ALL_UNREAD_COUNT_RESULT");
        BusDispatcher.register(this, "ACTION_UNREAD_COUNT_CHANGE");
    }

    /**
     * Unregisters before the superclass teardown, matching the two registrations made in onCreate.
     */
    @Override
    public void onDestroy() {
        BusDispatcher.unregister(this);
        super.onDestroy();
    }

    /**
     * The red-dot listener is added in onViewCreated and removed here, so badge updates never
     * reach a destroyed binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RedDotManager.getInstance().removeListener(this);
    }

    /**
     * Builds the page once per view. It applies the feature-switch visibility, binds the user
     * header, requests data from the presenter, hooks the badge and creates the VIP and module
     * adapters and recyclers. It also sets up the scroll, refresh and long-press listeners and
     * picks the welfare label's end icon.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("我的");

        if (FeatureSwitch.isTicketEnabled()) {
            binding.ticketLayout.setVisibility(View.VISIBLE);
        } else {
            binding.ticketLayout.setVisibility(View.GONE);
        }

        updateUserView();

        binding.daijinquanLayout.setOnClickListener(this);

        // 刷新数据
        presenter.refresh();

        // Adding the listener and updating the badge at once shows the current red-dot state
        // without waiting for a change.
        RedDotManager.getInstance().addListener(this);
        updateMessageBadge();

        // 更新6个图标的尺寸
        updateIconSizes();

        // The filing number line is filled only when AppConfig provides a value; otherwise the
        // layout's default text stays.
        if (!TextUtils.isEmpty(AppConfig.icpNumber)) {
            binding.bottomTipsText.setText("App备案：" + AppConfig.icpNumber);
        }

        // The status placeholder view is sized to the status bar height so the content starts
        // below the system bar.
        statusBarHeight = CommonUtils.getStatusBarHeight(getActivity());
        binding.statusView.getLayoutParams().height = statusBarHeight;

        // Nested scrolling is turned off on each inner recycler so the outer scroll view handles
        // all scrolling. hasFixedSize is false because the item counts change on each refresh.
        binding.personalMedalView.setHasFixedSize(false);
        binding.personalMedalView.setNestedScrollingEnabled(false);

        // VIP 专区
        vipZoneAdapter = new VipZoneAdapter(getSourceInfo());
        binding.moduleVipZoneRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.moduleVipZoneRecycler.setAdapter(vipZoneAdapter);
        binding.moduleVipZoneRecycler.setHasFixedSize(false);
        binding.moduleVipZoneRecycler.setNestedScrollingEnabled(false);


        // 初始化第一行适配器
        moduleAdapterRow1 = new PesonalModuleListAdapter(getSourceInfo());
        // Each module row is a 4-column grid, so for example 6 modules fill one full row and 2
        // cells of a second.
        binding.moduleMyServiceRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.moduleMyServiceRecycler.setAdapter(moduleAdapterRow1);
        binding.moduleMyServiceRecycler.setHasFixedSize(false);
        binding.moduleMyServiceRecycler.setNestedScrollingEnabled(false);

        // 初始化第二行适配器
        moduleAdapterRow2 = new PesonalModuleListAdapter(getSourceInfo());
        binding.moduleMyFunctionRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.moduleMyFunctionRecycler.setAdapter(moduleAdapterRow2);
        binding.moduleMyFunctionRecycler.setHasFixedSize(false);
        binding.moduleMyFunctionRecycler.setNestedScrollingEnabled(false);

        // 初始化第三行适配器
        moduleAdapterRow3 = new PesonalModuleListAdapter(getSourceInfo());
        binding.moduleOftenFunctionRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.moduleOftenFunctionRecycler.setAdapter(moduleAdapterRow3);
        binding.moduleOftenFunctionRecycler.setHasFixedSize(false);
        binding.moduleOftenFunctionRecycler.setNestedScrollingEnabled(false);

        // Only the vertical offset is stored; nothing else reacts to scrolling here.
        binding.scrollView.setOnScrollChangeListener(new CanListenScrollNestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                HomeMineNewFragment.this.scrollY = scrollY;
            }
        });

        // 设置颜色
        binding.refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener(() -> onRefreshRequested());

        // Two long presses on the settings icon within 4000 ms of the first press open the debug
        // activity. The window is measured from the first press, because the second press does not
        // update the timestamp.
        binding.settingImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                long now = System.currentTimeMillis();
                // A press more than 4000 ms after the stored time starts a new sequence. The
                // initial value of 0 makes the first press always start one.
                if (now - lastLongClickTime > 4000) {
                    // 重新开始计时
                    lastLongClickTime = now;
                    clickCount = 1;
                } else {
                    clickCount++;
                    if (clickCount >= 2) {
                        // 触发页面跳转
                        startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), CustomerDebugActivity.class));
                        // Resetting the time to 0 makes the next long press start a fresh sequence
                        // instead of reopening the debug page.
                        lastLongClickTime = 0;
                    }
                }
                return true;
            }
        });

        // The arrow icon matches the jump behavior of the welfare click under the custom nav bar;
        // otherwise a question icon matches the explanation dialog.
        if (FeatureSwitch.isCustomNavBar()) {
            binding.welfareCountLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppContext.getContext().getResources().getDrawable(R.drawable.app_bg_home_mine_cion_right_arrow_black), null);
        } else {
            binding.welfareCountLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppContext.getContext().getResources().getDrawable(R.drawable.app_bg_home_mine_cion_que), null);
        }
    }

    /**
     * 未读消息数变化
     */
    @Override
    public void onBusCall(String action, Object... args) {
        if ("ACTION_GET_ALL_UNREAD_COUNT_RESULT".equals(action)
                || "ACTION_UNREAD_COUNT_CHANGE".equals(action)) {
            // Both actions carry the count in their arguments, which ImUtils extracts. The adapter
            // may still be null if the event arrives before onViewCreated has created it.
            int unreadCount = ImUtils.getUnreadCount(args);
            if (moduleAdapterRow2 != null) {
                moduleAdapterRow2.setUnreadCount(unreadCount);
            }
        }
    }

    /**
     * Builds tracking names such as "我的-设置" from a tab label; an empty or null label gives an
     * empty string.
     */
    public static String withMinePrefix(String tab) {
        if (TextUtils.isEmpty(tab)) {
            return "";
        }
        return "我的" + "-" + tab;
    }

    /**
     * 是否为快速点击
     */
    public final boolean isRapidClick() {
        // lastClickTime starts at -1, so the first call is never rapid. Within 1500 ms of the last
        // accepted click it returns true without updating the time. For example, clicks at 0, 1000
        // and 1600 ms give false, true and false, and the third one records 1600.
        if (lastClickTime > 0 && System.currentTimeMillis() - lastClickTime <= 1500) {
            return true;
        }
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    /**
     * The timestamp of the last non-rapid click, read and written only by isRapidClick.
     */
    public long lastClickTime = -1;

    // 启动抖动
    public final void scheduleShake() {
        // Removing pending callbacks first means repeated calls never run more than one shake
        // loop.
        binding.msgImage.removeCallbacks(shakeRunnable);
        binding.msgImage.postDelayed(shakeRunnable, 3000);
    }

    // 启动闪动
    public final void scheduleFade() {
        // Same de-duplication as scheduleShake, but posted on the root view so that fadeRunnable
        // has a single pending run.
        binding.getRoot().removeCallbacks(fadeRunnable);
        binding.getRoot().postDelayed(fadeRunnable, 3000);
    }

    // 更新按钮的徽标
    public final void updateMessageBadge() {
        // Category 4's count takes priority. A positive count shows the number (150 shows "99+", 5
        // shows "5"); a dot without a count shows the plain red point; otherwise both are hidden.
        // Either visible state restarts the shake loop.
        int total = RedDotManager.getInstance().getRedDotCount(4);
        if (total > 0) {
            scheduleShake();
            binding.msgNumText.setVisibility(View.VISIBLE);
            binding.msgRedPointView.setVisibility(View.GONE);
            String countText = String.valueOf(total);
            if (total > 99) {
                countText = "99+";
            }
            binding.msgNumText.setText(countText);
        } else if (RedDotManager.getInstance().hasRedDot(4)) {
            binding.msgNumText.setVisibility(View.GONE);
            binding.msgRedPointView.setVisibility(View.VISIBLE);
            scheduleShake();
        } else {
            binding.msgNumText.setVisibility(View.GONE);
            binding.msgRedPointView.setVisibility(View.GONE);
        }
    }

    /**
     * The tab-open event is tracked each time the fragment is reported visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            ActionTracker.track("OPEN_TAB_MINE");
        }
    }

    /**
     * Called by RedDotManager while this fragment is registered, which is between onViewCreated
     * and onDestroyView.
     */
    @Override
    public void onRedDotChanged() {
        // 更新消息按钮
        updateMessageBadge();
    }

    public float titleAlpha = 0;

    /**
     * 刷新请求
     */
    private void onRefreshRequested() {
        // Pull-to-refresh asks the presenter again; onGotMineData turns the spinner off when the
        // data arrives.
        presenter.refresh();
    }

    /**
     * Rebuilds the header for the current login state. The daijinquan and integral counters swap
     * depending on VIP-zone mode. Signed out, the badges are hidden, and the medal layout is made
     * INVISIBLE rather than GONE so that it keeps its space.
     */
    public final void updateUserView() {

        if (FeatureSwitch.isVipZoneMode()) {
            binding.daijinquanLayout.setVisibility(View.VISIBLE);
            binding.integralLayout.setVisibility(View.GONE);
        } else {
            binding.daijinquanLayout.setVisibility(View.GONE);
            binding.integralLayout.setVisibility(View.VISIBLE);
        }

        if (UserManager.isLogin()) {
            // 登录了
            UserViewBinder.bindUserImage(binding.headImage);
            UserViewBinder.bindUserNameTitle(binding.nicknameView, AppContext.getContext().getResources().getColor(R.color.ppx_text_title));
            binding.accountText.setText("uid：" + UserManager.getUserId());

            // 按钮状态
            binding.loginButton.setVisibility(View.GONE);
            binding.editText.setVisibility(View.VISIBLE);
            binding.userInfoLayout.setVisibility(View.VISIBLE);
            binding.medalLayout.setVisibility(View.VISIBLE);
        } else {
            // 未登录或登录失效
            UserViewBinder.clearUserImage(binding.headImage);

            // 消息按钮
            binding.msgNumText.setVisibility(View.GONE);
            binding.msgRedPointView.setVisibility(View.GONE);

            // 按钮状态
            binding.loginButton.setVisibility(View.VISIBLE);
            binding.editText.setVisibility(View.GONE);
            binding.userInfoLayout.setVisibility(View.GONE);
            binding.medalLayout.setVisibility(View.INVISIBLE);
        }

        // The coin label is set in both login states; the counter values and colors come from
        // updateUserTexts.
        binding.goCoinCountLabel.setText(AppUtils.formatText(getString(R.string.ppx_go_coin)));
        // 根据登录状态设置字体颜色
        updateUserTexts();

        // The game-preference dot shows only for a logged-in user who has not yet opened that
        // page.
        if (UserManager.isLogin()) {
            boolean isOpen = AppPreferences.getInstance().hasOpenedGamePreferenceActivity();
            binding.gamePreferenceDotView.setVisibility(isOpen ? View.GONE : View.VISIBLE);
        } else {
            // 未登录状态下，红点也要消失
            binding.gamePreferenceDotView.setVisibility(View.GONE);
        }
    }

    /**
     * Logged in, the five counters show the cached user values in the title color. Logged out,
     * each shows "--" in the hint color, or in a gray color in VIP-zone mode.
     */
    public final void updateUserTexts() {
        if (UserManager.isLogin()) {
            int loginColor = AppContext.getContext().getResources().getColor(R.color.ppx_text_title);
            binding.ticketCountText.setText(UserManager.getTicketCount());
            binding.ticketCountText.setTextColor(loginColor);
            binding.goCoinCountText.setText(UserManager.getCoinCount());
            binding.goCoinCountText.setTextColor(loginColor);
            binding.pointCountText.setText(UserManager.getPointCount());
            binding.pointCountText.setTextColor(loginColor);
            binding.welfareCoinCountText.setText(UserManager.getWelfareCoinCount());
            binding.welfareCoinCountText.setTextColor(loginColor);
            binding.daijinquanCountText.setText(UserManager.getDaijinquanCount());
            binding.daijinquanCountText.setTextColor(loginColor);
        } else {
            int notLoginColor = AppContext.getContext().getResources().getColor(R.color.ppx_text_hint);
            if (FeatureSwitch.isVipZoneMode()) {
                // VIP 专区模式下的未登录颜色
                notLoginColor = AppContext.getContext().getResources().getColor(R.color.ppx_gray_727272);
            }

            binding.ticketCountText.setText("--");
            binding.ticketCountText.setTextColor(notLoginColor);
            binding.goCoinCountText.setText("--");
            binding.goCoinCountText.setTextColor(notLoginColor);
            binding.pointCountText.setText("--");
            binding.pointCountText.setTextColor(notLoginColor);
            binding.welfareCoinCountText.setText("--");
            binding.welfareCoinCountText.setTextColor(notLoginColor);
            binding.daijinquanCountText.setText("--");
            binding.daijinquanCountText.setTextColor(notLoginColor);
        }
    }

    /**
     * Jumps the outer scroll view to the top without animation. The scrollY field is refreshed by
     * the scroll listener.
     */
    public void scrollToTop() {
        binding.scrollView.scrollTo(0, 0);
    }

    /**
     * Gives the presenter this fragment as its MineView, which is how onGotMineData and
     * onUserStateChanged get called.
     */
    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter(this);
    }
}
