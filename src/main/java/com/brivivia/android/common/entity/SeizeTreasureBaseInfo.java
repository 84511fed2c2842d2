/*
 * Holds one record with product, issue and count values, purchase codes, opening and winning
 * details, and a nested UserInfo. Gson decodes it from JSON, and the object is parceled for
 * passing between components. fromJson handles one object and parseList handles a JSON array. All
 * twenty fields go through the parcel in one order, shared by writeToParcel, the Parcel
 * constructor and readFromParcel. Ints, strings, an int array and a nested Parcelable are
 * interleaved, so a mismatch at any position shifts every field after it. The accessors store and
 * return values without any checks.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户夺宝记录
 */
public class SeizeTreasureBaseInfo implements Parcelable {
    @SerializedName("id")
    private int productId;
    @SerializedName("name")
    private String productName;
    @SerializedName("open_issue")
    private int openIssue;
    @SerializedName("icon")
    private String productIcon;
    @SerializedName("score")
    private int score;
    @SerializedName("total")
    private int total;
    @SerializedName("soldnum")
    private int soldNum;
    @SerializedName("banner")
    private String banner;
    @SerializedName("purchase_limit")
    private int purchaseLimit;
    @SerializedName("buy_count")
    private int buyCount;
    /**
     * Gson fills this from a JSON array of numbers. If the key is absent the field stays null, and
     * the parcel round trip keeps it null.
     */
    @SerializedName("buy_code")
    private int[] buyCodes;
    @SerializedName("open_rule")
    private String openRule;
    @SerializedName("status")
    private int status;
    @SerializedName("open_time")
    private String openTime;
    @SerializedName("winning_num")
    private String winningNum;
    @SerializedName("winning_code")  // 获奖码
    private String winningCode;
    /**
     * Gson decodes this nested object with UserInfo's own field mapping. It is parceled as a
     * Parcelable through writeParcelable and readParcelable.
     */
    @SerializedName("user")
    private UserInfo user;
    @SerializedName("buy_time")  // 购买时间
    private String buyTime;
    @SerializedName("suffix_label")
    private String gameSuffixLabel;

    @SerializedName("game_title")
    private String gameTitle;

    public SeizeTreasureBaseInfo() {
    }

    public static SeizeTreasureBaseInfo fromJson(String json) {
        return new Gson().fromJson(json, SeizeTreasureBaseInfo.class);
    }

    public static List<SeizeTreasureBaseInfo> parseList(String json) {
        // The TypeToken keeps the element type past erasure, so Gson builds SeizeTreasureBaseInfo
        // elements.
        Type type = new TypeToken<ArrayList<SeizeTreasureBaseInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public void setWinningCode(String winningCode) {
        this.winningCode = winningCode;
    }

    public void setWinningNum(String winningNum) {
        this.winningNum = winningNum;
    }

    public int getScore() {
        return score;
    }

    public int getSoldNum() {
        return soldNum;
    }

    public String getBanner() {
        return banner;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public UserInfo getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made through the result also change
     * this object.
     */
    public int[] getBuyCodes() {
        return buyCodes;
    }

    public String getWinningCode() {
        return winningCode;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getWinningNum() {
        return winningNum;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Overwrites every field of this instance in the order writeToParcel wrote them. The parcel
     * must be positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel in) {
        productId = in.readInt();
        productName = in.readString();
        openIssue = in.readInt();
        productIcon = in.readString();
        score = in.readInt();
        total = in.readInt();
        soldNum = in.readInt();
        banner = in.readString();
        purchaseLimit = in.readInt();
        buyCount = in.readInt();
        // createIntArray reads the length written by writeIntArray and allocates a new array. A
        // null array was written as length -1 and comes back as null.
        buyCodes = in.createIntArray();
        openRule = in.readString();
        status = in.readInt();
        openTime = in.readString();
        winningNum = in.readString();
        winningCode = in.readString();
        // The class loader of UserInfo lets readParcelable resolve the class name stored by
        // writeParcelable. A null user reads back as null.
        user = in.readParcelable(UserInfo.class.getClassLoader());
        buyTime = in.readString();
        gameSuffixLabel = in.readString();
        gameTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout. When a field is added, write it at the same position
        // here as it is read in both readers.
        dest.writeInt(productId);
        dest.writeString(productName);
        dest.writeInt(openIssue);
        dest.writeString(productIcon);
        dest.writeInt(score);
        dest.writeInt(total);
        dest.writeInt(soldNum);
        dest.writeString(banner);
        dest.writeInt(purchaseLimit);
        dest.writeInt(buyCount);
        // Writes the length and then each element. A null array writes only a length of -1.
        dest.writeIntArray(buyCodes);
        dest.writeString(openRule);
        dest.writeInt(status);
        dest.writeString(openTime);
        dest.writeString(winningNum);
        dest.writeString(winningCode);
        // Writes the runtime class name of user and then its contents, passing flags through.
        dest.writeParcelable(user, flags);
        dest.writeString(buyTime);
        dest.writeString(gameSuffixLabel);
        dest.writeString(gameTitle);
    }

    /**
     * The framework uses CREATOR to rebuild instances through the Parcel constructor below and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<SeizeTreasureBaseInfo> CREATOR = new Parcelable.Creator<SeizeTreasureBaseInfo>() {
        public SeizeTreasureBaseInfo createFromParcel(Parcel in) {
            return new SeizeTreasureBaseInfo(in);
        }

        public SeizeTreasureBaseInfo[] newArray(int size) {
            return new SeizeTreasureBaseInfo[size];
        }
    };

    /**
     * This sequence is identical to readFromParcel, and the two must stay in step with
     * writeToParcel.
     */
    public SeizeTreasureBaseInfo(Parcel in) {
        productId = in.readInt();
        productName = in.readString();
        openIssue = in.readInt();
        productIcon = in.readString();
        score = in.readInt();
        total = in.readInt();
        soldNum = in.readInt();
        banner = in.readString();
        purchaseLimit = in.readInt();
        buyCount = in.readInt();
        buyCodes = in.createIntArray();
        openRule = in.readString();
        status = in.readInt();
        openTime = in.readString();
        winningNum = in.readString();
        winningCode = in.readString();
        user = in.readParcelable(UserInfo.class.getClassLoader());
        buyTime = in.readString();
        gameSuffixLabel = in.readString();
        gameTitle = in.readString();
    }

    public int getOpenIssue() {
        return openIssue;
    }

    /**
     * Stores the caller's array without copying it, so later changes to that array are visible
     * here.
     */
    public void setBuyCodes(int[] buyCodes) {
        this.buyCodes = buyCodes;
    }

    public String getOpenRule() {
        return openRule;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public void setGameSuffixLabel(String gameSuffixLabel) {
        this.gameSuffixLabel = gameSuffixLabel;
    }

    public int getProductId() {
        return productId;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getProductName() {
        return productName;
    }

    public void setOpenIssue(int openIssue) {
        this.openIssue = openIssue;
    }

    public void setOpenRule(String openRule) {
        this.openRule = openRule;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public int getPurchaseLimit() {
        return purchaseLimit;
    }

    public void setProductIcon(String productIcon) {
        this.productIcon = productIcon;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPurchaseLimit(int purchaseLimit) {
        this.purchaseLimit = purchaseLimit;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSoldNum(int soldNum) {
        this.soldNum = soldNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
