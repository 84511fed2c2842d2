/*
 * Wraps a single tips string from a payment result and makes it parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付结果附加信息
 */
public class PayResultOtherInfo implements Parcelable {
    private String tips;

    public PayResultOtherInfo() {
    }

    /**
     * Reads the one string that writeToParcel writes; a null tips value comes back as null.
     */
    protected PayResultOtherInfo(Parcel in) {
        tips = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tips);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator that Parcel uses to rebuild instances through the protected constructor.
     */
    public static final Creator<PayResultOtherInfo> CREATOR = new Creator<PayResultOtherInfo>() {
        @Override
        public PayResultOtherInfo createFromParcel(Parcel in) {
            return new PayResultOtherInfo(in);
        }

        @Override
        public PayResultOtherInfo[] newArray(int size) {
            return new PayResultOtherInfo[size];
        }
    };

    public String getTips() {
        return tips;
    }
}
