/*
 * Holds one points record with its time, score and operation type, all kept as strings from the
 * JSON. It is passed between components as a Parcelable and has no parse helpers of its own.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 积分
 */

public class IntegralInfo implements Parcelable {

    /**
     * 时间
     */
    @SerializedName("datetime")
    private String dateTime;
    /**
     * 积分
     */
    @SerializedName("score")
    private String score;
    /**
     * 类型
     */
    @SerializedName("operatetype")
    private String operateType;

    /**
     * Reads dateTime, score and operateType in the same order writeToParcel writes them.
     */
    public IntegralInfo(Parcel source) {
        this.dateTime = source.readString();
        this.score = source.readString();
        this.operateType = source.readString();
    }

    public IntegralInfo() {
    }

    public static final Creator<IntegralInfo> CREATOR = new Creator<IntegralInfo>() {

        @Override
        public IntegralInfo createFromParcel(Parcel source) {
            return new IntegralInfo(source);
        }

        @Override
        public IntegralInfo[] newArray(int size) {
            return new IntegralInfo[size];
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dateTime);
        dest.writeString(this.score);
        dest.writeString(this.operateType);
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getOperateType() {
        return operateType;
    }

    /**
     * The score comes back as the raw string from the JSON, so callers must parse it themselves
     * before any arithmetic.
     */
    public String getScore() {
        return score;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    /**
     * Accepts any string, including null, with no check that it is numeric.
     */
    public void setScore(String score) {
        this.score = score;
    }
}
