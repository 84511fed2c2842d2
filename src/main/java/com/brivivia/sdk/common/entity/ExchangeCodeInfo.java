/*
 * Holds a redeem-code gift's id, name and code as strings and writes them to a Parcel in a fixed
 * order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 兑换码礼包
 */
public class ExchangeCodeInfo implements Parcelable {
    private String id;
    private String name;
    /**
     * Stays null until the data source supplies it; Parcel writes a null string and reads it back
     * as null.
     */
    private String code;

    public ExchangeCodeInfo() {
    }

    /**
     * The order id, name, code must match writeToParcel exactly, because all three are strings and
     * a mismatch would swap values silently.
     */
    protected ExchangeCodeInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExchangeCodeInfo> CREATOR = new Creator<ExchangeCodeInfo>() {
        @Override
        public ExchangeCodeInfo createFromParcel(Parcel in) {
            return new ExchangeCodeInfo(in);
        }

        @Override
        public ExchangeCodeInfo[] newArray(int size) {
            return new ExchangeCodeInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
