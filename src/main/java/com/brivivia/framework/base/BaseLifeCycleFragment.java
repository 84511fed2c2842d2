package com.brivivia.framework.base;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * A fragment that knows when the user can see it: resumed, its pager hint on, not hidden and its
 * parent fragment visible. Each change calls onVisibleChanged, which calls onVisible or
 * onInvisible. It also carries the page's title and source (where it was opened from) as
 * arguments.
 */
public class BaseLifeCycleFragment extends androidx.fragment.app.Fragment {

    public static final String KEY_PAGE_TITLE = "key_page_title";

    public static final String KEY_PAGE_SOURCE = "key_page_source";

    /**
     * Whether the user can see this fragment now.
     */
    public boolean visible;

    public boolean visibleOnce;

    public boolean resumed;

    public final String recordId = Long.toHexString(System.nanoTime());

    /**
     * Bundle with the page title and source, for setArguments (more keys may be added to it).
     */
    public Bundle createArguments(String title, String source) {
        Bundle args = new Bundle();
        args.putString(KEY_PAGE_TITLE, title);
        args.putString(KEY_PAGE_SOURCE, source);
        return args;
    }

    /**
     * Sets the page title and source; call before the fragment is added.
     */
    public void initArgs(String title, String source) {
        Bundle args = getArguments();
        if (args == null) {
            setArguments(createArguments(title, source));
        } else {
            args.putString(KEY_PAGE_TITLE, title);
            args.putString(KEY_PAGE_SOURCE, source);
        }
    }

    public void setTitle(String title) {
        initArgs(title, getPageSource());
    }

    public String getPageName() {
        String title = getArguments() == null ? null : getArguments().getString(KEY_PAGE_TITLE);
        return title == null ? "" : title;
    }

    public String getPageSource() {
        String source = getArguments() == null ? null : getArguments().getString(KEY_PAGE_SOURCE);
        return source == null ? "" : source;
    }

    /**
     * Identifies this visit of the page in analytics records.
     */
    public String getRecordId() {
        return recordId;
    }

    /**
     * The source path to hand to a page opened from here: this page appended to its source.
     */
    public String getSourceInfo() {
        String source = getPageSource();
        String name = getPageName();
        if (TextUtils.isEmpty(source)) {
            return name;
        }
        return TextUtils.isEmpty(name) ? source : source + "》" + name;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible(false);
    }

    public boolean isPageVisible() {
        return visible;
    }

    public final void updateVisible(boolean fromResume) {
        Fragment parent = getParentFragment();
        boolean parentVisible = !(parent instanceof BaseLifeCycleFragment) || ((BaseLifeCycleFragment) parent).visible;
        boolean now = resumed && getUserVisibleHint() && !isHidden() && parentVisible;
        if (now == visible) {
            return;
        }
        visible = now;
        boolean first = now && !visibleOnce;
        if (now) {
            visibleOnce = true;
        }
        onVisibleChanged(now, first);
        if (now) {
            onVisible(first, fromResume);
        } else {
            onInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof BaseLifeCycleFragment) {
                    ((BaseLifeCycleFragment) child).updateVisible(false);
                }
            }
        }
    }

    /**
     * Called on every change of visibility; first is true the first time the page is shown.
     */
    public void onVisibleChanged(boolean isVisible, boolean first) {
    }

    /**
     * The page became visible; fromResume when that came with onResume.
     */
    public void onVisible(boolean first, boolean fromResume) {
    }

    public void onInvisible() {
    }
}
