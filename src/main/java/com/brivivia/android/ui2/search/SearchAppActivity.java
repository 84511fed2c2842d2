/*
 * Runs the game search screen. On create it builds the view binding, asks the presenter for hot
 * games and game categories, and sets up the result list, search history and two promotion areas.
 * Each non-empty text change starts a live search with isSearching set to true. An explicit submit
 * through doSearch clears that flag, which lets the loading dialog show, saves the keyword to
 * history and hides the keyboard. Results arrive through the SearchAppView callbacks and fill the
 * adapter; an empty result falls back to the hot-game list plus either the promotion banner or the
 * not-found layout. Show tracking for the two banners is started and ended together with their
 * visibility.
 */
package com.brivivia.android.ui2.search;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.databinding.AppActivitySearchAppBinding;
import com.brivivia.android.databinding.AppItemNewGameHubListBinding;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.search.presenter.SearchAppPresenter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.brivivia.sdk.ui.widget.LoadingDialog;
import com.bumptech.glide.Glide;

import tracking.ActionTracker;

import app.common.ItemBindingHelper;
import app.common.LoginRequiredHelper;
import app.common.StatusBarHelper;

import dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;
import app.common.DimenUtils;

/**
 * 文件描述：搜索游戏界面
 */
public class SearchAppActivity extends BaseMvpActivity<SearchAppPresenter>
        implements SearchAppPresenter.SearchAppView, View.OnClickListener {
    /**
     * Set in createContentView. initView, the view callbacks and onDestroy all use it without a
     * null check.
     */
    public AppActivitySearchAppBinding binding;

    public LoadingDialog loadingDialog;
    /**
     * Read from preferences once, when the activity is constructed. saveSearchHistory and the
     * clear dialog change this list in place and then write the whole list back.
     */
    public final List<String> searchHistory = AppPreferences.getInstance().getGameSearchHistory();//搜索历史

    /**
     * Loaded in loadPromotionBanner. showSearchResult and onPromotionBannerClick check its first
     * entry again before they use it.
     */
    public PromotionConfigItem promotionBannerItem;//推广图相关
    /**
     * Replaced each time showRollBanner runs, including when a roll-banner login attempt fails.
     */
    public PromotionConfigItem rollBannerItem;//滚动图相关

    /**
     * Returns without tracking when the item or its jump data is null. It is static and is reached
     * from the success callback in onRollBannerItemClick.
     */
    public static void handleRollBannerClick(RollMsgInfo config) {
        if (config == null || config.getJumpData() == null) {
            return;
        }
        ActionTracker.track("搜索页建联banner推广");
        JumpHelper.jump(config.getJumpData());
    }

    /**
     * True while the user is typing, because the text watcher sets it. doSearch sets it back to
     * false. When it is false, showLoading shows the dialog; when it is true, showSearchResult
     * gives focus back to the input. It starts as false, so the loads made in onCreate can show
     * the dialog.
     */
    public boolean isSearching = false;
    /**
     * The last keyword sent to the presenter. It is passed on when the user applies for a new
     * game, and it is null until the first search.
     */
    public String searchKeyword;
    public BaseGameInfoListAdapter gameListAdapter;

    @Override
    public View createContentView() {
        binding = AppActivitySearchAppBinding.inflate(getLayoutInflater());
        if (FeatureSwitch.isSimpleMode()) {
            binding.getRoot().setBackgroundColor(Color.WHITE);
        }
        return binding.getRoot();
    }

    @Override
    public SearchAppPresenter createPresenter() {
        return new SearchAppPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Asks for the keyboard to open when the screen appears, and pans the window instead of
        // resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarStyle(this, Boolean.FALSE);
        setPageName("游戏检索");
        ActionTracker.track("OPEN_SEARCH_PAGE");
        // initView runs before the two loads so that the views they fill and the adapter already
        // exist.
        initView();
        presenter.loadHotGames();
        presenter.loadGameClasses();
    }

    public void initView() {
        adjustHeaderHeight();

        loadingDialog = new LoadingDialog(this);
        initGameList();
        refreshHistory();

        binding.applyNewGameButton.setOnClickListener(this);
        // The search button falls back to this hint when the input is empty.
        binding.keywordInput.setHint(AppConfig.searchHint);
        binding.keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Empty text hides the results and shows the default content. Each keystroke that
                // leaves text starts a live search. Calls to setText elsewhere in this class also
                // pass through here.
                if (TextUtils.isEmpty(text)) {
                    binding.searchResultListLayout.setVisibility(View.GONE);
                    showEmptyState();
                } else {
                    isSearching = true;
                    searchKeyword = binding.keywordInput.getText().toString();
                    presenter.search(searchKeyword);
                }
                binding.deleteIcon.setVisibility(TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so an Enter key press searches
        // too. Returning false leaves the editor's default handling in place.
        binding.keywordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                doSearch();
            }
            return false;
        });

        // Focus is cleared and then asked for again on the next frame through post.
        binding.keywordInput.setOnClickListener(onClickListener -> {
            binding.keywordInput.clearFocus();
            binding.keywordInput.post(this::focusSearchInput);
        });
        // A second focus request is posted to run 1000 ms after setup.
        binding.keywordInput.postDelayed(this::focusSearchInputDelayed, 1000);
        binding.backButton.setOnClickListener(this);
        binding.searchText.setOnClickListener(this);
        binding.deleteIcon.setOnClickListener(this);
        binding.historyDeleteIcon.setOnClickListener(this);
        // setText already starts a live search through the watcher. doSearch then submits the
        // keyword and records it in history.
        binding.historyKeysView.setOnTagClickListener(keyword -> {
            binding.keywordInput.setText(keyword);
            doSearch();
        });
        loadPromotionBanner();
        showRollBanner();
    }

    // 游戏列表的条目类型
    public static int[] getGameListTypes() {
        // Simple mode uses 5 in place of 4 as the last type. initGameList passes the array to the
        // adapter unchanged.
        return FeatureSwitch.isSimpleMode() ? new int[]{1, 2, 5} : new int[]{1, 2, 4};
    }

    public final void initGameList() {
        final int[] gameListTypes = getGameListTypes();
        (gameListAdapter = new BaseGameInfoListAdapter(
                true, binding.searchResultList, false, false, gameListTypes) {
            @Override
            public AppItemNewHomeGameListBinding createItemBinding(@NonNull ViewGroup viewGroup, int viewType, ViewBinding viewBinding) {
                // The two-argument createItemBinding inflates a hub item for every view type. This
                // overload then returns the nested detail binding, or null for any other binding
                // class.
                if (viewBinding instanceof AppItemNewGameHubListBinding) {
                    return ((AppItemNewGameHubListBinding) viewBinding).gameInfoDetail;
                }
                return null;
            }

            @Override
            public void onBindExtra(AppViewHolder holder, int position, AppInfo item) {
                super.onBindExtra(holder, position, item);
                // Simple mode hides the bottom view of each row; otherwise the row gets the game's
                // suffix label.
                if (FeatureSwitch.isSimpleMode()) {
                    holder.binding.viewBottom.setVisibility(View.GONE);
                }else {
                    ItemBindingHelper.bindSuffixTag(holder.binding.tvSuffixTag, item.getGameSuffixLabel());
                }
            }

            @Override
            public ViewBinding createItemBinding(@NonNull ViewGroup group, int viewType) {
                return AppItemNewGameHubListBinding.inflate(
                        LayoutInflater.from(group.getContext()), group, false);
            }
        }).setCompactMode(FeatureSwitch.isCompactMode());
        gameListAdapter.setShowExtraInfo(FeatureSwitch.isShowExtraInfo());
        gameListAdapter.setItemClickListener(this::onAppItemClick);
        binding.searchResultList.setHasFixedSize(true);
        binding.searchResultList.setNestedScrollingEnabled(false);
        // Hidden until showSearchResult has results or hot games to show.
        binding.searchResultListLayout.setVisibility(View.GONE);
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchResultList.setAdapter(gameListAdapter);
    }

    @Override
    public void showGameSuggestions(List<AppInfo> results) {
        // Closes the dialog that showLoading may have opened.
        loadingDialog.dismiss();
        if (results == null || results.size() == 0) {
            binding.hotGameHorizontalView.setVisibility(View.GONE);
        } else {
            binding.hotGameHorizontalView.setVisibility(View.VISIBLE);
            binding.hotGameHorizontalView.setDatas(results);
        }
    }

    @Override
    public void showGameClassList(List<HomeGameClassBean> results) {
        if (results == null || results.isEmpty()) {
            binding.hotClassLayout.setVisibility(View.GONE);
        } else {
            binding.hotClassLayout.setVisibility(View.VISIBLE);
            binding.hotClassList.setDatas(results);
        }
    }

    @Override
    public void showSearchResult(final List<AppInfo> results, final List<AppInfo> hotGameList) {
        loadingDialog.dismiss();
        // If the input was cleared while the request was running, the result is dropped and the
        // default content is shown instead.
        if (TextUtils.isEmpty(binding.keywordInput.getText())) {
            binding.searchResultListLayout.setVisibility(View.GONE);
            showEmptyState();
            return;
        } else if (results != null && results.size() != 0) {
            binding.searchResultListLayout.setVisibility(View.VISIBLE);
            hidePromotionBanner();
            gameListAdapter.setData(results);
            binding.bannerLayout.setVisibility(View.GONE);
            binding.notFoundGameLayout.setVisibility(View.GONE);
            ActionTracker.trackEnd("box_app_search_page_banner_show");
        } else {
            // With no results, the hot-game list is shown instead. If that is empty as well, a
            // toast appears and the default content comes back.
            if (hotGameList == null || hotGameList.size() == 0) {
                ToastUtils.show("检索不到相关信息");
                binding.searchResultListLayout.setVisibility(View.GONE);
                showEmptyState();
            } else {
                binding.searchResultListLayout.setVisibility(View.VISIBLE);
                hidePromotionBanner();
                gameListAdapter.setData(hotGameList);
            }
            // Banner visibility depends on the config having a first entry with an image URL,
            // the same condition under which its image and click listener were set.
            final boolean hasUpload = promotionBannerItem != null
                    && promotionBannerItem.getList() != null
                    && !promotionBannerItem.getList().isEmpty()
                    && promotionBannerItem.getList().get(0) != null
                    && !TextUtils.isEmpty(promotionBannerItem.getList().get(0).getImageUrl());
            if (hasUpload) {
                ActionTracker.trackStart("box_app_search_page_banner_show");
            }
            binding.bannerLayout.setVisibility(hasUpload ? View.VISIBLE : View.GONE);
            // Must run after bannerLayout's visibility is set above, because it reads that
            // visibility to decide whether to show the not-found layout.
            updatePromotionVisibility();
        }

        // Only after a live search does focus go back to the input, so typing can continue. After
        // an explicit submit, focus stays cleared.
        if (isSearching) {
            binding.keywordInput.clearFocus();
            binding.keywordInput.post(this::focusSearchInputAfterResult);
        }

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back://返回
                hideSoftInput(this);
                onBackPressed();
                break;
            case R.id.tv_search://搜索按钮
                // An empty input with a hint copies the hint into the input, which fires the
                // watcher, and then submits. With no hint, it shows a toast and does not search.
                if (TextUtils.isEmpty(binding.keywordInput.getText().toString())) {
                    if (TextUtils.isEmpty(binding.keywordInput.getHint())) {
                        ToastUtils.show("请输入游戏名称/分类进行搜索");
                        return;
                    } else {
                        binding.keywordInput.setText(binding.keywordInput.getHint());
                    }
                }
                doSearch();
                break;
            case R.id.tv_apply_new_game://申请新游戏
                // searchKeyword is null if no search has run yet.
                JumpHelper.openApplyNewGame(searchKeyword);
                break;
            case R.id.iv_delete://删除
                // setText("") also fires the watcher, which hides the list and shows the empty
                // state as well.
                binding.keywordInput.setText("");
                binding.searchResultListLayout.setVisibility(View.GONE);
                showEmptyState();
                break;
            case R.id.iv_history_del://删除历史记录
                // With no history, the confirmation dialog is not shown.
                if(searchHistory.size() == 0) return;
                ConfirmDialog dialog = new ConfirmDialog(this, "确认清空全部历史记录？");
                dialog.setMessageGravity(17);
                dialog.setMessageBold(true);
                dialog.setMessageStyle(1);
                dialog.setMessageSize(18);
                dialog.setPositiveButton("确定", v1 -> {
                    // Clears the shared list, saves it empty, and refreshHistory then hides the
                    // history section.
                    searchHistory.clear();
                    AppPreferences.getInstance().setGameSearchHistory(searchHistory);
                    refreshHistory();
                });
                dialog.setNegativeText("取消");
                dialog.show();
                break;
        }
    }


    /**
     * Clearing isSearching first makes showLoading show the dialog and stops showSearchResult from
     * giving focus back. An empty keyword is still sent to the presenter but is not saved; its
     * result then takes the empty-input branch.
     */
    public final void doSearch() {
        isSearching = false;
        final String keyword = binding.keywordInput.getText().toString();
        searchKeyword = keyword;
        presenter.search(keyword);
        //保存搜索记录
        saveSearchHistory(keyword);
        binding.keywordInput.clearFocus();
        hideSoftInput(this);
    }

    @Override
    public void showLoading() {
        // Live searches made while typing do not show the dialog.
        if (!isSearching) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // The tracking of any banner still visible is ended here, so each started show has a
        // matching end.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (binding.bannerLayout.getVisibility() == View.VISIBLE) {
            ActionTracker.trackEnd("box_app_search_page_banner_show");
        }
        if (binding.adBannerLayout.getVisibility() == View.VISIBLE) {
            ActionTracker.trackEnd("box_app_search_page_promotion_banner_show");
        }
        super.onDestroy();
    }

    public final void adjustHeaderHeight() {
        int statusH = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams topLp = binding.topBackgroundView.getLayoutParams();
        // The header covers the status bar plus a 44dp bar. Example: dpToPx(44) giving 132 and a
        // 72px status bar make 204. This runs from onCreate, before the first layout.
        topLp.height = DimenUtils.dpToPx(44.0F) + statusH;
        ViewGroup.LayoutParams statusLp = binding.statusView.getLayoutParams();
        // The status spacer is exactly as tall as the status bar, so the content starts below it.
        statusLp.height = statusH;
    }

    /**
     * Returns false for a null view or any view that is not an EditText. The bounds are strict, so
     * a touch on an edge counts as outside. Example: left 40 and width 600 give right 640, so only
     * x values from 41 to 639 count as inside.
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent motionEvent) {
        if (view != null && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (motionEvent.getX() > left && motionEvent.getX() < right && motionEvent.getY() > top && motionEvent.getY() < bottom) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. view cannot be null here, because a null view returns
        // false. The event always goes on to super, so the touch still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            final View view = getCurrentFocus();
            if(isTouchOutsideEditText(view, event)){
                hideSoftInput();
                view.clearFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * An empty keyword is ignored. A keyword already in the list moves to the front and the size
     * stays the same. A new keyword goes in at index 0, and if the list already holds 10, the last
     * entry is dropped first. Example: with 10 entries, "abc" removes index 9 and is inserted at
     * 0, leaving 10. Each change is saved and the section refreshed.
     */
    public final void saveSearchHistory(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchHistory.size(); i++) {
                if (keyword.equals(searchHistory.get(i))) {
                    searchHistory.remove(i);
                    searchHistory.add(0, keyword);
                    AppPreferences.getInstance().setGameSearchHistory(searchHistory);
                    refreshHistory();
                    return;
                }
            }
            if (searchHistory.size() >= 10) {
                int removePosition = searchHistory.size() - 1;
                searchHistory.remove(removePosition);
            }
            searchHistory.add(0, keyword);
            AppPreferences.getInstance().setGameSearchHistory(searchHistory);
            refreshHistory();
        }
    }

    public final void updatePromotionVisibility() {
        // The not-found layout is visible exactly when the promotion banner is hidden.
        binding.notFoundGameLayout.setVisibility(View.GONE);
        if (binding.bannerLayout.getVisibility() != View.VISIBLE) {
            binding.notFoundGameLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void showEmptyState() {
        // Shows the default content. If the roll banner is visible, its show tracking starts;
        // hidePromotionBanner ends it.
        binding.contentDefLayout.setVisibility(View.VISIBLE);
        if (binding.adBannerLayout.getVisibility() == View.VISIBLE) {
            ActionTracker.trackStart("box_app_search_page_promotion_banner_show");
        }
    }

    private void focusSearchInput() {

        binding.keywordInput.requestFocus();
    }

    private void focusSearchInputDelayed() {
        binding.keywordInput.requestFocus();
    }

    private void focusSearchInputAfterResult() {
        binding.keywordInput.requestFocus();
    }

    public final void refreshHistory() {
        // Shows the stored keywords when there are any; otherwise hides the whole history section.
        if (searchHistory != null && !searchHistory.isEmpty()) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.historyKeysView.setDatas(searchHistory);
        } else {
            binding.historyLayout.setVisibility(View.GONE);
        }
    }

    public final void hidePromotionBanner() {
        // Hides the default content, which holds the roll banner, and ends that banner's tracking
        // if it is visible.
        binding.contentDefLayout.setVisibility(View.GONE);
        if (binding.adBannerLayout.getVisibility() == View.VISIBLE) {
            ActionTracker.trackEnd("box_app_search_page_promotion_banner_show");
        }
    }

    public final void showRollBanner() {
        rollBannerItem = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_SEARCH_PAGE_NEW);
        // A missing or empty config hides the roll banner and skips tracking.
        if (rollBannerItem == null || rollBannerItem.getList() == null || rollBannerItem.getList().isEmpty()) {
            binding.adBannerLayout.setVisibility(View.GONE);
            return;
        }
        ActionTracker.trackStart("box_app_search_page_promotion_banner_show");
        binding.adBannerLayout.setVisibility(View.VISIBLE);
        final List<BannerMsgInfo> bannerInfos = rollBannerItem.getList();
        final List<RollMsgInfo> resolvedItems = new ArrayList<>();
        // Each banner entry is mapped to a roll item with its image and jump data. The click
        // listener captures this list, so the position it gets indexes into it.
        for (BannerMsgInfo info : bannerInfos) {
            RollMsgInfo item = new RollMsgInfo();
            item.setIcon(info.getImageUrl());
            item.setJumpData(info.getJumpInfo());
            resolvedItems.add(item);
        }

        binding.adBannerLayout.setViewBannerInfos(resolvedItems);
        binding.adBannerLayout.setOnBannerItemClickListener(position -> onRollBannerItemClick(resolvedItems, position));
    }

    public final void loadPromotionBanner() {
        promotionBannerItem = PromotionUtils.getPromotionConfig(PromotionConfigItem.TYPE_PROMOTION_BOX_SEARCH_PAGE);
        // The same first-entry image check as in showSearchResult. Without an image, neither the
        // image nor the click listener is set, and showSearchResult keeps the banner hidden.
        boolean hasKeepSearch = promotionBannerItem != null
                && promotionBannerItem.getList() != null
                && !promotionBannerItem.getList().isEmpty()
                && promotionBannerItem.getList().get(0) != null
                && !TextUtils.isEmpty(promotionBannerItem.getList().get(0).getImageUrl());
        if (!hasKeepSearch) {
            return;
        }

        String imageUrl = promotionBannerItem.getList().get(0).getImageUrl();
        // Loading through the application context ties the Glide request to the application's
        // lifetime rather than to this activity.
        Glide.with(BaseApplication.getAppContext())
                .load(imageUrl)
                .placeholder(R.drawable.ppx_img_bg_default_icon)
                .into(binding.bannerImage);
        binding.bannerLayout.setOnClickListener(this::onPromotionClick);
    }

    private void onAppItemClick(int position, Object data) {
        // Null data is ignored. Any other value is cast to AppInfo.
        if (data == null) {
            return;
        }
        final AppInfo item = (AppInfo) data;
        JumpHelper.openAppDetail(item.getAppId(), item.getAppName(), getPageSource());
    }

    private void onRollBannerItemClick(List<RollMsgInfo> bannerInfos, int position) {
        final RollMsgInfo config = bannerInfos.get(position);
        // Runs the click behind a login check. Success follows the item's jump, failure reloads
        // the roll banner config, and the loading callback is ignored.
        LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_SEARCH_PAGE_NEW, new PromotionUtils.Callback() {

            @Override
            public void onSuccess(int resId) {
                handleRollBannerClick(config);
            }

            @Override
            public void onResult(boolean loading) {
            }

            @Override
            public void onFailure(int resId) {
                showRollBanner();
            }
        });
    }

    private void onPromotionClick(View v) {
        // Success follows the banner's jump; failure hides the banner.
        LoginRequiredHelper.runWithLogin(PromotionConfigItem.TYPE_PROMOTION_BOX_SEARCH_PAGE, new PromotionUtils.Callback() {

            @Override
            public void onSuccess(int resId) {
                onPromotionBannerClick();
            }

            @Override
            public void onResult(boolean loading) {
            }

            @Override
            public void onFailure(int resId) {
                binding.bannerLayout.setVisibility(View.GONE);
            }
        });
    }

    public final void onPromotionBannerClick() {
        // Returns quietly unless the config has a non-null first entry. The jump and its tracking
        // happen only when that entry carries jump info.
        if (promotionBannerItem == null || promotionBannerItem.getList() == null || promotionBannerItem.getList().size() == 0
                || promotionBannerItem.getList().get(0) == null) { return; }
        final JumpInfo jumpInfo = promotionBannerItem.getList().get(0).getJumpInfo();
        if (jumpInfo == null) { return; }
        ActionTracker.track("点击推广图", "");
        JumpHelper.jump(jumpInfo);
    }
}
