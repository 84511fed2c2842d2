/*
 * Holds an icon string and a nested JumpInfo for a home-screen floating entry. Gson fills jumpData
 * from "actobj", and the Parcel form nests the JumpInfo as its own Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 首页浮窗
 */
public class HomeFloatInfo implements Parcelable {
    private String icon;
    /**
     * Without this mapping Gson would look for a "jumpData" key and leave the field null.
     */
    @SerializedName("actobj")
    private JumpInfo jumpData;

    public HomeFloatInfo() {
    }

    protected HomeFloatInfo(Parcel in) {
        icon = in.readString();
        // JumpInfo is read with its own class loader so its CREATOR can be found; a null jumpData
        // comes back as null.
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeParcelable(jumpData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeFloatInfo> CREATOR = new Creator<HomeFloatInfo>() {
        @Override
        public HomeFloatInfo createFromParcel(Parcel in) {
            return new HomeFloatInfo(in);
        }

        @Override
        public HomeFloatInfo[] newArray(int size) {
            return new HomeFloatInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }
}
