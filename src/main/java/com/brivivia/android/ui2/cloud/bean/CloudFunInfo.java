/*
 * Holds one entry of a feature list: a title, a description and an icon string, which Gson reads
 * from the title, desc and icon keys. As a Parcelable it writes the three strings in declaration
 * order, and the Parcel constructor reads them back in that same order.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudFunInfo implements Parcelable {
    //标题
    @SerializedName("title")
    private String title;
    //描述
    @SerializedName("desc")
    private String desc;
    //图标
    @SerializedName("icon")
    private String icon;

    public CloudFunInfo() {
    }

    /**
     * The read order title, desc, icon must match writeToParcel. All three are strings, so a swap
     * would not fail but would mix up the values.
     */
    public CloudFunInfo(Parcel in) {
        title = in.readString();
        desc = in.readString();
        icon = in.readString();
    }

    public static final Creator<CloudFunInfo> CREATOR = new Creator<CloudFunInfo>() {
        @Override
        public CloudFunInfo createFromParcel(Parcel in) {
            return new CloudFunInfo(in);
        }

        @Override
        public CloudFunInfo[] newArray(int size) {
            return new CloudFunInfo[size];
        }
    };

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(icon);
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
