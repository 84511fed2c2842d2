/*
 * Holds one membership goods item as Gson parses it from the server's lowercase keys, which the
 * SerializedName annotations map to the camel-case fields, and carries it between Android
 * components as a Parcelable. The parcel constructor reads fields in the same order and types that
 * writeToParcel writes them. The three nested lists go through createTypedArrayList with each
 * element type's CREATOR. After parsing, only selected can be changed from outside, through
 * setSelected.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员商品
 */
public class VipGoodsItemInfo implements Parcelable {
    @SerializedName("goodsid")
    private String goodsId;
    private String name;
    private int days;
    /**
     * Prices are kept as strings, not numbers, so any arithmetic on them needs parsing first.
     */
    private String price;
    @SerializedName("originalprice")
    private String originalPrice;
    @SerializedName("remainseconds")
    private int remainSeconds;
    private String tip;
    /**
     * Has no annotation, so Gson fills it from a key named selected if present; otherwise it stays
     * false until setSelected changes it.
     */
    private boolean selected;
    @SerializedName("comparelist")
    private List<VipCompareItem> compareList;
    @SerializedName("otherequitylist")
    private List<VipEquityItem> otherEquityList;
    @SerializedName("returnlist")
    private List<VipOpenReturnImmediatelyInfo> returnList;

    public VipGoodsItemInfo() {
    }

    /**
     * Must mirror writeToParcel field for field; a field added to one side but not the other
     * shifts every later read, for example a string read where an int was written.
     */
    protected VipGoodsItemInfo(Parcel in) {
        goodsId = in.readString();
        name = in.readString();
        days = in.readInt();
        price = in.readString();
        originalPrice = in.readString();
        remainSeconds = in.readInt();
        tip = in.readString();
        // selected travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        selected = in.readByte() != 0;
        // A list written as null by writeTypedList comes back as null, so an absent list stays
        // absent after the round trip rather than turning into an empty one.
        compareList = in.createTypedArrayList(VipCompareItem.CREATOR);
        otherEquityList = in.createTypedArrayList(VipEquityItem.CREATOR);
        returnList = in.createTypedArrayList(VipOpenReturnImmediatelyInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeString(name);
        dest.writeInt(days);
        dest.writeString(price);
        dest.writeString(originalPrice);
        dest.writeInt(remainSeconds);
        dest.writeString(tip);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeTypedList(compareList);
        dest.writeTypedList(otherEquityList);
        dest.writeTypedList(returnList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VipGoodsItemInfo> CREATOR = new Creator<VipGoodsItemInfo>() {
        @Override
        public VipGoodsItemInfo createFromParcel(Parcel in) {
            return new VipGoodsItemInfo(in);
        }

        @Override
        public VipGoodsItemInfo[] newArray(int size) {
            return new VipGoodsItemInfo[size];
        }
    };

    public String getGoodsId() {
        return goodsId;
    }

    public String getName() {
        return name;
    }

    public int getDays() {
        return days;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getRemainSeconds() {
        return remainSeconds;
    }

    public String getTip() {
        return tip;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<VipCompareItem> getCompareList() {
        return compareList;
    }

    public List<VipEquityItem> getOtherEquityList() {
        return otherEquityList;
    }

    public List<VipOpenReturnImmediatelyInfo> getReturnList() {
        return returnList;
    }
}
