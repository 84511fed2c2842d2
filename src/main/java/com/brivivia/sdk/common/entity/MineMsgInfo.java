/*
 * Holds one personal message: id, title, content and time, all strings, round-tripped through a
 * Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的消息
 */
public class MineMsgInfo implements Parcelable {
    private String id;
    private String title;
    private String content;
    /**
     * Time is kept as the text received; no parsing or time-zone handling happens here.
     */
    private String time;

    public MineMsgInfo() {
    }

    /**
     * Reads the four strings in writeToParcel's order. Since all are strings, a mismatch would
     * silently swap values instead of failing.
     */
    protected MineMsgInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        content = in.readString();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineMsgInfo> CREATOR = new Creator<MineMsgInfo>() {
        @Override
        public MineMsgInfo createFromParcel(Parcel in) {
            return new MineMsgInfo(in);
        }

        @Override
        public MineMsgInfo[] newArray(int size) {
            return new MineMsgInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
