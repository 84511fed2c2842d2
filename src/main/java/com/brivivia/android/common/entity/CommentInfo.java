/*
 * Holds one comment as four strings, id, content, score and time, filled by Gson under those key
 * names and carried as a Parcelable whose read order matches its write order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 点评
 */
public class CommentInfo implements Parcelable {
    private String id;
    private String content;
    /**
     * Score and time stay text as the server sent them; nothing here parses them into a number or
     * a date, so callers must do that themselves.
     */
    private String score;
    private String time;

    public CommentInfo() {
    }

    protected CommentInfo(Parcel in) {
        id = in.readString();
        content = in.readString();
        score = in.readString();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(content);
        dest.writeString(score);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommentInfo> CREATOR = new Creator<CommentInfo>() {
        @Override
        public CommentInfo createFromParcel(Parcel in) {
            return new CommentInfo(in);
        }

        @Override
        public CommentInfo[] newArray(int size) {
            return new CommentInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getScore() {
        return score;
    }

    public String getTime() {
        return time;
    }
}
