/*
 * Carries a pushed question record made of five strings (comment id, app id, content, status and
 * icon), read by Gson from matching lowercase keys. It is also a Parcelable: writeToParcel writes
 * the five strings in a fixed order. The Parcel constructor and readFromParcel each read them back
 * in that order, so a new field must go in the same place in all three.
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

public class AskQuestionPushInfo implements Parcelable {

    @SerializedName("commentid")
    private String commentId;
    @SerializedName("appid")
    private String appId;
    @SerializedName("content")
    private String content;
    /**
     * Status is kept as the raw string from the JSON and is not parsed into a number or an enum.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("icon")
    private String icon;


    public static List<AskQuestionPushInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<AskQuestionPushInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * CREATOR is the public static field Android looks up to rebuild instances; it hands the work
     * to the Parcel constructor.
     */
    public static final Creator<AskQuestionPushInfo> CREATOR = new Creator<AskQuestionPushInfo>() {
        @Override
        public AskQuestionPushInfo createFromParcel(Parcel in) {
            return new AskQuestionPushInfo(in);
        }

        @Override
        public AskQuestionPushInfo[] newArray(int size) {
            return new AskQuestionPushInfo[size];
        }
    };

    /**
     * Refills this instance instead of creating a new one; each readString takes the next string
     * in the Parcel, so the order must match writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        commentId = in.readString();
        appId = in.readString();
        content = in.readString();
        status = in.readString();
        icon = in.readString();
    }

    public AskQuestionPushInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here and come back as null on the reading side.
        dest.writeString(commentId);
        dest.writeString(appId);
        dest.writeString(content);
        dest.writeString(status);
        dest.writeString(icon);
    }

    public AskQuestionPushInfo(Parcel in) {
        commentId = in.readString();
        appId = in.readString();
        content = in.readString();
        status = in.readString();
        icon = in.readString();
    }


    public String getAppId() {
        return appId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }


    public String getIcon() {
        return icon;
    }

    public String getStatus() {
        return status;
    }


    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
