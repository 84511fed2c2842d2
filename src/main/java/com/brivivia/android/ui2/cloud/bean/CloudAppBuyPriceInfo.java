/*
 * Holds the price quote for renting or renewing a cloud game. Gson fills it from the price,
 * expire_time and msg keys, and it is passed between Android components as a Parcelable. The
 * Parcel constructor and CREATOR both go through readFromParcel, which must read the three fields
 * in the same order that writeToParcel writes them.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 云游戏租赁价格 实体类
 */
public class CloudAppBuyPriceInfo implements Parcelable {

    //租赁
    public final static int TYPE_BUY = 1;
    //续费
    public final static int TYPE_RENEW = 2;

    @SerializedName("price")
    private int price;
    //到期时间
    @SerializedName("expire_time")
    private String expireTime;
    //提示文案
    @SerializedName("msg")
    private String errMsg;

    public CloudAppBuyPriceInfo() {
    }

    /**
     * Delegates to readFromParcel so the unparcelling order is kept in one place.
     */
    public CloudAppBuyPriceInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<CloudAppBuyPriceInfo> CREATOR = new Creator<CloudAppBuyPriceInfo>() {
        @Override
        public CloudAppBuyPriceInfo createFromParcel(Parcel in) {
            return new CloudAppBuyPriceInfo(in);
        }

        @Override
        public CloudAppBuyPriceInfo[] newArray(int size) {
            return new CloudAppBuyPriceInfo[size];
        }
    };

    /**
     * Reads price, then expireTime, then errMsg. Reordering here without changing writeToParcel
     * would swap the two strings.
     */
    public void readFromParcel(Parcel in) {
        price = in.readInt();
        expireTime = in.readString();
        errMsg = in.readString();
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getPrice() {
        return price;
    }

    public String getExpireTime() {
        return expireTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(price);
        dest.writeString(expireTime);
        dest.writeString(errMsg);
    }
}
