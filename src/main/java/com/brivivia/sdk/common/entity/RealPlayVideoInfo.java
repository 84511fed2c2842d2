/*
 * Carries the media fields of a video (source, height, width and two thumbnail values), read from
 * JSON and passed between components as a Parcelable. All five values are Strings, including the
 * dimensions, so any numeric use needs its own parsing and null handling. writeToParcel, the
 * Parcel constructor and readFromParcel share one order: source, height, width, thumb H, thumb L.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 实玩视频信息
 */
public class RealPlayVideoInfo implements Parcelable {

    public static final Creator<RealPlayVideoInfo> CREATOR = new Creator<RealPlayVideoInfo>() {
        @Override
        public RealPlayVideoInfo createFromParcel(Parcel in) {
            return new RealPlayVideoInfo(in);
        }

        @Override
        public RealPlayVideoInfo[] newArray(int size) {
            return new RealPlayVideoInfo[size];
        }
    };

    /**
     * Overwrites this instance from the Parcel in writeToParcel order, letting an existing object
     * be refilled instead of creating one through CREATOR.
     */
    public void readFromParcel(Parcel in) {
        mediaSource = in.readString();
        // Height and width are read as strings to match writeString; turning either into an int
        // would need the same change in writeToParcel and the constructor.
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbH = in.readString();
        mediaThumbL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mediaSource);
        parcel.writeString(mediaHeight);
        parcel.writeString(mediaWidth);
        parcel.writeString(mediaThumbH);
        parcel.writeString(mediaThumbL);
    }

    public RealPlayVideoInfo(Parcel in) {
        mediaSource = in.readString();
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbH = in.readString();
        mediaThumbL = in.readString();
    }

    /**
     * 视频源
     */
    @SerializedName("media_source")
    private String mediaSource;

    /**
     * 视频高度
     */
    @SerializedName("media_height")
    private String mediaHeight;

    /**
     * 视频宽度
     */
    @SerializedName("media_width")
    private String mediaWidth;

    /**
     * 缩略图（H）
     */
    @SerializedName("media_thumb_h")
    private String mediaThumbH;

    /**
     * 缩略图（L）
     */
    @SerializedName("media_thumb_l")
    private String mediaThumbL;

    public RealPlayVideoInfo() {

    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMediaThumbH() {
        return mediaThumbH;
    }

    public String getMediaThumbL() {
        return mediaThumbL;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public void setMediaHeight(String mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setMediaThumbH(String mediaThumbH) {
        this.mediaThumbH = mediaThumbH;
    }

    public void setMediaThumbL(String mediaThumbL) {
        this.mediaThumbL = mediaThumbL;
    }

    public void setMediaWidth(String mediaWidth) {
        this.mediaWidth = mediaWidth;
    }
}
