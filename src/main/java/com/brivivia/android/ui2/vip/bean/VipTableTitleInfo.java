/*
 * Holds a column header's title and icon, both filled by Gson from keys of the same names since
 * neither field carries a SerializedName annotation. Both are parcelled as two strings written and
 * read in the same order.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * VIP权益表格的列头
 */
public class VipTableTitleInfo implements Parcelable {
    private String title;
    /**
     * Kept as a string and handed on as given; the getter does no loading or checking.
     */
    private String icon;

    public VipTableTitleInfo() {
    }

    protected VipTableTitleInfo(Parcel in) {
        title = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipTableTitleInfo> CREATOR = new Creator<VipTableTitleInfo>() {
        @Override
        public VipTableTitleInfo createFromParcel(Parcel in) {
            return new VipTableTitleInfo(in);
        }

        @Override
        public VipTableTitleInfo[] newArray(int size) {
            return new VipTableTitleInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
