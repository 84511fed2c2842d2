/*
 * Holds one row of an invite ranking: the earnings value, the number of people invited and a
 * display name. Gson annotations map it from JSON, and it is passed around as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 邀请排行
 */

public class InviteRankInfo implements Parcelable {

    /**
     * 收益值
     */
    @SerializedName("coin")
    private float coin;
    /**
     * 邀请人数
     */
    @SerializedName("total")
    private int total;

    /**
     * 展示名
     */
    @SerializedName("showname")
    private String showName;

    /**
     * The read order is showName, coin, total, unlike the field declaration order, and it must
     * match writeToParcel exactly.
     */
    public InviteRankInfo(Parcel source) {
        this.showName = source.readString();
        // coin is a float on both sides, so this read must stay readFloat to keep the following
        // int aligned.
        this.coin = source.readFloat();
        this.total = source.readInt();
    }

    public InviteRankInfo() {
    }

    public static final Creator<InviteRankInfo> CREATOR = new Creator<InviteRankInfo>() {

        @Override
        public InviteRankInfo createFromParcel(Parcel source) {
            return new InviteRankInfo(source);
        }

        @Override
        public InviteRankInfo[] newArray(int size) {
            return new InviteRankInfo[size];
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showName);
        dest.writeFloat(this.coin);
        dest.writeInt(this.total);
    }

    /**
     * Returns the earnings as a float, so large or fractional values carry float rounding.
     */
    public float getCoin() {
        return coin;
    }

    public String getShowName() {
        return showName;
    }

    public int getTotal() {
        return total;
    }

    public void setCoin(float coin) {
        this.coin = coin;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
