/*
 * Holds one promotion entry: two images, a background, button text, tips, a width and height scale
 * and a nested JumpInfo. It is read by Gson and carried as a Parcelable, with the JumpInfo
 * travelling inside the same parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 推广位条目: icon is the popup image, imageUrl the float logo.
 */
public class BannerMsgInfo implements Parcelable {
    /**
     * icon and tips have no SerializedName, so Gson reads them from keys spelled like the fields.
     */
    private String icon;
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("bgimageurl")
    private String bgImageUrl;
    @SerializedName("buttontext")
    private String buttonText;
    private String tips;
    /**
     * Both scales stay 0 when their keys are missing.
     */
    @SerializedName("widthscale")
    private int widthScale;
    @SerializedName("heightscale")
    private int heightScale;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public BannerMsgInfo() {
    }

    /**
     * Reads in writeToParcel's order: five strings, two ints, then the nested JumpInfo. Both
     * methods must keep this order.
     */
    protected BannerMsgInfo(Parcel in) {
        icon = in.readString();
        imageUrl = in.readString();
        bgImageUrl = in.readString();
        buttonText = in.readString();
        tips = in.readString();
        widthScale = in.readInt();
        heightScale = in.readInt();
        // JumpInfo's class loader lets the nested object be rebuilt, and a null jumpInfo written
        // by writeParcelable reads back as null.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(imageUrl);
        dest.writeString(bgImageUrl);
        dest.writeString(buttonText);
        dest.writeString(tips);
        dest.writeInt(widthScale);
        dest.writeInt(heightScale);
        dest.writeParcelable(jumpInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerMsgInfo> CREATOR = new Creator<BannerMsgInfo>() {
        @Override
        public BannerMsgInfo createFromParcel(Parcel in) {
            return new BannerMsgInfo(in);
        }

        @Override
        public BannerMsgInfo[] newArray(int size) {
            return new BannerMsgInfo[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTips() {
        return tips;
    }

    public int getWidthScale() {
        return widthScale;
    }

    public int getHeightScale() {
        return heightScale;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
