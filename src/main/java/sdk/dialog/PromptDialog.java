/*
 * A CommonDialog whose content is a single padded text view with a fixed message; the constructor
 * sets its title and negative button.
 */
package sdk.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;


/**
 * Tells the user that the feature asked for is not open yet.
 */
public class PromptDialog extends CommonDialog {

    public static final String MESSAGE = "该功能暂未开放，敬请期待";

    public PromptDialog(Activity activity) {
        super(activity);
        setTitleText("提示");
        setNegativeText("我知道了");
    }

    @Override
    public View createContentView() {
        TextView text = new TextView(context);
        // Converts 20 dp to pixels, truncated: density 1.5 gives 30 and density 3 gives 60.
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(MESSAGE);
        text.setTextColor(context.getResources().getColor(com.brivivia.android.R.color.ppx_text_content));
        return text;
    }
}
