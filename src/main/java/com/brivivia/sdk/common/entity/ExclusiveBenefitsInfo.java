/*
 * Has the same title and content shape as DuJiaFuLiInfo but is kept as its own Parcelable type.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 独家福利
 */
public class ExclusiveBenefitsInfo implements Parcelable {
    private String title;
    private String content;

    public ExclusiveBenefitsInfo() {
    }

    /**
     * Fields are read back in write order. A mismatch would silently swap title and content, since
     * both are strings.
     */
    protected ExclusiveBenefitsInfo(Parcel in) {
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
     * Creator that Parcel uses to rebuild instances; newArray returns an array of nulls.
     */
    public static final Creator<ExclusiveBenefitsInfo> CREATOR = new Creator<ExclusiveBenefitsInfo>() {
        @Override
        public ExclusiveBenefitsInfo createFromParcel(Parcel in) {
            return new ExclusiveBenefitsInfo(in);
        }

        @Override
        public ExclusiveBenefitsInfo[] newArray(int size) {
            return new ExclusiveBenefitsInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
