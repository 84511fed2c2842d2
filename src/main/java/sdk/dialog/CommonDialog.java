/*
 * Builds a themed dialog with an optional title bar, a content area and up to two text buttons.
 * Callers set titles, button texts, listeners and content through the setters before the dialog is
 * created. onCreate then reads those fields once in initViews to inflate the layout, size the
 * window, and show, hide or style each part. Subclasses supply content by overriding
 * createContentView, which wins over a view passed to setCustomView. Changing a field after
 * creation does not update the views already built, except through setSizeRatio.
 */
package sdk.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.common.utils.WindowStyleUtils;

import base.AppBaseDialog;
import mvp.BasePresenter;

public class CommonDialog<P extends BasePresenter> extends AppBaseDialog<P>
{

    public Context context;

    public int contentLayoutId = -1;

    public String title;

    public int titleGravity = Gravity.CENTER;

    public RelativeLayout rootLayout;

    public TextView titleView;

    public View divider;

    public View customView;

    public int titleColor = 0;

    public boolean showTitleBackground = false;

    public String positiveText;

    public View.OnClickListener positiveListener;

    public String negativeText;

    public View.OnClickListener negativeListener;

    public float textSize;

    public boolean dismissOnPositive = true;

    public boolean dismissOnNegative = true;

    public LinearLayout buttonLayout;

    public Button positiveButton, negativeButton;

    public int negativeTextColor = 0;

    public boolean defaultNegativeColor = true;

    public WindowManager.LayoutParams layoutParams;

    public Bundle extras;

    public CommonDialog(Context context) {
        // The dialog theme is fixed here, so subclasses cannot pass their own theme through this
        // constructor.
        super(context, ResourceIds.style.dialogTheme);

        // The immersive window style is applied unless the SDK is configured to keep the system
        // window style.
        if (!CommonUtils.useSystemWindowStyle()) {
            WindowStyleUtils.applyImmersiveStyle(getWindow());
        }
        this.context = context;
    }

    public Bundle getExtras() {
        return extras;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Reads every configuration field once, so setters called after the first onCreate have no
     * visible effect.
     */
    private void initViews() {
        // A custom layout id is used only when it is positive; it must still contain every id
        // looked up below, because those views are used without null checks.
        if (contentLayoutId > 0) {
            setContentView(contentLayoutId);
        } else {
            setContentView(ResourceIds.layout.dialogCommon);
        }

        Window window = getWindow();
        // Keeps a reference to the window attributes so setSizeRatio can resize the same params
        // later; until this runs, setSizeRatio does nothing.
        layoutParams = window.getAttributes();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // In portrait the width is 80 percent of the screen and otherwise 40 percent, truncated to
        // int. A 1080x1920 screen gives 864 px, and 1920x1080 gives 768 px. A square screen takes
        // the 40 percent branch.
        if (screenWidth < screenHeight) {
            layoutParams.width = (int) (screenWidth * 0.8);
        } else {
            layoutParams.width = (int) (screenWidth * 0.40);
        }
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        rootLayout = findViewById(ResourceIds.id.titleLayout);
        titleView = findViewById(ResourceIds.id.titleText);
        positiveButton = findViewById(ResourceIds.id.positiveButton);
        negativeButton = findViewById(ResourceIds.id.negativeButton);

        buttonLayout = findViewById(ResourceIds.id.buttonLayout);
        divider = findViewById(ResourceIds.id.buttonDivider);
        LinearLayout contentLayout = findViewById(ResourceIds.id.contentLayout);
        // A null or empty title removes the title container with GONE, and isTitleVisible then
        // reports false.
        if (!TextUtils.isEmpty(title)) {
            rootLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setGravity(titleGravity);
            // A color of 0 means keep the layout's own color, so a fully transparent black cannot
            // be set through setTitleColor.
            if (titleColor != 0) {
                titleView.setTextColor(titleColor);
            }
            if (showTitleBackground) {
                rootLayout.setBackgroundResource(ResourceIds.drawable.titleBackground);
            }
        } else {
            rootLayout.setVisibility(View.GONE);
        }

        // The default textSize of 0, or any value up to 1, keeps the layout's button sizes; larger
        // values are applied to both buttons in dp.
        if (textSize > 1) {
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }

        // The subclass hook is tried first; customView is added only when the hook returns null.
        // With neither, the content area stays empty.
        View contentView = createContentView();
        if (contentView != null) {
            contentLayout.addView(contentView);
        } else {
            if (customView != null) {
                contentLayout.addView(customView);
            }
        }

        // The button row is made visible only here or in the positive branch; with both texts
        // empty, it keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(negativeText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            if (!defaultNegativeColor) {
                negativeButton.setTextColor(negativeTextColor);
            }
            // With only a negative button, it takes the single-button color unless
            // setNegativeTextColor gave one.
            if (TextUtils.isEmpty(positiveText)) {
                divider.setVisibility(View.GONE);
                if (defaultNegativeColor) negativeButton.setTextColor(context.getResources().getColor(ResourceIds.color.singleButtonText));
                negativeButton.setBackgroundResource(ResourceIds.drawable.singleButtonBackground);
            }
            // The dialog is dismissed before the listener runs, so the listener sees an already
            // dismissed dialog unless dismissOnNegative was cleared.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissOnNegative) {
                        dismiss();
                    }
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });
        }

        if (!TextUtils.isEmpty(positiveText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            // A lone positive button also loses the divider and takes the single-button
            // background, but its text color is left unchanged.
            if (TextUtils.isEmpty(negativeText)) {
                divider.setVisibility(View.GONE);
                positiveButton.setBackgroundResource(ResourceIds.drawable.singleButtonBackground);
            }
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissOnPositive) {
                        dismiss();
                    }
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });
        }
    }

    /**
     * Returns false before onCreate, because the views are still null.
     */
    public boolean isTitleVisible() {
        return rootLayout != null && titleView != null && rootLayout.getVisibility() == View.VISIBLE;
    }

    public void setContentLayoutId(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    /**
     * Subclass hook for the content view; returning null falls back to customView.
     */
    public View createContentView() {
        return null;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setDismissOnNegative(boolean dismissOnNegative) {
        this.dismissOnNegative = dismissOnNegative;
    }

    /**
     * Clearing the default flag makes this color win in both the two-button and the single-button
     * cases.
     */
    public void setNegativeTextColor(int textColor) {
        negativeTextColor = textColor;
        defaultNegativeColor = false;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setNegativeButton(String negativeText, View.OnClickListener listener) {
        this.negativeListener = listener;
        this.negativeText = negativeText;
    }

    public void setDismissOnPositive(boolean dismissOnPositive) {
        this.dismissOnPositive = dismissOnPositive;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setPositiveButton(String positiveText, View.OnClickListener listener) {
        this.positiveText = positiveText;
        this.positiveListener = listener;
    }

    /**
     * Only takes effect after initViews has stored layoutParams. The height ratio replaces
     * WRAP_CONTENT; for example, ratios 0.5 and 0.5 on a 1080x1920 screen give 540x960 px.
     */
    public void setSizeRatio(double widthRatio, double heightRatio) {
        if (this.layoutParams != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Metrics come from the application context, while initViews uses the dialog's own
            // context.
            dm = this.context.getApplicationContext().getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            layoutParams.width = (int) (screenWidth * widthRatio);
            layoutParams.height = (int) (screenHeight * heightRatio);
            getWindow().setAttributes(layoutParams);
        }
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setShowTitleBackground(boolean showTitleBackground) {
        this.showTitleBackground = showTitleBackground;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }
}
