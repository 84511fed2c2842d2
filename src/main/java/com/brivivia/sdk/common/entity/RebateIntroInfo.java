/*
 * Holds two text values, "apply" and "history", parsed from JSON with Gson and passed between
 * components as a Parcelable. writeToParcel writes apply and then history, and the Parcel
 * constructor reads them back in that order. parseList and fromJson do not catch Gson errors.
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
 * 返利说明信息
 */
public class RebateIntroInfo implements Parcelable {

    public static final Creator<RebateIntroInfo> CREATOR = new Creator<RebateIntroInfo>() {
        @Override
        public RebateIntroInfo createFromParcel(Parcel in) {
            return new RebateIntroInfo(in);
        }

        @Override
        public RebateIntroInfo[] newArray(int size) {
            return new RebateIntroInfo[size];
        }
    };

    /**
     * The TypeToken subclass keeps the element type, so Gson builds RebateIntroInfo objects; null
     * input gives a null list, not an empty one.
     */
    public static List<RebateIntroInfo> parseList(String json) {
        Type listType = new TypeToken<ArrayList<RebateIntroInfo>>() {
        }.getType();
        return new Gson().fromJson(json, listType);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(apply);
        parcel.writeString(history);
    }

    public RebateIntroInfo(Parcel in) {
        apply = in.readString();
        history = in.readString();
    }

    /**
     * Keys missing from the JSON leave the matching field null.
     */
    public static RebateIntroInfo fromJson(String data) {
        return new Gson().fromJson(data, RebateIntroInfo.class);
    }

    public String getApply() {
        return apply;
    }

    public RebateIntroInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHistory() {
        return history;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    @SerializedName("apply")
    private String apply;

    @SerializedName("history")
    private String history;


}
