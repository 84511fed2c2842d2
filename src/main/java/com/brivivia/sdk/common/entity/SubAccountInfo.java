/*
 * One alternate account of the player, holding its id and name. Gson fills them from "altid" and
 * "altname", and the object is passed on as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 小号信息
 */
public class SubAccountInfo implements Parcelable {
    @SerializedName("altid")
    private String altId;
    @SerializedName("altname")
    private String altName;

    public SubAccountInfo() {
    }

    /**
     * The order here must match writeToParcel (altId, then altName). Both fields are strings, so a
     * swap would not fail; it would quietly exchange the id and the name.
     */
    protected SubAccountInfo(Parcel in) {
        altId = in.readString();
        altName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(altId);
        dest.writeString(altName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubAccountInfo> CREATOR = new Creator<SubAccountInfo>() {
        @Override
        public SubAccountInfo createFromParcel(Parcel in) {
            return new SubAccountInfo(in);
        }

        @Override
        public SubAccountInfo[] newArray(int size) {
            return new SubAccountInfo[size];
        }
    };

    public String getAltId() {
        return altId;
    }

    public String getAltName() {
        return altName;
    }
}
