/*
 * Holds the two home page ranking lists, best-selling and download, plus a flag telling which one
 * is meant, with best-selling as the default. It has no Gson annotations and no parse methods of
 * its own, and HomeGameInfo carries it through writeParcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 首页排行榜
 */
public class HomeRankingInfo implements Parcelable {
    /**
     * 热销数据
     */
    private List<AppInfo> sellWellAppInfos;

    /**
     * 下载数据
     */
    private List<AppInfo> downloadAppInfos;

    /**
     * 是否是热销还是下载
     */
    private boolean isSellWell = true;

    public void setSellWellAppInfos(List<AppInfo> sellWellAppInfos) {
        this.sellWellAppInfos = sellWellAppInfos;
    }

    public List<AppInfo> getSellWellAppInfos() {
        return sellWellAppInfos;
    }

    public void setDownloadAppInfos(List<AppInfo> downloadAppInfos) {
        this.downloadAppInfos = downloadAppInfos;
    }

    public List<AppInfo> getDownloadAppInfos() {
        return downloadAppInfos;
    }

    public void setSellWell(boolean isSellWell) {
        this.isSellWell = isSellWell;
    }

    public boolean isSellWell() {
        return isSellWell;
    }

    public static final Creator<HomeRankingInfo> CREATOR = new Creator<HomeRankingInfo>() {

        @Override
        public HomeRankingInfo createFromParcel(Parcel source) {
            return new HomeRankingInfo(source);
        }

        @Override
        public HomeRankingInfo[] newArray(int size) {
            return new HomeRankingInfo[size];
        }

    };

    public HomeRankingInfo() {
        super();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The download list goes first and best-selling second, the reverse of the field order.
        // The Parcel constructor must read them in this same order or the two lists swap.
        dest.writeTypedList(this.downloadAppInfos);
        dest.writeTypedList(this.sellWellAppInfos);
        dest.writeByte(this.isSellWell ? (byte) 1 : (byte) 0);
    }


    public HomeRankingInfo(Parcel in) {
        this.downloadAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        this.sellWellAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        // Any nonzero byte reads back as true, matching the 1 or 0 written by writeToParcel.
        this.isSellWell = in.readByte() != 0;

    }
}
