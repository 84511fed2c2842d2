/*
 * Holds one app entry decoded from server JSON and passes it between Android components as a
 * Parcelable. Gson fills the seven fields from their @SerializedName keys, either one object
 * through fromJson or a JSON array through parseList. writeToParcel writes the fields in a fixed
 * order, and both the Parcel constructor and readFromParcel read them back in that same order, so
 * the three methods must change together.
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

public class SaleAppInfo implements Parcelable {

    @SerializedName("appid")
    private int appId;
    @SerializedName("appname")
    private String appName; // 应用名称
    @SerializedName("apptypename")
    private String className;
    @SerializedName("icon")
    private String iconUrl;
    @SerializedName("desc")
    private String desc;
    @SerializedName("game_title")
    private String gameTitle;

    @SerializedName("suffix_label")
    private String gameSuffixLabel;

    public SaleAppInfo() {
    }

    public static SaleAppInfo fromJson(String json) {
        // A new Gson is built on each call. A null json yields null, and malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(json, SaleAppInfo.class);
    }

    public static List<SaleAppInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<SaleAppInfo> element type past
        // erasure, so Gson builds SaleAppInfo elements instead of generic maps.
        Type type = new TypeToken<ArrayList<SaleAppInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public void setGameSuffixLabel(String gameSuffixLabel) {
        this.gameSuffixLabel = gameSuffixLabel;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public int getAppId() {
        return appId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special content, such as file descriptors, in the parcel.
        return 0;
    }

    public String getAppName() {
        return appName;
    }

    public String getClassName() {
        return className;
    }

    public String getDesc() {
        return desc;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Overwrites every field of an existing instance, reading from the parcel's current position.
     * One read out of step shifts every later value.
     */
    public void readFromParcel(Parcel in) {
        appId = in.readInt();
        appName = in.readString();
        className = in.readString();
        iconUrl = in.readString();
        desc = in.readString();
        gameTitle = in.readString();
        gameSuffixLabel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: the int appId first, then six strings. A null string is
        // written as null and reads back as null.
        dest.writeInt(appId);
        dest.writeString(appName);
        dest.writeString(className);
        dest.writeString(iconUrl);
        dest.writeString(desc);
        dest.writeString(gameTitle);
        dest.writeString(gameSuffixLabel);
    }

    /**
     * The framework looks up this public static field named CREATOR to rebuild instances. newArray
     * supplies typed arrays when a parcel holds several of them.
     */
    public static final Parcelable.Creator<SaleAppInfo> CREATOR = new Parcelable.Creator<SaleAppInfo>() {
        public SaleAppInfo createFromParcel(Parcel in) {
            return new SaleAppInfo(in);
        }

        public SaleAppInfo[] newArray(int size) {
            return new SaleAppInfo[size];
        }
    };

    public SaleAppInfo(Parcel in) {
        appId = in.readInt();
        appName = in.readString();
        className = in.readString();
        iconUrl = in.readString();
        desc = in.readString();
        gameTitle = in.readString();
        gameSuffixLabel = in.readString();
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
