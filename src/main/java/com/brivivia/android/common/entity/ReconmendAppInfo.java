/*
 * Pairs an app with a recommendation text, which Gson reads from the appobj and recommend_desc
 * keys. Across a Parcel the app goes first and the text second, and readFromParcel, the Parcel
 * constructor and writeToParcel all keep that order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

public class ReconmendAppInfo implements Parcelable {

    @SerializedName("appobj")
    private AppInfo appInfo;

    @SerializedName("recommend_desc")
    private String recommendDesc;

    /**
     * Refills this object in place from a Parcel positioned at data that writeToParcel produced,
     * using AppInfo's class loader to find the nested Parcelable class.
     */
    public void readFromParcel(Parcel source) {
        appInfo = source.readParcelable(AppInfo.class.getClassLoader());
        recommendDesc = source.readString();
    }

    public static final Creator<ReconmendAppInfo> CREATOR = new Creator<ReconmendAppInfo>() {
        @Override
        public ReconmendAppInfo createFromParcel(Parcel in) {
            return new ReconmendAppInfo(in);
        }

        @Override
        public ReconmendAppInfo[] newArray(int size) {
            return new ReconmendAppInfo[size];
        }
    };

    public ReconmendAppInfo(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        recommendDesc = in.readString();
    }

    public ReconmendAppInfo() {
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the app before the text; reversing these two lines would mean reversing both readers
     * as well.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeString(recommendDesc);
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }
}
