/*
 * Holds a user's VIP state plus the display text, colours and images for it. Gson fills it from
 * JSON through the SerializedName keys, and it moves between Android components as a Parcelable.
 * writeToParcel and readFromParcel handle the same twenty fields in the same order, and both the
 * Parcel constructor and CREATOR go through readFromParcel. Any added field must therefore be
 * written and read at the same position in both methods. Nested objects use the Parcelable code of
 * VipGoodsItemInfo and VipActiveHistoryList.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserVipInfo implements Parcelable {

    @SerializedName("status")
    private int status;
    @SerializedName("vip_expire_time")
    private String expiretimeStr;
    @SerializedName("day_coin_num")
    private double coin;
    @SerializedName("day_coin_status")
    private int rewardState;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String vipTag;
    @SerializedName("unopen_title")
    private String unopenTitle;
    @SerializedName("unopen_desc")
    private String unopenDesc;
    @SerializedName("start_color")
    private String textStartColor;
    @SerializedName("end_color")
    private String textEndColor;
    @SerializedName("font_color")
    private String btnTextColor;

    @SerializedName("active_font_color")
    private String btnActiveTextColor;

    @SerializedName("bgurl")
    private String vipBg;
    @SerializedName("icon")
    private String vipIcon;
    @SerializedName("active_vipinfo")
    private VipGoodsItemInfo goodsItemInfo;//当前选中商品VIP信息
    @SerializedName("active_viplist")
    private List<VipActiveHistoryList> vipActiveHistoryLists;//vip历史购买的对象
    @SerializedName("vipidsuper")
    private long superVipId;//超级vip ID
    @SerializedName("viplevel")
    private int vipLevel;//VIP等级
    @SerializedName("avatar")
    private String avatarUrl;//用户头像
    @SerializedName("received_bg_color")
    private String receivedBgColor;//已领取按钮背景色

    /**
     * avatarUrl and receivedBgColor have getters only; within this class they are set only by Gson
     * or by readFromParcel.
     */
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getReceivedBgColor() {
        return receivedBgColor;
    }


    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getSuperVipId() {
        return superVipId;
    }

    public void setSuperVipId(long superVipId) {
        this.superVipId = superVipId;
    }

    public String getVipBg() {
        return vipBg;
    }

    public String getBtnActiveTextColor() {
        return btnActiveTextColor;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public void setBtnActiveTextColor(String btnActiveTextColor) {
        this.btnActiveTextColor = btnActiveTextColor;
    }

    public String getBtnTextColor() {
        return btnTextColor;
    }

    public void setVipBg(String vipBg) {
        this.vipBg = vipBg;
    }

    public void setBtnTextColor(String btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public String getTextEndColor() {
        return textEndColor;
    }

    public void setTextEndColor(String textEndColor) {
        this.textEndColor = textEndColor;
    }

    public String getTextStartColor() {
        return textStartColor;
    }

    public void setTextStartColor(String textStartColor) {
        this.textStartColor = textStartColor;
    }

    public String getUnopenDesc() {
        return unopenDesc;
    }

    public void setUnopenDesc(String unopenDesc) {
        this.unopenDesc = unopenDesc;
    }

    public String getUnopenTitle() {
        return unopenTitle;
    }

    public void setUnopenTitle(String unopenTitle) {
        this.unopenTitle = unopenTitle;
    }

    public String getVipTag() {
        return vipTag;
    }

    public void setVipTag(String vipTag) {
        this.vipTag = vipTag;
    }

    public double getCoin() {
        return coin;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public String getExpiretimeStr() {
        return expiretimeStr;
    }

    public void setExpiretimeStr(String expiretimeStr) {
        this.expiretimeStr = expiretimeStr;
    }

    public VipGoodsItemInfo getGoodsItemInfo() {
        return goodsItemInfo;
    }

    public void setGoodsItemInfo(VipGoodsItemInfo goodsItemInfo) {
        this.goodsItemInfo = goodsItemInfo;
    }

    public List<VipActiveHistoryList> getVipActiveHistoryLists() {
        return vipActiveHistoryLists;
    }

    public void setVipActiveHistoryLists(List<VipActiveHistoryList> vipActiveHistoryLists) {
        this.vipActiveHistoryLists = vipActiveHistoryLists;
    }

    public int getRewardState() {
        return rewardState;
    }

    public void setRewardState(int rewardState) {
        this.rewardState = rewardState;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Used by CREATOR; it delegates to readFromParcel so the read order is defined in one place.
     */
    public UserVipInfo(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. readFromParcel must read the same types in the same
        // sequence, or every later field is read from the wrong bytes. For example, swapping coin
        // and rewardState would read an 8-byte double where a 4-byte int was written.
        dest.writeInt(this.status);
        dest.writeString(this.expiretimeStr);
        dest.writeDouble(this.coin);
        dest.writeInt(this.rewardState);
        dest.writeString(this.title);
        dest.writeString(this.vipTag);
        dest.writeString(this.unopenTitle);
        dest.writeString(this.unopenDesc);
        dest.writeString(this.textStartColor);
        dest.writeString(this.textEndColor);
        dest.writeString(this.btnTextColor);
        dest.writeString(this.btnActiveTextColor);
        dest.writeString(this.vipBg);
        dest.writeString(this.vipIcon);
        // flags are passed on so the nested object is written under the same write context.
        dest.writeParcelable(this.goodsItemInfo, flags);
        dest.writeTypedList(this.vipActiveHistoryLists);
        dest.writeLong(this.superVipId);
        dest.writeInt(vipLevel);
        dest.writeString(avatarUrl);
        dest.writeString(receivedBgColor);
    }

    /**
     * Public, so it can also refill an existing instance. It overwrites every field and expects
     * the Parcel to be positioned at the start of data from writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.status = source.readInt();
        this.expiretimeStr = source.readString();
        this.coin = source.readDouble();
        this.rewardState = source.readInt();
        this.title = source.readString();
        this.vipTag = source.readString();
        this.unopenTitle = source.readString();
        this.unopenDesc = source.readString();
        this.textStartColor = source.readString();
        this.textEndColor = source.readString();
        this.btnTextColor = source.readString();
        this.btnActiveTextColor = source.readString();
        this.vipBg = source.readString();
        this.vipIcon = source.readString();
        // The VipGoodsItemInfo class loader is given so the Parcel can resolve the class name that
        // writeParcelable stored.
        this.goodsItemInfo = source.readParcelable(VipGoodsItemInfo.class.getClassLoader());
        // Uses VipActiveHistoryList.CREATOR because writeTypedList stores the items without class
        // names.
        this.vipActiveHistoryLists = source.createTypedArrayList(VipActiveHistoryList.CREATOR);
        this.superVipId = source.readLong();
        this.vipLevel = source.readInt();
        this.avatarUrl = source.readString();
        this.receivedBgColor = source.readString();
    }

    /**
     * The no-argument constructor lets Gson create an instance before it fills the fields by
     * reflection.
     */
    public UserVipInfo() {
    }


    /**
     * Parcel.readParcelable and the framework look up this static field to rebuild instances;
     * newArray supports typed arrays.
     */
    public static final Creator<UserVipInfo> CREATOR = new Creator<UserVipInfo>() {
        @Override
        public UserVipInfo createFromParcel(Parcel source) {
            return new UserVipInfo(source);
        }

        @Override
        public UserVipInfo[] newArray(int size) {
            return new UserVipInfo[size];
        }
    };


}
