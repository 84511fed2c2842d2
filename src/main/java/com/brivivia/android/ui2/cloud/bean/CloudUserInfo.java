/*
 * Carries the user id and token from the cloud service. Gson fills the fields from JSON, with
 * userId read from the "userid" key, and the Parcelable methods carry the object between
 * components. The constructor that reads from a Parcel must read strings in the same order
 * writeToParcel writes them.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 云挂机用户授权数据
 */
public class CloudUserInfo implements Parcelable {
    @SerializedName("userid")
    private String userId;
    private String token;

    public CloudUserInfo() {
    }

    /**
     * Order must match writeToParcel: userId first, then token.
     */
    protected CloudUserInfo(Parcel in) {
        userId = in.readString();
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudUserInfo> CREATOR = new Creator<CloudUserInfo>() {
        @Override
        public CloudUserInfo createFromParcel(Parcel in) {
            return new CloudUserInfo(in);
        }

        @Override
        public CloudUserInfo[] newArray(int size) {
            return new CloudUserInfo[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
