/*
 * Holds one user's ranking row, read from JSON by Gson through parse or parseList and passed
 * between Android components as a Parcelable. A Parcel carries no field names, so the Parcel
 * constructor and writeToParcel must handle the ten fields in the same order. CREATOR is what
 * Android uses to rebuild instances from a Parcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.MedalInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserRankingInfo implements Parcelable {
    @SerializedName("notitle")
    private String noTitle;

    @SerializedName("score")
    private int score;

    @SerializedName("medallist")
    private List<MedalInfo> medalList;

    @SerializedName("signintotal")
    private int signintotal;

    @SerializedName("type")
    private int type;

    /**
     * These defaults come from the no-arg constructor, which Gson uses, so they survive when the
     * JSON lacks the key; a Parcel holding null overwrites them with null.
     */
    @SerializedName("headurl")
    private String userHeadUrl = "";

    @SerializedName("userid")
    private String userId = "0";

    @SerializedName("username")
    private String userName = "";

    @SerializedName("vip")
    private int vipGrade;

    @SerializedName("no")
    private int no;

    public UserRankingInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, userId, userName, userHeadUrl,
     * vipGrade, medalList, no, score, signintotal, noTitle. A new field has to go in at the same
     * spot in both methods.
     */
    public UserRankingInfo(Parcel in) {
        type = in.readInt();
        userId = in.readString();
        userName = in.readString();
        userHeadUrl = in.readString();
        vipGrade = in.readInt();
        // Pairs with writeTypedList; a null list written there comes back as null here, not as an
        // empty list.
        medalList = in.createTypedArrayList(MedalInfo.CREATOR);
        no = in.readInt();
        score = in.readInt();
        signintotal = in.readInt();
        noTitle = in.readString();
    }

    public static final Creator<UserRankingInfo> CREATOR = new Creator<UserRankingInfo>() {
        @Override
        public UserRankingInfo createFromParcel(Parcel in) {
            return new UserRankingInfo(in);
        }

        @Override
        public UserRankingInfo[] newArray(int size) {
            return new UserRankingInfo[size];
        }
    };

    /**
     * Uses a new Gson on each call; a null or empty string yields null rather than an instance.
     */
    public static UserRankingInfo parse(String json) {
        Gson g = new Gson();
        return g.fromJson(json, UserRankingInfo.class);
    }

    public void setNoTitle(String noTitle) {
        this.noTitle = noTitle;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<MedalInfo> getMedalList() {
        return this.medalList;
    }

    public void setSignintotal(int signintotal) {
        this.signintotal = signintotal;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    public int getNo() {
        return this.no;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNoTitle() {
        return this.noTitle;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getScore() {
        return this.score;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    public int getSignintotal() {
        return this.signintotal;
    }

    public int getType() {
        return this.type;
    }

    public String getUserHeadUrl() {
        return this.userHeadUrl;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public int getVipGrade() {
        return this.vipGrade;
    }

    public void setMedalList(List<MedalInfo> medalList) {
        this.medalList = medalList;
    }

    public void setNo(int no) {
        this.no = no;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the format that the Parcel constructor reads back.
        dest.writeInt(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userHeadUrl);
        dest.writeInt(this.vipGrade);
        dest.writeTypedList(this.medalList);
        dest.writeInt(this.no);
        dest.writeInt(this.score);
        dest.writeInt(this.signintotal);
        dest.writeString(this.noTitle);
    }

    public static List<UserRankingInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the ArrayList<UserRankingInfo> type at run time,
        // so Gson builds UserRankingInfo elements instead of generic maps.
        Type listType = new TypeToken<ArrayList<UserRankingInfo>>() {
        }.getType();
        Gson g = new Gson();
        return g.fromJson(json, listType);
    }
}
