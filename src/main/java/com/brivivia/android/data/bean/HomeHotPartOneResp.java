/*
 * Gson model of the first part of the HomeHot page's response, holding the banner list found under
 * "bannerlist" and then "list". The nested wrapper implements Parcelable so it can be put in a
 * Parcel: it writes the list as a typed list and reads it back through BannerInfo's CREATOR.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.BannerInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * HomeHot 页面 part1 model
 */
public class HomeHotPartOneResp {
    @SerializedName("bannerlist")
    private HomeBannerListInfo homeBannerListInfo;

    /**
     * 首页轮播图列表
     */
    public static class HomeBannerListInfo implements Parcelable {
        @SerializedName("list")
        private List<BannerInfo> bannerList;

        public HomeBannerListInfo() {
        }

        protected HomeBannerListInfo(Parcel in) {
            // This must stay in step with writeToParcel: writeTypedList writes -1 for a null list
            // and createTypedArrayList turns that back into null, so a missing list comes back as
            // null, not as an empty list.
            bannerList = in.createTypedArrayList(BannerInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(bannerList);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        public static final Creator<HomeBannerListInfo> CREATOR = new Creator<HomeBannerListInfo>() {
            @Override
            public HomeBannerListInfo createFromParcel(Parcel in) {
                return new HomeBannerListInfo(in);
            }

            @Override
            public HomeBannerListInfo[] newArray(int size) {
                return new HomeBannerListInfo[size];
            }
        };

        public List<BannerInfo> getBannerList() {
            return bannerList;
        }
    }

    public HomeBannerListInfo getHomeBannerListInfo() {
        return homeBannerListInfo;
    }
}
