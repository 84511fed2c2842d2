/*
 * A game's VIP tier: an int level and the money amount for it, kept as a String, so any arithmetic
 * on it needs parsing by the caller. Parcelable carries it through Intents and Bundles.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏对应的VIP信息
 */
public class SimpleVipInfo implements Parcelable {
    private int level;
    private String money;

    public SimpleVipInfo() {
    }

    /**
     * Reads level and then money, matching writeToParcel, so the int must come first.
     */
    protected SimpleVipInfo(Parcel in) {
        level = in.readInt();
        money = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(money);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SimpleVipInfo> CREATOR = new Creator<SimpleVipInfo>() {
        @Override
        public SimpleVipInfo createFromParcel(Parcel in) {
            return new SimpleVipInfo(in);
        }

        @Override
        public SimpleVipInfo[] newArray(int size) {
            return new SimpleVipInfo[size];
        }
    };

    public int getLevel() {
        return level;
    }

    public String getMoney() {
        return money;
    }
}
