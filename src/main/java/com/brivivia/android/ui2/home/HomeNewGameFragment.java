/*
 * Builds the new-game tab: a horizontal title strip over a ViewPager with one list page per class,
 * kept in step both ways. onViewCreated fills the shared classes list and the page list in the
 * same order, so a class's index is also its pager position. A title tap goes through
 * onTitleSelected to setCurrentItem, and the page-change listener then rewrites every selected
 * flag and refreshes the strip. A swipe takes the same listener path.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.adapter.HomeNewGameTitleAdapter;
import com.brivivia.android.ui2.home.bean.HomeNewGameClassBean;
import com.brivivia.framework.base.BaseFragment;
import com.brivivia.sdk.ui.adapter.MainFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 新游推荐 top tab: a strip of the new-game classes (最近发布, 开始测试, 开放预约) over a pager of
 * their lists; a title tap or a swipe selects the class.
 */
public class HomeNewGameFragment extends BaseFragment implements HomeNewGameTitleAdapter.OnTitleClickListener {

    /**
     * Created with this fragment as its listener, so title taps reach onTitleSelected and
     * isSelectionLocked.
     */
    public final HomeNewGameTitleAdapter titleAdapter = new HomeNewGameTitleAdapter(this);
    /**
     * One bean per page, in pager order; the title adapter is given this same list, so flag
     * changes made here show after notifyDataSetChanged.
     */
    public final ArrayList<HomeNewGameClassBean> classes = new ArrayList<>();
    /**
     * Null until onViewCreated runs.
     */
    public ViewPager viewPager;

    public static HomeNewGameFragment newInstance(String title, String source) {
        HomeNewGameFragment fragment = new HomeNewGameFragment();
        fragment.initArgs(title, source);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_new_game;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<Fragment> pages = new ArrayList<>();
        // The fragment can outlive its view, so onViewCreated may run again; clearing first keeps
        // the strip from gaining a second set of three titles.
        classes.clear();
        addClass(pages, HomeNewGameClassBean.TYPE_RECENTLY_LAUNCHED, "最近发布");
        addClass(pages, HomeNewGameClassBean.TYPE_START_TEST, "开始测试");
        addClass(pages, HomeNewGameClassBean.TYPE_NEWGAME_ORDER, "开放预约");
        // Matches the pager, which starts on page 0.
        classes.get(0).setSelected(true);
        RecyclerView titles = view.findViewById(R.id.rv_titles);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titles.setLayoutManager(layoutManager);
        titleAdapter.setData(classes);
        titles.setAdapter(titleAdapter);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(new MainFragmentPagerAdapter(new FragmentManager(getChildFragmentManager()), pages));
        // Runs for swipes and for setCurrentItem calls from onTitleSelected. Exactly one bean ends
        // up selected, for example position 2 leaves flags false, false, true.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < classes.size(); i++) {
                    classes.get(i).setSelected(i == position);
                }
                titleAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addClass(ArrayList<Fragment> pages, int type, String title) {
        HomeNewGameClassBean bean = new HomeNewGameClassBean();
        // The size before the add is used, so ids come out 0, 1, 2 and equal the page positions.
        bean.setId(classes.size());
        bean.setType(type);
        bean.setTitle(title);
        classes.add(bean);
        String source = getSourceInfo();
        // Any type other than the first two gets the order (预约) page.
        if (type == HomeNewGameClassBean.TYPE_RECENTLY_LAUNCHED) {
            pages.add(HomeNewGameRecentlyLaunchedFragment.newInstance(title, source));
        } else if (type == HomeNewGameClassBean.TYPE_START_TEST) {
            pages.add(HomeNewGameStartTestFragment.newInstance(title, source));
        } else {
            pages.add(HomeNewGameOrderTabFragment.newInstance(title, source));
        }
    }

    /**
     * Reports locked until onViewCreated has set the pager, since onTitleSelected would otherwise
     * dereference null.
     */
    @Override
    public boolean isSelectionLocked() {
        return viewPager == null;
    }

    /**
     * Only moves the pager; the selected flags are updated by the page-change listener.
     */
    @Override
    public void onTitleSelected(int position, HomeNewGameClassBean activeGroup) {
        viewPager.setCurrentItem(position);
    }
}
