/*
 * Holds one issue entry with a title, a description and a JumpInfo jump target from the actobj
 * key. Gson parses it through parseList or parseInfo, and it is passed between components as a
 * Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 问题信息
 */

public class IssueInfo implements Parcelable {
    /**
     * 信息标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 信息描述
     */
    @SerializedName("description")
    private String description;

    /**
     * 跳转信息
     */
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * Reads title, description and then the jump info, the same order writeToParcel uses.
     */
    public IssueInfo(Parcel source) {
        this.title = source.readString();
        this.description = source.readString();
        // Uses JumpInfo's class loader so the nested Parcelable can be rebuilt; a null jump info
        // written by writeParcelable reads back as null.
        this.jumpInfo = source.readParcelable(JumpInfo.class.getClassLoader());
    }

    public IssueInfo() {
    }

    public static List<IssueInfo> parseList(String jsonStr) {
        // TypeToken keeps ArrayList<IssueInfo> through erasure. Gson returns null for null input
        // and throws JsonSyntaxException on malformed JSON.
        Type objType = new TypeToken<ArrayList<IssueInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, objType);
    }

    public static IssueInfo parseInfo(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, IssueInfo.class);
    }

    public static final Creator<IssueInfo> CREATOR = new Creator<IssueInfo>() {

        @Override
        public IssueInfo createFromParcel(Parcel source) {
            return new IssueInfo(source);
        }

        @Override
        public IssueInfo[] newArray(int size) {
            return new IssueInfo[size];
        }

    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Writes the jump info with its class name so readParcelable can find its CREATOR; null is
        // allowed.
        dest.writeParcelable(this.jumpInfo, flags);
    }

    public String getDescription() {
        return description;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Replaces the jump target; a null value is parcelled and read back as null.
     */
    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
