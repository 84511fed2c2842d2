/*
 * Models one page of a cloud game search result: the keyword, the page index, the list of matching
 * games and a list of played games, each game an AppInfo. parseJson builds an instance from a JSON
 * string with Gson, and the Parcelable methods copy it between components. The Parcel constructor
 * and readFromParcel read the four fields in the order writeToParcel writes them, so any new field
 * must be added to all three.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudAppSearchResp implements Parcelable {

    @SerializedName("keyword")
    private String keyword;
    @SerializedName("pageindex")
    private int pageIndex;
    @SerializedName("list")
    private List<AppInfo> cloudGameList;
    @SerializedName("playgame_list")
    private List<AppInfo> playedGameList;

    public CloudAppSearchResp() {
    }

    public CloudAppSearchResp(Parcel in) {
        keyword = in.readString();
        pageIndex = in.readInt();
        // createTypedArrayList rebuilds each AppInfo through its CREATOR. A list written as null
        // by writeTypedList comes back as null rather than empty.
        cloudGameList = in.createTypedArrayList(AppInfo.CREATOR);
        playedGameList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    public static final Creator<CloudAppSearchResp> CREATOR = new Creator<CloudAppSearchResp>() {
        @Override
        public CloudAppSearchResp createFromParcel(Parcel in) {
            return new CloudAppSearchResp(in);
        }

        @Override
        public CloudAppSearchResp[] newArray(int size) {
            return new CloudAppSearchResp[size];
        }
    };

    /**
     * Returns null after printing the stack trace if parsing throws, so callers must check the
     * result. A key missing from the JSON leaves that field at its default, for example pageIndex
     * 0 and null lists.
     */
    public static CloudAppSearchResp parseJson(String json) {
        try {
            return new Gson().fromJson(json, CloudAppSearchResp.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setCloudGameList(List<AppInfo> cloudGameList) {
        this.cloudGameList = cloudGameList;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPlayedGameList(List<AppInfo> playedGameList) {
        this.playedGameList = playedGameList;
    }

    public List<AppInfo> getCloudGameList() {
        return cloudGameList;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<AppInfo> getPlayedGameList() {
        return playedGameList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        keyword = in.readString();
        pageIndex = in.readInt();
        cloudGameList = in.createTypedArrayList(AppInfo.CREATOR);
        playedGameList = in.createTypedArrayList(AppInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeInt(pageIndex);
        dest.writeTypedList(cloudGameList);
        dest.writeTypedList(playedGameList);
    }
}
