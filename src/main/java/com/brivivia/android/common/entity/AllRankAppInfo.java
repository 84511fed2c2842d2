/*
 * Holds three ranked lists of AppInfo items, read from the JSON keys payrank, downrank and
 * newpayrank, and carries them between Android components as a Parcelable. Instances come from
 * Gson through fromJson or parseList, or from a Parcel through CREATOR and the Parcel constructor.
 * That constructor must read the three lists in the same order that writeToParcel writes them.
 */
package com.brivivia.android.common.entity;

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
 * 排行榜 列表数据对象
 */
public class AllRankAppInfo implements Parcelable {

    @SerializedName("payrank")
    private List<AppInfo> payAppList;

    @SerializedName("downrank")
    private List<AppInfo> downAppList;

    /**
     * Filled from the JSON key newpayrank; if the key is missing, the list stays null.
     */
    @SerializedName("newpayrank")
    private List<AppInfo> newAppList;

    public static List<AllRankAppInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // AllRankAppInfo objects instead of generic maps.
        Type type = new TypeToken<ArrayList<AllRankAppInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static final Creator<AllRankAppInfo> CREATOR = new Creator<AllRankAppInfo>() {
        @Override
        public AllRankAppInfo createFromParcel(Parcel in) {
            return new AllRankAppInfo(in);
        }

        @Override
        public AllRankAppInfo[] newArray(int size) {
            return new AllRankAppInfo[size];
        }
    };


    public AllRankAppInfo(Parcel in) {
        // Reads the pay list, then the down list, then the new list, matching writeToParcel; a
        // list written as null comes back as null.
        payAppList = in.createTypedArrayList(AppInfo.CREATOR);
        downAppList = in.createTypedArrayList(AppInfo.CREATOR);
        newAppList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public AllRankAppInfo() {
    }

    public static AllRankAppInfo fromJson(String json) {
        return new Gson().fromJson(json, AllRankAppInfo.class);
    }

    public List<AppInfo> getDownAppList() {
        return downAppList;
    }

    public List<AppInfo> getNewAppList() {
        return newAppList;
    }

    public List<AppInfo> getPayAppList() {
        return payAppList;
    }

    public void setDownAppList(List<AppInfo> downAppList) {
        this.downAppList = downAppList;
    }

    public void setNewAppList(List<AppInfo> newAppList) {
        this.newAppList = newAppList;
    }

    public void setPayAppList(List<AppInfo> payAppList) {
        this.payAppList = payAppList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(payAppList);
        dest.writeTypedList(downAppList);
        dest.writeTypedList(newAppList);
    }
}
