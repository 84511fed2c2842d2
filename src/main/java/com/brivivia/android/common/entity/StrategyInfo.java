/*
 * Holds one entry: an id, a title, a short description, an HTML body, an image URL, a long time
 * value, praise and favorite counts with matching int flags, and a nested ShareInfo. Gson fills
 * the fields from their keys, through fromJson for one object or parseList for a JSON array.
 * writeToParcel and the Parcel constructor share one order: five strings, a long, four ints, then
 * the nested Parcelable. The long must stay a long on both sides, or every later read is
 * misaligned.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.ShareInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StrategyInfo implements Parcelable {
    /** 资讯ID */
    @SerializedName("id")
    private String id;
    /** 主标题 */
    @SerializedName("title")
    private String title;
    /** 副标题 */
    @SerializedName("simpledesc")
    private String simpleDesc;
    /** 详情html */
    @SerializedName("content")
    private String html;
    /** 图片地址 */
    @SerializedName("imageurl")
    private String imgUrl;
    /** 发布时间 */
    @SerializedName("showtime")
    private long createTime;
    /** 点赞数 */
    @SerializedName("praisenum")
    private int praiseNum;
    /** 收藏数 */
    @SerializedName("favoritenum")
    private int favoriteNum;
    /** 是否点过赞 */
    @SerializedName("ispraise")
    private int isPraise;
    /** 是否点过收藏 */
    @SerializedName("isfavonte")
    private int isFavor;
    /** 分享信息 */
    @SerializedName("sharedata")
    private ShareInfo shareInfo;

    public StrategyInfo() {
    }

    public static StrategyInfo fromJson(String json) {
        return new Gson().fromJson(json, StrategyInfo.class);
    }

    public static List<StrategyInfo> parseList(String json) {
        // The TypeToken keeps the element type past erasure, so the list holds StrategyInfo
        // objects.
        Type type = new TypeToken<ArrayList<StrategyInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFavor(int isFavor) {
        this.isFavor = isFavor;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getHtml() {
        return html;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getId() {
        return id;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public int getIsFavor() {
        return isFavor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * This sequence is the parcel layout that the Parcel constructor reads back. A new field must
     * go at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(simpleDesc);
        dest.writeString(html);
        dest.writeString(imgUrl);
        // writeLong pairs with readLong. Writing an int here would drop the high bits and shift
        // all following reads.
        dest.writeLong(createTime);
        dest.writeInt(praiseNum);
        dest.writeInt(favoriteNum);
        dest.writeInt(isPraise);
        dest.writeInt(isFavor);
        // The class name is written before the contents, so a null shareInfo reads back as null.
        dest.writeParcelable(shareInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses CREATOR to rebuild instances through the Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<StrategyInfo> CREATOR = new Parcelable.Creator<StrategyInfo>() {
        public StrategyInfo createFromParcel(Parcel in) {
            return new StrategyInfo(in);
        }

        public StrategyInfo[] newArray(int size) {
            return new StrategyInfo[size];
        }
    };

    public StrategyInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        simpleDesc = in.readString();
        html = in.readString();
        imgUrl = in.readString();
        // Reads the long at the position writeToParcel wrote it, between the fifth string and the
        // first of the four ints.
        createTime = in.readLong();
        praiseNum = in.readInt();
        favoriteNum = in.readInt();
        isPraise = in.readInt();
        isFavor = in.readInt();
        // ShareInfo's class loader lets readParcelable resolve the class name written by
        // writeParcelable.
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
    }
}
