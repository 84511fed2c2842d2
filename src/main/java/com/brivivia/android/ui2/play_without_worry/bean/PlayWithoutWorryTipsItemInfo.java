/*
 * Holds one tip's title and content, and can be sent in a Parcel, for example inside an Intent or
 * Bundle, through CREATOR.
 */
package com.brivivia.android.ui2.play_without_worry.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 放心玩提示条目
 */
public class PlayWithoutWorryTipsItemInfo implements Parcelable {
    private String title;
    private String content;

    public PlayWithoutWorryTipsItemInfo() {
    }

    /**
     * Fields are read in the same order writeToParcel writes them, title then content; changing
     * one order without the other swaps or corrupts the values.
     */
    protected PlayWithoutWorryTipsItemInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are reported.
        return 0;
    }

    public static final Creator<PlayWithoutWorryTipsItemInfo> CREATOR = new Creator<PlayWithoutWorryTipsItemInfo>() {
        @Override
        public PlayWithoutWorryTipsItemInfo createFromParcel(Parcel in) {
            return new PlayWithoutWorryTipsItemInfo(in);
        }

        @Override
        public PlayWithoutWorryTipsItemInfo[] newArray(int size) {
            return new PlayWithoutWorryTipsItemInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
