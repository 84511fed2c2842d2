/*
 * Represents one welfare-coin record whose fields are all strings, filled by Gson from the name,
 * time, coin, orderid and detail keys. Parcelling writes the five strings in declaration order and
 * reads them back through readFromParcel, which the Parcel constructor also calls.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * 福利币记录信息
 */
public class WelfareCoinRecordInfo implements Parcelable {

    /**
     * 名称
     */
    @SerializedName("name")
    private String title;

    /**
     * 时间
     */
    @SerializedName("time")
    private String time;

    /**
     * 福利币
     */
    @SerializedName("coin")
    private String coin;

    /**
     * 订单号
     */
    @SerializedName("orderid")
    private String orderNumber;

    /**
     * 备注
     */
    @SerializedName("detail")
    private String remark;


    public WelfareCoinRecordInfo() {
    }

    /**
     * The one read sequence for this type. It must match writeToParcel string for string, because
     * the constructor delegates here.
     */
    public void readFromParcel(Parcel source) {
        title = source.readString();
        time = source.readString();
        coin = source.readString();
        orderNumber = source.readString();
        remark = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in declaration order; a null value is written as null and read back
     * as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(time);
        dest.writeString(coin);
        dest.writeString(orderNumber);
        dest.writeString(remark);
    }

    /**
     * Delegating to readFromParcel keeps the constructor and the refill path from drifting apart.
     */
    public WelfareCoinRecordInfo(Parcel adParcel) {
        readFromParcel(adParcel);
    }

    /**
     * The order of the two overrides has no effect; only the method names matter.
     */
    public static final Creator<WelfareCoinRecordInfo> CREATOR = new Creator<WelfareCoinRecordInfo>() {
        @Override
        public WelfareCoinRecordInfo[] newArray(int size) {
            return new WelfareCoinRecordInfo[size];
        }

        @Override
        public WelfareCoinRecordInfo createFromParcel(Parcel in) {
            return new WelfareCoinRecordInfo(in);
        }
    };

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getCoin() {
        return coin;
    }

    public String getOrderNumber() {
        return orderNumber;
    }


    public String getRemark() {
        return remark;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }


}
