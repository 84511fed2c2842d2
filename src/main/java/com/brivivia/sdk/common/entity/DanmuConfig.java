/*
 * Holds a single int switch for the danmu overlay, written to a Parcel as one int.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 弹幕配置
 */
public class DanmuConfig implements Parcelable {
    private int open; // 1: 弹幕开启

    /**
     * A fresh instance from this constructor has open set to 0, not the value 1 documented on the
     * field.
     */
    public DanmuConfig() {
    }

    /**
     * Reads back the one int that writeToParcel writes; any other parcel layout would misread it.
     */
    protected DanmuConfig(Parcel in) {
        open = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(open);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DanmuConfig> CREATOR = new Creator<DanmuConfig>() {
        @Override
        public DanmuConfig createFromParcel(Parcel in) {
            return new DanmuConfig(in);
        }

        @Override
        public DanmuConfig[] newArray(int size) {
            return new DanmuConfig[size];
        }
    };

    public int getOpen() {
        return open;
    }
}
