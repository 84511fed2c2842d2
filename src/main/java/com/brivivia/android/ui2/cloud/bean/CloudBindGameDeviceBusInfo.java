/*
 * Carries the data passed along the flow that binds a game to a cloud device: the game's AppInfo,
 * the device id and a list position. Gson reads it from the appinfo, device_id and pos keys, and
 * it moves between components as a Parcelable. The constructor reads fields in the exact order
 * writeToParcel writes them.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 绑定流程 携带的数据
 */
public class CloudBindGameDeviceBusInfo implements Parcelable {

    @SerializedName("appinfo")
    private AppInfo appInfo;//需要云游戏跳转的游戏数据
    @SerializedName("device_id")
    private String deviceId;//设备id
    @SerializedName("pos")
    private int pos;//临时数据 用于记录 需要跳转游戏id 在设备列表中的位置信息

    public CloudBindGameDeviceBusInfo() {
    }

    public CloudBindGameDeviceBusInfo(Parcel in) {
        // AppInfo's own class loader is passed so the nested Parcelable can be resolved. A null
        // appInfo written by writeParcelable reads back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        deviceId = in.readString();
        pos = in.readInt();
    }

    public static final Creator<CloudBindGameDeviceBusInfo> CREATOR = new Creator<CloudBindGameDeviceBusInfo>() {
        @Override
        public CloudBindGameDeviceBusInfo createFromParcel(Parcel in) {
            return new CloudBindGameDeviceBusInfo(in);
        }

        @Override
        public CloudBindGameDeviceBusInfo[] newArray(int size) {
            return new CloudBindGameDeviceBusInfo[size];
        }
    };

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getPos() {
        return pos;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeString(deviceId);
        dest.writeInt(pos);
    }
}
