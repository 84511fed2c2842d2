/*
 * One row with a title and three values for normal users, VIP and super VIP, parsed by Gson from
 * normalvalue, vipvalue and supervipvalue and parcelled as four strings in a fixed order. Each
 * value is kept as a string exactly as received, with getters only.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * VIP权益表格的一行
 */
public class VipTableSimpleInfo implements Parcelable {
    private String title;
    @SerializedName("normalvalue")
    private String normalValue;
    @SerializedName("vipvalue")
    private String vipValue;
    @SerializedName("supervipvalue")
    private String superVipValue;

    public VipTableSimpleInfo() {
    }

    /**
     * The column order normal, VIP, super VIP must agree with writeToParcel, since all four are
     * strings and a swap would go unnoticed, putting values in the wrong columns.
     */
    protected VipTableSimpleInfo(Parcel in) {
        title = in.readString();
        normalValue = in.readString();
        vipValue = in.readString();
        superVipValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(normalValue);
        dest.writeString(vipValue);
        dest.writeString(superVipValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipTableSimpleInfo> CREATOR = new Creator<VipTableSimpleInfo>() {
        @Override
        public VipTableSimpleInfo createFromParcel(Parcel in) {
            return new VipTableSimpleInfo(in);
        }

        @Override
        public VipTableSimpleInfo[] newArray(int size) {
            return new VipTableSimpleInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getNormalValue() {
        return normalValue;
    }

    public String getVipValue() {
        return vipValue;
    }

    public String getSuperVipValue() {
        return superVipValue;
    }
}
