/*
 * Groups one app's recommendation data: the app itself, its gift entries and a list of related
 * recommended apps, which Gson reads from the appinfo, giftlist and recommend_list keys. The
 * Parcel round trip hands the app to writeParcelable and each list to writeTypedList, and rebuilds
 * them with the AppInfo class loader and the CREATOR objects of the two list element types. Fields
 * missing from the JSON stay null.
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

public class GameRecommendInfo implements Parcelable {
    @SerializedName("giftlist")
    private List<GameRecommendGiftInfo> giftList;
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("recommend_list")
    private List<GameRecommendAppInfo> appList;

    public static List<GameRecommendInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<GameRecommendInfo>>(){}.getType();
        
        return new Gson().fromJson(json, type);
    }
    
    public GameRecommendInfo() {
        
    }
    
    public GameRecommendInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<GameRecommendInfo> CREATOR = new Creator<GameRecommendInfo>() {
        @Override
        public GameRecommendInfo createFromParcel(Parcel in) {
            return new GameRecommendInfo(in);
        }

        @Override
        public GameRecommendInfo[] newArray(int size) {
            return new GameRecommendInfo[size];
        }
    };

    public void readFromParcel(Parcel in) {
        // The parcel order here is appInfo, gift list, app list, which differs from the field
        // declaration order; only the match with writeToParcel matters. The AppInfo class loader
        // lets the Parcel instantiate the stored class.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        giftList = in.createTypedArrayList(GameRecommendGiftInfo.CREATOR);
        appList = in.createTypedArrayList(GameRecommendAppInfo.CREATOR);
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appInfo, flags);
        // A null list is written as a length of -1, so createTypedArrayList on the reading side
        // returns null rather than an empty list.
        dest.writeTypedList(this.giftList);
        dest.writeTypedList(this.appList);
    }

    public static GameRecommendInfo parseObject(String json) {
        return new Gson().fromJson(json, GameRecommendInfo.class);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<GameRecommendAppInfo> getAppList() {
        return appList;
    }

    public List<GameRecommendGiftInfo> getGiftList() {
        return giftList;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppList(List<GameRecommendAppInfo> appList) {
        this.appList = appList;
    }

    public void setGiftList(List<GameRecommendGiftInfo> giftList) {
        this.giftList = giftList;
    }
}
