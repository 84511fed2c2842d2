/*
 * Runs the game hub screen: a list of games with a promotion banner header on top, a bar of class
 * tabs, and a dialog for picking classes. initView builds the views and asks the presenter for
 * class info. The presenter answers through onClassInfoLoading, onClassInfoLoaded or
 * onClassInfoFailed, and a successful load fills the tab bar, selects the first tab, sets three
 * class ids on the presenter and refreshes the list. Later picks arrive through onFilterSelected
 * and onGroupClassSelected, which set the ids again and refresh. The shared selectedClass field
 * drives the page-source strings used for exposure and click tracking. Adapters, bar orientation
 * and colors all come from the same two style checks, made in the same order.
 */
package com.brivivia.android.ui2.gamehub;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.base.BaseAppGameListFragment;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.helper.EmptyViewAdapter;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppFragmentHomeGameHubNewBinding;
import com.brivivia.android.databinding.AppGameHubHeaderBinding;
import com.brivivia.android.ui2.gamehub.adapter.GameHubListAdapter;
import com.brivivia.android.ui2.gamehub.adapter.GameHubNewListAdapter;
import com.brivivia.android.ui2.gamehub.adapter.GameHubOldListAdapter;
import com.brivivia.android.ui2.gamehub.bean.GameHubClassInfo;
import com.brivivia.android.ui2.home.adapter.HomeHorClassAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PageResult;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.PromotionUtils;

import app.common.DimenUtils;
import app.common.LoginRequiredHelper;
import app.config.AppContext;
import app.helper.StatusLayoutHelper;

import tracking.ActionTracker;
import tracking.ExposureBinder;

import presenter.GameHubPresenter;

import java.util.ArrayList;
import java.util.List;

import dialog.ClassSelectDialog;

import toast.ToastUtils;

/**
 * 游戏大厅页
 */
public class HomeGameHubNewFragment extends BaseAppGameListFragment<GameHubPresenter, AppInfo>
        implements HomeHorClassAdapter.OnHorClassClickListener, GameHubPresenter.GameHubView {

    //游戏平台选择
    public List<HomeGameClassBean> classList;//平台列表
    /**
     * Built lazily by showClassDialog and set back to null on dismiss, so each opening builds a
     * new dialog from the current lists.
     */
    public ClassSelectDialog classDialog;
    /**
     * Set in setupClassAdapter during initView. onClassInfoLoaded and onGroupClassSelected use it
     * without a null check, so they depend on initView having run first.
     */
    public HomeHorClassAdapter classAdapter;
    /**
     * Set from the first tab on each class load and replaced by onGroupClassSelected. The
     * page-source getters also fill it from adapter item 0 when it is still null.
     */
    public HomeGameClassBean selectedClass = null;

    //列表适配器
    public BaseRecyclerAdapter listAdapter;

    //父页面布局
    public AppFragmentHomeGameHubNewBinding binding;

    //加载状态视图帮助类
    public StatusLayoutHelper statusView;

    /**
     * Taken from the loaded class info and handed to the class dialog together with classList.
     */
    public List<HomeGameClassBean> subClassList;

    /**
     * Inflated in createContentView, but only added to the view tree in initView, above the list.
     */
    public AppGameHubHeaderBinding headerBinding;

    @Override
    public void onLogout() {
        // do nothing
    }

    @Override
    public View createContentView() {
        // Both bindings are inflated here. Only the main root is returned, so the header stays
        // detached until initView adds it.
        binding = AppFragmentHomeGameHubNewBinding.inflate(getLayoutInflater());
        headerBinding = AppGameHubHeaderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onPromotionConfigChanged() {
        // A promotion config change rebuilds the banner from the new config, or hides it when the
        // config is empty.
        refreshBanner();
    }

    @Override
    public GameHubPresenter createPresenter() {
        // The presenter receives this fragment as its view, and the class-info and list callbacks
        // below come back through it.
        return new GameHubPresenter(this);
    }

    @Override
    public void onLoginSuccess() {

    }

    public void onTabReselected() {
    }

    public void onTabSelected(int index) {
    }

    /**
     * 游戏大厅刷新: the classes are loaded again, then the first class's games.
     */
    public void onListReset() {
        // The result arrives in onClassInfoLoaded, which resets the tabs and then triggers the
        // list refresh.
        if (presenter != null) {
            presenter.loadClassInfo();
        }
    }

    /**
     * 刷新banner
     */
    public final void refreshBanner() {
        // A null config, a null banner list or an empty banner list all hide the banner.
        PromotionConfigItem promotionConfigItem = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_GAME_HUB);
        if (promotionConfigItem == null || promotionConfigItem.getList() == null || promotionConfigItem.getList().isEmpty()) {
            // trackEnd is called only when the banner was visible, so each end matches an earlier
            // trackStart.
            if (headerBinding.bannerView.getVisibility() == View.VISIBLE) {
                ActionTracker.trackEnd("box_app_game_hub_banner_show");
            }
            headerBinding.bannerView.setVisibility(View.GONE);
            return;
        }

        // trackStart fires only on a change from hidden to shown, so repeated refreshes while
        // visible do not open a second start.
        if (headerBinding.bannerView.getVisibility() != View.VISIBLE) {
            ActionTracker.trackStart("box_app_game_hub_banner_show");
        }
        headerBinding.bannerView.setVisibility(View.VISIBLE);
        List<BannerMsgInfo> bannerMsgInfoList = promotionConfigItem.getList();
        List<RollMsgInfo> bannerInfoList = new ArrayList<>();
        // Each banner entry is copied into a RollMsgInfo with its image and jump data, in the same
        // order, so a click index maps straight back to this list.
        for (BannerMsgInfo bannerMsgInfo : bannerMsgInfoList) {
            RollMsgInfo rollMsgInfo = new RollMsgInfo();
            rollMsgInfo.setIcon(bannerMsgInfo.getImageUrl());
            rollMsgInfo.setJumpData(bannerMsgInfo.getJumpInfo());
            bannerInfoList.add(rollMsgInfo);
        }
        headerBinding.bannerView.setViewBannerInfos(bannerInfoList);
        // The listener captures this list. A later refresh installs a new listener with the
        // rebuilt list.
        headerBinding.bannerView.setOnBannerItemClickListener(index -> onBannerItemClick(bannerInfoList, index));
    }

    private void onBannerItemClick(List<RollMsgInfo> bannerInfoList, int index) {
        // The entry is looked up before the login check, and the callback then opens it or
        // rebuilds the banner.
        RollMsgInfo rollMsgInfo = bannerInfoList.get(index);
        PromotionUtils.Callback runnable = new PromotionUtils.Callback() {
            @Override
            public void onSuccess(int code) {
                openBannerFrom(rollMsgInfo);
            }

            @Override
            public void onResult(boolean needLogin) {
            }

            @Override
            public void onFailure(int loginCode) {
                refreshBannerFrom(HomeGameHubNewFragment.this);
            }
        };
        // The banner opens only on onSuccess. onFailure rebuilds the banner from the current
        // config, and onResult does nothing.
        LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_GAME_HUB, runnable);
    }


    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        //适配器
        if (FeatureSwitch.isNewStyle()) {
            listAdapter = new GameHubNewListAdapter(recyclerView);
        } else if (isOldStyle()) {
            listAdapter = new GameHubOldListAdapter(recyclerView);
        } else {
            listAdapter = new GameHubListAdapter(recyclerView);
        }
        return listAdapter;
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // A null item is ignored. Otherwise the click opens the game detail, tagged with this
        // page's source info.
        if (data == null) {
            return;
        }
        //前往游戏详情
        JumpHelper.openAppDetail(data.getAppId(), data.getAppName(), getSourceInfo());
    }

    /**
     * 游戏大厅-列表为空时的视图
     */
    public static class GameHubEmptyViewHolder extends EmptyViewAdapter<AppInfo> {
        public GameHubEmptyViewHolder(HomeGameHubNewFragment fragment) {
            // The constructor cannot touch this object before super, so static helpers read the
            // fragment's fields. recyclerView and refreshLayout must already be set when
            // createListHelper runs, or null is passed up.
            super(getListView(fragment), getListHelper(fragment));
            // These texts appear when the list has no further pages and when it is empty. The
            // empty view starts hidden.
            setNoMoreText("本APP是有底线的");
            setEmptyText("暂无游戏");
            setShowEmptyView(false);
        }
    }

    @Override
    public ListContract.ListAdapterHelper createListHelper() {
        // The helper reads recyclerView and refreshLayout from this fragment through the static
        // accessors below.
        return new GameHubEmptyViewHolder(this);
    }

    /**
     * Static, so GameHubEmptyViewHolder can call it inside its super(...) arguments.
     */
    public static RecyclerView getListView(HomeGameHubNewFragment fragment) {
        return fragment.recyclerView;
    }

    public static ListContract.ListRefreshLayout getListHelper(HomeGameHubNewFragment fragment) {
        return fragment.refreshLayout;
    }

    /**
     * Lets the banner login callback refresh the banner of this fragment instance.
     */
    public static void refreshBannerFrom(HomeGameHubNewFragment fragment) {
        fragment.refreshBanner();
    }

    /**
     * Forwards to onBannerClick, which tracks the click and performs the jump.
     */
    public static void openBannerFrom(RollMsgInfo rollMsgInfo) {
        onBannerClick(rollMsgInfo);
    }

    @Override
    public boolean isScrollHelperEnabled() {
        return true;
    }

    @Override
    public void onClassInfoLoaded(GameHubClassInfo gameHubClassInfo) {
        // On a null result or an empty tab list the error view with retry is shown, and classList,
        // subClassList and selectedClass keep their earlier values.
        if (gameHubClassInfo == null) {
            showLoadError();
            return;
        }

        if (gameHubClassInfo.getTabList() == null || gameHubClassInfo.getTabList().size() == 0) {
            showLoadError();
            return;
        }

        classList = gameHubClassInfo.getPlatformList();
        subClassList = gameHubClassInfo.getSubClassList();
        // The first tab becomes the selection. For example, tabs [A, B] select and highlight A.
        selectedClass = gameHubClassInfo.getTabList().get(0);
        //刷新曝光埋点数据
        ExposureBinder.update(this, recyclerView, buildPageSource());
        if (statusView != null) {
            statusView.showContent();
        }
        // A null first tab leaves the content view shown but reloads neither the tabs nor the
        // list.
        if (selectedClass == null) {
            return;
        }
        //加载平台标签
        classAdapter.clear();
        selectedClass.setSelected(true);
        classAdapter.addAll(gameHubClassInfo.getTabList());

        //调用接口加载列表
        if (presenter != null) {
            // The first tab's id is set by tab type: 2 sets the second id, 1 the first, anything
            // else the third. The other two are cleared, so a reload drops earlier filters.
            presenter.setFirstClassId("");
            presenter.setSecondClassId("");
            presenter.setThirdClassId("");
            // For example, a first tab of type 2 with id "7" leaves the ids as "", "7" and "".
            if (selectedClass.getType() == 2) {
                presenter.setSecondClassId(selectedClass.getClassId());
            } else if (selectedClass.getType() == 1) {
                presenter.setFirstClassId(selectedClass.getClassId());
            } else {
                presenter.setThirdClassId(selectedClass.getClassId());
            }
            // Results for the new ids come back through onLoadSuccess.
            presenter.refresh();
        }
    }

    @Override
    public void onClassSelected(HomeGameClassBean hhc) {

    }

    @Override
    public void onLoadSuccess(PageResult<AppInfo> list, boolean isEmpty) {
        // The base class applies the page first. Scrolling to the top afterwards starts a newly
        // chosen class at its first game.
        super.onLoadSuccess(list, isEmpty);
        scrollListToTop();
        //刷新曝光埋点数据
        ExposureBinder.update(this);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> list, boolean isEmpty) {
        super.onLoadMoreSuccess(list, isEmpty);
        // Stops the spinner that onGroupClassSelected turned on.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        //设置列表到顶部显示
        if (list != null && list.getPage() == 1) {
            scrollListToTop();
        }
        //刷新曝光埋点数据
        ExposureBinder.update(this);
    }

    @Override
    public void onClassInfoLoading() {
        //显示加载状态
        if (statusView != null) {
            // Shown each time class info starts loading, including on retry.
            statusView.showLoading();
        }
    }

    @Override
    public void onClassInfoFailed(String errMsg) {
        // An empty message skips the toast, but the error view is still shown.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtils.show(errMsg);
        }
        showLoadError();
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Pauses banner exposure tracking while the page is hidden. onVisible starts it again, and
        // only when the banner is shown.
        if (headerBinding.bannerView.getVisibility() == View.VISIBLE) {
            ActionTracker.trackEnd("box_app_game_hub_banner_show");
        }
    }

    @Override
    public void onVisible(boolean first, boolean fromResume) {
        super.onVisible(first, fromResume);
        // Matches the trackEnd in onInvisible, so a visible banner's exposure covers only the time
        // the page is visible.
        if (headerBinding.bannerView.getVisibility() == View.VISIBLE) {
            ActionTracker.trackStart("box_app_game_hub_banner_show");
        }
    }



    @Override
    public void initView(View view) {
        super.initView(view);
        // The banner header sits above the list.
        ((ViewGroup) swipeRefreshLayout.getParent()).addView(headerBinding.getRoot(), 0);
        // Status bar and title bar heights are sized before the class bar and the styles are set
        // up.
        adjustHeaderHeight();
        //加载状态视图帮助类
        this.statusView = new StatusLayoutHelper(binding.layoutStatus);
        // The class adapter has to exist before loadClassInfo below, because its result fills the
        // adapter.
        setupClassAdapter();
        updateTopStyle();

        binding.layoutTitle.setOnClickListener(this::onTitleArrowClick);
        //搜索框初始化数据
        binding.tvSearchHint.setHint(AppConfig.searchHint);
        binding.layoutSearch.setOnClickListener(this::onSearchClick);
        //初始化数据
        if (presenter != null) {
            // The first class load. Its result selects the first tab and loads that tab's games.
            presenter.loadClassInfo();
        }
        refreshBanner();
        //刷新曝光埋点数据
        ExposureBinder.bind(this, recyclerView);
    }

    @Override
    public String getPageSource() {
        // As a side effect this sets selectedClass to adapter item 0 when nothing has been
        // selected yet.
        if (selectedClass == null) {
            if (classAdapter != null) {
                selectedClass = classAdapter.getItem(0);
            }
        }
        // With no selection, or a selection without a name, the base page source is returned
        // unchanged.
        if (selectedClass == null || TextUtils.isEmpty(selectedClass.getClassName())) {
            return super.getPageSource();
        }

        String pageSource = super.getPageSource();
        // This calls super, not the override below, so the second part comes from the base class
        // and not from selectedClass. For example, "A" and "B" give "A》B", while an empty part
        // leaves only the other.
        String className = super.getSubPageSource();
        if (TextUtils.isEmpty(className)) {
            return pageSource;
        }

        if (TextUtils.isEmpty(pageSource)) {
            return className;
        }

        return pageSource + "》" + className;
    }

    @Override
    public String getSubPageSource() {
        if (selectedClass == null) {
            if (classAdapter != null) {
                selectedClass = classAdapter.getItem(0);
            }
        }
        // Returns the selected class name when it is non-empty, and the base value otherwise.
        if (selectedClass != null && !TextUtils.isEmpty(selectedClass.getClassName())) {
            return selectedClass.getClassName();
        }
        return super.getSubPageSource();
    }

    /**
     * Unlike getPageSource, this reads selectedClass's name directly and falls back to
     * getSourceInfo when nothing is selected.
     */
    public String buildPageSource() {
        if (selectedClass == null) {
            return getSourceInfo();
        }

        return super.getPageSource() + "》" + selectedClass.getClassName();
    }

    private void onSearchClick(View v) {
        // The search page gets the current page source, which includes the selected class when one
        // is set.
        JumpHelper.toSearch(getPageSource());
    }

    private void onTitleArrowClick(View v) {
        // The arrow points up while the dialog is open. onClassDialogDismiss turns it back down.
        binding.ivTitleArrow.setImageResource(R.drawable.app_ic_home_titlecolor_arrow_up);
        showClassDialog();
    }

    public final void showClassDialog() {
        // Marks are cleared only when a new dialog is built. A dialog that still exists is shown
        // again with its current state.
        if (classDialog == null) {
            clearClassSelection();
            classDialog = new ClassSelectDialog(getActivity(), classList, subClassList);
            classDialog.setOnDismissListener(this::onClassDialogDismiss);
        }
        classDialog.show();
    }

    public final void adjustHeaderHeight() {
        //状态栏高度
        int statusHeight = CommonUtils.getStatusBarHeight(getActivity());
        ViewGroup.LayoutParams l = binding.viewStatusBar.getLayoutParams();
        l.height = statusHeight;
        l = binding.layoutTitleBar.getLayoutParams();
        //更改标题栏的高度
        l.height = statusHeight + DimenUtils.dpToPx(44.0F);
    }

    /**
     * There are three configurations. The two vertical ones share recyclerViewVerClass and differ
     * in neighbor backgrounds and text color. The default one uses the horizontal
     * recyclerViewHorClass.
     */
    public final void setupClassAdapter() {
        //顶部类型栏适配器
        if (FeatureSwitch.isNewStyle()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);//纵向
            binding.recyclerViewVerClass.setLayoutManager(layoutManager);
            classAdapter = new HomeHorClassAdapter(this)
                    .setSingleSelect(false)
                    .setShowIcon(false)
                    .setBackgroundRes(R.drawable.app_selector_btn_ver_gamehub_class_list)
                    .setLeftSelectedBackgroundRes(R.drawable.app_bg_btn_ver_gamehub_class_list_last)
                    .setRightSelectedBackgroundRes(R.drawable.app_bg_btn_ver_gamehub_class_list_next)
                    .setNeighborBackgroundEnabled(true)
                    .setTextBold(false)
                    .setNormalTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_gray_727272))
                    .setItemMargin(0)
                    .setPaddingVertical(DimenUtils.dpToPx(17))
                    .setPaddingLeft(DimenUtils.dpToPx(0))
                    .setEdgeMargin(DimenUtils.dpToPx(0));
            binding.recyclerViewVerClass.setAdapter(classAdapter);
        } else if (isOldStyle()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);//纵向
            binding.recyclerViewVerClass.setLayoutManager(layoutManager);
            classAdapter = new HomeHorClassAdapter(this)
                    .setSingleSelect(false)
                    .setShowIcon(false)
                    .setBackgroundRes(R.drawable.app_selector_btn_ver_gamehub_class_list)
                    .setTextBold(false)
                    .setNormalTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_title))
                    .setItemMargin(0)
                    .setPaddingVertical(DimenUtils.dpToPx(17))
                    .setPaddingLeft(DimenUtils.dpToPx(0))
                    .setEdgeMargin(DimenUtils.dpToPx(0));
            binding.recyclerViewVerClass.setAdapter(classAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);//横向
            binding.recyclerViewHorClass.setLayoutManager(layoutManager);
            classAdapter = new HomeHorClassAdapter(this)
                    .setSingleSelect(false)
                    .setShowIcon(false)
                    .setBackgroundRes(R.drawable.app_selector_btn_gamehub_class_list)
                    .setPaddingLeft(DimenUtils.dpToPx(12))
                    .setItemMargin(DimenUtils.dpToPx(16))
                    .setPaddingVertical(DimenUtils.dpToPx(6.5f));

            // White normal text applies only to the horizontal bar, and only when that switch is
            // on.
            if (FeatureSwitch.isWhiteClassText())
                classAdapter.setNormalTextColor(AppContext.getContext().getResources().getColor(R.color.ppx_text_white));

            binding.recyclerViewHorClass.setAdapter(classAdapter);
        }
    }

    public final void showLoadError() {
        if (statusView != null) {
            // Retry calls loadClassInfo again, which goes back through onClassInfoLoading.
            statusView.showError(this::onRetryClick);
        }
    }

    @Override
    public void onGroupClassSelected(HomeGameClassBean gameClass1, HomeGameClassBean gameClass2, HomeGameClassBean gameClass3) {
        // A call with all three null changes nothing.
        if (gameClass1 == null && gameClass2 == null && gameClass3 == null) {
            return;
        }
        if (swipeRefreshLayout != null) {
            // The spinner is turned off again in onLoadMoreSuccess.
            swipeRefreshLayout.setRefreshing(true);
        }

        // The first non-null argument becomes the selection. For example, (null, B, C) selects B.
        if (gameClass1 != null)
            selectedClass = gameClass1;
        else if (gameClass2 != null)
            selectedClass = gameClass2;
        else if (gameClass3 != null)
            selectedClass = gameClass3;

        if (selectedClass == null) {
            return;
        }

        //刷新曝光埋点数据
        ExposureBinder.update(this, recyclerView, buildPageSource());

        //刷新手动埋点数据
        int position = classAdapter.indexOf(selectedClass);
        String className = selectedClass.getClassName();
        String classLabel = getSubPageSource();
        ActionTracker.logClassClick(classLabel, position, className);
        //调用接口加载列表
        if (presenter != null) {
            // Each id is taken from its own argument or cleared. For example, (null, B, null)
            // gives "", B's id, "".
            if (gameClass1 != null) {
                presenter.setFirstClassId(gameClass1.getClassId());
            } else {
                presenter.setFirstClassId("");
            }
            if (gameClass2 != null) {
                presenter.setSecondClassId(gameClass2.getClassId());
            } else {
                presenter.setSecondClassId("");
            }
            if (gameClass3 != null) {
                presenter.setThirdClassId(gameClass3.getClassId());
            } else {
                presenter.setThirdClassId("");
            }
            presenter.refresh();
        }
    }

    private void onClassDialogDismiss(DialogInterface dialog) {
        binding.ivTitleArrow.setImageResource(R.drawable.app_ic_home_titlecolor_arrow_down);
        // Clearing the field makes the next showClassDialog build a fresh dialog with cleared
        // marks.
        classDialog = null;
    }

    public final void clearClassSelection() {
        // Both lists are unmarked. Null lists and null entries are skipped.
        if (classList != null && classList.size() > 0) {
            for (int i = 0; i < classList.size(); i++) {
                HomeGameClassBean homeGameClassBean = classList.get(i);
                if (homeGameClassBean == null) {
                    continue;
                }
                classList.get(i).setSelected(false);
            }
        }
        if (subClassList != null && subClassList.size() > 0) {
            for (int i = 0; i < subClassList.size(); i++) {
                HomeGameClassBean homeGameClassBean = subClassList.get(i);
                if (homeGameClassBean == null) {
                    continue;
                }
                subClassList.get(i).setSelected(false);
            }
        }
    }

    /**
     * 选择平台
     */
    @Override
    public void onFilterSelected(final HomeGameClassBean p, final HomeGameClassBean q, final HomeGameClassBean t, boolean isLogClickEvent) {
        if (p == null && q == null && t == null) {
            return;
        }

        //滚动到选中的平台
        if (classAdapter != null) {
            try {
                int newIndex = 0;
                String packageType = "";
                // The class id of the first non-null argument picks the tab to highlight. For
                // example, p null and q with id "7" mark the tab whose id is "7" and unmark all
                // others. With no match, newIndex stays 0.
                if (p != null)
                    packageType = p.getClassId();
                else if (q != null)
                    packageType = q.getClassId();
                else if (t != null)
                    packageType = t.getClassId();

                if (!TextUtils.isEmpty(packageType)) {
                    // This local hides the field of the same name. It iterates the adapter's tabs,
                    // not the platform list.
                    List<HomeGameClassBean> classList = classAdapter.getDataList();
                    for (int i = 0; i < classList.size(); i++) {
                        HomeGameClassBean homeGameClassBean = classList.get(i);
                        if (homeGameClassBean == null) {
                            continue;
                        }
                        if (packageType.equals(homeGameClassBean.getClassId())) {
                            classList.get(i).setSelected(true);
                            newIndex = i;
                        } else {
                            classList.get(i).setSelected(false);
                        }
                    }
                }
                // Scrolling comes before the selection. An exception in either is caught and
                // printed, and click logging below still runs. When classAdapter is null,
                // onGroupClassSelected is not called at all.
                scrollClassTo(newIndex);
                onGroupClassSelected(p, q, t);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //记录筛选点击埋点数据
        if (isLogClickEvent) {
            // Only the first two arguments are passed to the filter click log.
            ActionTracker.logFilterClick(p, q);
        }
    }

    public void scrollClassTo(int i) {
        if (classAdapter != null) {
            // This redraws the tabs so the changed selected flags show.
            classAdapter.notifyDataSetChanged();
            try {
                // The class bar in use: vertical in the new and old styles, else horizontal.
                (FeatureSwitch.isNewStyle() || isOldStyle() ? binding.recyclerViewVerClass
                        : binding.recyclerViewHorClass).smoothScrollToPosition(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onRetryClick(View v) {
        // Same entry point as the first load, so a successful retry resets the tabs and reloads
        // the list.
        if (presenter != null) {
            presenter.loadClassInfo();
        }
    }

    public void scrollListToTop() {
        try {
            if (recyclerView != null) {
                // Smooth scroll to the first game. An exception here is caught and printed.
                recyclerView.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isOldStyle() {
        // A value of 1 selects the old style, but only when the new-style switch is off, since
        // that switch is always checked first.
        return AppConfig.gameHubStyle == 1;
    }


    public static void onBannerClick(RollMsgInfo rollMsgInfo) {//banner点击事件
        // A missing entry or missing jump data ignores the click, with no tracking.
        if (rollMsgInfo == null || rollMsgInfo.getJumpData() == null) {
            return;
        }
        // The click is tracked before the jump is performed.
        ActionTracker.track("游戏大厅顶部建联banner推广");
        //跳转
        JumpHelper.jump(rollMsgInfo.getJumpData());
    }

    /**
     * 调整风格
     */
    public final void updateTopStyle() {
        // New and old styles both show the vertical bar and hide the horizontal one, and differ
        // only in the title bar background. The default style shows the horizontal bar on a gray
        // background.
        if (FeatureSwitch.isNewStyle()) {
            binding.layoutHorClass.setVisibility(View.GONE);
            binding.layoutRoot.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_white));
            binding.recyclerViewVerClass.setVisibility(View.VISIBLE);
            binding.layoutTitleBar.setBackgroundResource(R.drawable.app_ic_bg_main_top_view_gradient_sytle);
            binding.layoutSearch.setBackgroundResource(R.drawable.app_bg_search_activity_serach_f5f5f5);
            binding.viewListBg.setBackgroundColor(Color.WHITE);
        } else if (isOldStyle()) {
            binding.layoutHorClass.setVisibility(View.GONE);
            binding.layoutRoot.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_white));
            binding.recyclerViewVerClass.setVisibility(View.VISIBLE);
            binding.layoutTitleBar.setBackgroundColor(Color.WHITE);
            binding.layoutSearch.setBackgroundResource(R.drawable.app_bg_search_activity_serach_f5f5f5);
            binding.viewListBg.setBackgroundColor(Color.WHITE);
        } else {
            binding.layoutHorClass.setVisibility(View.VISIBLE);
            binding.layoutRoot.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_bg_f5));
            binding.recyclerViewVerClass.setVisibility(View.GONE);
            binding.layoutTitleBar.setBackgroundResource(R.drawable.app_ic_bg_main_top_view_gradient_sytle);
            binding.layoutSearch.setBackgroundResource(R.drawable.app_bg_search_activity_serach_white);
            binding.viewListBg.setBackgroundColor(AppContext.getContext().getResources().getColor(R.color.ppx_view_bg_f5));
        }
    }

    public static HomeGameHubNewFragment newInstance() {
        HomeGameHubNewFragment fragment = new HomeGameHubNewFragment();
        // Sets the two initial arguments used by the base class.
        fragment.initArgs("全部", "游戏大厅");
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the exposure binding made in initView, after the base view teardown.
        ExposureBinder.unbind(this);
    }
}
