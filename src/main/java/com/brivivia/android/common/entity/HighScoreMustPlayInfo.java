/*
 * Holds a banner block for a list of apps: a color string, a banner URL, a description text and
 * the AppInfo entries, which Gson reads from the keys color, banner_url, desc and list.
 * parseObject turns JSON into one instance. writeToParcel writes the fields and the list so that
 * CREATOR can rebuild them through the Parcel constructor and readFromParcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class HighScoreMustPlayInfo implements Parcelable {
    @SerializedName("color")
    private String color;
    @SerializedName("banner_url")
    private String banner;
    @SerializedName("desc")
    private String desc;
    @SerializedName("list")
    private List<AppInfo> list;

    public static HighScoreMustPlayInfo parseObject(String json) {
        // The TypeToken here resolves to the plain class type, so this call behaves the same as
        // passing HighScoreMustPlayInfo.class; null or empty input yields null.
        Type type = new TypeToken<HighScoreMustPlayInfo>() {}.getType();
        return new Gson().fromJson(json, type);
    }
    
    public HighScoreMustPlayInfo() {
        
    }
    
    public HighScoreMustPlayInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<HighScoreMustPlayInfo> CREATOR = new Creator<HighScoreMustPlayInfo>() {
        @Override
        public HighScoreMustPlayInfo createFromParcel(Parcel in) {
            return new HighScoreMustPlayInfo(in);
        }

        @Override
        public HighScoreMustPlayInfo[] newArray(int size) {
            return new HighScoreMustPlayInfo[size];
        }
    };

    /**
     * The Parcel order is banner, color, desc, list, not the field declaration order;
     * writeToParcel uses the same sequence. AppInfo.CREATOR rebuilds each list entry, and a list
     * written as null comes back as null.
     */
    public void readFromParcel(Parcel in) {
        this.banner = in.readString();
        this.color = in.readString();
        this.desc = in.readString();
        this.list = in.createTypedArrayList(AppInfo.CREATOR);
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.banner);
        dest.writeString(this.color);
        dest.writeString(this.desc);
        dest.writeTypedList(this.list);
    }
    
    public String getBanner() {
        return banner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public List<AppInfo> getList() {
        return list;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setList(List<AppInfo> list) {
        this.list = list;
    }
}
