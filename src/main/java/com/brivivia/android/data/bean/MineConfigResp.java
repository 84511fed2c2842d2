/*
 * Gson model of the Mine page's configuration: a countdown, a welfare flag and link, a default
 * image, the top entrances, four lists of PersonalMouleInfo (three numbered rows and a VIP zone),
 * a level banner, and the settings page's links. Lowercase JSON keys reach camelCase fields
 * through SerializedName; fields without the annotation use their own names, such as "countdown",
 * "entrances", "banner" and "setting". Only getters are exposed, and any key missing from the
 * response leaves its getter returning 0 or null.
 */
package com.brivivia.android.data.bean;

import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的页面配置
 */
public class MineConfigResp {
    /**
     * Parsed as a long, so values beyond the int range fit; it is 0 when the key is absent.
     */
    private long countdown; // 倒计时结束时间
    @SerializedName("welfareflag")
    private int welfareFlag;
    /**
     * JumpHelper.jumpToWelfare opens a non-empty URL and otherwise switches MainActivity to tab 3,
     * so an empty or missing value still leads somewhere when passed there.
     */
    @SerializedName("welfareurl")
    private String welfareUrl;
    @SerializedName("defaultimageurl")
    private String defaultImageUrl;
    /**
     * A missing key gives a null list, not an empty one, and the same holds for each module row
     * below, so callers have to check for null before iterating.
     */
    private List<EntranceInfo> entrances;
    @SerializedName("row1modules")
    private List<PersonalMouleInfo> row1Modules;
    @SerializedName("row2modules")
    private List<PersonalMouleInfo> row2Modules;
    @SerializedName("row3modules")
    private List<PersonalMouleInfo> row3Modules;
    @SerializedName("vipzonemodules")
    private List<PersonalMouleInfo> vipZoneModules;
    /**
     * This refers to the nested BannerInfo below, not the common entity of the same name: no other
     * BannerInfo is imported here, so the simple name resolves to the member class.
     */
    private BannerInfo banner;
    private Setting setting;

    /**
     * 顶部入口: type 1 最近在玩, 2 我的预约
     */
    public static class EntranceInfo {
        /**
         * The doc above lists values 1 and 2; any other value is kept as parsed.
         */
        private int type;
        private String text;
        @SerializedName("actobj")
        private JumpInfo jumpInfo;
        @SerializedName("applist")
        private List<AppInfo> appList;

        public int getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public JumpInfo getJumpInfo() {
            return jumpInfo;
        }

        public List<AppInfo> getAppList() {
            return appList;
        }
    }

    /**
     * 等级横幅
     */
    public static class BannerInfo {
        @SerializedName("backgroundurl")
        private String backgroundUrl;
        @SerializedName("levelimageurl")
        private String levelImageUrl;
        @SerializedName("bannerurl")
        private String bannerUrl;
        @SerializedName("actobj")
        private JumpInfo jumpInfo;

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getLevelImageUrl() {
            return levelImageUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public JumpInfo getJumpInfo() {
            return jumpInfo;
        }
    }

    /**
     * 设置页链接
     */
    public static class Setting {
        /**
         * Each link is read under its own lowercase key and is null when the server leaves it out.
         */
        @SerializedName("guideurl")
        private String guideUrl;
        @SerializedName("statementurl")
        private String statementUrl;
        @SerializedName("introurl")
        private String introUrl;
        @SerializedName("platruleurl")
        private String platRuleUrl;

        public String getGuideUrl() {
            return guideUrl;
        }

        public String getStatementUrl() {
            return statementUrl;
        }

        public String getIntroUrl() {
            return introUrl;
        }

        public String getPlatRuleUrl() {
            return platRuleUrl;
        }
    }

    public long getCountdown() {
        return countdown;
    }

    public int getWelfareFlag() {
        return welfareFlag;
    }

    public String getWelfareUrl() {
        return welfareUrl;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    public List<EntranceInfo> getEntrances() {
        return entrances;
    }

    public List<PersonalMouleInfo> getRow1Modules() {
        return row1Modules;
    }

    public List<PersonalMouleInfo> getRow2Modules() {
        return row2Modules;
    }

    public List<PersonalMouleInfo> getRow3Modules() {
        return row3Modules;
    }

    public List<PersonalMouleInfo> getVipZoneModules() {
        return vipZoneModules;
    }

    public BannerInfo getBanner() {
        return banner;
    }

    public Setting getSetting() {
        return setting;
    }
}
