/*
 * Describes one purchasable plan for a cloud device: id, name, days, an original price and a
 * selling price each with display text, a per-day text, a top tag, and whether the plan is
 * selected. Gson fills it from the annotated JSON keys, and it travels between components as a
 * Parcelable. Both Parcel paths use readFromParcel, which reads the ten fields in the same order
 * writeToParcel writes them.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CloudDeviceGoodsItemInfo implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String title;
    /**
     * Stored as a String, not a number, so callers that compute with it must parse it themselves.
     */
    @SerializedName("days")
    private String days;
    /**
     * realPrice is the original price and the field named price below is the selling price. The
     * JSON key price lands here, not in the field named price.
     */
    @SerializedName("price")
    private int realPrice;//原价
    @SerializedName("price_text")
    private String realPriceText;//原价对应文本
    @SerializedName("selling_price")
    private int price;//售卖价
    @SerializedName("selling_price_text")
    private String priceText;//售卖价 对应文本
    @SerializedName("text")
    private String preDayText;//这里是给人看得文字 每天的价格是多少
    @SerializedName("tag")
    private String topTag;//顶部标签
    /**
     * Set from the JSON key check as the default choice, and setSelected can change it later. It
     * is parcelled as a byte.
     */
    @SerializedName("check")
    private boolean isSelected;//商品套餐默认选择

    public CloudDeviceGoodsItemInfo() {
    }

    public CloudDeviceGoodsItemInfo(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads id, title, days, realPrice, realPriceText, price, priceText, preDayText and topTag,
     * then the selected flag as a byte, where any non-zero value means true.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        days = in.readString();
        realPrice = in.readInt();
        realPriceText = in.readString();
        price = in.readInt();
        priceText = in.readString();
        preDayText = in.readString();
        topTag = in.readString();
        isSelected = in.readByte() != 0;
    }

    public static final Creator<CloudDeviceGoodsItemInfo> CREATOR = new Creator<CloudDeviceGoodsItemInfo>() {
        @Override
        public CloudDeviceGoodsItemInfo createFromParcel(Parcel in) {
            return new CloudDeviceGoodsItemInfo(in);
        }

        @Override
        public CloudDeviceGoodsItemInfo[] newArray(int size) {
            return new CloudDeviceGoodsItemInfo[size];
        }
    };

    public void setPrice(int price) {
        this.price = price;
    }

    public String getDays() {
        return days;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public int getId() {
        return id;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    public void setRealPriceText(String realPriceText) {
        this.realPriceText = realPriceText;
    }


    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPreDayText() {
        return preDayText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPrice() {
        return price;
    }

    public void setTopTag(String topTag) {
        this.topTag = topTag;
    }

    public String getPriceText() {
        return priceText;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public String getRealPriceText() {
        return realPriceText;
    }

    public String getTitle() {
        return title;
    }

    public String getTopTag() {
        return topTag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPreDayText(String preDayText) {
        this.preDayText = preDayText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(days);
        dest.writeInt(realPrice);
        dest.writeString(realPriceText);
        dest.writeInt(price);
        dest.writeString(priceText);
        dest.writeString(preDayText);
        dest.writeString(topTag);
        // Writes 1 for selected and 0 otherwise, matching the != 0 test in readFromParcel.
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }


}
