/*
 * Share content (platform, title, text, link and image URL). fromJson builds it from JSON, mapping
 * "imageurl" to imageUrl, and Parcelable carries it through Intents or Bundles. A Parcel round
 * trip keeps null fields as null.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 分享信息
 */
public class ShareInfo implements Parcelable {
    private String platform;
    private String title;
    private String content;
    private String url;
    @SerializedName("imageurl")
    private String imageUrl;

    public ShareInfo() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them: platform, title, content,
     * url, imageUrl.
     */
    protected ShareInfo(Parcel in) {
        platform = in.readString();
        title = in.readString();
        content = in.readString();
        url = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    /**
     * Null or empty JSON gives null; malformed JSON throws JsonSyntaxException.
     */
    public static ShareInfo fromJson(String json) {
        // Builds a new Gson on each call, and keys missing from the JSON leave their fields null.
        return new Gson().fromJson(json, ShareInfo.class);
    }

    public String getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
