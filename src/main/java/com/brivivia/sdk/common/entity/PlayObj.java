/*
 * Holds two int player settings, autoplay and mute. Gson reads autoPlay from "autoplay", and the
 * Parcel form is the two ints in that order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 播放器配置参数
 */
public class PlayObj implements Parcelable {
    @SerializedName("autoplay")
    private int autoPlay;
    /**
     * Uses its field name as the JSON key and stays 0 if absent.
     */
    private int mute;

    public PlayObj() {
    }

    /**
     * Both fields are ints, so swapping the read order relative to writeToParcel would silently
     * exchange autoplay and mute.
     */
    protected PlayObj(Parcel in) {
        autoPlay = in.readInt();
        mute = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(autoPlay);
        dest.writeInt(mute);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlayObj> CREATOR = new Creator<PlayObj>() {
        @Override
        public PlayObj createFromParcel(Parcel in) {
            return new PlayObj(in);
        }

        @Override
        public PlayObj[] newArray(int size) {
            return new PlayObj[size];
        }
    };

    public int getAutoPlay() {
        return autoPlay;
    }

    public int getMute() {
        return mute;
    }
}
