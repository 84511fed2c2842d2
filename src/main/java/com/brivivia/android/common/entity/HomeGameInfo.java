/*
 * Holds one entry of a home game list, filled by Gson from JSON through parseList or parseInfo and
 * carried between Android components as a Parcelable. The itemtype value lands in type. Depending
 * on the entry, some of the app, banner, ranking, topic, class or H5 fields are filled and the
 * others stay null. writeToParcel and the Parcel constructor are a pair that must write and read
 * the same ten values in the same order, so a field added to one has to be added to the other at
 * the same position.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页游戏信息
 */
public class HomeGameInfo implements Parcelable {
    /**
     * 单个App
     */
    public static final int INFO_TYPE_APP = 0;
    /**
     * Banner
     */
    public static final int INFO_TYPE_BANNER = 1;
    /**
     * 排行榜
     */
    public static final int INFO_TYPE_RANKING = 2;
    /**
     * 专题
     */
    public static final int INFO_TYPE_TOPIC = 3;
    /**
     * 特色分类
     */
    public static final int INFO_TYPE_SPECIAL_CLASS = 4;
    /**
     * 精品H5游戏
     */
    public static final int INFO_TYPE_H5_GOOD = 5;
    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * App信息
     */
    @SerializedName("app")
    private AppInfo appInfo;

    /**
     * Banner信息
     */
    @SerializedName("banner")
    private BannerInfo bannerInfo;

    /**
     * 排行榜
     */
    private HomeRankingInfo homeRankingInfo;

    /**
     * 推荐的H5游戏
     */
    @SerializedName("h5recommend")
    private List<AppInfo> h5RecommendList;

    /**
     * 在玩的H5游戏
     */
    @SerializedName("playingh5list")
    private List<AppInfo> h5PlayIngList;

    /**
     * 是否是推荐
     */
    private boolean isH5Recommend = true;

    /**
     * 特色分类实体
     */
    @SerializedName("classlist")
    private List<ClassInfo> classList;

    /**
     * 专题实体
     */
    @SerializedName("topicapplist")
    private List<AppInfo> topicAppList;

    /**
     * Raw itemtype value from the JSON. Nothing in this class checks it against the INFO_TYPE_
     * constants; it is stored and parcelled unchanged, and it stays 0 when the key is absent.
     */
    @SerializedName("itemtype")
    private int type;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setBannerInfo(BannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public BannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public void setHomeRankingInfo(HomeRankingInfo homeRankingInfo) {
        this.homeRankingInfo = homeRankingInfo;
    }

    public HomeRankingInfo getHomeRankingInfo() {
        return homeRankingInfo;
    }

    public void setH5RecommendList(List<AppInfo> h5RecommendList) {
        this.h5RecommendList = h5RecommendList;
    }

    public List<AppInfo> getH5RecommendList() {
        return h5RecommendList;
    }

    public void setH5PlayIngList(List<AppInfo> h5PlayIngList) {
        this.h5PlayIngList = h5PlayIngList;
    }

    public List<AppInfo> getH5PlayIngList() {
        return h5PlayIngList;
    }

    public void setH5Recommend(boolean isH5Recommend) {
        this.isH5Recommend = isH5Recommend;
    }

    public boolean isH5Recommend() {
        return isH5Recommend;
    }

    public void setClassList(List<ClassInfo> classList) {
        this.classList = classList;
    }

    public List<ClassInfo> getClassList() {
        return classList;
    }

    public void setTopicAppList(List<AppInfo> topicAppList) {
        this.topicAppList = topicAppList;
    }

    public List<AppInfo> getTopicAppList() {
        return topicAppList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static List<HomeGameInfo> parseList(String jsonStr) {
        // The anonymous TypeToken subclass keeps the generic ArrayList<HomeGameInfo> type that
        // erasure would drop, so Gson builds HomeGameInfo elements instead of generic maps.
        Type objType = new TypeToken<ArrayList<HomeGameInfo>>() {
        }.getType();
        Gson gson = new Gson();
        // Returns null for null input and throws Gson's JsonSyntaxException on malformed JSON.
        return gson.fromJson(jsonStr, objType);
    }

    public static HomeGameInfo parseInfo(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, HomeGameInfo.class);
    }

    public static final Creator<HomeGameInfo> CREATOR = new Creator<HomeGameInfo>() {

        @Override
        public HomeGameInfo createFromParcel(Parcel source) {
            return new HomeGameInfo(source);
        }

        @Override
        public HomeGameInfo[] newArray(int size) {
            return new HomeGameInfo[size];
        }

    };

    /**
     * Gson calls this no-arg constructor, so the field initializer isH5Recommend = true still
     * applies when the JSON has no matching key.
     */
    public HomeGameInfo() {
        super();
    }


    public int describeContents() {
        return 0;
    }

    /**
     * The order here is type, title, app, banner, topic list, class list, H5 recommend list, H5
     * playing list, flag, then ranking, and the Parcel constructor reads back in exactly this
     * order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.title);
        // writeParcelable also accepts null, which the matching readParcelable turns back into
        // null.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeParcelable(this.bannerInfo, flags);
        // writeTypedList records a null list as a -1 length and createTypedArrayList returns null
        // for it, so absent lists stay null after the trip.
        dest.writeTypedList(this.topicAppList);
        dest.writeTypedList(this.classList);
        dest.writeTypedList(this.h5RecommendList);
        dest.writeTypedList(this.h5PlayIngList);
        // The flag is written as a single byte, 1 or 0, and read back as true for any nonzero
        // byte.
        dest.writeByte(this.isH5Recommend ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.homeRankingInfo, flags);
    }


    public HomeGameInfo(Parcel in) {
        this.type = in.readInt();
        this.title = in.readString();
        // Each readParcelable names the class loader of the expected type so the unparcelled class
        // can be found.
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.bannerInfo = in.readParcelable(BannerInfo.class.getClassLoader());
        this.topicAppList = in.createTypedArrayList(AppInfo.CREATOR);
        this.classList = in.createTypedArrayList(ClassInfo.CREATOR);
        this.h5RecommendList = in.createTypedArrayList(AppInfo.CREATOR);
        this.h5PlayIngList = in.createTypedArrayList(AppInfo.CREATOR);
        this.isH5Recommend = in.readByte() != 0;
        this.homeRankingInfo = in.readParcelable(HomeRankingInfo.class.getClassLoader());
    }
}
