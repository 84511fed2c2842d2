/*
 * Pairs an AppInfo with an int login status, decoded by Gson from the app_obj and login_status
 * keys. The object is parceled for passing between components. writeToParcel writes the nested
 * AppInfo first and the int second. The Parcel constructor and readFromParcel both read in that
 * order.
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

public class StrategyAppInfo implements Parcelable {

    @SerializedName("app_obj")
    private AppInfo appInfo;
    @SerializedName("login_status")
    private int hasLogin;

    public StrategyAppInfo() {
    }

    public static StrategyAppInfo fromJson(String json) {
        return new Gson().fromJson(json, StrategyAppInfo.class);
    }

    public static List<StrategyAppInfo> parseList(String json) {
        // The TypeToken keeps the element type past erasure, so the list holds StrategyAppInfo
        // objects.
        Type type = new TypeToken<ArrayList<StrategyAppInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHasLogin() {
        return hasLogin;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setHasLogin(int hasLogin) {
        this.hasLogin = hasLogin;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested object is written with its class name, so a null appInfo reads back as null.
        dest.writeParcelable(appInfo, flags);
        dest.writeInt(hasLogin);
    }

    public static final Parcelable.Creator<StrategyAppInfo> CREATOR = new Parcelable.Creator<StrategyAppInfo>() {
        public StrategyAppInfo createFromParcel(Parcel in) {
            return new StrategyAppInfo(in);
        }

        public StrategyAppInfo[] newArray(int size) {
            return new StrategyAppInfo[size];
        }
    };

    public StrategyAppInfo(Parcel in) {
        // AppInfo's class loader lets readParcelable resolve the class name written by
        // writeParcelable.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        hasLogin = in.readInt();
    }

    /**
     * Overwrites both fields of this instance. The AppInfo is rebuilt from the parcel, not merged
     * into the existing one.
     */
    public void readFromParcel(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        hasLogin = in.readInt();
    }
}
