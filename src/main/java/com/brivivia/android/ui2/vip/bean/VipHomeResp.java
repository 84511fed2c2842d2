/*
 * Holds the membership home response: the user's membership info, a tips string, a coin name,
 * texts for a normal and a super tab, and one goods list per tab. Gson fills the fields from the
 * lowercase keys named in the SerializedName annotations. The class is a Parcelable, so the whole
 * response, nested user info and goods included, can travel in a Bundle or Intent. writeToParcel
 * and the parcel constructor must keep the same field order. There are no setters; the only state
 * that can change after parsing is the selected flag of the goods items the getters hand out,
 * since the lists are returned as held.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员首页数据
 */
public class VipHomeResp implements Parcelable {
    @SerializedName("uservipinfo")
    private UserVipInfo userVipInfo;
    private String tips;
    @SerializedName("coinname")
    private String coinName;
    @SerializedName("equitydesc")
    private String equityDesc;
    @SerializedName("upgradetitle")
    private String upgradeTitle;
    @SerializedName("normaltabtitle")
    private String normalTabTitle;
    @SerializedName("normaltabsubtitle")
    private String normalTabSubtitle;
    @SerializedName("supertabtitle")
    private String superTabTitle;
    @SerializedName("supertabsubtitle")
    private String superTabSubtitle;
    @SerializedName("normalequitytitle")
    private String normalEquityTitle;
    @SerializedName("superequitytitle")
    private String superEquityTitle;
    @SerializedName("normalgoodslist")
    private List<VipGoodsItemInfo> normalGoodsList;
    @SerializedName("supergoodslist")
    private List<VipGoodsItemInfo> superGoodsList;

    public VipHomeResp() {
    }

    protected VipHomeResp(Parcel in) {
        // Uses UserVipInfo's own class loader so the nested object can be rebuilt; a null
        // userVipInfo written by writeParcelable reads back as null.
        userVipInfo = in.readParcelable(UserVipInfo.class.getClassLoader());
        tips = in.readString();
        coinName = in.readString();
        equityDesc = in.readString();
        upgradeTitle = in.readString();
        normalTabTitle = in.readString();
        normalTabSubtitle = in.readString();
        superTabTitle = in.readString();
        superTabSubtitle = in.readString();
        normalEquityTitle = in.readString();
        superEquityTitle = in.readString();
        // Both goods lists use VipGoodsItemInfo.CREATOR; normal is read before super because
        // writeToParcel writes them in that order.
        normalGoodsList = in.createTypedArrayList(VipGoodsItemInfo.CREATOR);
        superGoodsList = in.createTypedArrayList(VipGoodsItemInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested Parcelable is written first, so it must also be read first; flags are passed
        // on to it unchanged.
        dest.writeParcelable(userVipInfo, flags);
        dest.writeString(tips);
        dest.writeString(coinName);
        dest.writeString(equityDesc);
        dest.writeString(upgradeTitle);
        dest.writeString(normalTabTitle);
        dest.writeString(normalTabSubtitle);
        dest.writeString(superTabTitle);
        dest.writeString(superTabSubtitle);
        dest.writeString(normalEquityTitle);
        dest.writeString(superEquityTitle);
        dest.writeTypedList(normalGoodsList);
        dest.writeTypedList(superGoodsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipHomeResp> CREATOR = new Creator<VipHomeResp>() {
        @Override
        public VipHomeResp createFromParcel(Parcel in) {
            return new VipHomeResp(in);
        }

        @Override
        public VipHomeResp[] newArray(int size) {
            return new VipHomeResp[size];
        }
    };

    public UserVipInfo getUserVipInfo() {
        return userVipInfo;
    }

    public String getTips() {
        return tips;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getEquityDesc() {
        return equityDesc;
    }

    public String getUpgradeTitle() {
        return upgradeTitle;
    }

    public String getNormalTabTitle() {
        return normalTabTitle;
    }

    public String getNormalTabSubtitle() {
        return normalTabSubtitle;
    }

    public String getSuperTabTitle() {
        return superTabTitle;
    }

    public String getSuperTabSubtitle() {
        return superTabSubtitle;
    }

    public String getNormalEquityTitle() {
        return normalEquityTitle;
    }

    public String getSuperEquityTitle() {
        return superEquityTitle;
    }

    public List<VipGoodsItemInfo> getNormalGoodsList() {
        return normalGoodsList;
    }

    public List<VipGoodsItemInfo> getSuperGoodsList() {
        return superGoodsList;
    }
}
