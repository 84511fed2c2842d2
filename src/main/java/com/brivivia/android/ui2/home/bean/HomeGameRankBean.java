/*
 * Holds one ranking list, made of a title plus a list of AppInfo entries, parsed with Gson from
 * the "title" and "rank_data" keys and passed between Android components as a Parcelable.
 * writeToParcel writes the title, the list and the selection flag in that order. readFromParcel
 * and the Parcel constructor read them back in the same order, so a new field must go at the same
 * position in all three.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeGameRankBean implements Parcelable {

    /**
     * Builds instances through the no-argument constructor plus readFromParcel rather than the
     * Parcel constructor; both read the same fields in the same order.
     */
    public static final Parcelable.Creator<HomeGameRankBean> CREATOR = new Parcelable.Creator<HomeGameRankBean>() {
        @Override
        public HomeGameRankBean createFromParcel(Parcel source) {
            HomeGameRankBean data = new HomeGameRankBean();
            data.readFromParcel(source);
            return data;
        }

        @Override
        public HomeGameRankBean[] newArray(int size) {
            return new HomeGameRankBean[size];
        }
    };
    /**
     * title
     */
    @SerializedName("title")
    private String className;
    /**
     * rank_data
     */
    @SerializedName("rank_data")
    private List<AppInfo> appList;
    /**
     * 是否选中
     */
    private boolean isSelected;

    /**
     * Parses a JSON array into beans; Gson returns null for null input and throws on malformed
     * JSON. The anonymous TypeToken subclass keeps the generic element type, which a plain class
     * literal would lose.
     */
    public static List<HomeGameRankBean> parseList(String jsonStr) {
        TypeToken<ArrayList<HomeGameRankBean>> typeToken = new TypeToken<ArrayList<HomeGameRankBean>>() {
        };
        Gson gson = new Gson();
        List<HomeGameRankBean> beanList = gson.fromJson(jsonStr, typeToken.getType());
        return beanList;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.className);
        // A null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.appList);
        // The boolean travels as one byte, 1 for true; on reading, any nonzero byte counts as
        // true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.className = source.readString();
        this.appList = source.createTypedArrayList(AppInfo.CREATOR);
        this.isSelected = source.readByte() != 0;
    }

    public HomeGameRankBean() {
    }

    public HomeGameRankBean(Parcel in) {
        this.className = in.readString();
        this.appList = in.createTypedArrayList(AppInfo.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static HomeGameRankBean fromJson(String json) {
        return new Gson().fromJson(json, HomeGameRankBean.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
