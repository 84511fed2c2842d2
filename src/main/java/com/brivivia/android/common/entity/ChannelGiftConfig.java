/*
 * Holds the channel gift settings kept in AppConfig.channelGiftConfig: a show flag and two
 * strings, read by Gson by field name and carried as a Parcelable.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 渠道礼包配置: title is the image URL, content the gift key.
 */
public class ChannelGiftConfig implements Parcelable {
    /**
     * With no show key in the JSON, Gson leaves this false.
     */
    private boolean show;
    private String title;
    private String content;

    public ChannelGiftConfig() {
    }

    protected ChannelGiftConfig(Parcel in) {
        // The boolean travels as one byte: writeToParcel stores 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        show = in.readByte() != 0;
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelGiftConfig> CREATOR = new Creator<ChannelGiftConfig>() {
        @Override
        public ChannelGiftConfig createFromParcel(Parcel in) {
            return new ChannelGiftConfig(in);
        }

        @Override
        public ChannelGiftConfig[] newArray(int size) {
            return new ChannelGiftConfig[size];
        }
    };

    public boolean isShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
