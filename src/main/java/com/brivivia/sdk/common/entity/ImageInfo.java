/*
 * Holds one image or video reference: its url, width and height as strings, landscape and portrait
 * thumbnail urls, and a video duration. Gson maps the three lowercase JSON keys to camelCase
 * fields. The class can be both parcelled and Java-serialized. Every field has a setter, so
 * callers can build or adjust an instance by hand.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 图片或视频: url with its size and landscape/portrait thumbnails.
 */
public class ImageInfo implements Parcelable, Serializable {
    private String url;
    /**
     * Width and height are strings as received; a caller sizing views must parse them and handle
     * null or non-numeric text.
     */
    private String width;
    private String height;
    @SerializedName("thumblandscape")
    private String thumbLandscape;
    @SerializedName("thumbportrait")
    private String thumbPortrait;
    /**
     * Also kept as a string; it stays null when the JSON lacks "videoduration".
     */
    @SerializedName("videoduration")
    private String videoDuration;

    public ImageInfo() {
    }

    /**
     * Reads six strings in the order writeToParcel writes them. Because every field is a String, a
     * reordering would not fail but would swap values such as width and height.
     */
    protected ImageInfo(Parcel in) {
        url = in.readString();
        width = in.readString();
        height = in.readString();
        thumbLandscape = in.readString();
        thumbPortrait = in.readString();
        videoDuration = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(width);
        dest.writeString(height);
        dest.writeString(thumbLandscape);
        dest.writeString(thumbPortrait);
        dest.writeString(videoDuration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getThumbLandscape() {
        return thumbLandscape;
    }

    public void setThumbLandscape(String thumbLandscape) {
        this.thumbLandscape = thumbLandscape;
    }

    public String getThumbPortrait() {
        return thumbPortrait;
    }

    public void setThumbPortrait(String thumbPortrait) {
        this.thumbPortrait = thumbPortrait;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }
}
