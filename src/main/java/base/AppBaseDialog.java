/*
 * Base dialog that asks subclasses for a presenter once, during construction, and exposes it under
 * both presenter and mPresenter.
 */
package base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivivia.android.R;

import mvp.BasePresenter;

/**
 * Base of the app's dialogs: an optional presenter made by createPresenter when the dialog is
 * constructed.
 */
public class AppBaseDialog<P extends BasePresenter> extends android.app.Dialog {

    public P presenter;

    public P mPresenter;

    public AppBaseDialog(@NonNull Context context) {
        this(context, R.style.PpxAppTheme_Dialog);
    }

    public AppBaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // createPresenter runs inside the constructor, so an override in a subclass runs before
        // that subclass's own fields are initialised.
        presenter = createPresenter();
        // Both fields refer to the same presenter object, and reassigning one does not change the
        // other.
        mPresenter = presenter;
    }

    public P createPresenter() {
        return null;
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
