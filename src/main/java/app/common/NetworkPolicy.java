/*
 * Answers playback and download network questions from the current network type and a stored
 * setting, and shows the mobile-data toast at most once per calendar day.
 */
package app.common;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.brivivia.android.common.helper.AppPreferences;

import utils.NetworkHelper;
import toast.ToastUtils;

import java.text.SimpleDateFormat;

public class NetworkPolicy {
    public static boolean isDownloadAllowed() {
        // An unknown network type shows a toast and refuses before any setting is read.
        if ("unknown".equalsIgnoreCase(NetworkHelper.getNetworkType())) {
            ToastUtils.show("无法连接网络，请检查您的网络设置");
            return false;
        }
        boolean isWifi = isWifi();
        // 1: only on wifi, 2: always
        int settingVideoPlayType = AppPreferences.getInstance().getSettingVideoPlayType();
        // Any value other than 1 or 2 refuses.
        if (settingVideoPlayType != 1) {
            return settingVideoPlayType == 2;
        }
        return isWifi;
    }

    public static boolean isWifi() {
        return "wifi".equalsIgnoreCase(NetworkHelper.getNetworkType());
    }

    // Shows the mobile data notice at most once a day.
    @SuppressLint({"SimpleDateFormat"})
    public static void checkDataTrafficNotice() {
        if ("wifi".equalsIgnoreCase(NetworkHelper.getNetworkType())) {
            return;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long currentTimeMillis = System.currentTimeMillis();
        // Both times are formatted as dates in the default time zone, so a reminder at 23:59 and a
        // check at 00:01 count as different days.
        if (TextUtils.equals(simpleDateFormat.format(Long.valueOf(AppPreferences.getInstance().getVideoPlayMobileNetReminderTime())), simpleDateFormat.format(Long.valueOf(currentTimeMillis)))) {
            return;
        }
        ToastUtils.show("当前为流量网络状态，可在设置内选择自动播放");
        // Storing the current time makes later checks on the same day return early.
        AppPreferences.getInstance().setVideoPlayMobileNetReminderTime(currentTimeMillis);
    }
}
