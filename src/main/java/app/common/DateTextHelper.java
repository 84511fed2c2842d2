package app.common;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTextHelper {

    /**
     * The game's open time in the given format followed by the suffix ("05月01日 10:00首发"); the
     * server's open-time text when there is no time; "" when there is neither.
     */
    public static String formatOpenTime(AppInfo appInfo, String suffix, SimpleDateFormat format) {
        if (appInfo == null) {
            return "";
        }
        String tail = suffix == null ? "" : suffix;
        if (appInfo.getOpenTime() > 0) {
            return format.format(new Date(appInfo.getOpenTimeMillis())) + tail;
        }
        if (!TextUtils.isEmpty(appInfo.getOpenTimeStr())) {
            return appInfo.getOpenTimeStr() + tail;
        }
        return "";
    }
}
