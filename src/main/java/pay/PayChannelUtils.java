package pay;

import com.brivivia.android.common.core.AppConfig;

/**
 * Which pay channels the box offers: Alipay always, WeChat Pay when the app configuration's
 * switch turns it on.
 */
public class PayChannelUtils {

    public static boolean isAlipayEnabled() {
        return true;
    }

    public static boolean isWechatEnabled() {
        return AppConfig.wechatPaySwitch == 1;
    }
}
