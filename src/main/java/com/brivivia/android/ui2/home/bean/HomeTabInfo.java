/*
 * Models one home-page tab: its name, int type, image URL, web URL and background color from JSON,
 * plus local isSelected and isWhite flags. The TYPE_ constants give the tab types;
 * HomeBottomBarConfig also uses them for bottom bar entries. Equality and hashing use only the
 * name, type and two URLs. Parcelable support writes and reads all seven fields in one fixed
 * order.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 首页顶部标签
 *
 */
public class HomeTabInfo implements Parcelable {
    /**
     * 推荐
     */
    public static final int TYPE_REC = 1;
    /**
     * 网页
     */
    public static final int TYPE_GAME_WEB = 2;
    /**
     * 新游推荐
     */
    public static final int TYPE_NEWGAME = 3;
    /**
     * 必玩推荐
     */
    public static final int TYPE_MUSTPLAY = 4;
    /**
     * 优惠
     */
    public static final int TYPE_DISCOUNT = 5;
    /**
     * 预约游戏
     */
    public static final int TYPE_ORDER_GAME = 7;

    /**
     * Rebuilds tabs through the Parcel constructor, which reads the same order as writeToParcel.
     */
    public static final Creator<HomeTabInfo> CREATOR = new Creator<HomeTabInfo>() {
        @Override
        public HomeTabInfo createFromParcel(Parcel source) {
            return new HomeTabInfo(source);
        }

        @Override
        public HomeTabInfo[] newArray(int size) {
            return new HomeTabInfo[size];
        }
    };
    /**
     * Tab名称
     */
    @SerializedName("title")
    private String tabName;
    /**
     * Tab类型 {@link HomeTabInfo#TYPE_DISCOUNT}
     */
    @SerializedName("type")
    private int type;
    /**
     * Tab图标
     */
    @SerializedName("img")
    private String imgUrl;
    /**
     * 跳转的H5链接
     */
    @SerializedName("url")
    private String webUrl;
    /**
     * 是否被选中
     */
    private boolean isSelected;
    /**
     * 白色背景
     */
    private boolean isWhite;
    @SerializedName("color")
    private String tabBgColor;

    /**
     * Leaves every field at its default: null strings, type 0, which matches none of the TYPE_
     * constants, and both flags false.
     */
    public HomeTabInfo() {

    }

    /**
     * Compares only type, tabName, imgUrl and webUrl, so two tabs that differ only in isSelected,
     * isWhite or tabBgColor are equal, and Objects.equals treats two nulls as equal. The getClass
     * check makes an instance of a subclass unequal to a plain HomeTabInfo.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomeTabInfo that = (HomeTabInfo) o;
        return type == that.type && Objects.equals(tabName, that.tabName) && Objects.equals(imgUrl, that.imgUrl) && Objects.equals(webUrl, that.webUrl);
    }

    public void setWhite(boolean white) {
        isWhite = white;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTabBgColor() {
        return tabBgColor;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTabBgColor(String tabBgColor) {
        this.tabBgColor = tabBgColor;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isWhite() {
        return isWhite;
    }

    /**
     * Hashes the same four fields that equals compares, so equal tabs get equal hash codes. Adding
     * a field to one method but not the other would break lookups in hash-based collections.
     */
    @Override
    public int hashCode() {
        return Objects.hash(tabName, type, imgUrl, webUrl);
    }

    /**
     * Write order is name, type, image URL, web URL, selected byte, white byte and background
     * color; readFromParcel and the Parcel constructor must keep this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tabName);
        dest.writeInt(this.type);
        dest.writeString(this.imgUrl);
        dest.writeString(this.webUrl);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // isWhite and tabBgColor are parceled even though equals ignores them, so a round trip
        // keeps the full visual state.
        dest.writeByte(this.isWhite ? (byte) 1 : (byte) 0);
        dest.writeString(this.tabBgColor);
    }

    public void readFromParcel(Parcel source) {
        this.tabName = source.readString();
        this.type = source.readInt();
        this.imgUrl = source.readString();
        this.webUrl = source.readString();
        this.isSelected = source.readByte() != 0;
        this.isWhite = source.readByte() != 0;
        this.tabBgColor = source.readString();
    }

    public HomeTabInfo(Parcel in) {
        this.tabName = in.readString();
        this.type = in.readInt();
        this.imgUrl = in.readString();
        this.webUrl = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isWhite = in.readByte() != 0;
        this.tabBgColor = in.readString();
    }
}
