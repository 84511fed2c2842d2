/*
 * Shows the same card as ConnectionDialog but reads it from the remaining-quota connect entry of
 * the global VIP service config; subclasses still supply the layout.
 */
package dialog;

import android.content.Context;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;

/**
 * The same card filled from the remaining-quota connect info.
 */
public abstract class ConnectionExtraDialog extends ConnectionDialog {

    public ConnectionExtraDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public VipServiceConfigInfo getConnectInfo() {
        return SdkGlobalConfig.getInstance().getVipServiceConfig() == null ? null
                : SdkGlobalConfig.getInstance().getVipServiceConfig().getRemainConnectInfo();
    }
}
