/*
 * Pairs a VIP level number with a description. Gson reads the level from "viplevel", and the
 * Parcel form is an int followed by a string.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 礼包等级信息
 */
public class GiftVipInfo implements Parcelable {
    /**
     * Stays 0 when the JSON has no "viplevel" key.
     */
    @SerializedName("viplevel")
    private int vipLevel;
    private String desc;

    public GiftVipInfo() {
    }

    /**
     * Reads an int and then a string, matching writeToParcel; a different order or type would
     * misread the whole parcel.
     */
    protected GiftVipInfo(Parcel in) {
        vipLevel = in.readInt();
        desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(vipLevel);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftVipInfo> CREATOR = new Creator<GiftVipInfo>() {
        @Override
        public GiftVipInfo createFromParcel(Parcel in) {
            return new GiftVipInfo(in);
        }

        @Override
        public GiftVipInfo[] newArray(int size) {
            return new GiftVipInfo[size];
        }
    };

    public int getVipLevel() {
        return vipLevel;
    }

    public String getDesc() {
        return desc;
    }
}
