/*
 * Gson model of the trade centre page, read only through its getters; any field absent from the
 * JSON stays null.
 */
package tradeinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The trade centre page: background, HTML texts and the entrances.
 */
public class TradeCenterData {
    /**
     * The JSON uses all-lowercase keys, mapped here to camel-case fields; tips has no annotation
     * and is read from the key "tips".
     */
    @SerializedName("backgroundurl")
    private String backgroundUrl;
    private String tips;
    @SerializedName("platformtitle")
    private String platformTitle;
    @SerializedName("platformdesc")
    private String platformDesc;
    @SerializedName("tradetitle")
    private String tradeTitle;
    @SerializedName("tradedesc")
    private String tradeDesc;
    /**
     * Holds the entrances as BannerItem objects; null when the server sends none.
     */
    @SerializedName("bannerlist")
    private List<BannerItem> bannerList;

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getTips() {
        return tips;
    }

    public String getPlatformTitle() {
        return platformTitle;
    }

    public String getPlatformDesc() {
        return platformDesc;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public String getTradeDesc() {
        return tradeDesc;
    }

    public List<BannerItem> getBannerList() {
        return bannerList;
    }
}
