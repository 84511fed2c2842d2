/*
 * Describes one goods item bought with game currency, filled by Gson from JSON through parseList
 * or parseInfo and passed between components as a Parcelable. The Parcel order is id, type, title,
 * imgurl, cost, descList, remark, status, statusTxt, originEndTime, money, limitMoney. That
 * differs from the field declaration order, and writeToParcel and the Parcel constructor must keep
 * it identical. endTime is the one field the Parcel pair leaves out.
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
 * 游戏积分商品
 */
public class IntegralGoodsInfo implements Parcelable {

    /**
     * 商品ID
     */
    @SerializedName("id")
    private int id;

    /**
     * 类型
     */
    @SerializedName("type")
    private int type;

    /**
     * 所需要游戏币
     */
    @SerializedName("cost")
    private long cost;

    /**
     * 商品标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 商品说明
     */
    @SerializedName("desclist")
    private String descList;

    /**
     * 图片URL
     */
    @SerializedName("imgurl")
    private String imgurl;

    /**
     * 剩余时间
     */
    @SerializedName("remaining_time")
    private long originEndTime;

    /**
     * 提示文本
     */
    @SerializedName("remark")
    private String remark;

    /**
     * 状态
     */
    @SerializedName("status")
    private int status;
    /**
     * 状态文本
     */
    @SerializedName("statustxt")
    private String statusTxt;

    /**
     * 真实价格
     */
    @SerializedName("money")
    private String money;

    /**
     * 限制金额
     */
    @SerializedName("limit_money")
    private String limitMoney;

    /**
     * Has no SerializedName, so Gson can only fill it from a JSON key spelled endTime; otherwise
     * it is set through setEndTime. It is not written to the Parcel, so a copy rebuilt from one
     * holds 0.
     */
    private long endTime;

    public IntegralGoodsInfo(Parcel source) {
        this.id = source.readInt();
        this.type = source.readInt();
        this.title = source.readString();
        this.imgurl = source.readString();
        // cost is a long and must be read with readLong at this position; reading it as an int
        // would shift every later value.
        this.cost = source.readLong();
        this.descList = source.readString();
        this.remark = source.readString();
        this.status = source.readInt();
        this.statusTxt = source.readString();
        // The remaining_time value is carried as originEndTime; endTime is not read here.
        this.originEndTime = source.readLong();
        this.money = source.readString();
        this.limitMoney = source.readString();
    }

    /**
     * No-arg constructor used by Gson and by callers building an item by hand.
     */
    public IntegralGoodsInfo() {
    }

    public static List<IntegralGoodsInfo> parseList(String jsonStr) {
        // TypeToken keeps the element type IntegralGoodsInfo through erasure so Gson builds real
        // items. Null input gives null and malformed JSON throws JsonSyntaxException.
        Type objType = new TypeToken<ArrayList<IntegralGoodsInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, objType);
    }

    /**
     * Parses a single JSON object; keys that match neither a SerializedName nor a field name are
     * ignored.
     */
    public static IntegralGoodsInfo parseInfo(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, IntegralGoodsInfo.class);
    }

    public static final Creator<IntegralGoodsInfo> CREATOR = new Creator<IntegralGoodsInfo>() {

        public IntegralGoodsInfo createFromParcel(Parcel source) {
            return new IntegralGoodsInfo(source);
        }

        public IntegralGoodsInfo[] newArray(int size) {
            return new IntegralGoodsInfo[size];
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Must write the same twelve values in the same order the Parcel constructor reads them.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.imgurl);
        dest.writeLong(this.cost);
        dest.writeString(this.descList);
        dest.writeString(this.remark);
        dest.writeInt(this.status);
        dest.writeString(this.statusTxt);
        dest.writeLong(this.originEndTime);
        dest.writeString(this.money);
        dest.writeString(this.limitMoney);
    }

    public void setCost(long cost) {
        this.cost = cost;
    }

    public void setDescList(String descList) {
        this.descList = descList;
    }

    /**
     * Only this setter and Gson change endTime; nothing in the class derives it from
     * originEndTime.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setLimitMoney(String limitMoney) {
        this.limitMoney = limitMoney;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOriginEndTime(long originEndTime) {
        this.originEndTime = originEndTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCost() {
        return cost;
    }

    public String getDescList() {
        return descList;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getLimitMoney() {
        return limitMoney;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Returns the remaining_time value unchanged, with no conversion in this class.
     */
    public long getOriginEndTime() {
        return originEndTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
