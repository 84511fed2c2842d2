/*
 * Holds a chat group's id and name. Gson maps the JSON key "groupid" onto groupId, and both
 * strings travel through a Parcel with the id first and the name second.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏聊天群信息
 */
public class GameChatGroupInfo implements Parcelable {
    /**
     * The annotation is needed because the JSON key is all lowercase; without it Gson would leave
     * groupId null.
     */
    @SerializedName("groupid")
    private String groupId;
    private String name;

    public GameChatGroupInfo() {
    }

    /**
     * Must mirror writeToParcel: groupId first, then name.
     */
    protected GameChatGroupInfo(Parcel in) {
        groupId = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameChatGroupInfo> CREATOR = new Creator<GameChatGroupInfo>() {
        @Override
        public GameChatGroupInfo createFromParcel(Parcel in) {
            return new GameChatGroupInfo(in);
        }

        @Override
        public GameChatGroupInfo[] newArray(int size) {
            return new GameChatGroupInfo[size];
        }
    };

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }
}
