package loginpage;

import android.app.Activity;
import android.text.TextUtils;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RegConnectionInfo;

/**
 * Opens the page where a user without experience access gets an invite code.
 */
public class LoginPageHelper {

    public static void open(Activity activity) {
        RegConnectionInfo info = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        if (activity != null && info != null && !TextUtils.isEmpty(info.getInviteUrl())) {
            JumpHelper.openUrl(info.getInviteUrl());
        }
    }
}
