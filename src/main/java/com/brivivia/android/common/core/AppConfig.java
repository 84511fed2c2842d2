/*
 * Holds the server's app configuration in public static fields that screens read directly.
 * update() parses the JSON text with Gson into the private Data class, whose SerializedName
 * annotations map the server's lowercase keys onto fields, and then copies each field across in
 * one pass. The apptips list is not kept here but passed on to SdkSettings as JSON text. Before
 * the first successful update the fields hold Java defaults: null for objects, 0 for ints, and
 * empty collections for exitWindowInfos, provinces and cities.
 */
package com.brivivia.android.common.core;

import android.text.TextUtils;

import com.brivivia.android.common.entity.ChannelGiftConfig;
import com.brivivia.android.common.entity.ExitWindowInfo;
import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.ui2.play_without_worry.bean.PlayWithoutWorryGlobalConfigInfo;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.utils.SdkSettings;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app configuration the screens read, filled from the server's app config by update().
 */
public class AppConfig {

    public static String searchHint;
    public static int gameHubStyle;
    public static String icpNumber;
    public static int gamePreferenceSwitch;
    public static String commentRule;
    public static String signRule;
    public static String usageInstructions;
    public static String shortcutUrl;
    public static String youngModeMainHtml;
    public static String youngModeFindPwdHtml;
    public static int wechatPaySwitch;
    public static int specialTradeSwitch;
    public static String buyRoleNotice;
    public static String specialBuyRoleNotice;
    public static int accountType;
    public static int specialAccountType;
    public static int sGameRecDialogSwitch;
    /**
     * May be null after update() when the server sends no gamerecdialogdelays key, unlike the
     * collections below, which are replaced with empty ones.
     */
    public static int[] sGameRecDialogDelays;
    public static int sInstallDays;
    public static int vipExpireStatus;
    public static int isShowPreferences;
    public static String preferenceImgUrl;
    public static String welfareIconUrl;
    public static String newbieWelfareImgUrl;
    public static HomeFloatInfo homeFloat;
    public static HomeFloatInfo videoFloat;
    public static HomeFloatInfo newbieWelfareFloat;
    public static HomeFloatInfo homeFloatInfo;
    public static HomeFloatInfo newbieWelfareInfo;
    public static JumpInfo newbieWelfareJump;
    public static JumpInfo welfareJumpInfo;
    public static BannerMsgInfo promotionInfo;
    public static ReturnTaskInfo returnTaskInfo;
    public static ChannelGiftConfig channelGiftConfig;
    public static PlayWithoutWorryGlobalConfigInfo playWithoutWorryConfig;
    /**
     * These three start empty, and update() never sets them to null: a missing key gives a fresh
     * empty collection, so callers can iterate them without a null check.
     */
    public static List<ExitWindowInfo> exitWindowInfos = new ArrayList<>();
    public static List<String> provinces = new ArrayList<>();
    public static Map<String, List<String>> cities = new HashMap<>();

    /**
     * Takes the server's app config (JSON text); false, with the values unchanged, when it is
     * not one.
     */
    public static boolean update(String json) {
        // Null or empty text is turned away before parsing, and every field keeps its value.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        Data d;
        // Malformed JSON makes Gson throw; the exception is caught and update() returns false,
        // again without touching any field.
        try {
            d = new Gson().fromJson(json, Data.class);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Gson returns null for a document holding only the literal null, which is rejected the
        // same way.
        if (d == null) {
            return false;
        }
        // From here every field is overwritten, so a key missing from this JSON clears the old
        // value instead of keeping it: if a later config has no searchhint, searchHint becomes
        // null.
        searchHint = d.searchHint;
        gameHubStyle = d.gameHubStyle;
        icpNumber = d.icpNumber;
        gamePreferenceSwitch = d.gamePreferenceSwitch;
        commentRule = d.commentRule;
        signRule = d.signRule;
        usageInstructions = d.usageInstructions;
        shortcutUrl = d.shortcutUrl;
        youngModeMainHtml = d.youngModeMainHtml;
        youngModeFindPwdHtml = d.youngModeFindPwdHtml;
        wechatPaySwitch = d.wechatPaySwitch;
        specialTradeSwitch = d.specialTradeSwitch;
        buyRoleNotice = d.buyRoleNotice;
        specialBuyRoleNotice = d.specialBuyRoleNotice;
        accountType = d.accountType;
        specialAccountType = d.specialAccountType;
        // These three fields take Data fields with different names; a new setting needs a line
        // here as well as a field in Data, or it stays at its default.
        sGameRecDialogSwitch = d.gameRecDialogSwitch;
        sGameRecDialogDelays = d.gameRecDialogDelays;
        sInstallDays = d.installDays;
        vipExpireStatus = d.vipExpireStatus;
        isShowPreferences = d.isShowPreferences;
        preferenceImgUrl = d.preferenceImgUrl;
        welfareIconUrl = d.welfareIconUrl;
        newbieWelfareImgUrl = d.newbieWelfareImgUrl;
        homeFloat = d.homeFloat;
        videoFloat = d.videoFloat;
        newbieWelfareFloat = d.newbieWelfareFloat;
        homeFloatInfo = d.homeFloatInfo;
        newbieWelfareInfo = d.newbieWelfareInfo;
        newbieWelfareJump = d.newbieWelfareJump;
        welfareJumpInfo = d.welfareJumpInfo;
        promotionInfo = d.promotionInfo;
        returnTaskInfo = d.returnTaskInfo;
        channelGiftConfig = d.channelGiftConfig;
        playWithoutWorryConfig = d.playWithoutWorryConfig;
        // The old contents are dropped, not merged: the new list or map replaces them, or a new
        // empty one does when the key is missing.
        exitWindowInfos = d.exitWindowInfos != null ? d.exitWindowInfos : new ArrayList<>();
        provinces = d.provinces != null ? d.provinces : new ArrayList<>();
        cities = d.cities != null ? d.cities : new HashMap<>();
        // Kept for the splash's tip line (SdkSettings.getRandomAppTip).
        SdkSettings.getInstance().setAppTipsListJson(new Gson().toJson(d.appTips));
        // True only says the text parsed; it does not check that any particular key was present.
        return true;
    }

    /**
     * The server's app config, as sent.
     */
    private static class Data {
        /**
         * Each SerializedName gives the exact JSON key; renaming the Java field is harmless, but
         * changing the key string stops that value from being read.
         */
        @SerializedName("searchhint")
        String searchHint;
        /**
         * A missing int key leaves 0 here, and update() then copies that 0 over the earlier value.
         */
        @SerializedName("gamehubstyle")
        int gameHubStyle;
        @SerializedName("icpnumber")
        String icpNumber;
        @SerializedName("gamepreferenceswitch")
        int gamePreferenceSwitch;
        @SerializedName("commentrule")
        String commentRule;
        @SerializedName("signrule")
        String signRule;
        @SerializedName("usageinstructions")
        String usageInstructions;
        @SerializedName("shortcuturl")
        String shortcutUrl;
        @SerializedName("youngmodemainhtml")
        String youngModeMainHtml;
        @SerializedName("youngmodefindpwdhtml")
        String youngModeFindPwdHtml;
        @SerializedName("wechatpayswitch")
        int wechatPaySwitch;
        @SerializedName("specialtradeswitch")
        int specialTradeSwitch;
        @SerializedName("buyrolenotice")
        String buyRoleNotice;
        @SerializedName("specialbuyrolenotice")
        String specialBuyRoleNotice;
        @SerializedName("accounttype")
        int accountType;
        @SerializedName("specialaccounttype")
        int specialAccountType;
        @SerializedName("gamerecdialogswitch")
        int gameRecDialogSwitch;
        /**
         * A JSON array of numbers becomes this int array; an element that is not an integer makes
         * Gson throw, which update() reports as false for the whole config.
         */
        @SerializedName("gamerecdialogdelays")
        int[] gameRecDialogDelays;
        @SerializedName("installdays")
        int installDays;
        @SerializedName("vipexpirestatus")
        int vipExpireStatus;
        @SerializedName("isshowpreferences")
        int isShowPreferences;
        @SerializedName("preferenceimgurl")
        String preferenceImgUrl;
        @SerializedName("welfareiconurl")
        String welfareIconUrl;
        @SerializedName("newbiewelfareimgurl")
        String newbieWelfareImgUrl;
        @SerializedName("homefloat")
        HomeFloatInfo homeFloat;
        @SerializedName("videofloat")
        HomeFloatInfo videoFloat;
        @SerializedName("newbiewelfarefloat")
        HomeFloatInfo newbieWelfareFloat;
        @SerializedName("homefloatinfo")
        HomeFloatInfo homeFloatInfo;
        @SerializedName("newbiewelfareinfo")
        HomeFloatInfo newbieWelfareInfo;
        @SerializedName("newbiewelfarejump")
        JumpInfo newbieWelfareJump;
        @SerializedName("welfarejump")
        JumpInfo welfareJumpInfo;
        @SerializedName("promotion")
        BannerMsgInfo promotionInfo;
        @SerializedName("returntask")
        ReturnTaskInfo returnTaskInfo;
        @SerializedName("channelgift")
        ChannelGiftConfig channelGiftConfig;
        @SerializedName("playwithoutworry")
        PlayWithoutWorryGlobalConfigInfo playWithoutWorryConfig;
        @SerializedName("exitwindows")
        List<ExitWindowInfo> exitWindowInfos;
        @SerializedName("provinces")
        List<String> provinces;
        /**
         * Has no static field in AppConfig; update() only hands it to SdkSettings.
         */
        @SerializedName("apptips")
        List<String> appTips;
        @SerializedName("cities")
        Map<String, List<String>> cities;
    }
}
