/*
 * Holds one exit window entry, with tip text, button text, icon URL and a jump target, as Gson
 * reads it for AppConfig.exitWindowInfos; it is carried between components as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 退出挽留窗口
 */
public class ExitWindowInfo implements Parcelable {
    private String tips;
    @SerializedName("buttontext")
    private String buttonText;
    @SerializedName("iconurl")
    private String iconUrl;
    /**
     * Read from the key actobj, the same key BannerInfo and FestivalPopInfo use for their
     * JumpInfo.
     */
    @SerializedName("actobj")
    private JumpInfo jumpTarget;

    public ExitWindowInfo() {
    }

    protected ExitWindowInfo(Parcel in) {
        tips = in.readString();
        buttonText = in.readString();
        iconUrl = in.readString();
        // Read last because writeToParcel writes it last; the JumpInfo class loader rebuilds it,
        // and a null target comes back as null.
        jumpTarget = in.readParcelable(JumpInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tips);
        dest.writeString(buttonText);
        dest.writeString(iconUrl);
        dest.writeParcelable(jumpTarget, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExitWindowInfo> CREATOR = new Creator<ExitWindowInfo>() {
        @Override
        public ExitWindowInfo createFromParcel(Parcel in) {
            return new ExitWindowInfo(in);
        }

        @Override
        public ExitWindowInfo[] newArray(int size) {
            return new ExitWindowInfo[size];
        }
    };

    public String getTips() {
        return tips;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public JumpInfo getJumpTarget() {
        return jumpTarget;
    }
}
