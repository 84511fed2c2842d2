/*
 * Shows the configured notice text as HTML in a dialog whose only button is a negative one. That
 * button gets the single-button styling.
 */
package sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.utils.AppUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

public class NoticeDialog extends CommonDialog
{
    public TextView messageView;

    public NoticeDialog(Activity activity) {
        super(activity);

        setNegativeText("确定");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.layout.dialogNoticeContent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notice content is inflated by the parent's onCreate, so noticeText can only be found
        // after super returns.
        super.onCreate(savedInstanceState);

        messageView = findViewById(ResourceIds.id.noticeText);
        // Any exception while reading the config or parsing the HTML is printed and swallowed,
        // leaving the layout's default text in place.
        try {
            String noticeInfo = SdkGlobalConfig.getInstance().getNoticeConfig().getContent();
            if (!TextUtils.isEmpty(noticeInfo)) {
                messageView.setText(Html.fromHtml(AppUtils.toHtml(noticeInfo)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
