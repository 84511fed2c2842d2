/*
 * Holds one calendar day: its value from the "day" key, whether it is selected, and the apps
 * listed for it under "day_data". Gson builds single objects or lists from JSON. The Parcel order
 * is day, selected, then the app list, which differs from the field declaration order.
 * writeToParcel, readFromParcel and the Parcel constructor must keep that same order.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 日历开服的 日期和游戏信息
 */
public class HomeCalendarGameBean implements Parcelable {
    @SerializedName("selected")
    private boolean selected;

    /**
     * Stored as a long read straight from the JSON "day" value.
     */
    @SerializedName("day")
    private long day;

    /**
     * Filled from the JSON key "day_data"; may be null when the key is absent.
     */
    @SerializedName("day_data")
    private List<AppInfo> appList;

    public HomeCalendarGameBean() {
    }

    public static List<HomeCalendarGameBean> parseList(String json) {
        Type type = new TypeToken<ArrayList<HomeCalendarGameBean>>() {
        }.getType();
        List<HomeCalendarGameBean> result = new Gson().fromJson(json, type);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(day);
        // The boolean is written as byte 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        // Elements are read back with AppInfo.CREATOR, so AppInfo's own parcel format governs each
        // entry.
        dest.writeTypedList(this.appList);
    }

    /**
     * Reads day, selected, then the list, matching writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        day = source.readLong();
        selected = source.readByte() != 0;
        appList = source.createTypedArrayList(AppInfo.CREATOR);
    }

    public HomeCalendarGameBean(Parcel in) {
        this.day = in.readLong();
        this.selected = in.readByte() != 0;
        this.appList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    /**
     * Gson returns null for null or empty input, so callers must check the result.
     */
    public static HomeCalendarGameBean parse(String json) {
        HomeCalendarGameBean result = new Gson().fromJson(json, HomeCalendarGameBean.class);
        return result;
    }

    public List<AppInfo> getAppList() {
        return this.appList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getDay() {
        return this.day;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Creator<HomeCalendarGameBean> CREATOR = new Creator<HomeCalendarGameBean>() {
        @Override
        public HomeCalendarGameBean createFromParcel(Parcel source) {
            return new HomeCalendarGameBean(source);
        }

        @Override
        public HomeCalendarGameBean[] newArray(int size) {
            return new HomeCalendarGameBean[size];
        }
    };

}
