/*
 * Serves fragments from its own list, which setFragments replaces as a whole.
 */
package com.brivivia.sdk.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over the fragments given with setFragments.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
        // This makes the pager ask getItemPosition for each fragment it holds, so it can drop or
        // move pages.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // An id per fragment instance, not per position, keeps FragmentPagerAdapter from reusing a
        // stale fragment tagged for the same slot after the list changes.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // A fragment no longer in the list returns POSITION_NONE, so the pager removes it.
        // Fragments that remain move to their new index.
        return index < 0 ? POSITION_NONE : index;
    }
}
