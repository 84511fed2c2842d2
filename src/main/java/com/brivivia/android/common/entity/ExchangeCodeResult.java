/*
 * Carries a gift-code response: parse hands the JSON to JsonUtil, and the @SerializedName keys
 * giftlist, gift_code and use_time say where the list of ExchangeCodeInfo entries, the code string
 * and the int time value come from.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.utils.JsonUtil;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExchangeCodeResult {
    @SerializedName("giftlist")
    private List<ExchangeCodeInfo> giftList;

    @SerializedName("gift_code")
    private String giftCode;

    @SerializedName("use_time")
    private int useTime;

    /**
     * Builds a new instance on each call; the setters let callers change it after parsing.
     */
    public static ExchangeCodeResult parse(String json) {
        return JsonUtil.fromJson(json, ExchangeCodeResult.class);
    }

    public String getGiftCode() {
        return this.giftCode;
    }

    public List<ExchangeCodeInfo> getGiftList() {
        return this.giftList;
    }

    public int getUseTime() {
        return this.useTime;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setGiftList(List<ExchangeCodeInfo> giftList) {
        this.giftList = giftList;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
