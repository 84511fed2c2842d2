/*
 * Carries one card entry, with an id, a tag, a name, a numeric price and two display texts. Gson
 * parses it from JSON, and the object is passed between components as a Parcelable. fromJson
 * decodes one object and parseList decodes a JSON array. writeToParcel, the Parcel constructor and
 * readFromParcel share one field order: string, string, string, float, string, string. All three
 * must keep that order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 省钱卡信息
 */
public class SaveMoneyCardInfo implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("tag")
    private String topTag; // 顶部标签
    @SerializedName("name")
    private String name; // 省钱卡名称
    /**
     * Gson narrows the JSON number to a float, so a price such as 9.9 is stored as the nearest
     * float. moneyStr comes from its own key and is not derived from this value.
     */
    @SerializedName("price")
    private float money; // 价格
    @SerializedName("price_text")
    private String moneyStr;
    @SerializedName("selling_text")
    private String valueStr;

    public SaveMoneyCardInfo() {
    }

    public static SaveMoneyCardInfo fromJson(String json) {
        return new Gson().fromJson(json, SaveMoneyCardInfo.class);
    }

    public static List<SaveMoneyCardInfo> parseList(String json) {
        // The TypeToken keeps the element type past erasure, so the list holds SaveMoneyCardInfo
        // objects.
        Type type = new TypeToken<ArrayList<SaveMoneyCardInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public void setValueStr(String valueStr) {
        this.valueStr = valueStr;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getMoney() {
        return money;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public String getName() {
        return name;
    }

    public String getTopTag() {
        return topTag;
    }

    public String getValueStr() {
        return valueStr;
    }

    /**
     * Overwrites this object's fields from the parcel's current position. readFloat matches the
     * writeFloat in writeToParcel; a read of any other width would misalign the strings that
     * follow.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        topTag = in.readString();
        name = in.readString();
        money = in.readFloat();
        moneyStr = in.readString();
        valueStr = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(topTag);
        dest.writeString(name);
        dest.writeFloat(money);
        dest.writeString(moneyStr);
        dest.writeString(valueStr);
    }

    /**
     * The Parcelable machinery uses this CREATOR to rebuild instances through the Parcel
     * constructor and to allocate typed arrays.
     */
    public static final Parcelable.Creator<SaveMoneyCardInfo> CREATOR = new Parcelable.Creator<SaveMoneyCardInfo>() {
        public SaveMoneyCardInfo createFromParcel(Parcel in) {
            return new SaveMoneyCardInfo(in);
        }

        public SaveMoneyCardInfo[] newArray(int size) {
            return new SaveMoneyCardInfo[size];
        }
    };

    /**
     * This read sequence must match both writeToParcel and readFromParcel.
     */
    public SaveMoneyCardInfo(Parcel in) {
        id = in.readString();
        topTag = in.readString();
        name = in.readString();
        money = in.readFloat();
        moneyStr = in.readString();
        valueStr = in.readString();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setMoneyStr(String moneyStr) {
        this.moneyStr = moneyStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTopTag(String topTag) {
        this.topTag = topTag;
    }
}
