/*
 * Holds a medal's id, name and icon as strings and passes them through a Parcel in that order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 勋章
 */
public class MedalInfo implements Parcelable {
    private String id;
    private String name;
    /**
     * Stored as a plain string; this class neither loads nor checks it.
     */
    private String icon;

    public MedalInfo() {
    }

    /**
     * Mirrors writeToParcel's order: id, name, icon.
     */
    protected MedalInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances; newArray only allocates an array of nulls.
     */
    public static final Creator<MedalInfo> CREATOR = new Creator<MedalInfo>() {
        @Override
        public MedalInfo createFromParcel(Parcel in) {
            return new MedalInfo(in);
        }

        @Override
        public MedalInfo[] newArray(int size) {
            return new MedalInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
