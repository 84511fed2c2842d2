/*
 * Two-string holder, title and content, for an exclusive-benefit entry, written to and read back
 * from a Parcel field by field.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 独家福利活动
 */
public class DuJiaFuLiInfo implements Parcelable {
    private String title;
    private String content;

    public DuJiaFuLiInfo() {
    }

    /**
     * The read order, title then content, mirrors writeToParcel; keep both sides in step when
     * adding fields.
     */
    protected DuJiaFuLiInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Parcel readers rebuild the object through the protected constructor.
     */
    public static final Creator<DuJiaFuLiInfo> CREATOR = new Creator<DuJiaFuLiInfo>() {
        @Override
        public DuJiaFuLiInfo createFromParcel(Parcel in) {
            return new DuJiaFuLiInfo(in);
        }

        @Override
        public DuJiaFuLiInfo[] newArray(int size) {
            return new DuJiaFuLiInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
