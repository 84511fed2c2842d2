/*
 * Holds a description and an end time for a task, parsed from the desc and end_time JSON keys or
 * passed through a Parcel as a string followed by a long. The Parcel constructor and
 * readFromParcel both read in that order, matching writeToParcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReturnTaskInfo implements Parcelable{


    @SerializedName("desc")
    private String desc;               // 描述文字

    @SerializedName("end_time")
    private long endTime;              // 结束时间

    public ReturnTaskInfo() {
    }

    public ReturnTaskInfo(Parcel in) {
        desc = in.readString();
        // Read with readLong to match writeLong; an int read here would consume only half of the
        // eight bytes written.
        endTime = in.readLong();
    }

    public static final Creator<ReturnTaskInfo> CREATOR = new Creator<ReturnTaskInfo>() {
        @Override
        public ReturnTaskInfo createFromParcel(Parcel in) {
            return new ReturnTaskInfo(in);
        }

        @Override
        public ReturnTaskInfo[] newArray(int size) {
            return new ReturnTaskInfo[size];
        }
    };

    public static List<ReturnTaskInfo> parseList(String json) {
        java.lang.reflect.Type type = new TypeToken<ArrayList<ReturnTaskInfo>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    public static ReturnTaskInfo parse(String json) {
        return new Gson().fromJson(json, ReturnTaskInfo.class);
    }

    public String getDesc() {
        return desc;
    }
    public long getEndTime() {
        return endTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(desc);
        parcel.writeLong(endTime);
    }

    /**
     * Refills an existing instance with the same two reads as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        desc = source.readString();
        endTime = source.readLong();
    }

    @Override
    public String toString() {
        return "ReturnTaskInfo{" +
                "desc='" + desc + '\'' +
                ", endTime=" + endTime +
                '}';
    }
}
