/*
 * Wraps an ArrayList of HomeBottomBarInfo so the whole set of bottom tabs travels through a Parcel
 * as one object. Each tab goes through HomeBottomBarInfo's writeToParcel and CREATOR.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeBottomTabCache implements Parcelable {

    /**
     * Declared before the field; it relies only on the Parcel constructor.
     */
    public static final Creator<HomeBottomTabCache> CREATOR = new Creator<HomeBottomTabCache>() {
        @Override
        public HomeBottomTabCache createFromParcel(Parcel in) {
            return new HomeBottomTabCache(in);
        }

        @Override
        public HomeBottomTabCache[] newArray(int size) {
            return new HomeBottomTabCache[size];
        }
    };
    /**
     * May be null; a null list is written as a marker and read back as null.
     */
    private ArrayList<HomeBottomBarInfo> homeBottomBarInfos;

    public HomeBottomTabCache() {
    }

    public HomeBottomTabCache(Parcel in) {
        this.homeBottomBarInfos = in.createTypedArrayList(HomeBottomBarInfo.CREATOR);
    }

    public ArrayList<HomeBottomBarInfo> getHomeBottomBarInfos() {
        return homeBottomBarInfos;
    }

    public void setHomeBottomBarInfos(ArrayList<HomeBottomBarInfo> homeBottomBarInfos) {
        this.homeBottomBarInfos = homeBottomBarInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is written through HomeBottomBarInfo.writeToParcel, whose order the element
        // CREATOR reads back.
        dest.writeTypedList(homeBottomBarInfos);
    }

    public void readFromParcel(Parcel in) {
        // Refills an existing instance with the same read the Parcel constructor uses.
        homeBottomBarInfos = in.createTypedArrayList(HomeBottomBarInfo.CREATOR);
    }
}
