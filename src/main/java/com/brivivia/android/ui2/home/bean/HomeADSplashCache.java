/*
 * Holds a list of SplashInfo entries and carries it through an Android Parcel as a typed list,
 * with each element written and read by SplashInfo's own parcel code.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SplashInfo;

import java.util.List;

public class HomeADSplashCache implements Parcelable {

    private List<SplashInfo> mSplashInfos;

    public HomeADSplashCache() {
    }

    public List<SplashInfo> getSplashInfos() {
        return mSplashInfos;
    }

    public void setSplashInfos(List<SplashInfo> splashInfo) {
        this.mSplashInfos = splashInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null.
        dest.writeTypedList(mSplashInfos);
    }

    /**
     * Refills an existing instance and must read exactly what writeToParcel wrote, the same as the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        mSplashInfos = in.createTypedArrayList(SplashInfo.CREATOR);
    }

    public HomeADSplashCache(Parcel in) {
        this.mSplashInfos = in.createTypedArrayList(SplashInfo.CREATOR);
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<HomeADSplashCache> CREATOR = new Creator<HomeADSplashCache>() {
        @Override
        public HomeADSplashCache createFromParcel(Parcel source) {
            return new HomeADSplashCache(source);
        }

        @Override
        public HomeADSplashCache[] newArray(int size) {
            return new HomeADSplashCache[size];
        }
    };
}
