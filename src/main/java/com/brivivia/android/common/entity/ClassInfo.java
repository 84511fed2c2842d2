/*
 * Holds a category's id, name and icon as three strings, which the parcel constructor reads in the
 * same order writeToParcel writes them.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 特色分类
 */
public class ClassInfo implements Parcelable {
    /**
     * None of these fields has a SerializedName, so Gson fills them from JSON keys spelled exactly
     * id, name and icon.
     */
    private String id;
    private String name;
    private String icon;

    public ClassInfo() {
    }

    protected ClassInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
