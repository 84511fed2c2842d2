package com.brivivia.sdk.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import java.math.BigDecimal;

import app.common.DimenUtils;
import app.config.AppContext;
import channel.ChannelUtils;

/**
 * Device, build and channel facts for reports, number formatting, and opening the chat apps.
 */
public class AppUtils {

    /**
     * The build channel key (the one ChannelChecker compares against).
     */
    public static final String CHANNEL_KEY = "LingYi";

    public static int getChannelId() {
        return ChannelUtils.getChannel(CHANNEL_KEY);
    }

    /**
     * The ad-attribution sub-channel; this build has none.
     */
    public static String getToutiaoChannelId() {
        return "";
    }

    /**
     * The channel id of the box brand a package belongs to (its brand key is one of the package
     * name's parts), 0 when none.
     */
    public static int getBrandByPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return 0;
        }
        for (String part : packageName.split("\\.")) {
            int channel = ChannelUtils.getChannel(part);
            if (channel != 0) {
                return channel;
            }
        }
        return 0;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }

    public static int getVersionCode() {
        Context context = AppContext.getContext();
        return context == null ? 0 : getPackageInfo(context).versionCode;
    }

    /**
     * The SDK part ships inside the app, so it carries the app's version code.
     */
    public static int getSdkVersion() {
        return getVersionCode();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCpuAbis() {
        return TextUtils.join(",", Build.SUPPORTED_ABIS);
    }

    /**
     * The value with at most the given number of decimals, trailing zeros dropped: 12.50 -> "12.5".
     */
    public static String formatNumber(double value, int decimals) {
        return new BigDecimal(String.valueOf(value)).setScale(decimals, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String formatMoney(double money) {
        return formatNumber(money, 2);
    }

    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * A price text in yuan ("6", "6.50") as an amount in fen; 0 when it is not a number.
     */
    public static int parsePrice(String price) {
        try {
            return new BigDecimal(price.trim()).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Plain notice text as HTML: line breaks kept.
     */
    public static String toHtml(String text) {
        return text == null ? "" : text.replace("\r\n", "<br>").replace("\n", "<br>");
    }

    public static boolean openWeChat() {
        return DimenUtils.launchApp(AppContext.getContext(), "com.tencent.mm");
    }

    public static boolean openQQ() {
        return DimenUtils.launchApp(AppContext.getContext(), "com.tencent.mobileqq");
    }
}
