/*
 * Holds one push message as delivered in JSON: its id, type, time, display and force flags, text,
 * and the metadata of an app package such as name, size, hash, version, package name and URLs.
 * Gson maps each field from the lower-case key in its @SerializedName, and the class is Parcelable
 * so a parsed message can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * handle the sixteen fields in one fixed order; a field added to one must go at the same position
 * in the other, or every later read picks up the wrong value. parseList and fromJson do not catch
 * parse errors, so malformed JSON reaches the caller as a Gson exception.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 推送信息
 */
public class PushInfo implements Parcelable {

    /**
     * Rebuilds a message through the Parcel constructor for readParcelable and typed-list readers.
     */
    public static final Creator<PushInfo> CREATOR = new Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel in) {
            return new PushInfo(in);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };

    /**
     * The anonymous TypeToken subclass keeps the generic element type, so Gson creates PushInfo
     * objects rather than maps.
     */
    public static List<PushInfo> parseList(String json) {
        Type listType = new TypeToken<ArrayList<PushInfo>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here must mirror the Parcel constructor: iconUrl is written after downloadUrl,
        // not next to appName where it is declared.
        parcel.writeInt(msgType);
        parcel.writeInt(msgId);
        parcel.writeLong(time);
        parcel.writeInt(showType);
        parcel.writeInt(isForce);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(appName);
        parcel.writeLong(fileSize);
        parcel.writeString(fileHash);
        parcel.writeInt(versionCode);
        parcel.writeString(versionName);
        parcel.writeString(packageName);
        parcel.writeString(downloadUrl);
        parcel.writeString(iconUrl);
        // actType is the last value in the Parcel; the constructor's final readInt must stay last
        // as well.
        parcel.writeInt(actType);
    }

    /**
     * 消息类型
     */
    @SerializedName("msgtype")
    private int msgType;

    /**
     * 消息批次ID
     */
    @SerializedName("msgid")
    private int msgId;

    /**
     * 推送时间
     */
    @SerializedName("time")
    private long time;

    /**
     * 显示方式
     */
    @SerializedName("showtype")
    private int showType;

    /**
     * 是否强制
     */
    @SerializedName("isforce")
    private int isForce;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 内容
     */
    @SerializedName("content")
    private String content;

    /**
     * 应用名
     */
    @SerializedName("name")
    private String appName;

    /**
     * ICON URL
     */
    @SerializedName("icon")
    private String iconUrl;

    /**
     * 文件大小
     */
    @SerializedName("filesize")
    private long fileSize;

    /**
     * 文件哈希值
     */
    @SerializedName("filehash")
    private String fileHash;

    /**
     * 应用版号
     */
    @SerializedName("versioncode")
    private int versionCode;

    /**
     * 应用版本
     */
    @SerializedName("versionname")
    private String versionName;

    /**
     * 应用包名
     */
    @SerializedName("packagename")
    private String packageName;

    /**
     * 下载URL
     */
    @SerializedName("downloadurl")
    private String downloadUrl;

    /**
     * 动作类型
     */
    @SerializedName("acttype")
    private int actType;

    /**
     * Reads the sixteen values in exactly the writeToParcel order; each long and int type must
     * match its write, or every following field shifts.
     */
    public PushInfo(Parcel in) {
        msgType = in.readInt();
        msgId = in.readInt();
        time = in.readLong();
        showType = in.readInt();
        isForce = in.readInt();
        title = in.readString();
        content = in.readString();
        appName = in.readString();
        fileSize = in.readLong();
        fileHash = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        packageName = in.readString();
        downloadUrl = in.readString();
        iconUrl = in.readString();
        actType = in.readInt();
    }

    public PushInfo() {

    }

    /**
     * Gson sets only the fields whose keys appear in the JSON, so absent numeric keys stay 0 and
     * absent strings stay null.
     */
    public static PushInfo fromJson(String data) {
        return new Gson().fromJson(data, PushInfo.class);
    }

    public String getTitle() {
        return title;
    }

    public int getActType() {
        return actType;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileHash() {
        return fileHash;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
