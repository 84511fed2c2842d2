/*
 * A plain Gson target for one open record: user name, goods name, price and time, all kept as
 * strings read from the server's keys, with getters only and no parcelling.
 */
package com.brivivia.android.ui2.vip.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 会员开通记录
 */
public class VipOpenRecord {
    @SerializedName("username")
    private String userName;
    @SerializedName("goodsname")
    private String goodsName;
    private String price;
    private String time;

    public String getUserName() {
        return userName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
