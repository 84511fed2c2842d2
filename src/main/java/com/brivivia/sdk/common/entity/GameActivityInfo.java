/*
 * Carries an activity's id, title and target url as strings and round-trips them through a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 游戏活动
 */
public class GameActivityInfo implements Parcelable {
    private String id;
    private String title;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String url;

    public GameActivityInfo() {
    }

    /**
     * Reads id, title and url in writeToParcel's order. Changing one side without the other puts
     * each string in the wrong field, because the parcel holds no field names.
     */
    protected GameActivityInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances through the protected constructor.
     */
    public static final Creator<GameActivityInfo> CREATOR = new Creator<GameActivityInfo>() {
        @Override
        public GameActivityInfo createFromParcel(Parcel in) {
            return new GameActivityInfo(in);
        }

        @Override
        public GameActivityInfo[] newArray(int size) {
            return new GameActivityInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
