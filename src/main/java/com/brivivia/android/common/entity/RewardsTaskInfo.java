/*
 * Describes a reward task with a type, a speed string, a title, a description and a status, read
 * from JSON by the static Gson parsers or from a Parcel. The Parcel layout is int, string, string,
 * string, int. writeToParcel writes it in that order, and both the Parcel constructor and
 * readFromParcel read it back the same way.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RewardsTaskInfo implements Parcelable{

    /**
     * Names two status values; status itself is stored as a plain int and never checked against
     * them, so any other number from JSON is kept as it is.
     */
    public static final int STATE_UN_FINISH = 0;
    public static final int STATE_FINISH = 1;

    // 任务类型
    @SerializedName("type")
    private int type;

    @SerializedName("speed")
    private String speed;

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("status")
    private int status;

    public RewardsTaskInfo() {
    }

    public RewardsTaskInfo(Parcel in) {
        type = in.readInt();
        speed = in.readString();
        title = in.readString();
        desc = in.readString();
        status = in.readInt();
    }

    public static final Creator<RewardsTaskInfo> CREATOR = new Creator<RewardsTaskInfo>() {
        @Override
        public RewardsTaskInfo createFromParcel(Parcel in) {
            return new RewardsTaskInfo(in);
        }

        @Override
        public RewardsTaskInfo[] newArray(int size) {
            return new RewardsTaskInfo[size];
        }
    };

    /**
     * The TypeToken subclass records ArrayList<RewardsTaskInfo>, so Gson builds a task object for
     * each array element.
     */
    public static List<RewardsTaskInfo> parseList(String json) {
        java.lang.reflect.Type type = new TypeToken<ArrayList<RewardsTaskInfo>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    public static RewardsTaskInfo parse(String json) {
        return new Gson().fromJson(json, RewardsTaskInfo.class);
    }

    /**
     * Refills this instance in place; it must stay in step with writeToParcel, or strings would
     * land in the wrong fields, for example speed and title swapping.
     */
    public void readFromParcel(Parcel source) {
        type = source.readInt();
        speed = source.readString();
        title = source.readString();
        desc = source.readString();
        status = source.readInt();
    }

    public String getDesc() {
        return desc;
    }

    public String getSpeed() {
        return speed;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints bracket the three strings; changing this order means changing both readers.
        dest.writeInt(type);
        dest.writeString(speed);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeInt(status);
    }
}
