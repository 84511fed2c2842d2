/*
 * Carries a progress event as an int progress value, a content string and a group id. The object
 * can be parsed by Gson through the SerializedName keys and passed between components as a
 * Parcelable. writeToParcel and readFromParcel use the same three-field order.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class IMProgressInfo implements Parcelable {

    /**
     * 进度事件
     * content 事件标识
     * group_id IM组id
     * progress 进度值
     */
    @SerializedName("progress")
    private int progress;

    /**
     * The JSON key is content. The event description in the comment above also covers this field
     * and groupId.
     */
    @SerializedName("content")
    private String content;

    @SerializedName("group_id")
    private String groupId;

    public IMProgressInfo() {

    }

    /**
     * Delegates to readFromParcel so the read order lives in one place.
     */
    public IMProgressInfo(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the int progress, then content, then groupId. readFromParcel must read in
        // this same order or the strings would be swapped or misread.
        dest.writeInt(this.progress);
        dest.writeString(this.content);
        dest.writeString(this.groupId);
    }

    /**
     * Refills this object in the order written by writeToParcel. Either string may come back null
     * if it was null when written.
     */
    public void readFromParcel(Parcel source) {
        this.progress = source.readInt();
        this.content = source.readString();
        this.groupId = source.readString();
    }

    public static final Creator<IMProgressInfo> CREATOR = new Creator<IMProgressInfo>() {

        @Override
        public IMProgressInfo createFromParcel(Parcel source) {
            return new IMProgressInfo(source);
        }

        @Override
        public IMProgressInfo[] newArray(int size) {
            return new IMProgressInfo[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getProgress() {
        return progress;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
