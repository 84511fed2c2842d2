/*
 * Carries the text fields of a report (game name, user name, discount, platform, link and contact)
 * plus a list of image strings between JSON and a Parcel. Gson maps them by their SerializedName
 * keys, some of which differ from the field names, such as gamename for appName and img for
 * imgList. writeToParcel writes the six strings and then the list, and the Parcel constructor
 * reads them back in the same positions. The two methods must therefore change together.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReportInfo implements Parcelable{

    // 游戏名称
    @SerializedName("gamename")
    private String appName;
    //用户名
    @SerializedName("username")
    private String userName;
    //优惠内容
    @SerializedName("discount")
    private String discount;
    @SerializedName("platform")
    private String platform;
    //链接
    @SerializedName("url")
    private String url;
    //联系方式
    @SerializedName("contact")
    private String contact;
    @SerializedName("img")
    private List<String> imgList;


    public ReportInfo() {
    }

    public ReportInfo(Parcel in) {
        appName = in.readString();
        userName = in.readString();
        discount = in.readString();
        platform = in.readString();
        url = in.readString();
        contact = in.readString();
        // Reads the string list that writeStringList wrote; a null list comes back as null.
        imgList = in.createStringArrayList();
    }

    public static final Creator<ReportInfo> CREATOR = new Creator<ReportInfo>() {
        @Override
        public ReportInfo createFromParcel(Parcel in) {
            return new ReportInfo(in);
        }

        @Override
        public ReportInfo[] newArray(int size) {
            return new ReportInfo[size];
        }
    };

    /**
     * Parses a JSON array of reports; the TypeToken subclass keeps ArrayList<ReportInfo> as the
     * target type, so each element becomes a ReportInfo.
     */
    public static List<ReportInfo> parseList(String json) {
        java.lang.reflect.Type type = new TypeToken<ArrayList<ReportInfo>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    public static ReportInfo parse(String json) {
        return new Gson().fromJson(json, ReportInfo.class);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAppName() {
        return appName;
    }

    public String getContact() {
        return contact;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Returns the stored list itself, so any changes the caller makes to it show up in this
     * object.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(userName);
        dest.writeString(discount);
        dest.writeString(platform);
        dest.writeString(url);
        dest.writeString(contact);
        // Written last so that it lines up with the constructor's createStringArrayList call,
        // which is also last.
        dest.writeStringList(imgList);
    }
}
