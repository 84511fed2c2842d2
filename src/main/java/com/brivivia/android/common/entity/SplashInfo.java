/*
 * Holds a splash image URL and a nested JumpInfo, which Gson fills from the imageurl1 and actobj
 * keys. The object is parceled for passing between components. writeToParcel writes the URL and
 * then the JumpInfo, and the Parcel constructor reads them back in that order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页信息
 */
public class SplashInfo implements Parcelable {

    @SerializedName("imageurl1")
    private String imageUrl;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public SplashInfo() {
    }

    public static SplashInfo fromJson(String json) {
        return new Gson().fromJson(json, SplashInfo.class);
    }

    public static List<SplashInfo> parseList(String json) {
        // The TypeToken keeps the element type past erasure, so the list holds SplashInfo objects.
        Type type = new TypeToken<ArrayList<SplashInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        // writeParcelable stores the class name before the contents, so a null jumpInfo survives
        // the round trip as null.
        dest.writeParcelable(jumpInfo, flags);
    }

    public static final Parcelable.Creator<SplashInfo> CREATOR = new Parcelable.Creator<SplashInfo>() {
        public SplashInfo createFromParcel(Parcel in) {
            return new SplashInfo(in);
        }

        public SplashInfo[] newArray(int size) {
            return new SplashInfo[size];
        }
    };

    public SplashInfo(Parcel in) {
        imageUrl = in.readString();
        // JumpInfo's class loader lets readParcelable resolve the stored class name.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }
}
