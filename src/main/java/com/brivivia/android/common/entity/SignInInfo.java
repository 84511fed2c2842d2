/*
 * Holds one sign-in entry: a state, a points value, a day string and a money-tag flag. Gson
 * decodes it from JSON, and the object is parceled for passing between components. The parcel
 * order is day, isMoneyTag, state, scoreObtain, which differs from the order the fields are
 * declared in. writeToParcel writes in that order, and the Parcel constructor, reached through
 * CREATOR, reads it back the same way.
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
 * 签到信息
 */
public class SignInInfo implements Parcelable {
    /**
     * 状态
     */
    @SerializedName("state")
    private int state;
    /**
     * 签到获取积分
     */
    @SerializedName("sorceobtain")
    private int scoreObtain;
    /**
     * 当天日期
     */
    @SerializedName("day")
    private String day;
    @SerializedName("ismoneytag")
    private int isMoneyTag;

    public SignInInfo() {
    }

    public static SignInInfo fromJson(String json) {
        return new Gson().fromJson(json, SignInInfo.class);
    }

    public static List<SignInInfo> parseList(String json) {
        // The TypeToken keeps the element type past erasure, so the list holds SignInInfo objects.
        Type type = new TypeToken<ArrayList<SignInInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public String getDay() {
        return day;
    }

    public int getIsMoneyTag() {
        return isMoneyTag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getScoreObtain() {
        return scoreObtain;
    }

    public int getState() {
        return state;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setIsMoneyTag(int isMoneyTag) {
        this.isMoneyTag = isMoneyTag;
    }

    public void setScoreObtain(int scoreObtain) {
        this.scoreObtain = scoreObtain;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: day "d", tag 1, state 0 and points 5 are written as a string then ints 1, 0, 5.
        // The constructor assigns the first int to isMoneyTag and the second to state only because
        // it reads in this same order.
        dest.writeString(day);
        dest.writeInt(isMoneyTag);
        dest.writeInt(state);
        dest.writeInt(scoreObtain);
    }

    public static final Parcelable.Creator<SignInInfo> CREATOR = new Parcelable.Creator<SignInInfo>() {
        public SignInInfo createFromParcel(Parcel in) {
            return new SignInInfo(in);
        }

        public SignInInfo[] newArray(int size) {
            return new SignInInfo[size];
        }
    };

    /**
     * Must mirror writeToParcel exactly. Swapping any two of the int reads would silently exchange
     * their values.
     */
    public SignInInfo(Parcel in) {
        day = in.readString();
        isMoneyTag = in.readInt();
        state = in.readInt();
        scoreObtain = in.readInt();
    }
}
