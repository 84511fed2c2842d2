/*
 * Holds one choice in an issue selection, an id and a display name, filled by Gson under those key
 * names and carried as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问题选项
 */
public class IssueSelectInfo implements Parcelable {
    private String id;
    private String name;

    public IssueSelectInfo() {
    }

    protected IssueSelectInfo(Parcel in) {
        // Reads id and then name, the order writeToParcel writes them; both must change together.
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<IssueSelectInfo> CREATOR = new Creator<IssueSelectInfo>() {
        @Override
        public IssueSelectInfo createFromParcel(Parcel in) {
            return new IssueSelectInfo(in);
        }

        @Override
        public IssueSelectInfo[] newArray(int size) {
            return new IssueSelectInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
