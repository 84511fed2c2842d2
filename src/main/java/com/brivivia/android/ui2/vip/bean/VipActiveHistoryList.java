/*
 * One entry of a user's VIP purchase history, holding a VIP id and an icon URL. Gson maps it from
 * JSON, and it is parcelled as an element of UserVipInfo's typed list.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipActiveHistoryList implements Parcelable {

    @SerializedName("vip_id")
    private int vipId;

    @SerializedName("icon")
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public VipActiveHistoryList(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads vipId, then icon, the order writeToParcel writes them. createTypedArrayList in
     * UserVipInfo depends on each item using exactly these two values, so an extra field must be
     * added on both sides.
     */
    public void readFromParcel(Parcel source) {
        this.vipId = source.readInt();
        this.icon = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vipId);
        dest.writeString(this.icon);

    }

    public VipActiveHistoryList() {
    }


    /**
     * UserVipInfo passes this CREATOR to createTypedArrayList to rebuild its history list.
     */
    public static final Creator<VipActiveHistoryList> CREATOR = new Creator<VipActiveHistoryList>() {
        @Override
        public VipActiveHistoryList createFromParcel(Parcel source) {
            return new VipActiveHistoryList(source);
        }

        @Override
        public VipActiveHistoryList[] newArray(int size) {
            return new VipActiveHistoryList[size];
        }
    };

}
