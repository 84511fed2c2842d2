/*
 * Wraps a list of HomeTabInfo so the whole set of home top tabs can be passed or stored as one
 * Parcelable. The list is written with writeTypedList and rebuilt with HomeTabInfo.CREATOR, so
 * each element follows HomeTabInfo's own parcel order. A null list stays null after a round trip.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeTopTabCache implements Parcelable {


    /**
     * Null until setHomeTabInfos is called or the object is rebuilt from a Parcel; the getter
     * returns this list itself, so changes made through it affect the cache.
     */
    private ArrayList<HomeTabInfo> homeTabInfos;

    public static final Creator<HomeTopTabCache> CREATOR = new Creator<HomeTopTabCache>() {
        @Override
        public HomeTopTabCache createFromParcel(Parcel source) {
            return new HomeTopTabCache(source);
        }

        @Override
        public HomeTopTabCache[] newArray(int size) {
            return new HomeTopTabCache[size];
        }
    };

    public HomeTopTabCache() {
    }

    public ArrayList<HomeTabInfo> getHomeTabInfos() {
        return homeTabInfos;
    }

    /**
     * Stores the caller's list reference rather than a copy.
     */
    public void setHomeTabInfos(ArrayList<HomeTabInfo> homeTabInfos) {
        this.homeTabInfos = homeTabInfos;
    }

    public HomeTopTabCache(Parcel in) {
        this.homeTabInfos = in.createTypedArrayList(HomeTabInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.homeTabInfos);
    }

    public void readFromParcel(Parcel source) {
        this.homeTabInfos = source.createTypedArrayList(HomeTabInfo.CREATOR);
    }
}
