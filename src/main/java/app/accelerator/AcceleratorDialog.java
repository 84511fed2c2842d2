/*
 * Shows a dialog titled 游戏加速 whose only content is the tips text from the saved speed config, or
 * DEFAULT_TIPS when that text is empty. A static field tracks the dialog currently on screen.
 * show() sets that field and the dismiss listener clears it, so callers can find or reuse the open
 * dialog.
 */
package app.accelerator;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.SdkSettings;

import sdk.dialog.CommonDialog;

/**
 * 游戏加速: the user's accelerator tips from the saved speed config. At most one is shown at a
 * time (getShowingDialog).
 */
public class AcceleratorDialog extends CommonDialog {

    public static final String DEFAULT_TIPS = "游戏加速功能暂未开放，敬请期待";

    /**
     * Set after each show(). It is cleared only when the dialog that set it is dismissed.
     */
    public static AcceleratorDialog showingDialog;

    public AcceleratorDialog(Activity activity) {
        super(activity);
        setTitleText("游戏加速");
        setNegativeText("我知道了");
        setOnDismissListener(d -> {
            // The identity check makes sure that dismissing an older dialog does not clear a newer
            // one that has since been shown.
            if (showingDialog == this) {
                showingDialog = null;
            }
        });
    }

    public static AcceleratorDialog getShowingDialog() {
        return showingDialog;
    }

    @Override
    public View createContentView() {
        TextView text = new TextView(context);
        // 20 dp turned into pixels; at density 3.0 this is 60 px of padding on every side.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        String tips = SdkSettings.getInstance().getSpeedConfig().getTips();
        text.setText(TextUtils.isEmpty(tips) ? DEFAULT_TIPS : tips);
        text.setTextColor(context.getResources().getColor(com.brivivia.android.R.color.ppx_text_content));
        return text;
    }

    @Override
    public void show() {
        super.show();
        // Assigned after super.show(), so a show call that throws leaves the previous value in
        // place.
        showingDialog = this;
    }
}
