/*
 * Holds one banner as Gson reads it from the keys imageurl, title, actobj and appinfo, and carries
 * it between components as a Parcelable. The parcel constructor reads the four fields in exactly
 * the order writeToParcel writes them, so a new field must be added at the same position in both.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * Banner: image and title with their jump; a game banner also holds the game.
 */
public class BannerInfo implements Parcelable {
    @SerializedName("imageurl")
    private String imageUrl;
    private String title;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    /**
     * Set only for a game banner; otherwise null, which writeParcelable and readParcelable carry
     * through as null.
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    public BannerInfo() {
    }

    protected BannerInfo(Parcel in) {
        imageUrl = in.readString();
        title = in.readString();
        // Each nested Parcelable needs its own class loader to be rebuilt.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeParcelable(appInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerInfo> CREATOR = new Creator<BannerInfo>() {
        @Override
        public BannerInfo createFromParcel(Parcel in) {
            return new BannerInfo(in);
        }

        @Override
        public BannerInfo[] newArray(int size) {
            return new BannerInfo[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }
}
