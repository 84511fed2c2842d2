/*
 * Holds the alt id and alt name with a role name and server name, filled by Gson from the keys in
 * its annotations and passed between Android components as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 小号角色
 */
public class AccountRoleInfo implements Parcelable {
    @SerializedName("altid")
    private String altId;
    @SerializedName("altname")
    private String altName;
    @SerializedName("rolename")
    private String roleName;
    @SerializedName("servername")
    private String serverName;

    public AccountRoleInfo() {
    }

    /**
     * Reads the four strings in the order writeToParcel writes them. A new field must take the
     * same position in both methods, or every later value shifts.
     */
    protected AccountRoleInfo(Parcel in) {
        altId = in.readString();
        altName = in.readString();
        roleName = in.readString();
        serverName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(altId);
        dest.writeString(altName);
        dest.writeString(roleName);
        dest.writeString(serverName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild objects through the parcel constructor and to make typed arrays.
     */
    public static final Creator<AccountRoleInfo> CREATOR = new Creator<AccountRoleInfo>() {
        @Override
        public AccountRoleInfo createFromParcel(Parcel in) {
            return new AccountRoleInfo(in);
        }

        @Override
        public AccountRoleInfo[] newArray(int size) {
            return new AccountRoleInfo[size];
        }
    };

    /**
     * Each getter returns null when its key was absent from the JSON.
     */
    public String getAltId() {
        return altId;
    }

    public String getAltName() {
        return altName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerName() {
        return serverName;
    }
}
