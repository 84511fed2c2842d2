/*
 * Holds one category with its games, read by Gson from the keys classid, title and list, and
 * carried between components as a Parcelable whose read order matches its write order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类游戏列表
 */
public class ClassAppListInfo implements Parcelable {
    @SerializedName("classid")
    private String classId;
    private String title;
    /**
     * Filled from the JSON key list; null when that key is missing.
     */
    @SerializedName("list")
    private List<AppInfo> appList;

    public ClassAppListInfo() {
    }

    protected ClassAppListInfo(Parcel in) {
        classId = in.readString();
        title = in.readString();
        // createTypedArrayList reads back what writeTypedList wrote, building each element with
        // AppInfo.CREATOR; a null list comes back as null and an empty one as an empty list.
        appList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classId);
        dest.writeString(title);
        dest.writeTypedList(appList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassAppListInfo> CREATOR = new Creator<ClassAppListInfo>() {
        @Override
        public ClassAppListInfo createFromParcel(Parcel in) {
            return new ClassAppListInfo(in);
        }

        @Override
        public ClassAppListInfo[] newArray(int size) {
            return new ClassAppListInfo[size];
        }
    };

    public String getClassId() {
        return classId;
    }

    public String getTitle() {
        return title;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }
}
