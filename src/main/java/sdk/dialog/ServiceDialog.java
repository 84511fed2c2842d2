/*
 * Shows customer-service contacts in a dialog with a title and one close button. onCreate reads a
 * QQ number, its key and a phone number from the global config. It hides the row for each missing
 * value and wires both row buttons to this class's onClick. A click opens a QQ chat or dials the
 * number, then dismisses the dialog.
 */
package sdk.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import app.common.DimenUtils;

public class ServiceDialog extends CommonDialog implements View.OnClickListener
{
    public String qq;

    public String qqKey;

    public String phone;

    public TextView qqText, phoneText;

    public Button qqButton, phoneButton;

    public View qqRow, phoneRow, serviceDivider;

    public ServiceDialog(Context context) {
        super(context);

        setTitleText("客服");
        setNegativeText("关闭");
    }

    @Override
    public View createContentView() {
        return View.inflate(context, ResourceIds.layout.dialogServiceContent, null);
    }

    /**
     * A click does nothing, and the dialog stays open, when the matching value is empty.
     */
    @Override
    public void onClick(View v) {
        if (v == qqButton) {
            if (!TextUtils.isEmpty(qq)) {
                CommonUtils.openQqChat(qq, qqKey);
                dismiss();
            }
        } else if (v == phoneButton) {
            if (!TextUtils.isEmpty(phone)) {
                CommonUtils.callPhone(phone);
                dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout contentLayout = findViewById(ResourceIds.id.contentLayout);
        contentLayout.setMinimumHeight(DimenUtils.dpToPx(60));

        qqText = findViewById(ResourceIds.id.qqText);
        qqButton = findViewById(ResourceIds.id.qqButton);

        phoneText = findViewById(ResourceIds.id.phoneText);
        phoneButton = findViewById(ResourceIds.id.phoneButton);

        serviceDivider = findViewById(ResourceIds.id.serviceDivider);
        qqRow = findViewById(ResourceIds.id.qqRow);
        phoneRow = findViewById(ResourceIds.id.phoneRow);

        qqButton.setOnClickListener(this);
        phoneButton.setOnClickListener(this);

        // With no service info, all three values stay null, so both rows and the divider are
        // hidden.
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            qq = serviceInfo.getQq();
            qqKey = serviceInfo.getQqKey();
            phone = serviceInfo.getPhone();
        }
        // serviceDivider separates the two rows, so it is hidden when either one is missing.
        if (TextUtils.isEmpty(qq)) {
            qqRow.setVisibility(View.GONE);
            serviceDivider.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(phone)) {
            phoneRow.setVisibility(View.GONE);
            serviceDivider.setVisibility(View.GONE);
        }
        // Text is set even on hidden rows; a null value formats as the word null, which is not
        // shown because its row is gone.
        qqText.setText(String.format("Q  Q：%s", qq));
        phoneText.setText(String.format("电话：%s", phone));
    }
}
