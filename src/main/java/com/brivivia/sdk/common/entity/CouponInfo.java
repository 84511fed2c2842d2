/*
 * Plain holder for a coupon's id, title, amount, usage condition and validity, all strings. It can
 * be written to an Android Parcel and rebuilt from one field by field.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券
 */
public class CouponInfo implements Parcelable {
    private String id;
    private String title;
    /**
     * The amount is kept as a string, so the caller must do any formatting or arithmetic.
     */
    private String money;
    private String condition; // 使用条件
    private String validity; // 有效期

    public CouponInfo() {
    }

    /**
     * Reads the five strings in exactly the order writeToParcel writes them. Reordering or adding
     * a field on only one side shifts every later value into the wrong field.
     */
    protected CouponInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        money = in.readString();
        condition = in.readString();
        validity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(money);
        dest.writeString(condition);
        dest.writeString(validity);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild instances through the protected constructor. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getCondition() {
        return condition;
    }

    public String getValidity() {
        return validity;
    }
}
