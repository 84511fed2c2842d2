/*
 * A game's rating summary: Gson fills the score and the comment count (JSON key "commentcount"),
 * and Parcelable lets it travel in Intents and Bundles. The Parcel constructor reads the fields in
 * the order writeToParcel writes them: score, then commentCount.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏评分信息
 */
public class ScoreInfo implements Parcelable {
    private String score;
    @SerializedName("commentcount")
    private int commentCount;

    public ScoreInfo() {
    }

    /**
     * Must stay in step with writeToParcel, because a mismatched order would misread every field
     * after it.
     */
    protected ScoreInfo(Parcel in) {
        score = in.readString();
        commentCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(score);
        dest.writeInt(commentCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScoreInfo> CREATOR = new Creator<ScoreInfo>() {
        @Override
        public ScoreInfo createFromParcel(Parcel in) {
            return new ScoreInfo(in);
        }

        @Override
        public ScoreInfo[] newArray(int size) {
            return new ScoreInfo[size];
        }
    };

    public String getScore() {
        return score;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
