/*
 * Describes one cloud phone or cloud game device: its ids, validity start and end times, bind
 * status, running state, name, the game in play, the authorised user, its domain, region and
 * instance id. Most fields come from the annotated JSON keys via Gson. isSelect and
 * screenShotImage have no annotation, so Gson matches them by field name, and isSelect marks the
 * entry chosen in a device list. The whole object, including the nested AppInfo and CloudUserInfo,
 * is copied between components as a Parcelable. The constructor must read the fifteen fields in
 * the order writeToParcel writes them.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 云游戏 云手机
 */
public class CloudDeviceInfo implements Parcelable {
    //挂机
    public final static int CLOUD_APP_STATE_TYPE_GUAJI = 1;
    //重启中
    public final static int CLOUD_APP_STATE_TYPE_REBOT = 2;
    //空闲中
    public final static int CLOUD_APP_STATE_TYPE_IDLE = 0;

    @SerializedName("user_deviceid")
    private String deviceId;//设备id
    @SerializedName("cloudhook_userid")
    private String userId;//用户id
    @SerializedName("valid_starttime")
    private long startTime;//使用开始时间
    @SerializedName("valid_endtime")
    private long expireTime;//到期时间
    @SerializedName("bind_status")
    private int bindStatus;//绑定状态
    /**
     * Filled from the JSON key deviceid, separate from user_deviceid, which goes into deviceId.
     * Both are parcelled, so keep the two ids apart.
     */
    @SerializedName("deviceid")
    private String deviceidWhenBind;
    /**
     * Compare with the class constants: CLOUD_APP_STATE_TYPE_IDLE is 0, CLOUD_APP_STATE_TYPE_GUAJI
     * is 1 and CLOUD_APP_STATE_TYPE_REBOT is 2.
     */
    @SerializedName("onhook_status")
    private int state;//设备状态   0空闲中 1 成功挂机  2正在重启
    @SerializedName("device_name")
    private String deviceName;//设备名称
    @SerializedName("appinfo")
    private AppInfo appInfo;//正在玩的游戏信息
    @SerializedName("cloudhook_userinfo")
    private CloudUserInfo userInfo;//用户授权数据
    @SerializedName("end_point_domain")
    private String domain;//云手机的域名
    @SerializedName("region_id")
    private long regionId;//地域
    @SerializedName("instance_id")
    private String instanceId;
    /**
     * With no SerializedName, Gson only fills this from a key spelled isSelect. setSelect changes
     * it, and it is parcelled as a 1 or 0 byte.
     */
    private boolean isSelect;//用于设备列表 当前是否被选中
    private String screenShotImage;

    public CloudDeviceInfo() {
    }

    public CloudDeviceInfo(Parcel in) {
        deviceId = in.readString();
        userId = in.readString();
        startTime = in.readLong();
        expireTime = in.readLong();
        bindStatus = in.readInt();
        deviceidWhenBind = in.readString();
        state = in.readInt();
        deviceName = in.readString();
        // Nested Parcelables are read with their own class loaders. A null written by
        // writeParcelable comes back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        userInfo = in.readParcelable(CloudUserInfo.class.getClassLoader());
        domain = in.readString();
        regionId = in.readLong();
        instanceId = in.readString();
        // Any non-zero byte reads as selected. writeToParcel writes 1 or 0.
        isSelect = in.readByte() != 0;
        screenShotImage = in.readString();
    }

    public static final Creator<CloudDeviceInfo> CREATOR = new Creator<CloudDeviceInfo>() {
        @Override
        public CloudDeviceInfo createFromParcel(Parcel in) {
            return new CloudDeviceInfo(in);
        }

        @Override
        public CloudDeviceInfo[] newArray(int size) {
            return new CloudDeviceInfo[size];
        }
    };

    public boolean isSelect() {
        return isSelect;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceidWhenBind(String deviceidWhenBind) {
        this.deviceidWhenBind = deviceidWhenBind;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getDeviceidWhenBind() {
        return deviceidWhenBind;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getDomain() {
        return domain;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setRegionId(long regionId) {
        this.regionId = regionId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public void setScreenShotImage(String screenShotImage) {
        this.screenShotImage = screenShotImage;
    }

    public long getRegionId() {
        return regionId;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getScreenShotImage() {
        return screenShotImage;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserInfo(CloudUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public CloudUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes deviceId, userId, startTime, expireTime, bindStatus, deviceidWhenBind, state,
     * deviceName, appInfo, userInfo, domain, regionId, instanceId, isSelect and screenShotImage in
     * that order. The Parcel constructor reads the same sequence, and a mismatch shifts every
     * later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(userId);
        dest.writeLong(startTime);
        dest.writeLong(expireTime);
        dest.writeInt(bindStatus);
        dest.writeString(deviceidWhenBind);
        dest.writeInt(state);
        dest.writeString(deviceName);
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeString(domain);
        dest.writeLong(regionId);
        dest.writeString(instanceId);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeString(screenShotImage);
    }
}
