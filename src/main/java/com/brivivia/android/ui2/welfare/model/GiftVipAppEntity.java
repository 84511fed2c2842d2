/*
 * Wraps a single AppInfo, which Gson reads from the appinfo key, and makes it Parcelable so it can
 * travel in a Parcel.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 豪华礼包游戏
 */
public class GiftVipAppEntity implements Parcelable {
    @SerializedName("appinfo")
    private AppInfo app;

    public GiftVipAppEntity() {
    }

    protected GiftVipAppEntity(Parcel in) {
        // Reads with AppInfo's class loader. This must stay in step with writeToParcel, which
        // writes the same single field.
        app = in.readParcelable(AppInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(app, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<GiftVipAppEntity> CREATOR = new Creator<GiftVipAppEntity>() {
        @Override
        public GiftVipAppEntity createFromParcel(Parcel in) {
            return new GiftVipAppEntity(in);
        }

        @Override
        public GiftVipAppEntity[] newArray(int size) {
            return new GiftVipAppEntity[size];
        }
    };

    public AppInfo getApp() {
        return app;
    }
}
