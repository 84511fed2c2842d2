/*
 * Models one answer as Gson reads it: the answer id from the commentid key, plus app id, text,
 * level, praise and great flags, praise count, score and the author's UserInfo. It also moves
 * through Android components as a Parcelable. The Parcel constructor must read the nine fields in
 * the order writeToParcel writes them: four strings, four ints, then the nested UserInfo.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AnswerInfo implements Parcelable {

    /**
     * Named answerId in Java but bound to the JSON key commentid.
     */
    @SerializedName("commentid")
    private String answerId;

    @SerializedName("appid")
    private String appId;

    @SerializedName("content")
    private String content;

    @SerializedName("level")
    private String level;

    /**
     * Stored as an int, not a boolean, exactly as the JSON gives it; a missing key leaves 0, as
     * with the other int fields.
     */
    @SerializedName("ispraise")
    private int isPraise;

    @SerializedName("praisenum")
    private int praiseNum;

    @SerializedName("isgreat")
    private int isGreat;

    @SerializedName("score")
    private int score;

    @SerializedName("userinfo")
    private UserInfo userInfo;

    /**
     * Expects a JSON array; the TypeToken keeps AnswerInfo as the element type, so each item is
     * built as an AnswerInfo. Gson returns null for null input.
     */
    public static List<AnswerInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<AnswerInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static final Creator<AnswerInfo> CREATOR = new Creator<AnswerInfo>() {
        @Override
        public AnswerInfo createFromParcel(Parcel in) {
            return new AnswerInfo(in);
        }

        @Override
        public AnswerInfo[] newArray(int size) {
            return new AnswerInfo[size];
        }
    };

    public AnswerInfo(Parcel in) {
        answerId = in.readString();
        appId = in.readString();
        content = in.readString();
        level = in.readString();
        isPraise = in.readInt();
        praiseNum = in.readInt();
        isGreat = in.readInt();
        score = in.readInt();
        // Read last because writeToParcel writes the UserInfo last; reading it any earlier would
        // put values in the wrong fields.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
    }

    public AnswerInfo() {
    }

    public static AnswerInfo fromJson(String json) {
        return new Gson().fromJson(json, AnswerInfo.class);
    }

    public void setIsGreat(int isGreat) {
        this.isGreat = isGreat;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppId() {
        return appId;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getContent() {
        return content;
    }

    public int getIsGreat() {
        return isGreat;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getLevel() {
        return level;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getScore() {
        return score;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answerId);
        dest.writeString(appId);
        dest.writeString(content);
        dest.writeString(level);
        dest.writeInt(isPraise);
        dest.writeInt(praiseNum);
        dest.writeInt(isGreat);
        dest.writeInt(score);
        // The nested UserInfo goes through writeParcelable, which stores its class name so the
        // reading side can recreate it.
        dest.writeParcelable(userInfo, flags);
    }
}
