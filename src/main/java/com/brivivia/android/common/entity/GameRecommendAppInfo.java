/*
 * Pairs a recommended game with its reason text, read by Gson from the keys appinfo and reason,
 * and carried between components as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 推荐游戏
 */
public class GameRecommendAppInfo implements Parcelable {
    @SerializedName("appinfo")
    private AppInfo appInfo;
    private String reason;

    public GameRecommendAppInfo() {
    }

    protected GameRecommendAppInfo(Parcel in) {
        // Game first, then reason, the same order writeToParcel uses; swapping either side alone
        // would misread the parcel, and a null game comes back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeString(reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameRecommendAppInfo> CREATOR = new Creator<GameRecommendAppInfo>() {
        @Override
        public GameRecommendAppInfo createFromParcel(Parcel in) {
            return new GameRecommendAppInfo(in);
        }

        @Override
        public GameRecommendAppInfo[] newArray(int size) {
            return new GameRecommendAppInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getReason() {
        return reason;
    }
}
