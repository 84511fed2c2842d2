/*
 * Groups an AppInfo, a UserInfo and a CommentInfo for one review entry, filled by Gson from the
 * appinfo, userinfo and comment keys. Parcelling writes each nested object with writeParcelable,
 * which records its class name. The Parcel constructor reads them back in the same order and uses
 * a class loader to resolve that name.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 统一的点评数据结构对象
 */
public class AmwayInfo implements Parcelable {
    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    @SerializedName("comment")
    private CommentInfo commentInfo;

    public static List<AmwayInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<AmwayInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static final Creator<AmwayInfo> CREATOR = new Creator<AmwayInfo>() {
        @Override
        public AmwayInfo createFromParcel(Parcel in) {
            return new AmwayInfo(in);
        }

        @Override
        public AmwayInfo[] newArray(int size) {
            return new AmwayInfo[size];
        }
    };


    public AmwayInfo() {
    }

    public AmwayInfo(Parcel in) {
        // Each readParcelable call takes one nested object, so the three calls must stay in the
        // order appInfo, userInfo, commentInfo that writeToParcel uses. A null nested object is
        // written and read back as null.
        appInfo = in.readParcelable(AmwayInfo.class.getClassLoader());
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        commentInfo = in.readParcelable(CommentInfo.class.getClassLoader());
    }

    public static AmwayInfo fromJson(String json) {
        return new Gson().fromJson(json, AmwayInfo.class);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public CommentInfo getCommentInfo() {
        return commentInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setCommentInfo(CommentInfo commentInfo) {
        this.commentInfo = commentInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on so that each nested object is written in the same context as
        // this one.
        dest.writeParcelable(appInfo, flags);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(commentInfo, flags);
    }
}
