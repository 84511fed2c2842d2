/*
 * Pairs one AppInfo with the list of CouponInfo entries that can be used for it, read by Gson from
 * the app and couponlist keys. As a Parcelable it writes the app as a nested parcelable and the
 * coupons as a typed list. The Parcel constructor reads them back in that same order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 游戏可用优惠券列表数据对象
 */
public class AppCouponListInfo implements Parcelable {
    @SerializedName("app")
    private AppInfo appInfo;

    @SerializedName("couponlist")
    private List<CouponInfo> couponList;

    public static List<AppCouponListInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<AppCouponListInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static final Creator<AppCouponListInfo> CREATOR = new Creator<AppCouponListInfo>() {
        @Override
        public AppCouponListInfo createFromParcel(Parcel in) {
            return new AppCouponListInfo(in);
        }

        @Override
        public AppCouponListInfo[] newArray(int size) {
            return new AppCouponListInfo[size];
        }
    };

    public AppCouponListInfo(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        // createTypedArrayList uses CouponInfo.CREATOR to build each element; a list written as
        // null is read back as null, and an empty list comes back as an empty ArrayList.
        couponList = in.createTypedArrayList(CouponInfo.CREATOR);
    }

    public AppCouponListInfo() {
    }

    public static AppCouponListInfo fromJson(String json) {
        return new Gson().fromJson(json, AppCouponListInfo.class);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCouponList(List<CouponInfo> couponList) {
        this.couponList = couponList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        // writeTypedList stores the size and then each coupon's own fields, without class names,
        // so the reading side must know the element type.
        dest.writeTypedList(couponList);
    }
}
