/*
 * Models a question-and-answer entry with its app, the asking user and a reply list, built either
 * from JSON by the static Gson parsers or from a Parcel. The JSON keys come from the
 * SerializedName annotations. The Parcel layout is set by writeToParcel and must be read back
 * field for field by the Parcel constructor. That layout does not follow the field order: userInfo
 * comes before replyList and replyNum, and appInfo comes last.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class QaInfo implements Parcelable {

    //问答ID
    @SerializedName("commentid")
    private String qaId;
    //应用id
    @SerializedName("appid")
    private String appId;
    @SerializedName("content")
    private String content;
    @SerializedName("score")
    private int score;

    @SerializedName("createtime")
    private long createTime;

    @SerializedName("isoperation")
    private int isOperation;
    //应用信息
    @SerializedName("appinfo")
    private AppInfo appInfo;
    //用户信息
    @SerializedName("userinfo")
    private UserInfo userInfo;
    //回答列表
    @SerializedName("replylist")
    private List<AnswerInfo> replyList;
    /**
     * Stored separately from replyList; nothing in this class keeps it equal to the list's size.
     */
    @SerializedName("replynum")
    private int replyNum;

    public QaInfo() {
    }

    public QaInfo(Parcel in) {
        qaId = in.readString();
        appId = in.readString();
        content = in.readString();
        score = in.readInt();
        createTime = in.readLong();
        isOperation = in.readInt();
        // Uses UserInfo's class loader so the nested Parcelable class can be found; a null written
        // by writeParcelable reads back as null here.
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        // Reads the list that writeTypedList wrote, rebuilding each entry through
        // AnswerInfo.CREATOR; a null list written on the other side comes back as null rather than
        // empty.
        replyList = in.createTypedArrayList(AnswerInfo.CREATOR);
        replyNum = in.readInt();
        // Read last to match writeToParcel, which writes appInfo after replyNum; reading it
        // earlier would misalign every field that follows.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
    }

    public static final Creator<QaInfo> CREATOR = new Creator<QaInfo>() {
        @Override
        public QaInfo createFromParcel(Parcel in) {
            return new QaInfo(in);
        }

        @Override
        public QaInfo[] newArray(int size) {
            return new QaInfo[size];
        }
    };

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<QaInfo> element type at runtime, so
     * Gson builds QaInfo objects instead of generic maps; malformed JSON makes Gson throw
     * JsonSyntaxException.
     */
    public static List<QaInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<QaInfo>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Parses one JSON object into a new QaInfo; keys missing from the JSON leave fields at their
     * Java defaults, such as null strings and zero counts.
     */
    public static QaInfo parse(String json) {
        return new Gson().fromJson(json, QaInfo.class);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setIsOperation(int isOperation) {
        this.isOperation = isOperation;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public void setReplyList(List<AnswerInfo> replyList) {
        this.replyList = replyList;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getContent() {
        return content;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getIsOperation() {
        return isOperation;
    }

    public String getQaId() {
        return qaId;
    }

    public List<AnswerInfo> getReplyList() {
        return replyList;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getScore() {
        return score;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qaId);
        dest.writeString(appId);
        dest.writeString(content);
        dest.writeInt(score);
        dest.writeLong(createTime);
        dest.writeInt(isOperation);
        dest.writeParcelable(userInfo, flags);
        // Writes the list length and then each AnswerInfo in turn; the Parcel constructor must
        // read it with createTypedArrayList at this same position.
        dest.writeTypedList(replyList);
        dest.writeInt(replyNum);
        dest.writeParcelable(appInfo, flags);
    }
}
