/*
 * Adds a single text button to the right edge of the top activity's content view, vertically
 * centred, and it opens login when tapped; hide removes it again. The static floatView is the only
 * state and keeps at most one button alive at a time. The on* methods do nothing but set one-way
 * flags in InterceptRegisterPrefs.
 */
package floatwindow;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivia.android.common.helper.InterceptRegisterPrefs;
import com.brivivia.android.common.helper.JumpHelper;

import stack.ActivityStack;

/**
 * The registration float window shown while the forced-registration switch is on (a button on the
 * top screen that opens login), and the guide steps it records.
 */
public class FloatWindowHelper {
    private static View floatView;

    public static void show() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // With no top activity, or with a button already held, show does nothing; call hide first
        // to place the button on another screen.
        if (activity == null || floatView != null) {
            return;
        }
        TextView view = new TextView(activity);
        view.setText("注册领福利");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFFF6A00);
        // These padding values are raw pixels, not dp.
        view.setPadding(24, 12, 24, 12);
        view.setOnClickListener(v -> JumpHelper.openLogin());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        floatView = view;
    }

    public static void hide() {
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // Cleared even when the view had no parent, so the next show builds a fresh button.
        floatView = null;
    }

    public static void onLoginPageShow() {
        InterceptRegisterPrefs.getInstance().setAlreadyShowPhoneLoginPage(true);
    }

    public static void onBannerClick() {
        InterceptRegisterPrefs.getInstance().setAlreadyClickLoginPageBanner(true);
    }

    public static void onLoginClick() {
        InterceptRegisterPrefs.getInstance().setAlreadyClickLoginButton(true);
    }

    public static void onAutoDownloadIntercepted() {
        InterceptRegisterPrefs.getInstance().setAlreadyClickDownloadGameButton(true);
    }
}
