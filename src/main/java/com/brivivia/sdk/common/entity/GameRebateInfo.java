/*
 * Holds a discount and its description as strings and parcels them with the discount first and the
 * description second.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏折扣相关的信息
 */
public class GameRebateInfo implements Parcelable {
    /**
     * Kept as text, so any numeric meaning must be parsed by the caller; a missing value stays
     * null.
     */
    private String discount;
    private String desc;

    public GameRebateInfo() {
    }

    /**
     * The read order mirrors writeToParcel; both are strings, so a swap would go unnoticed.
     */
    protected GameRebateInfo(Parcel in) {
        discount = in.readString();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(discount);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameRebateInfo> CREATOR = new Creator<GameRebateInfo>() {
        @Override
        public GameRebateInfo createFromParcel(Parcel in) {
            return new GameRebateInfo(in);
        }

        @Override
        public GameRebateInfo[] newArray(int size) {
            return new GameRebateInfo[size];
        }
    };

    public String getDiscount() {
        return discount;
    }

    public String getDesc() {
        return desc;
    }
}
