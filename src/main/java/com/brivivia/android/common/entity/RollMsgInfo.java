/*
 * Models a scrolling message with an icon, a title, a JumpInfo and an int promotion marker, built
 * from JSON by the static Gson helpers or from a Parcel. writeToParcel writes icon, title, the
 * jump data and the marker in that order, and the Parcel constructor reads them back in the same
 * order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RollMsgInfo implements Parcelable{

    // icon图片地址
    @SerializedName("icon")
    private String icon;

    // 标题
    @SerializedName("title")
    private String title;

    // 跳转数据
    @SerializedName("actobj")
    private JumpInfo jumpData;

    // 是否推广
    @SerializedName("is_spread")
    private int isPromotion;

    public RollMsgInfo() {
    }

    public RollMsgInfo(Parcel in) {
        icon = in.readString();
        title = in.readString();
        // Uses JumpInfo's class loader to locate the nested Parcelable; a null jumpData written by
        // writeParcelable reads back as null.
        jumpData = in.readParcelable(JumpInfo.class.getClassLoader());
        isPromotion = in.readInt();
    }

    public static final Creator<RollMsgInfo> CREATOR = new Creator<RollMsgInfo>() {
        @Override
        public RollMsgInfo createFromParcel(Parcel in) {
            return new RollMsgInfo(in);
        }

        @Override
        public RollMsgInfo[] newArray(int size) {
            return new RollMsgInfo[size];
        }
    };

    /**
     * Returns a list of RollMsgInfo objects from a JSON array, with the TypeToken subclass keeping
     * the element type.
     */
    public static List<RollMsgInfo> parseList(String json) {
        java.lang.reflect.Type type = new TypeToken<ArrayList<RollMsgInfo>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    public static RollMsgInfo parse(String json) {
        return new Gson().fromJson(json, RollMsgInfo.class);
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returned as the raw int from is_spread; JSON without that key leaves it at 0.
     */
    public int getIsPromotion() {
        return isPromotion;
    }

    public JumpInfo getJumpData() {
        return jumpData;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public void setJumpData(JumpInfo jumpData) {
        this.jumpData = jumpData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeParcelable(jumpData, flags);
        dest.writeInt(isPromotion);
    }
}
