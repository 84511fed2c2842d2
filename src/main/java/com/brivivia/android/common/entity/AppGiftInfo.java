/*
 * Holds a gift entry's id, name and icon as three strings, read by Gson from the giftid, name and
 * icon keys. As a Parcelable, writeToParcel writes them in that order. Both the Parcel constructor
 * and readFromParcel read them back in the same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
 * 礼包数据对象
 */
public class AppGiftInfo implements Parcelable {

    @SerializedName("giftid")
    private String giftId;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private String icon;


    /**
     * Turns a JSON array into a list of AppGiftInfo; the anonymous TypeToken subclass keeps the
     * element type that erasure would otherwise drop.
     */
    public static List<AppGiftInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<AppGiftInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static final Creator<AppGiftInfo> CREATOR = new Creator<AppGiftInfo>() {
        @Override
        public AppGiftInfo createFromParcel(Parcel in) {
            return new AppGiftInfo(in);
        }

        @Override
        public AppGiftInfo[] newArray(int size) {
            return new AppGiftInfo[size];
        }
    };

    /**
     * Overwrites all three fields of an existing instance from the Parcel, using the same order as
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        giftId = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    public AppGiftInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftId);
        dest.writeString(name);
        dest.writeString(icon);

    }

    public AppGiftInfo(Parcel in) {
        giftId = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    /**
     * Parses a single JSON object; any key missing from the JSON leaves the matching field null.
     */
    public static AppGiftInfo fromJson(String json) {
        return new Gson().fromJson(json, AppGiftInfo.class);
    }

    public String getGiftId() {
        return giftId;
    }



    public String getIcon() {
        return icon;
    }


    public String getName() {
        return name;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
