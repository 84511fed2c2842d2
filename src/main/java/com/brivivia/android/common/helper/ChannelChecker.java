/*
 * Answers which build channel this is by lowercasing one fixed key, "LingYi", and comparing it
 * with each channel name, then combines those checks into groups. The key becomes "lingyi", so
 * only isLingyi and isLingyiOrLinghu return true; every other check, and each group built only
 * from them, returns false.
 */
package com.brivivia.android.common.helper;

import java.util.Locale;

/**
 * Checks the app's build channel against known channel keys.
 */
public class ChannelChecker {

    public static boolean isBtgohezi() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("btgohezi");
    }

    public static boolean isKnownChannel() {
        // True when any of eight channel checks matches; isQuwan itself covers two keys.
        return isQuwan() || isYinghe() || isYiqiwan() || isSuqu() || isLingdianyizhe() || isBthezi() || isZhekoushidai() || isBtgohezi();
    }

    public static boolean isQuwan() {
        // Matches two keys, quwan and quwan15.
        return "LingYi".toLowerCase(Locale.ROOT).equals("quwan") || "LingYi".toLowerCase(Locale.ROOT).equals("quwan15");
    }

    public static boolean isBtgo() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("btgo");
    }

    public static boolean isKhy() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("khy");
    }

    public static boolean isLingdiangame() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("lingdiangame");
    }

    public static boolean isLinghu() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("linghu");
    }

    public static boolean isLingwan() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("lingwan");
    }

    public static boolean isLingyi() {
        // This is the only single-key check that matches "lingyi".
        return "LingYi".toLowerCase(Locale.ROOT).equals("lingyi");
    }

    public static boolean isLingyiOrLinghu() {
        // True in this build through isLingyi.
        return isLingyi() || isLinghu();
    }

    public static boolean isQuduo() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("quduo");
    }

    public static boolean isQuduoAlias() {
        // Gives the same result as isQuduo.
        return isQuduo();
    }

    public static boolean isSuqu() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("suqu");
    }

    public static boolean isBthezi() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("bthezi");
    }

    public static boolean isLegacyChannel() {
        // Always false, whatever the key is.
        return false;
    }

    public static boolean isLingdianyizhe() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("lingdianyizhe");
    }

    public static boolean isYiqiwan() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("yiqiwan");
    }

    public static boolean isYinghe() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("yinghe");
    }

    public static boolean isZhekoushidai() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("zhekoushidai");
    }

    public static boolean isYouyo() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("youyo");
    }

    public static boolean isYouyoOrKhy() {
        return isYouyo() || isKhy();
    }

    public static boolean isZhongzhong() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("zhongzhong");
    }

    public static boolean isZhongGroup() {
        // True for any of four keys: zhongzhong, duoyu, zhongwan or lingdian.
        return isZhongzhong() || isDuoyu() || isZhongwan() || isLingdian();
    }

    public static boolean isDuoyu() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("duoyu");
    }

    public static boolean isLingdian() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("lingdian");
    }

    public static boolean isZhongwan() {
        return "LingYi".toLowerCase(Locale.ROOT).equals("zhongwan");
    }
}
