/*
 * One card entry read by Gson. Its id is what SuperCardItemView uses to find and select the entry.
 * It also holds a name, a price and a description read from the key carddesc.
 */
package com.brivivia.android.ui2.supercard.model;

import com.google.gson.annotations.SerializedName;

/**
 * 超级卡档位
 */
public class SuperCardItemInfo {
    private int id;
    private String name;
    private String price;
    @SerializedName("carddesc")
    private String cardDesc;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getCardDesc() {
        return cardDesc;
    }
}
