/*
 * Groups an app with a list of AltAccountInfo entries, filled by Gson from the appinfo and
 * altaccountlist keys or rebuilt from a Parcel. writeToParcel puts the app first and the typed
 * list second, and the Parcel constructor reads them back in that same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecycleAltAccountInfo implements Parcelable {

    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("altaccountlist")
    private List<AltAccountInfo> altAccountInfos;

    public RecycleAltAccountInfo() {
    }

    public RecycleAltAccountInfo(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        // Rebuilds each list entry through AltAccountInfo.CREATOR; if a null list was written,
        // this returns null, not an empty list, so getAltAccountInfos can return null.
        altAccountInfos = in.createTypedArrayList(AltAccountInfo.CREATOR);
    }

    public static final Creator<RecycleAltAccountInfo> CREATOR = new Creator<RecycleAltAccountInfo>() {
        @Override
        public RecycleAltAccountInfo createFromParcel(Parcel in) {
            return new RecycleAltAccountInfo(in);
        }

        @Override
        public RecycleAltAccountInfo[] newArray(int size) {
            return new RecycleAltAccountInfo[size];
        }
    };

    public List<AltAccountInfo> getAltAccountInfos() {
        return altAccountInfos;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAltAccountInfos(List<AltAccountInfo> altAccountInfos) {
        this.altAccountInfos = altAccountInfos;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The int parameter is the Parcelable flags value, passed on unchanged to the nested
        // AppInfo.
        parcel.writeParcelable(appInfo, i);
        parcel.writeTypedList(altAccountInfos);
    }
}
