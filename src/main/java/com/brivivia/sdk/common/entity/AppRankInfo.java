/*
 * Holds one rank entry, made of a class id, a rank name and an icon address, read by Gson and
 * carried as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 应用排行榜上榜信息
 */
public class AppRankInfo implements Parcelable {
    /**
     * Stays 0 when classid is missing from the JSON.
     */
    @SerializedName("classid")
    private int classId;
    @SerializedName("rankname")
    private String rankName;
    @SerializedName("icon")
    private String iconUrl;

    public AppRankInfo() {
    }

    /**
     * The int comes first, then the two strings, matching writeToParcel exactly; reordering one
     * side alone mixes up the values read back.
     */
    protected AppRankInfo(Parcel in) {
        classId = in.readInt();
        rankName = in.readString();
        iconUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(classId);
        dest.writeString(rankName);
        dest.writeString(iconUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppRankInfo> CREATOR = new Creator<AppRankInfo>() {
        @Override
        public AppRankInfo createFromParcel(Parcel in) {
            return new AppRankInfo(in);
        }

        @Override
        public AppRankInfo[] newArray(int size) {
            return new AppRankInfo[size];
        }
    };

    public int getClassId() {
        return classId;
    }

    public String getRankName() {
        return rankName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
