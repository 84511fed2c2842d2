/*
 * Describes one purchasable VIP option, filled by Gson from an element of the viplist array and
 * carried inside VipInfo across Parcels. writeToParcel and the Parcel constructor hold the only
 * logic; the rest are plain accessors.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VipOptionInfo implements Parcelable {

    /**
     * Read from the monthdesc key, so the JSON name differs from the field name. The same holds
     * for the coin, originalprice, money and icon keys below.
     */
    @SerializedName("monthdesc")
    private String title;

      @SerializedName("desc")
    private String desc;


    @SerializedName("price")
    private String price;


     /**
      * Primitive boolean, so a missing isrecommend key leaves it false; isDiscount behaves the
      * same way.
      */
     @SerializedName("isrecommend")
    private boolean isRecommend;





    @SerializedName("coin")
    private String rebateCoin;

     @SerializedName("isdiscount")
    private boolean isDiscount;

    @SerializedName("originalprice")
    private String oldPrice;

         @SerializedName("money")
    private String moneyStr;




     /**
      * A missing vip_level key leaves vipLevel at 0.
      */
     @SerializedName("vip_level")
     private int vipLevel;

      @SerializedName("icon")
     private String vipGradeIcon;




    public VipOptionInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The wire order differs from the declaration order: oldPrice, moneyStr and rebateCoin come
     * right after price, then vipLevel and the two flags, then vipGradeIcon. The Parcel
     * constructor mirrors this order. Changing one without the other corrupts this option and,
     * inside VipInfo's list, every value read after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.price);
        dest.writeString(this.oldPrice);
        dest.writeString(this.moneyStr);
        dest.writeString(this.rebateCoin);
        dest.writeInt(this.vipLevel);
        // Each boolean travels as one byte, 1 for true and 0 for false; the reader turns any
        // non-zero byte back into true.
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDiscount ? (byte) 1 : (byte) 0);
        dest.writeString(this.vipGradeIcon);
    }

    public VipOptionInfo(Parcel p) {
        this.title = p.readString();
        this.desc = p.readString();
        this.price = p.readString();
        this.oldPrice = p.readString();
        this.moneyStr = p.readString();
        this.rebateCoin = p.readString();
        this.vipLevel = p.readInt();
        this.isRecommend = p.readByte() != 0;
        this.isDiscount = p.readByte() != 0;
        this.vipGradeIcon = p.readString();
    }

    /**
     * Used by VipInfo's createTypedArrayList to rebuild each element of the options list.
     */
    public static final Creator<VipOptionInfo> CREATOR = new Creator<VipOptionInfo>() {
        @Override
        public VipOptionInfo createFromParcel(Parcel p) {
            return new VipOptionInfo(p);
        }

        @Override
        public VipOptionInfo[] newArray(int size) {
            return new VipOptionInfo[size];
        }
    };

    public String getMoneyStr() {
        return moneyStr;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public void setDiscount(boolean discount) {
        isDiscount = discount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }



    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getVipGradeIcon() {
        return vipGradeIcon;
    }

    public void setVipGradeIcon(String vipGradeIcon) {
        this.vipGradeIcon = vipGradeIcon;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getRebateCoin() {
        return rebateCoin;
    }

    public void setRebateCoin(String rebateCoin) {
        this.rebateCoin = rebateCoin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
