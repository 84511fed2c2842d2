/*
 * Holds one entry with a title, a description and an icon URL, the last taken from the key
 * iconurl, and parcels it so it can travel inside VipGoodsItemInfo's returnList. The three strings
 * are written and read in the same order, title, desc, iconUrl. Null strings survive the round
 * trip as null. There are no setters, so the values are fixed once Gson or the parcel constructor
 * has filled them.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 开通立返
 */
public class VipOpenReturnImmediatelyInfo implements Parcelable {
    private String title;
    private String desc;
    @SerializedName("iconurl")
    private String iconUrl;

    public VipOpenReturnImmediatelyInfo() {
    }

    /**
     * Reads back in the order writeToParcel writes; swapping two lines would silently exchange the
     * values.
     */
    protected VipOpenReturnImmediatelyInfo(Parcel in) {
        title = in.readString();
        desc = in.readString();
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipOpenReturnImmediatelyInfo> CREATOR = new Creator<VipOpenReturnImmediatelyInfo>() {
        @Override
        public VipOpenReturnImmediatelyInfo createFromParcel(Parcel in) {
            return new VipOpenReturnImmediatelyInfo(in);
        }

        @Override
        public VipOpenReturnImmediatelyInfo[] newArray(int size) {
            return new VipOpenReturnImmediatelyInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
