/*
 * Holds the second part of the hot home-page data as a set of sections. Each section is a nested
 * Parcelable that wraps one list, sometimes with a title or a server time, and a few sections are
 * plain lists. Gson fills the nested section fields through the @SerializedName keys.
 * writeToParcel, the Parcel constructor and readFromParcel walk the fields in one fixed order, and
 * the outer object nests each section's own parcel form inside its stream. Any change to that
 * order must be made in all three places at once.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.AllRankAppInfo;
import com.brivivia.android.common.entity.AmwayInfo;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.ClassAppListInfo;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc HomeHot 页面 part2 model
 */
public class HomeHotPartTwoResp implements Parcelable {

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, so it has to stay
     * public, static and named exactly CREATOR.
     */
    public static final Creator<HomeHotPartTwoResp> CREATOR = new Creator<HomeHotPartTwoResp>() {
        @Override
        public HomeHotPartTwoResp createFromParcel(Parcel in) {
            // Hands the whole read to the Parcel constructor, which consumes the fields in the
            // same order writeToParcel produced them.
            return new HomeHotPartTwoResp(in);
        }

        @Override
        public HomeHotPartTwoResp[] newArray(int size) {
            // Gives back an array of the requested length whose slots are all null, for Parcel
            // code that needs a typed array.
            return new HomeHotPartTwoResp[size];
        }
    };

    /**
     * Section wrapping the list of GoodsInfo items; it is null until it is set or read from a
     * parcel.
     */
    private HomeGoodsInfo mHomeGoodsInfo;

    private HomeH5GoodAppInfo mHomeH5GoodAppInfo;

    /**
     * This is the only public field; other code can assign it directly as well as through
     * setHomeBannerListInfo. Its type is the banner wrapper nested in HomeHotPartOneResp.
     */
    public HomeHotPartOneResp.HomeBannerListInfo mHomeBannerListInfo;

    private HomeNewServerAppInfo mHomeNewServerAppInfo;

    //推荐
    private HomeCommonAppListInfo mHomeRecAppInfo;

    // 排行
    private AllRankAppInfo mAllRankAppInfo;

    /**
     * This field, mHomeRecAppInfo and mHomeVideoAppInfo share the HomeCommonAppListInfo type.
     * Swapping their places in the parcel order would therefore raise no error and would quietly
     * put each list in the wrong section.
     */
    private HomeCommonAppListInfo mHomeClassAppInfo;

    //分类 Class
    private HomeClassInfo mHomeClassInfo;

    //游戏专题 Topic
    private HomeTopicAppInfo mHomeTopicAppInfo;

    private HomeCommonAppListInfo mHomeVideoAppInfo;

    /**
     * Plain list of AmwayInfo, parcelled with the typed-list calls rather than as a nested
     * Parcelable.
     */
    private List<AmwayInfo> mAmwayInfos;                //游戏安利

    /**
     * These three plain lists come last in the parcel stream, after every nested section.
     */
    private List<AppInfo> mH5RecentlyAppInfos;
    private List<BannerInfo> mBannerInfos;
    private List<ClassAppListInfo> mClassAppListInfos;

    /**
     * Repeats the Parcel constructor's reads on an existing instance and overwrites every field.
     * The parcel must have been written by writeToParcel, because each read trusts the position
     * the previous one left.
     */
    public void readFromParcel(Parcel source) {
        mHomeVideoAppInfo = source.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        mAllRankAppInfo = source.readParcelable(AllRankAppInfo.class.getClassLoader());
        mHomeRecAppInfo = source.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        mHomeNewServerAppInfo = source.readParcelable(HomeNewServerAppInfo.class.getClassLoader());
        // Reads the list from AmwayInfo.CREATOR with no class name in the stream. The writing side
        // must therefore use writeTypedList and not writeParcelable at this slot.
        mAmwayInfos = source.createTypedArrayList(AmwayInfo.CREATOR);
        mHomeGoodsInfo = source.readParcelable(HomeGoodsInfo.class.getClassLoader());
        mHomeClassAppInfo = source.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        mHomeH5GoodAppInfo = source.readParcelable(HomeH5GoodAppInfo.class.getClassLoader());
        // Loads the banner wrapper with the class loader of HomeHotPartOneResp's nested class, so
        // that class must stay Parcelable.
        mHomeBannerListInfo = source.readParcelable(HomeHotPartOneResp.HomeBannerListInfo.class.getClassLoader());
        mHomeTopicAppInfo = source.readParcelable(HomeTopicAppInfo.class.getClassLoader());
        mHomeClassInfo = source.readParcelable(HomeClassInfo.class.getClassLoader());
        mH5RecentlyAppInfos = source.createTypedArrayList(AppInfo.CREATOR);
        mBannerInfos = source.createTypedArrayList(BannerInfo.CREATOR);
        mClassAppListInfos = source.createTypedArrayList(ClassAppListInfo.CREATOR);
    }

    /**
     * Writes fields in the order video, rank, recommend, new-server, amway, goods, class-apps, H5,
     * banner, topic, class, then the three plain lists. The two read paths above and below expect
     * exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the section's class name before its content, and a null section
        // is written as a null marker that reads back as null. An empty section therefore survives
        // a round trip.
        dest.writeParcelable(mHomeVideoAppInfo, flags);
        dest.writeParcelable(mAllRankAppInfo, flags);
        dest.writeParcelable(mHomeRecAppInfo, flags);
        dest.writeParcelable(mHomeNewServerAppInfo, flags);
        // writeTypedList stores a count and then each element without class names. A null list is
        // stored as a marker that createTypedArrayList turns back into null, not into an empty
        // list.
        dest.writeTypedList(mAmwayInfos);
        dest.writeParcelable(mHomeGoodsInfo, flags);
        dest.writeParcelable(mHomeClassAppInfo, flags);
        dest.writeParcelable(mHomeH5GoodAppInfo, flags);
        dest.writeParcelable(mHomeBannerListInfo, flags);
        dest.writeParcelable(mHomeTopicAppInfo, flags);
        dest.writeParcelable(mHomeClassInfo, flags);
        dest.writeTypedList(mH5RecentlyAppInfos);
        dest.writeTypedList(mBannerInfos);
        dest.writeTypedList(mClassAppListInfos);
    }

    /**
     * With this no-argument constructor, every section and list stays null until a setter, Gson or
     * readFromParcel fills it.
     */
    public HomeHotPartTwoResp() {
    }

    /**
     * Reads the fields in the same order as writeToParcel; the body duplicates readFromParcel line
     * for line, so both must be changed together.
     */
    public HomeHotPartTwoResp(Parcel in) {
        this.mHomeVideoAppInfo = in.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        this.mAllRankAppInfo = in.readParcelable(AllRankAppInfo.class.getClassLoader());
        this.mHomeRecAppInfo = in.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        this.mHomeNewServerAppInfo = in.readParcelable(HomeNewServerAppInfo.class.getClassLoader());
        this.mAmwayInfos = in.createTypedArrayList(AmwayInfo.CREATOR);
        this.mHomeGoodsInfo = in.readParcelable(HomeGoodsInfo.class.getClassLoader());
        this.mHomeClassAppInfo = in.readParcelable(HomeCommonAppListInfo.class.getClassLoader());
        this.mHomeH5GoodAppInfo = in.readParcelable(HomeH5GoodAppInfo.class.getClassLoader());
        this.mHomeBannerListInfo = in.readParcelable(HomeHotPartOneResp.HomeBannerListInfo.class.getClassLoader());
        this.mHomeTopicAppInfo = in.readParcelable(HomeTopicAppInfo.class.getClassLoader());
        this.mHomeClassInfo = in.readParcelable(HomeClassInfo.class.getClassLoader());
        this.mH5RecentlyAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        this.mBannerInfos = in.createTypedArrayList(BannerInfo.CREATOR);
        this.mClassAppListInfos = in.createTypedArrayList(ClassAppListInfo.CREATOR);
    }



    /**
     * The getters and setters store and return the caller's references directly, without copies.
     * Changing a returned list changes this object's data.
     */
    public AllRankAppInfo getAllRankAppInfo() {
        return mAllRankAppInfo;
    }

    public void setAllRankAppInfo(AllRankAppInfo allRankAppInfo) {
        mAllRankAppInfo = allRankAppInfo;
    }

    public List<AmwayInfo> getAmwayInfos() {
        return mAmwayInfos;
    }

    public void setAmwayInfos(List<AmwayInfo> amwayInfos) {
        mAmwayInfos = amwayInfos;
    }

    public void setBannerInfos(List<BannerInfo> bannerInfos) {
        mBannerInfos = bannerInfos;
    }

    public void setClassAppListInfos(List<ClassAppListInfo> classAppListInfos) {
        mClassAppListInfos = classAppListInfos;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<BannerInfo> getBannerInfos() {
        return mBannerInfos;
    }

    public void setH5RecentlyAppInfos(List<AppInfo> h5RecentlyAppInfos) {
        mH5RecentlyAppInfos = h5RecentlyAppInfos;
    }

    public List<ClassAppListInfo> getClassAppListInfos() {
        return mClassAppListInfos;
    }

    /**
     * Replaces the value of the public field mHomeBannerListInfo.
     */
    public void setHomeBannerListInfo(HomeHotPartOneResp.HomeBannerListInfo homeBannerListInfo) {
        mHomeBannerListInfo = homeBannerListInfo;
    }

    public List<AppInfo> getH5RecentlyAppInfos() {
        return mH5RecentlyAppInfos;
    }

    public void setHomeClassAppInfo(HomeCommonAppListInfo homeClassAppInfo) {
        mHomeClassAppInfo = homeClassAppInfo;
    }

    public HomeHotPartOneResp.HomeBannerListInfo getHomeBannerListInfo() {
        return mHomeBannerListInfo;
    }

    public void setHomeClassInfo(HomeClassInfo homeClassInfo) {
        mHomeClassInfo = homeClassInfo;
    }

    public HomeCommonAppListInfo getHomeClassAppInfo() {
        return mHomeClassAppInfo;
    }

    public void setHomeGoodsInfo(HomeGoodsInfo homeGoodsInfo) {
        mHomeGoodsInfo = homeGoodsInfo;
    }

    public HomeClassInfo getHomeClassInfo() {
        return mHomeClassInfo;
    }

    public void setHomeH5GoodAppInfo(HomeH5GoodAppInfo homeH5GoodAppInfo) {
        mHomeH5GoodAppInfo = homeH5GoodAppInfo;
    }

    public HomeGoodsInfo getHomeGoodsInfo() {
        return mHomeGoodsInfo;
    }

    public void setHomeNewServerAppInfo(HomeNewServerAppInfo homeNewServerAppInfo) {
        mHomeNewServerAppInfo = homeNewServerAppInfo;
    }

    public HomeH5GoodAppInfo getHomeH5GoodAppInfo() {
        return mHomeH5GoodAppInfo;
    }

    public void setHomeRecAppInfo(HomeCommonAppListInfo homeRecAppInfo) {
        mHomeRecAppInfo = homeRecAppInfo;
    }

    public HomeNewServerAppInfo getHomeNewServerAppInfo() {
        return mHomeNewServerAppInfo;
    }

    public void setHomeTopicAppInfo(HomeTopicAppInfo homeTopicAppInfo) {
        mHomeTopicAppInfo = homeTopicAppInfo;
    }

    public HomeCommonAppListInfo getHomeRecAppInfo() {
        return mHomeRecAppInfo;
    }

    public void setHomeVideoAppInfo(HomeCommonAppListInfo homeVideoAppInfo) {
        mHomeVideoAppInfo = homeVideoAppInfo;
    }

    public HomeTopicAppInfo getHomeTopicAppInfo() {
        return mHomeTopicAppInfo;
    }

    public HomeCommonAppListInfo getHomeVideoAppInfo() {
        return mHomeVideoAppInfo;
    }


    // 常规 model
    public static class HomeCommonAppListInfo implements Parcelable {

        /**
         * Maps the JSON key "list"; the other nested classes below use the same key name for their
         * own lists.
         */
        @SerializedName("list")
        private List<AppInfo> mAppInfos;

        /**
         * Maps the JSON key "showname". A response missing this key leaves the title null.
         */
        @SerializedName("showname")
        private String mAppTitle;

        /**
         * Reads the title before the list, matching writeToParcel. The outer class calls none of
         * the nested readFromParcel methods; they serve callers that reuse an instance.
         */
        public void readFromParcel(Parcel source) {
            mAppTitle = source.readString();
            mAppInfos = source.createTypedArrayList(AppInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the title first and then the list. Inside the outer parcel this pair sits
            // wherever the outer writeToParcel places the section.
            dest.writeString(mAppTitle);
            dest.writeTypedList(mAppInfos);
        }

        public HomeCommonAppListInfo() {
        }

        /**
         * Reads fields in writeToParcel's order: the title, then the AppInfo list.
         */
        public HomeCommonAppListInfo(Parcel in) {
            this.mAppTitle = in.readString();
            this.mAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getAppInfos() {
            return mAppInfos;
        }

        public String getAppTitle() {
            return mAppTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setAppInfos(List<AppInfo> appInfos) {
            mAppInfos = appInfos;
        }

        public void setAppTitle(String appTitle) {
            mAppTitle = appTitle;
        }
        /**
         * The outer class never touches this CREATOR directly. readParcelable finds it by
         * reflection, using the class name stored in the stream and HomeCommonAppListInfo's class
         * loader.
         */
        public static final Creator<HomeCommonAppListInfo> CREATOR = new Creator<HomeCommonAppListInfo>() {
            @Override
            public HomeCommonAppListInfo createFromParcel(Parcel in) {
                return new HomeCommonAppListInfo(in);
            }

            @Override
            public HomeCommonAppListInfo[] newArray(int size) {
                return new HomeCommonAppListInfo[size];
            }
        };
    }

    //最新开服 model
    public static class HomeNewServerAppInfo implements Parcelable {

        /**
         * Maps the JSON key "servertime" into a primitive long. If the key is absent, the field
         * stays 0 rather than null.
         */
        @SerializedName("servertime")
        private long mServerTime;

        @SerializedName("list")
        private List<AppInfo> mNewServerAppInfos;

        /**
         * Reads the long before the list, the same order writeToParcel writes them.
         */
        public void readFromParcel(Parcel source) {
            mServerTime = source.readLong();
            mNewServerAppInfos = source.createTypedArrayList(AppInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The server time goes first as a fixed-width long, and the typed list follows it.
            dest.writeLong(mServerTime);
            dest.writeTypedList(mNewServerAppInfos);
        }

        public HomeNewServerAppInfo() {
        }

        public HomeNewServerAppInfo(Parcel in) {
            this.mServerTime = in.readLong();
            this.mNewServerAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getNewServerAppInfos() {
            return mNewServerAppInfos;
        }

        public long getServerTime() {
            return mServerTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setNewServerAppInfos(List<AppInfo> newServerAppInfos) {
            mNewServerAppInfos = newServerAppInfos;
        }

        public void setServerTime(long serverTime) {
            mServerTime = serverTime;
        }
        public static final Creator<HomeNewServerAppInfo> CREATOR = new Creator<HomeNewServerAppInfo>() {
            @Override
            public HomeNewServerAppInfo createFromParcel(Parcel in) {
                return new HomeNewServerAppInfo(in);
            }

            @Override
            public HomeNewServerAppInfo[] newArray(int size) {
                return new HomeNewServerAppInfo[size];
            }
        };
    }

    //分类 model
    public static class HomeClassInfo implements Parcelable {

        /**
         * Unlike the app-list sections, this one holds ClassInfo items, which come from the JSON
         * key "classlist".
         */
        @SerializedName("classlist")
        private List<ClassInfo> mClassInfos;

        @SerializedName("title")
        private String mClassTitle;

        /**
         * Reads the title, then builds the list through ClassInfo.CREATOR; writeToParcel uses the
         * same order.
         */
        public void readFromParcel(Parcel source) {
            mClassTitle = source.readString();
            mClassInfos = source.createTypedArrayList(ClassInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mClassTitle);
            dest.writeTypedList(mClassInfos);
        }

        public HomeClassInfo() {
        }

        /**
         * Reads the title, then the ClassInfo list, in writeToParcel's order.
         */
        public HomeClassInfo(Parcel in) {
            this.mClassTitle = in.readString();
            this.mClassInfos = in.createTypedArrayList(ClassInfo.CREATOR);
        }

        public List<ClassInfo> getClassInfos() {
            return mClassInfos;
        }

        public String getClassTitle() {
            return mClassTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setClassInfos(List<ClassInfo> classInfos) {
            mClassInfos = classInfos;
        }

        public void setClassTitle(String classTitle) {
            mClassTitle = classTitle;
        }
        public static final Creator<HomeClassInfo> CREATOR = new Creator<HomeClassInfo>() {
            @Override
            public HomeClassInfo createFromParcel(Parcel in) {
                return new HomeClassInfo(in);
            }

            @Override
            public HomeClassInfo[] newArray(int size) {
                return new HomeClassInfo[size];
            }
        };
    }

    // 专题
    public static class HomeTopicAppInfo implements Parcelable {

        /**
         * Maps the JSON key "topicapplist"; the title sits beside it under "title".
         */
        @SerializedName("topicapplist")
        private List<AppInfo> mTopicAppInfos;

        @SerializedName("title")
        private String mTopicAppTitle;

        /**
         * Reads the title before the AppInfo list, matching writeToParcel.
         */
        public void readFromParcel(Parcel source) {
            mTopicAppTitle = source.readString();
            mTopicAppInfos = source.createTypedArrayList(AppInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mTopicAppTitle);
            dest.writeTypedList(mTopicAppInfos);
        }

        public HomeTopicAppInfo() {
        }

        /**
         * Reads fields in the same order as writeToParcel and readFromParcel: the title, then the
         * topic apps.
         */
        public HomeTopicAppInfo(Parcel in) {
            this.mTopicAppTitle = in.readString();
            this.mTopicAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getTopicAppInfos() {
            return mTopicAppInfos;
        }

        public String getTopicAppTitle() {
            return mTopicAppTitle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setTopicAppInfos(List<AppInfo> topicAppInfos) {
            mTopicAppInfos = topicAppInfos;
        }

        public void setTopicAppTitle(String topicAppTitle) {
            mTopicAppTitle = topicAppTitle;
        }
        public static final Creator<HomeTopicAppInfo> CREATOR = new Creator<HomeTopicAppInfo>() {
            @Override
            public HomeTopicAppInfo createFromParcel(Parcel in) {
                return new HomeTopicAppInfo(in);
            }

            @Override
            public HomeTopicAppInfo[] newArray(int size) {
                return new HomeTopicAppInfo[size];
            }
        };
    }

    //H5 游戏 model
    public static class HomeH5GoodAppInfo implements Parcelable {

        /**
         * This section has only a list and no title, so its parcel form is just the typed list.
         */
        @SerializedName("list")
        private List<AppInfo> mH5GoodAppInfos;

        /**
         * Reads only the AppInfo list, because writeToParcel writes nothing else.
         */
        public void readFromParcel(Parcel source) {
            mH5GoodAppInfos = source.createTypedArrayList(AppInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(mH5GoodAppInfos);
        }

        public HomeH5GoodAppInfo() {
        }

        /**
         * Reads the single AppInfo list, which is all writeToParcel wrote.
         */
        public HomeH5GoodAppInfo(Parcel in) {
            this.mH5GoodAppInfos = in.createTypedArrayList(AppInfo.CREATOR);
        }

        public List<AppInfo> getH5GoodAppInfos() {
            return mH5GoodAppInfos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setH5GoodAppInfos(List<AppInfo> h5GoodAppInfos) {
            mH5GoodAppInfos = h5GoodAppInfos;
        }
        public static final Creator<HomeH5GoodAppInfo> CREATOR = new Creator<HomeH5GoodAppInfo>() {
            @Override
            public HomeH5GoodAppInfo createFromParcel(Parcel in) {
                return new HomeH5GoodAppInfo(in);
            }

            @Override
            public HomeH5GoodAppInfo[] newArray(int size) {
                return new HomeH5GoodAppInfo[size];
            }
        };
    }

    //游戏道具 model
    public static class HomeGoodsInfo implements Parcelable {

        /**
         * Holds GoodsInfo items rather than AppInfo, so the list is parcelled through
         * GoodsInfo.CREATOR.
         */
        @SerializedName("list")
        private List<GoodsInfo> mGoodsInfos;

        public void readFromParcel(Parcel source) {
            mGoodsInfos = source.createTypedArrayList(GoodsInfo.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the typed list, so the read side has one createTypedArrayList call to
            // match.
            dest.writeTypedList(mGoodsInfos);
        }

        public HomeGoodsInfo() {
        }

        public HomeGoodsInfo(Parcel in) {
            this.mGoodsInfos = in.createTypedArrayList(GoodsInfo.CREATOR);
        }

        public List<GoodsInfo> getGoodsInfos() {
            return mGoodsInfos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setGoodsInfos(List<GoodsInfo> goodsInfos) {
            mGoodsInfos = goodsInfos;
        }
        /**
         * readParcelable in the outer class finds this CREATOR through the class name recorded by
         * writeParcelable.
         */
        public static final Creator<HomeGoodsInfo> CREATOR = new Creator<HomeGoodsInfo>() {
            @Override
            public HomeGoodsInfo createFromParcel(Parcel in) {
                return new HomeGoodsInfo(in);
            }

            @Override
            public HomeGoodsInfo[] newArray(int size) {
                return new HomeGoodsInfo[size];
            }
        };
    }
}
