/*
 * Describes a navigation target: an int type plus id, url, title, content, an open-in-box flag and
 * a local source tag. Instances come from Gson, either directly or through fromJson, which turns
 * any parse failure into null. They can be parcelled in a fixed seven-field order. Setters for
 * type, url, openBox and localSource let callers adjust a target after parsing.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 跳转信息: type picks the destination, the other fields are its data.
 */
public class JumpInfo implements Parcelable {
    /**
     * Stays 0 when absent from the JSON; what each value means is decided by the code that
     * dispatches on it.
     */
    private int type;
    private String id;
    private String url;
    private String title;
    private String content;
    @SerializedName("openbox")
    private int openBox; // 1: open in the box app
    @SerializedName("localsource")
    private String localSource; // 本地来源, set by the caller

    public JumpInfo() {
    }

    /**
     * Reads type, four strings, openBox and localSource in writeToParcel's order. The two ints sit
     * at fixed positions, so moving one on only one side would misread every later value.
     */
    protected JumpInfo(Parcel in) {
        type = in.readInt();
        id = in.readString();
        url = in.readString();
        title = in.readString();
        content = in.readString();
        openBox = in.readInt();
        localSource = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(openBox);
        dest.writeString(localSource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel in) {
            return new JumpInfo(in);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };

    /**
     * Null, empty or malformed JSON gives null.
     */
    public static JumpInfo fromJson(String json) {
        // Builds a new Gson on every call. Any exception is swallowed and yields null, including
        // one for a number field given non-numeric text, so callers must null-check the result.
        try {
            return new Gson().fromJson(json, JumpInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getOpenBox() {
        return openBox;
    }

    public void setOpenBox(int openBox) {
        this.openBox = openBox;
    }

    public String getLocalSource() {
        return localSource;
    }

    public void setLocalSource(String localSource) {
        this.localSource = localSource;
    }
}
