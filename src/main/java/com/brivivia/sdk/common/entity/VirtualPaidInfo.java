/*
 * Carries a single integer payment amount, which Gson reads from the money_pay key and which
 * travels as a Parcelable of exactly one int.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 虚拟支付
 */
public class VirtualPaidInfo implements Parcelable {
    /**
     * 支付金额
     */
    @SerializedName("money_pay")
    private int money;

    public VirtualPaidInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole wire format is one int; the Parcel constructor and readFromParcel both read it
        // back.
        dest.writeInt(money);
    }

    public VirtualPaidInfo(Parcel p) {
        money = p.readInt();
    }

    public static final Creator<VirtualPaidInfo> CREATOR = new Creator<VirtualPaidInfo>() {
        @Override
        public VirtualPaidInfo createFromParcel(Parcel p) {
            return new VirtualPaidInfo(p);
        }

        @Override
        public VirtualPaidInfo[] newArray(int size) {
            return new VirtualPaidInfo[size];
        }
    };

    public int getMoney() {
        return money;
    }

    /**
     * Overwrites money on an existing instance with the Parcel's next int.
     */
    public void readFromParcel(Parcel source) {
        money = source.readInt();
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
