/*
 * Shows a bottom sheet with take photo, album and cancel. The constructor sets the layout and
 * window size, and onCreate binds ButterKnife so taps reach onClick. onClick picks the listener
 * matching the tapped view's id and forwards the view to it. An unset listener makes that tap do
 * nothing, and no path dismisses the dialog.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;

/**
 * Bottom sheet offering take photo, album or cancel. Clicks are passed only to the listeners the
 * caller sets, and the dialog never dismisses itself.
 */
public class ModifyUserPhotoDialog extends Dialog {

    /**
     * Any of these listeners may be null; a tap on its option is then ignored.
     */
    public View.OnClickListener onTakePhotoListener;
    public View.OnClickListener onAlbumListener;
    public View.OnClickListener onCancelModifyListener;

    public ModifyUserPhotoDialog(Activity activity) {
        super(activity, R.style.PpxAppTheme_Dialog);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_modify_user_photo);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dis = new DisplayMetrics();
        // The width is the activity display's pixel width, read from its DisplayMetrics, rather
        // than MATCH_PARENT.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dis);
        layoutParams.width = dis.widthPixels;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Click bindings exist only after this runs, that is, once the dialog has been created.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.app_tv_take_photo, R.id.app_tv_album, R.id.app_tv_cancel})
    public void onClick(View view) {
        // Stays null for any other id, so an unmatched view is ignored.
        View.OnClickListener listener = null;
        switch (view.getId()) {
            case R.id.app_tv_take_photo:
                listener = onTakePhotoListener;
                break;
            case R.id.app_tv_album:
                listener = onAlbumListener;
                break;
            case R.id.app_tv_cancel:
                listener = onCancelModifyListener;
                break;
        }
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setOnTakePhotoListener(View.OnClickListener listener) {
        this.onTakePhotoListener = listener;
    }

    public void setOnAlbumListener(View.OnClickListener listener) {
        this.onAlbumListener = listener;
    }

    public void setOnCancelModifyListener(View.OnClickListener listener) {
        this.onCancelModifyListener = listener;
    }
}
