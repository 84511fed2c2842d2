/*
 * Bonus data read by Gson: a type number, plus the icon address, which is read from the key
 * iconurl.
 */
package com.brivivia.android.ui2.supercard.model;

import com.google.gson.annotations.SerializedName;

/**
 * 超级卡赠送信息
 */
public class SuperCardBonusInfo {
    private int type;
    @SerializedName("iconurl")
    private String iconUrl;

    public int getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
