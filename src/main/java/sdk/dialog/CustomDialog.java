/*
 * Builds a two-button dialog with a title bar on a base layout class that gets its layout resource
 * from getLayoutId. As in the other common dialog, callers set the title, button texts, listeners
 * and content through setters before creation, and onCreate reads them once in initViews to show
 * or hide each part. This class does not size the window, and it offers no title color.
 * setShowTitleBackground styles the base container view instead of the title bar. Content comes
 * from createContentView when it returns a view, and otherwise from setCustomView.
 */
package sdk.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.utils.ResourceIds;

import base.BaseLayoutDialog;
import mvp.BasePresenter;

public class CustomDialog<P extends BasePresenter> extends BaseLayoutDialog<P>
{

    public Context context;

    public String title;

    public int titleGravity = Gravity.CENTER;

    public LinearLayout rootLayout;

    public RelativeLayout titleLayout;

    public TextView titleView;

    public View divider;

    public View customView;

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

    public boolean useDefaultNegativeColor = true;

    public Bundle extras;

    public CustomDialog(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * Lets callers pick a theme, which is passed straight to the base class.
     */
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);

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
     * The layout must already be set by the base class when this runs, since every looked-up view
     * is used without null checks.
     */
    private void initViews() {
        rootLayout = findViewById(ResourceIds.id.rootLayout);
        titleLayout = findViewById(ResourceIds.id.titleLayout);
        titleView = findViewById(ResourceIds.id.titleText);
        positiveButton = findViewById(ResourceIds.id.positiveButton);
        negativeButton = findViewById(ResourceIds.id.negativeButton);

        buttonLayout = findViewById(ResourceIds.id.buttonLayout);
        divider = findViewById(ResourceIds.id.buttonDivider);
        LinearLayout contentLayout = findViewById(ResourceIds.id.contentLayout);
        // A null or empty title hides the title layout, which makes isTitleVisible return false.
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setGravity(titleGravity);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // Button text size is applied in dp only when greater than 1; the default 0 keeps the
        // layout size.
        if (textSize > 1) {
            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }

        // An override of createContentView takes precedence; customView is used only when the hook
        // yields null.
        View contentView = createContentView();
        if (contentView != null) {
            contentLayout.addView(contentView);
        } else {
            if (customView != null) {
                contentLayout.addView(customView);
            }
        }

        // The button row is shown only by a non-empty negative or positive text; with both empty,
        // its visibility comes from the layout.
        if (!TextUtils.isEmpty(negativeText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            if (!useDefaultNegativeColor) {
                negativeButton.setTextColor(negativeTextColor);
            }
            // With only a negative button, it takes the single-button color unless
            // setNegativeTextColor gave one.
            if (TextUtils.isEmpty(positiveText)) {
                divider.setVisibility(View.GONE);
                if (useDefaultNegativeColor) negativeButton.setTextColor(context.getResources().getColor(ResourceIds.color.singleButtonText));
                negativeButton.setBackgroundResource(ResourceIds.drawable.singleButtonBackground);
            }
            // A click dismisses the dialog first, when enabled, and then forwards the click to the
            // listener, if one is set.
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

        // Unlike the negative case, a lone positive button keeps the divider and its layout
        // background, because no single-button styling is applied here.
        if (!TextUtils.isEmpty(positiveText)) {
            buttonLayout.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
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
     * Checks the title layout rather than the root, so it is false before onCreate and whenever
     * the title was empty.
     */
    public boolean isTitleVisible() {
        return titleLayout != null && titleView != null && titleLayout.getVisibility() == View.VISIBLE;
    }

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
     * Clearing the default flag stops the single-button color from overriding the given color.
     */
    public void setNegativeTextColor(int textColor) {
        negativeTextColor = textColor;
        useDefaultNegativeColor = false;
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

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.layout.dialogCustom;
    }

    /**
     * Only true changes anything: it sets the dialog background on the base container view. False
     * leaves any earlier background in place.
     */
    @Override
    public void setShowTitleBackground(boolean showTitleBackground) {
        // True sets the dialog background on the container view.
        if (showTitleBackground) getContainerView().setBackgroundResource(ResourceIds.drawable.dialogBackground);
    }

    public View getRootLayout() {
        return rootLayout;
    }
}
