/*
 * Describes one red-dot badge: a module id, a state, an unread count and a version string, parsed
 * from JSON by the static Gson helpers or passed through a Parcel. The three ints go first, in the
 * order modId, state, unReadNum, followed by the version string. The Parcel constructor relies on
 * exactly that sequence.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RedDotInfo implements Parcelable {

    // 红点类型
    @SerializedName("modid")
    private int modId;

    @SerializedName("state")
    private int state;
    // 未读数量
    @SerializedName("unreadnum")
    private int unReadNum;
    // 红点版本号
    @SerializedName("version")
    private String version;

    public RedDotInfo() {
    }

    public RedDotInfo(Parcel in) {
        modId = in.readInt();
        state = in.readInt();
        unReadNum = in.readInt();
        version = in.readString();
    }

    public static final Creator<RedDotInfo> CREATOR = new Creator<RedDotInfo>() {
        @Override
        public RedDotInfo createFromParcel(Parcel in) {
            return new RedDotInfo(in);
        }

        @Override
        public RedDotInfo[] newArray(int size) {
            return new RedDotInfo[size];
        }
    };

    /**
     * Builds a TypeToken for ArrayList<RedDotInfo> so that Gson keeps the element type and returns
     * RedDotInfo objects; a JSON array of two objects yields a two-element list.
     */
    public static List<RedDotInfo> parseList(String json) {
        java.lang.reflect.Type type = new TypeToken<ArrayList<RedDotInfo>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Maps a single JSON object; if the unreadnum key is missing, unReadNum stays at 0.
     */
    public static RedDotInfo parse(String json) {
        return new Gson().fromJson(json, RedDotInfo.class);
    }

    public int getModId() {
        return modId;
    }

    public int getState() {
        return state;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public String getVersion() {
        return version;
    }

    public void setModId(int modId) {
        this.modId = modId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor: three ints, then one string.
        dest.writeInt(modId);
        dest.writeInt(state);
        dest.writeInt(unReadNum);
        dest.writeString(version);
    }
}
