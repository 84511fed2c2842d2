/*
 * Lists the games of one genre. The class id and title come from the intent; onCreate sets the
 * title and, when a class id exists, gives it to the presenter and refreshes. Rows use a hub-list
 * item layout whose nested game-info binding the base adapter fills, tapping a row opens that
 * app's detail page, and the list helper turns load-more off, so only one page is loaded.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.common.base.BaseAppListActivity;
import com.brivivia.android.common.helper.EmptyViewAdapter;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.databinding.AppItemNewGameHubListBinding;
import com.brivivia.android.databinding.AppItemNewHomeGameListBinding;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListContract;
import com.brivivia.sdk.common.entity.AppInfo;

import tracking.ActionTracker;

import genre.GenreListPresenter;

/**
 * 备注：游戏流派列表
 */
public class GameGenreListActivity extends BaseAppListActivity<GenreListPresenter, AppInfo> implements GenreListPresenter.GenreListView {

    /**
     * Intent extra keys that callers must use for the genre id and page title.
     */
    public static final String CLASS_ID_KEY = "INTENT_CLASS_ID";
    public static final String PAGE_TITLE_KEY = "INTENT_PAGE_TITLE";

    public String classId;
    public String pageTitle;

    @Override
    public void getIntentData() {
        // Read in getIntentData; onCreate uses both after super.onCreate, so they must be set by
        // then.
        pageTitle = getIntent().getStringExtra(PAGE_TITLE_KEY);
        classId = getIntent().getStringExtra(CLASS_ID_KEY);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar style is applied only outside simple mode; the title text is set in either
        // mode.
        if (!FeatureSwitch.isSimpleMode()) {
            applyTitleBarStyle(false, null);
        }
        setTitleText(pageTitle);
        // With no class id nothing is loaded, and the list stays as the base activity left it.
        if (TextUtils.isEmpty(classId)) {
            return;
        }
        if (presenter != null) {
            presenter.setClassId(classId);
            presenter.refresh();
        }
    }

    @Override
    public void initView() {
        super.initView();
        ActionTracker.track(pageTitle, getPageSource());
    }

    public static int[] getSpanTypes() {
        // Both arrays share the first two entries; the third is 5 in simple mode and 4 otherwise.
        return FeatureSwitch.isSimpleMode() ? new int[]{1, 2, 5} : new int[]{1, 2, 4};
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        int[] spanTypes = getSpanTypes();
        BaseGameInfoListAdapter adapter = new BaseGameInfoListAdapter(true, recyclerView, false, false, spanTypes) {
            @Override
            public ViewBinding createItemBinding(@NonNull ViewGroup parent, int viewType) {
                // Each row inflates the hub-list layout, not yet attached to the parent.
                AppItemNewGameHubListBinding binding = AppItemNewGameHubListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return binding;
            }

            @Override
            public AppItemNewHomeGameListBinding createItemBinding(@NonNull ViewGroup parent, int viewType, ViewBinding viewBinding) {
                if (viewBinding instanceof AppItemNewGameHubListBinding) {
                    return ((AppItemNewGameHubListBinding) viewBinding).gameInfoDetail;
                }
                return null;
            }

            @Override
            public void onBindExtra(AppViewHolder holder, int position, AppInfo item) {
                super.onBindExtra(holder, position, item);
                // In simple mode the bottom view is hidden after the base binding has run, so it
                // stays hidden.
                if (FeatureSwitch.isSimpleMode()) {
                    holder.binding.viewBottom.setVisibility(View.GONE);
                }
            }
        };

        // The badge and tag layout follow two feature switches that are read when the adapter is
        // built.
        adapter.setBadgeEnabled(FeatureSwitch.isGroupStyleEnabled());
        adapter.setTagLayoutEnabled(FeatureSwitch.isAltStyleEnabled());

        return adapter;
    }

    @Override
    public GenreListPresenter createPresenter() {
        return new GenreListPresenter(this);
    }

    @Override
    public ListContract.ListAdapterHelper createListHelper() {
        return new GenreListHelper(this);
    }

    @Override
    public void onItemClick(int position, AppInfo itemdata) {
        // A null row item is ignored rather than opening a detail page.
        if (itemdata == null) {
            return;
        }
        JumpHelper.openAppDetail(itemdata.getAppId(), itemdata.getAppName(), getSourceInfo());
    }

    public static class GenreListHelper extends EmptyViewAdapter<AppInfo> {

        /**
         * Uses the activity's recycler view and refresh layout, so both must exist when
         * createListHelper runs.
         */
        public GenreListHelper(GameGenreListActivity activity) {
            super(activity.recyclerView, activity.refreshLayout);
            setLoadMoreEnabled(false);
        }
    }
}
