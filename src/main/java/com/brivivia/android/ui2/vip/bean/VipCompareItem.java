/*
 * One row comparing ordinary and super VIP benefits: a title plus the text shown for each tier.
 * Gson reads it from JSON, and as a Parcelable its write and read methods handle the three strings
 * in the same order.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class VipCompareItem implements Parcelable {
    @SerializedName("title")
    private String title;
    /**
     * The viplevel key holds text here, so it is a String, unlike the int vipLevel that
     * UserVipInfo maps from a key of the same name.
     */
    @SerializedName("viplevel")
    private String vipEquity;
    @SerializedName("viplevelsuper")
    private String superVipEquity;

    public String getSuperVipEquity() {
        return superVipEquity;
    }

    public void setSuperVipEquity(String superVipEquity) {
        this.superVipEquity = superVipEquity;
    }

    public VipCompareItem(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.vipEquity);
        dest.writeString(this.superVipEquity);
    }

    /**
     * Must read title, vipEquity and superVipEquity in this order to match writeToParcel; null
     * strings written there come back as null.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.vipEquity = source.readString();
        this.superVipEquity = source.readString();
    }

    public VipCompareItem() {
    }


    /**
     * Used by the framework and by readParcelable to rebuild a row; newArray supports typed
     * arrays.
     */
    public static final Creator<VipCompareItem> CREATOR = new Creator<VipCompareItem>() {
        @Override
        public VipCompareItem createFromParcel(Parcel source) {
            return new VipCompareItem(source);
        }

        @Override
        public VipCompareItem[] newArray(int size) {
            return new VipCompareItem[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVipEquity() {
        return vipEquity;
    }

    public void setVipEquity(String vipEquity) {
        this.vipEquity = vipEquity;
    }
}
