/*
 * Holds the title, body text and download URL of a tip prompt. Gson fills downloadUrl from the
 * JSON key "downloadurl", while title and content use their field names. The three strings
 * round-trip through a Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 下载盒子提示
 */
public class DownloadAppTipInfo implements Parcelable {
    private String title;
    private String content;
    /**
     * Without this annotation Gson would look for the key "downloadUrl" and leave the field null.
     */
    @SerializedName("downloadurl")
    private String downloadUrl;

    public DownloadAppTipInfo() {
    }

    /**
     * Must read title, content and downloadUrl in the same order writeToParcel writes them, or the
     * strings land in the wrong fields.
     */
    protected DownloadAppTipInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        downloadUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(downloadUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadAppTipInfo> CREATOR = new Creator<DownloadAppTipInfo>() {
        @Override
        public DownloadAppTipInfo createFromParcel(Parcel in) {
            return new DownloadAppTipInfo(in);
        }

        @Override
        public DownloadAppTipInfo[] newArray(int size) {
            return new DownloadAppTipInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
