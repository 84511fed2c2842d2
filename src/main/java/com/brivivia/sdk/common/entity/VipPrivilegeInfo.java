/*
 * Holds one VIP privilege entry of description, title and icon text, parsed by Gson singly or as a
 * list and parcelled as part of VipInfo's privilege list. The three strings are written and read
 * in the same order: description, title, icon.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 特权信息
 */
public class VipPrivilegeInfo implements Parcelable {

    /**
     * 描述
     */
    @SerializedName("description")
    private String description;

    /**
     * 特权标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 特权图标
     */
    @SerializedName("icon")
    private String icon;

    public VipPrivilegeInfo() {
    }

    /**
     * The TypeToken subclass keeps ArrayList<VipPrivilegeInfo> as the target type, so Gson builds
     * typed elements; null or empty input gives null.
     */
    public static List<VipPrivilegeInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<VipPrivilegeInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be added here and in the Parcel constructor at the same position, or the
     * enclosing VipInfo reads shifted values after this entry.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.icon);
    }

    public VipPrivilegeInfo(Parcel p) {
        this.description = p.readString();
        this.title = p.readString();
        this.icon = p.readString();
    }

    /**
     * Used by VipInfo when it rebuilds vipPrivilegeInfos from a Parcel.
     */
    public static final Creator<VipPrivilegeInfo> CREATOR = new Creator<VipPrivilegeInfo>() {
        @Override
        public VipPrivilegeInfo createFromParcel(Parcel p) {
            return new VipPrivilegeInfo(p);
        }

        @Override
        public VipPrivilegeInfo[] newArray(int size) {
            return new VipPrivilegeInfo[size];
        }
    };


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public static VipPrivilegeInfo parse(String json) {
        return new Gson().fromJson(json, VipPrivilegeInfo.class);
    }

}
