/*
 * Carries a client token and secret key that Gson parses from client_token and client_secretkey,
 * and passes them between Android components as a Parcelable. Both strings are written token first
 * and read back in that same order, so the two sides must stay in step.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudAppInitInfo implements Parcelable {

    @SerializedName("client_token")
    private String token;
    @SerializedName("client_secretkey")
    private String key;

    public CloudAppInitInfo() {
    }

    /**
     * Reads the token before the key, mirroring writeToParcel. Swapping them would silently
     * exchange the two values.
     */
    public CloudAppInitInfo(Parcel in) {
        token = in.readString();
        key = in.readString();
    }

    public static final Creator<CloudAppInitInfo> CREATOR = new Creator<CloudAppInitInfo>() {
        @Override
        public CloudAppInitInfo createFromParcel(Parcel in) {
            return new CloudAppInitInfo(in);
        }

        @Override
        public CloudAppInitInfo[] newArray(int size) {
            return new CloudAppInitInfo[size];
        }
    };

    public void setKey(String key) {
        this.key = key;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(key);
    }
}
