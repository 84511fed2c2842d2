/*
 * Builds a round 48dp customer-service button and adds it straight onto the activity's decor view
 * at the left edge, vertically centred; a tap sends the ACTION_CUSTOMER_SERVICE broadcast. The
 * activity is held weakly, so this object does not keep a closed screen alive. show and remove
 * have to be called in pairs, because show does nothing while a view is still held.
 */
package helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import app.common.DimenUtils;
import util.BroadcastHelper;

/**
 * The SDK's floating button over the game's window (SdkEntry.showFloatView). A tap asks the SDK
 * for its customer-service centre (SdkEntry listens for ACTION_LAUNCH_SDK_CUSTOMER_SERVICE).
 */
public class FloatView {

    public static final String ACTION_CUSTOMER_SERVICE = "ACTION_LAUNCH_SDK_CUSTOMER_SERVICE";

    private final WeakReference<Activity> activityRef;
    private TextView view;

    public FloatView(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * The SDK's own screens get no floating button.
     */
    public static boolean isExcludedActivity(Activity activity) {
        // The match is on the class-name prefix, so every activity in that package or its
        // subpackages is excluded.
        return activity.getClass().getName().startsWith("com.brivivia.sdk.");
    }

    public void show() {
        Activity activity = activityRef.get();
        // Skips a second show, an activity that has already been collected, and one that is
        // finishing.
        if (view != null || activity == null || activity.isFinishing()) {
            return;
        }
        int size = DimenUtils.dpToPx(48);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.parseColor("#CC1E88E5"));
        view = new TextView(activity);
        view.setText("客服");
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackground(background);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BroadcastHelper.send(new Intent(ACTION_CUSTOMER_SERVICE));
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);
    }

    public void remove() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Cleared so that a later show can build the button again.
        view = null;
    }
}
