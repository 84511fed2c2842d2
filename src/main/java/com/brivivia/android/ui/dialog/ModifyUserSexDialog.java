/*
 * Bottom-anchored dialog for choosing the user's sex: it shows two options plus cancel, highlights
 * the current value from the stored user profile, and reports taps to listeners the caller
 * supplies. The constructor sets the layout and window geometry. onCreate, which runs when the
 * dialog is first shown, binds the views and colors them. onClick routes each tap to the matching
 * listener, so the setters must be called before a tap to have any effect.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

public class ModifyUserSexDialog extends Dialog {

    /**
     * Kept so onCreate can read the theme color from the activity's resources and the constructor
     * can measure the display.
     */
    public Activity activity;

    @BindView(R.id.app_tv_choose_man)
    public TextView mTvMan;
    @BindView(R.id.app_tv_choose_woman)
    public TextView mTvWoman;

    /**
     * Any of these may stay null; onClick then ignores that tap.
     */
    public View.OnClickListener onCancelListener;
    public View.OnClickListener onChooseManListener;
    public View.OnClickListener onChooseWomanListener;

    public ModifyUserSexDialog(Activity activity) {
        this(activity, R.style.PpxAppTheme_Dialog);
    }

    public ModifyUserSexDialog(Activity activity, int themeId) {
        super(activity, themeId);
        this.activity = activity;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.app_dialog_modify_user_sex);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        DisplayMetrics dis = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dis);
        // Full display width in pixels, e.g. 1080 on a 1080x2340 screen, so the dialog spans edge
        // to edge at the bottom.
        layoutParams.width = dis.widthPixels;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        UserInfo userInfo = UserManager.getUserInfo();
        // Without a profile neither option is recolored and both keep the layout's colors; a sex
        // value other than the two handled below leaves them unchanged as well.
        if (userInfo == null) {
            return;
        }
        // 更改男女字体颜色 (2 = 男, 1 = 女)
        if (userInfo.getSex() == 2) {
            mTvMan.setTextColor(activity.getResources().getColor(R.color.ppx_theme));
            mTvWoman.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
        } else if (userInfo.getSex() == 1) {
            mTvMan.setTextColor(getContext().getResources().getColor(R.color.ppx_text_content));
            mTvWoman.setTextColor(activity.getResources().getColor(R.color.ppx_theme));
        }
    }

    @OnClick({R.id.app_tv_choose_man, R.id.app_tv_choose_woman, R.id.app_tv_cancel})
    public void onClick(View view) {
        // No branch calls dismiss, so closing after a choice or cancel is left to the listener; an
        // id outside the three matches no case and does nothing.
        switch (view.getId()) {
            case R.id.app_tv_cancel:
                if (onCancelListener != null) {
                    onCancelListener.onClick(view);
                }
                break;
            case R.id.app_tv_choose_man:
                if (onChooseManListener != null) {
                    onChooseManListener.onClick(view);
                }
                break;
            case R.id.app_tv_choose_woman:
                if (onChooseWomanListener != null) {
                    onChooseWomanListener.onClick(view);
                }
                break;
        }
    }

    public void setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public void setOnChooseManListener(View.OnClickListener onChooseManListener) {
        this.onChooseManListener = onChooseManListener;
    }

    public void setOnChooseWomanListener(View.OnClickListener onChooseWomanListener) {
        this.onChooseWomanListener = onChooseWomanListener;
    }
}
