/*
 * A fragment base that builds its view from createContentView, or else inflates getLayoutId, and
 * has subclasses read their arguments in onCreate before any later setup. It also offers two
 * helpers: showing a toast and hiding the soft keyboard.
 */
package com.brivivia.framework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import toast.ToastUtils;

/**
 * A fragment whose view comes from createContentView or, when that is null, from getLayoutId.
 * readArguments runs in onCreate.
 */
public class BaseFragment extends BaseLifeCycleFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so a subclass that builds on it after calling super (as
        // BaseMvpFragment does with its presenter) sees fields already filled from the arguments.
        readArguments();
    }

    /**
     * Reads getArguments() into fields; runs in onCreate.
     */
    public void readArguments() {
    }

    public int getLayoutId() {
        // 0 means there is no layout, so unless createContentView returns a view, onCreateView
        // returns null and the fragment has no UI.
        return 0;
    }

    public View createContentView() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView();
        // createContentView takes priority. The layout is inflated with attachToRoot false because
        // the fragment manager adds the returned view to the container itself.
        if (view == null && getLayoutId() != 0) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        return view;
    }

    public void showToast(String msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    public void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With nothing focused, the decor view still supplies a window token. A null activity
            // or a missing input method service makes this a no-op.
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
