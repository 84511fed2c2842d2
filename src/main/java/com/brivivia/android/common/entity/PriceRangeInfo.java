/*
 * Holds a minimum and maximum price that Gson fills from the min_price and max_price keys and that
 * Android can pass through a Parcel. The Parcel constructor, readFromParcel and writeToParcel all
 * use the same order, minPrice then maxPrice.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PriceRangeInfo implements Parcelable{

    @SerializedName("min_price")
    private int minPrice;

    @SerializedName("max_price")
    private int maxPrice;

    public PriceRangeInfo() {
    }

    public PriceRangeInfo(Parcel in) {
        minPrice = in.readInt();
        maxPrice = in.readInt();
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    /**
     * Joins the two ints with a hyphen and does not check that min is below max, so 10 and 50 give
     * "10-50", and -5 and 3 give "-5-3".
     */
    public String getPriceRangeText() {
        return "" + minPrice + "-" + maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }
    public static final Creator<PriceRangeInfo> CREATOR = new Creator<PriceRangeInfo>() {
        @Override
        public PriceRangeInfo createFromParcel(Parcel in) {
            return new PriceRangeInfo(in);
        }

        @Override
        public PriceRangeInfo[] newArray(int size) {
            return new PriceRangeInfo[size];
        }
    };

    /**
     * Refills an existing object in the same order that writeToParcel writes; reading in a
     * different order would swap the two prices.
     */
    public void readFromParcel(Parcel source) {
        minPrice = source.readInt();
        maxPrice = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(minPrice);
        dest.writeInt(maxPrice);
    }
}
