/*
 * Describes one rebate record, with order, user, pay time, amount, app, content, remark, role and
 * server, plus an optional sub-account, parsed from JSON with Gson and carried between components
 * as a Parcelable. The Parcel constructor and readFromParcel both read the fifteen fields in the
 * fixed order of writeToParcel, including the nested SubAccountInfo written with writeParcelable.
 * getMoneyString passes the raw double amount to AppUtils.formatMoney for display, and the other
 * accessors return the stored values unchanged. parseList and fromJson let Gson parse errors reach
 * the caller.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 返利信息
 */
public class RebateInfo implements Parcelable {
    public static final Creator<RebateInfo> CREATOR = new Creator<RebateInfo>() {
        @Override
        public RebateInfo createFromParcel(Parcel in) {
            return new RebateInfo(in);
        }

        @Override
        public RebateInfo[] newArray(int size) {
            return new RebateInfo[size];
        }
    };

    /**
     * The TypeToken subclass preserves ArrayList<RebateInfo>, so each element becomes a RebateInfo
     * rather than a map.
     */
    public static List<RebateInfo> parseList(String json) {
        Type listType = new TypeToken<ArrayList<RebateInfo>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    /**
     * Refills an existing instance using the same fifteen reads as the constructor, so any change
     * to the field list must be made in writeToParcel, here and in the constructor together.
     */
    public void readFromParcel(Parcel in) {
        icon = in.readString();
        orderId = in.readString();
        userName = in.readString();
        payTime = in.readLong();
        timeStr = in.readString();
        money = in.readDouble();
        appId = in.readString();
        appName = in.readString();
        content = in.readString();
        roleName = in.readString();
        roleId = in.readString();
        serverName = in.readString();
        needRole = in.readInt();
        // The SubAccountInfo class loader lets the nested object be resolved; a null written by
        // writeParcelable reads back as null.
        subAccountInfo = in.readParcelable(SubAccountInfo.class.getClassLoader());
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(icon);
        parcel.writeString(orderId);
        parcel.writeString(userName);
        parcel.writeLong(payTime);
        parcel.writeString(timeStr);
        parcel.writeDouble(money);
        parcel.writeString(appId);
        parcel.writeString(appName);
        parcel.writeString(content);
        parcel.writeString(roleName);
        parcel.writeString(roleId);
        parcel.writeString(serverName);
        parcel.writeInt(needRole);
        // Writes the nested object's class name and then its own fields, passing on the flags
        // received here.
        parcel.writeParcelable(subAccountInfo, i);
        parcel.writeString(remark);
    }

    public RebateInfo(Parcel in) {
        icon = in.readString();
        orderId = in.readString();
        userName = in.readString();
        payTime = in.readLong();
        timeStr = in.readString();
        money = in.readDouble();
        appId = in.readString();
        appName = in.readString();
        content = in.readString();
        roleName = in.readString();
        roleId = in.readString();
        serverName = in.readString();
        needRole = in.readInt();
        subAccountInfo = in.readParcelable(SubAccountInfo.class.getClassLoader());
        remark = in.readString();
    }

    public static RebateInfo fromJson(String data) {
        return new Gson().fromJson(data, RebateInfo.class);
    }

    public SubAccountInfo getSubAccountInfo() {
        return subAccountInfo;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getAppId() {
        return appId;
    }

    public RebateInfo() {

    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getContent() {
        return content;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public double getMoney() {
        return money;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Formatting is left to AppUtils.formatMoney; getMoney returns the unformatted double.
     */
    public String getMoneyString() {
        return AppUtils.formatMoney(money);
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getNeedRole() {
        return needRole;
    }

    public void setNeedRole(int needRole) {
        this.needRole = needRole;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setSubAccountInfo(SubAccountInfo subAccountInfo) {
        this.subAccountInfo = subAccountInfo;
    }

    public String getServerName() {
        return serverName;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @SerializedName("icon")
    private String icon;

    @SerializedName("username")
    private String userName;

    @SerializedName("orderid")
    private String orderId;

    @SerializedName("paytime")
    private long payTime;

    /**
     * The amount is a double, so JSON decimals are held in binary floating point and parceled with
     * writeDouble without rounding.
     */
    @SerializedName("money")
    private double money;
    /**
     * Display text for the time, kept apart from payTime; both travel in the Parcel and neither is
     * derived from the other here.
     */
    @SerializedName("timestring")
    private String timeStr;

    @SerializedName("appid")
    private String appId;

    @SerializedName("appname")
    private String appName;
    @SerializedName("content")
    private String content;

    @SerializedName("remark")
    private String remark;

    @SerializedName("rolename")
    private String roleName;

    /**
     * The JSON key "role" maps to the role id, distinct from "rolename".
     */
    @SerializedName("role")
    private String roleId;

    @SerializedName("servername")
    private String serverName;

    /**
     * Int flag read from "needrole"; this class stores and parcels it but does not interpret it.
     */
    @SerializedName("needrole")
    private int needRole;

    //副账号

    @SerializedName("alt")
    private SubAccountInfo subAccountInfo;

}
