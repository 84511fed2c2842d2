/*
 * One server-opening entry. Gson fills the id, and reads the server name and open time from the
 * keys "servername" and "opentime". Parcelable lets these entries pass through Intents and
 * Bundles.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 开服信息
 */
public class ServerInfo implements Parcelable {
    private String id;
    @SerializedName("servername")
    private String serverName;
    /**
     * Kept as the raw string from the JSON; nothing here parses it into a date, so its format is
     * whatever the server sends.
     */
    @SerializedName("opentime")
    private String openTime;

    public ServerInfo() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them, and a null string
     * round-trips as null.
     */
    protected ServerInfo(Parcel in) {
        id = in.readString();
        serverName = in.readString();
        openTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(serverName);
        dest.writeString(openTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServerInfo> CREATOR = new Creator<ServerInfo>() {
        @Override
        public ServerInfo createFromParcel(Parcel in) {
            return new ServerInfo(in);
        }

        @Override
        public ServerInfo[] newArray(int size) {
            return new ServerInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getServerName() {
        return serverName;
    }

    public String getOpenTime() {
        return openTime;
    }
}
