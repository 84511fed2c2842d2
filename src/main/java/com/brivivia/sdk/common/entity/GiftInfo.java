/*
 * Describes one gift package: an id, a name, a type code, a code string, an action type and a
 * nested app record. Gson maps "actiontype" and "appinfo" to camelCase fields. The Parcel form
 * writes the strings and ints first, then the nested AppInfo as its own Parcelable. Setters for
 * type, code and appInfo let callers update a gift in place after it is parsed.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 礼包: type 2 is a received gift whose code is set.
 */
public class GiftInfo implements Parcelable {
    private String id;
    private String name;
    private int type;
    private String code;
    @SerializedName("actiontype")
    private int actionType;
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public GiftInfo() {
    }

    /**
     * Reads in the exact write order. The nested AppInfo is rebuilt with AppInfo's own class
     * loader so the reader can find its Creator.
     */
    protected GiftInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readInt();
        code = in.readString();
        actionType = in.readInt();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(code);
        dest.writeInt(actionType);
        // writeParcelable requires AppInfo to implement Parcelable. A null appInfo is written as a
        // null marker and read back as null.
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel in) {
            return new GiftInfo(in);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only the local copy; the updated value survives a later Parcel round trip because
     * type is written with the rest.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getActionType() {
        return actionType;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
