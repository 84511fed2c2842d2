/*
 * Carries one goods listing: prices, status, texts, images, game and app details, and a list of
 * related listings of the same type. Gson fills it from JSON through parseList or parseObject,
 * using the lowercase keys in the SerializedName annotations. The Parcel path copies the same
 * fields through writeToParcel and back through CREATOR. The Parcel layout is spelled out in three
 * places (writeToParcel, readFromParcel and the Parcel constructor), and each must list the fields
 * in the same order with matching read and write types. The status and user codes are plain ints;
 * the class names their values as constants but never checks a stored value against them.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ScoreInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfo implements Parcelable {

    /**
     * The status constants cover every integer from -2 to 6 with no gaps, so a range check from
     * STATUS_DELETE to STATUS_SOLD_OUT takes them all in. The class itself stores any int it
     * receives without checking it.
     */
    public final static int STATUS_REFUSE = -1; // 拒绝
    public final static int STATUS_DELETE = -2; // 删除
    public final static int STATUS_SELLING = 1; // 出售中
    public final static int STATUS_VERIFYING = 0; // 审核中
    public final static int STATUS_TRADEING = 2; // 交易中
    public final static int STATUS_TRADE_FINISH = 3; // 交易完成
    public final static int STATUS_USER_CANCEL = 4; // 用户撤销
    public final static int STATUS_OVERDUE = 5; // 交易过期
    public final static int STATUS_SOLD_OUT = 6; // 货物已下架

    /**
     * The user constants 0 to 2 are a separate code set from the status values. The same number,
     * for example 1, means selling as a status but seller as a user code, so a value must be read
     * against the set it came from.
     */
    public final static int USER_BUYER = 0; // 买家
    public final static int USER_SELLER = 1; // 卖家
    public final static int USER_HAS_BOUGHT = 2; // 已经购买过

    /**
     * 本地状态 30-客服关闭
     */
    public static final int LOCAL_STATUS_CUSTOMER_CLOSE = 30;

    /**
     * goodsMoney and totalPay are doubles while goodsPrice is a string; Gson fills each from its
     * own key, so none of the three is derived from another here.
     */
    @SerializedName("goodsmoney")
    private double goodsMoney;
    /**
     * goodsTime and lockTime are longs taken from the JSON as they are; no unit conversion is
     * applied anywhere in this class.
     */
    @SerializedName("goodstime")
    private long goodsTime;
    @SerializedName("altid")
    private String altId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("appname")
    private String appName;
    @SerializedName("classid")
    private int classId;
    @SerializedName("classname")
    private String className;
    @SerializedName("rolename")
    private String roleName;
    @SerializedName("servername")
    private String serverName;
    @SerializedName("goodstitle")
    private String goodsTitle;
    @SerializedName("imgurl")
    private String imgUrl;
    @SerializedName("goodsid")
    private String goodsId;
    @SerializedName("goodsstatusdesc")
    private String goodsStatusDesc;
    @SerializedName("goodsstatus")
    private int goodsStatus;
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("icon")
    private String icon;
    @SerializedName("altnickname")
    private String altNickName;
    /**
     * The flag-like fields (hassecretinfo, isverify, isselfstate, hasrename, is_transfer) are
     * ints, not booleans. They hold whatever number the JSON sends, and absent keys read as 0.
     */
    @SerializedName("hassecretinfo")
    private int hasSecretInfo;
    @SerializedName("secretinfo")
    private String secretInfo;
    @SerializedName("isverify")
    private int isVerify;
    @SerializedName("verifydesc")
    private String verifyDesc;
    @SerializedName("goodsdesc")
    private String goodsDesc;
    /**
     * A null or missing photolist stays null after parsing and after a Parcel round trip, because
     * writeStringList marks null with -1 and createStringArrayList turns that back into null.
     */
    @SerializedName("photolist")
    private List<String> images;
    @SerializedName("isselfstate")
    private int isSelfState;
    @SerializedName("hasrename")
    private int hasRename;
    @SerializedName("is_transfer")
    private int hasTransferred;
    @SerializedName("cause")
    private String cause;
    @SerializedName("locktime")
    private long lockTime;
    /**
     * Related listings of this same type. The Parcel code writes and reads them with this class's
     * own CREATOR, so each nested listing carries its own relatelist, and the recursion ends where
     * a list is null or empty.
     */
    @SerializedName("relatelist")
    private List<GoodsInfo> goodsInfos;
    @SerializedName("totalpay")
    private double totalPay;
    /**
     * Gson expects a JSON array of numbers under platformid. A null array survives the Parcel
     * round trip as null through writeIntArray and createIntArray.
     */
    @SerializedName("platformid")
    private int[] platforms;
    /**
     * size is filled from the packagebytes key; nothing in this class computes it from other
     * fields.
     */
    @SerializedName("packagebytes")
    private long size;
    @SerializedName("starinfo")
    private ScoreInfo scoreInfo;
    @SerializedName("goodsprice")
    private String goodsPrice;
    @SerializedName("suffix_label")
    private String gameSuffixLabel;
    @SerializedName("game_title")
    private String gameTitle;

    public static List<GoodsInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the element type through erasure, so Gson creates
        // GoodsInfo objects rather than maps. A null or empty string returns null, and malformed
        // JSON throws.
        Type type = new TypeToken<ArrayList<GoodsInfo>>() {
        }.getType();

        return new Gson().fromJson(json, type);
    }

    /**
     * The write order fixes the Parcel layout: readFromParcel and the Parcel constructor read the
     * fields back in exactly this sequence with matching types (readString for writeString,
     * readLong for writeLong, and so on). Adding a field means adding it at the same position in
     * all three methods. If, for example, gameTitle were skipped on read, its string data would be
     * read as lockTime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.altId);
        dest.writeString(this.goodsTitle);
        dest.writeString(this.imgUrl);
        dest.writeString(this.appId);
        dest.writeString(this.appName);
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeLong(this.goodsTime);
        dest.writeDouble(this.goodsMoney);
        dest.writeString(this.goodsStatusDesc);
        dest.writeInt(this.goodsStatus);
        dest.writeString(this.roleName);
        // writeParcelable stores the class name before the data, and a null appInfo is written as
        // a null marker that readParcelable turns back into null.
        dest.writeParcelable(this.appInfo, flags);
        dest.writeString(this.altNickName);
        dest.writeString(this.serverName);
        dest.writeInt(this.hasSecretInfo);
        dest.writeString(this.secretInfo);
        dest.writeInt(this.isVerify);
        dest.writeString(this.verifyDesc);
        dest.writeString(this.goodsDesc);
        dest.writeStringList(this.images);
        dest.writeInt(this.isSelfState);
        dest.writeInt(this.hasRename);
        dest.writeString(this.cause);
        // Each related listing is written through its own writeToParcel, so nested relatelist
        // entries are written too, one level after another.
        dest.writeTypedList(this.goodsInfos);
        dest.writeString(this.icon);
        dest.writeDouble(this.totalPay);
        dest.writeIntArray(this.platforms);
        dest.writeLong(this.size);
        dest.writeParcelable(this.scoreInfo, flags);
        dest.writeString(this.goodsPrice);
        dest.writeInt(this.hasTransferred);
        dest.writeString(this.gameSuffixLabel);
        dest.writeString(this.gameTitle);
        dest.writeLong(this.lockTime);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor. Every field is
     * overwritten, so nothing of the previous state remains.
     */
    public void readFromParcel(Parcel source) {
        this.goodsId = source.readString();
        this.altId = source.readString();
        this.goodsTitle = source.readString();
        this.imgUrl = source.readString();
        this.appId = source.readString();
        this.appName = source.readString();
        this.classId = source.readInt();
        this.className = source.readString();
        this.goodsTime = source.readLong();
        this.goodsMoney = source.readDouble();
        this.goodsStatusDesc = source.readString();
        this.goodsStatus = source.readInt();
        this.roleName = source.readString();
        // The AppInfo class loader is passed so readParcelable can find the stored class;
        // ScoreInfo below uses its own loader for the same reason.
        this.appInfo = source.readParcelable(AppInfo.class.getClassLoader());
        this.altNickName = source.readString();
        this.serverName = source.readString();
        this.hasSecretInfo = source.readInt();
        this.secretInfo = source.readString();
        this.isVerify = source.readInt();
        this.verifyDesc = source.readString();
        this.goodsDesc = source.readString();
        this.images = source.createStringArrayList();
        this.isSelfState = source.readInt();
        this.hasRename = source.readInt();
        this.cause = source.readString();
        // Uses this class's CREATOR, so each nested listing is built by the Parcel constructor,
        // which repeats this same read order.
        this.goodsInfos = source.createTypedArrayList(CREATOR);
        this.icon = source.readString();
        this.totalPay = source.readDouble();
        this.platforms = source.createIntArray();
        this.size = source.readLong();
        this.scoreInfo = source.readParcelable(ScoreInfo.class.getClassLoader());
        this.goodsPrice = source.readString();
        this.hasTransferred = source.readInt();
        this.gameSuffixLabel = source.readString();
        this.gameTitle = source.readString();
        this.lockTime = source.readLong();
    }

    public GoodsInfo() {
    }

    /**
     * Reads the fields directly instead of calling readFromParcel, so its order has to be kept
     * identical to both readFromParcel and writeToParcel by hand.
     */
    public GoodsInfo(Parcel in) {
        this.goodsId = in.readString();
        this.altId = in.readString();
        this.goodsTitle = in.readString();
        this.imgUrl = in.readString();
        this.appId = in.readString();
        this.appName = in.readString();
        this.classId = in.readInt();
        this.className = in.readString();
        this.goodsTime = in.readLong();
        this.goodsMoney = in.readDouble();
        this.goodsStatusDesc = in.readString();
        this.goodsStatus = in.readInt();
        this.roleName = in.readString();
        this.appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        this.altNickName = in.readString();
        this.serverName = in.readString();
        this.hasSecretInfo = in.readInt();
        this.secretInfo = in.readString();
        this.isVerify = in.readInt();
        this.verifyDesc = in.readString();
        this.goodsDesc = in.readString();
        this.images = in.createStringArrayList();
        this.isSelfState = in.readInt();
        this.hasRename = in.readInt();
        this.cause = in.readString();
        this.goodsInfos = in.createTypedArrayList(CREATOR);
        this.icon = in.readString();
        this.totalPay = in.readDouble();
        this.platforms = in.createIntArray();
        this.size = in.readLong();
        this.scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        this.goodsPrice = in.readString();
        this.hasTransferred = in.readInt();
        this.gameSuffixLabel = in.readString();
        this.gameTitle = in.readString();
        this.lockTime = in.readLong();
    }

    /**
     * The Parcel API rebuilds instances through CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<GoodsInfo> CREATOR = new Creator<GoodsInfo>() {
        @Override
        public GoodsInfo createFromParcel(Parcel source) {
            return new GoodsInfo(source);
        }

        @Override
        public GoodsInfo[] newArray(int size) {
            return new GoodsInfo[size];
        }
    };

    /**
     * Returns null for a null or empty string and throws on malformed JSON. Keys absent from the
     * JSON leave the values set by the no-argument constructor: 0, 0.0 or null.
     */
    public static GoodsInfo parseObject(String json) {
        return new Gson().fromJson(json, GoodsInfo.class);
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setGameSuffixLabel(String gameSuffixLabel) {
        this.gameSuffixLabel = gameSuffixLabel;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getGoodsInfos and are written by the next writeToParcel.
     */
    public void setGoodsInfos(List<GoodsInfo> goodsInfos) {
        this.goodsInfos = goodsInfos;
    }

    public void setGoodsMoney(double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setGoodsStatusDesc(String goodsStatusDesc) {
        this.goodsStatusDesc = goodsStatusDesc;
    }

    public void setGoodsTime(long goodsTime) {
        this.goodsTime = goodsTime;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setHasRename(int hasRename) {
        this.hasRename = hasRename;
    }

    public void setHasSecretInfo(int hasSecretInfo) {
        this.hasSecretInfo = hasSecretInfo;
    }

    public void setHasTransferred(int hasTransferred) {
        this.hasTransferred = hasTransferred;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsSelfState(int isSelfState) {
        this.isSelfState = isSelfState;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public double getGoodsMoney() {
        return goodsMoney;
    }

    public void setLockTime(long lockTime) {
        this.lockTime = lockTime;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Keeps the caller's array itself, so changes the caller makes afterwards are visible here and
     * in the next writeToParcel.
     */
    public void setPlatforms(int[] platforms) {
        this.platforms = platforms;
    }

    public String getAltId() {
        return altId;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getGoodsStatusDesc() {
        return goodsStatusDesc;
    }

    public void setScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public long getGoodsTime() {
        return goodsTime;
    }

    public void setSecretInfo(String secretInfo) {
        this.secretInfo = secretInfo;
    }

    /**
     * Returns 0 because this class writes no file descriptors into the Parcel itself.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAltNickName() {
        return altNickName;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getAppId() {
        return appId;
    }

    public int getHasRename() {
        return hasRename;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public int getHasSecretInfo() {
        return hasSecretInfo;
    }

    public void setTotalPay(double totalPay) {
        this.totalPay = totalPay;
    }

    public String getAppName() {
        return appName;
    }

    public int getHasTransferred() {
        return hasTransferred;
    }

    public void setVerifyDesc(String verifyDesc) {
        this.verifyDesc = verifyDesc;
    }

    public String getCause() {
        return cause;
    }

    public String getIcon() {
        return icon;
    }

    public void setAltNickName(String altNickName) {
        this.altNickName = altNickName;
    }

    public int getClassId() {
        return classId;
    }

    public List<String> getImages() {
        return images;
    }

    public String getClassName() {
        return className;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public int getIsSelfState() {
        return isSelfState;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public long getLockTime() {
        return lockTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object's
     * data.
     */
    public int[] getPlatforms() {
        return platforms;
    }

    public String getRoleName() {
        return roleName;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    /**
     * May be null when relatelist was absent from the JSON or was written to the Parcel as null.
     */
    public List<GoodsInfo> getGoodsInfos() {
        return goodsInfos;
    }

    public String getSecretInfo() {
        return secretInfo;
    }

    public String getServerName() {
        return serverName;
    }

    public long getSize() {
        return size;
    }

    public double getTotalPay() {
        return totalPay;
    }

    public String getVerifyDesc() {
        return verifyDesc;
    }
}
