/*
 * Fetches one page of the members' gift list synchronously with command 730. The result parses
 * into Gift648VipResp, a page of GiftVipAppEntity items plus four header fields.
 */
package com.brivivia.android.ui2.welfare.loader;

import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.entity.PageResult;
import com.google.gson.annotations.SerializedName;

import http.HttpRequest;
import http.RequestParams;
import net.ApiResponse;

/**
 * The members' gift list (豪华礼包): a page of games with their gifts, plus the list's header.
 */
public class Gift648VipDL {

    public static final int CMD_GIFT_VIP_LIST = 730;

    /**
     * Blocking: call off the main thread. The data is a Gift648VipResp.
     */
    public static ApiResponse load(int page, int size) {
        // The same command goes into the paging parameters, registers the response class and picks
        // the response out of the result, so all three uses must match.
        RequestParams params = new RequestParams().putPageParams(CMD_GIFT_VIP_LIST, page, size, "");
        return new HttpRequest.Builder().setParams(params).addCommand(CMD_GIFT_VIP_LIST, Gift648VipResp.class).build()
                .execute().getResponse(CMD_GIFT_VIP_LIST);
    }

    /**
     * Gson fills the four header fields from their lowercase keys alongside PageResult's page
     * data. All four are read-only here.
     */
    public static class Gift648VipResp extends PageResult<GiftVipAppEntity> {
        @SerializedName("vipgiftid")
        private String vipGiftId;
        @SerializedName("iconurl")
        private String iconUrl;
        @SerializedName("bannerurl")
        private String bannerUrl;
        @SerializedName("activityrule")
        private String activityRule;

        public String getVipGiftId() {
            return vipGiftId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getActivityRule() {
            return activityRule;
        }
    }
}
