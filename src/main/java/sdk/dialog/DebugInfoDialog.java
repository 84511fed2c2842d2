/*
 * Shows a read-only diagnostics dialog with a title and one negative button. The parent dialog's
 * onCreate builds the frame and adds the inflated debug content. This class's onCreate then looks
 * up the text fields inside that content and fills them from the user, push, channel and
 * statistics helpers, along with the status of two checkers. The values are read once, when the
 * dialog is created.
 */
package sdk.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.helper.ChannelChecker;
import com.brivivia.sdk.common.helper.RoleChecker;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.AppUtils;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.ResourceIds;

import app.helper.PushHelper;
import app.statis.StatisManager;
import app.common.DimenUtils;

public class DebugInfoDialog extends CommonDialog
{
    public TextView versionNameText, versionCodeText, sdkVersionText;
    public TextView userIdText, accountText, deviceText, channelText, tokenText, deviceIdText, serverText, statusText;

    public DebugInfoDialog(Context context) {
        super(context);

        // The title and negative text must be set before onCreate, because the parent reads them
        // only then. The lone negative button gets the single-button styling.
        setTitleText("DEBUG");
        setNegativeText("关闭");
    }

    @Override
    public View createContentView() {
        // Inflated with no parent; the parent dialog adds it to the content layout.
        return View.inflate(context, ResourceIds.layout.dialogDebugContent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout contentLayout = findViewById(ResourceIds.id.contentLayout);
        contentLayout.setMinimumHeight(DimenUtils.dpToPx(60));

        versionNameText = findViewById(ResourceIds.id.versionNameText);
        versionCodeText = findViewById(ResourceIds.id.versionCodeText);
        sdkVersionText = findViewById(ResourceIds.id.sdkVersionText);

        userIdText = findViewById(ResourceIds.id.userIdText);
        accountText = findViewById(ResourceIds.id.accountText);
        deviceText = findViewById(ResourceIds.id.deviceText);
        channelText = findViewById(ResourceIds.id.channelText);
        tokenText = findViewById(ResourceIds.id.tokenText);
        serverText = findViewById(ResourceIds.id.serverText);
        deviceIdText = findViewById(ResourceIds.id.deviceIdText);
        statusText = findViewById(ResourceIds.id.statusText);

        initViews();
    }

    /**
     * This public method is separate from the parent's private initViews, so both run: the
     * parent's inside super.onCreate, and this one at the end of onCreate.
     */
    public final void initViews() {
        versionNameText.setText("3.2.99");
        versionCodeText.setText(String.valueOf(3299));
        sdkVersionText.setText(String.valueOf(AppUtils.getSdkVersion()));

        // The user id is converted with String.valueOf, so the call to setText receives a string
        // rather than an int resource id.
        userIdText.setText(String.valueOf(UserManager.getUserId()));
        accountText.setText(UserManager.getAccount());
        deviceText.setText(PushHelper.getInstance().getDeviceName());
        channelText.setText(CommonUtils.getChannel());
        tokenText.setText(UserManager.getToken());
        serverText.setText(StatisManager.buildSdkStatus());
        deviceIdText.setText(StatisManager.buildPurchaseInfo());

        // Builds two lines of status, one per checker, each showing its status and its need-init
        // and init flags.
        StringBuffer statusStuffer = new StringBuffer();
        statusStuffer.append("云游戏-").append(RoleChecker.getStatus()).append(",isneedinit = ").append(RoleChecker.isNeedInit())
                .append(",isinit = ").append(RoleChecker.isInit()).append("\n");
        statusStuffer.append("云挂机-").append(ChannelChecker.getStatus()).append(",isneedinit = ").append(ChannelChecker.isNeedInit())
                .append(",isinit = ").append(ChannelChecker.isInit());
        statusText.setText(statusStuffer.toString());
    }
}
