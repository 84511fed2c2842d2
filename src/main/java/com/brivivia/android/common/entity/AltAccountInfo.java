/*
 * Carries one alt account record (id, nickname, total money, over time, coin balance, price, tip
 * and notes), filled by Gson from the JSON keys in its annotations, and moves it across Android
 * components as a Parcelable. Both the Parcel constructor and readFromParcel read the eight fields
 * in exactly the order writeToParcel writes them. Any field that is added or moved must therefore
 * change all three together.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AltAccountInfo implements Parcelable {

    @SerializedName("altid")
    private String altId;
    @SerializedName("altnickname")
    private String nickName;
    @SerializedName("alttotalmoney")
    private String totalMoney;
    /**
     * Stored in the Parcel as an int; a missing JSON key leaves it 0.
     */
    @SerializedName("overtime")
    private int overTime;
    /**
     * The only floating-point field, written with writeDouble, so its place between overTime and
     * price must match on both sides.
     */
    @SerializedName("coin")
    private double coin;
    @SerializedName("price")
    private String price;
    @SerializedName("tip")
    private String tip;
    @SerializedName("notes")
    private String notes;

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAltId() {
        return altId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public double getCoin() {
        return coin;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public static final Creator<AltAccountInfo> CREATOR = new Creator<AltAccountInfo>() {
        @Override
        public AltAccountInfo createFromParcel(Parcel in) {
            return new AltAccountInfo(in);
        }

        @Override
        public AltAccountInfo[] newArray(int size) {
            return new AltAccountInfo[size];
        }
    };

    /**
     * Refills an existing instance from a Parcel, using the same field order as the Parcel
     * constructor; it overwrites every field, including any set before.
     */
    public void readFromParcel(Parcel in) {
        altId = in.readString();
        nickName = in.readString();
        totalMoney = in.readString();
        overTime = in.readInt();
        coin = in.readDouble();
        price = in.readString();
        tip = in.readString();
        notes = in.readString();
    }

    public AltAccountInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The strings may be null, since writeString accepts null and readString returns it; the int
     * and the double are written as plain values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(altId);
        dest.writeString(nickName);
        dest.writeString(totalMoney);
        dest.writeInt(overTime);
        dest.writeDouble(coin);
        dest.writeString(price);
        dest.writeString(tip);
        dest.writeString(notes);
    }


    public AltAccountInfo(Parcel in) {
        altId = in.readString();
        nickName = in.readString();
        totalMoney = in.readString();
        overTime = in.readInt();
        coin = in.readDouble();
        price = in.readString();
        tip = in.readString();
        notes = in.readString();
    }

    public String getNickName() {
        return nickName;
    }

    public String getNotes() {
        return notes;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getPrice() {
        return price;
    }

    public String getTip() {
        return tip;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }
}
