/*
 * Plain holder of a share channel's numeric code and display name; the no-argument constructor
 * leaves them at 0 and null.
 */
package com.brivivia.android.common.entity;

/**
 * 分享渠道
 */
public class ShareChannel {
    private int channel;
    private String name;

    public ShareChannel() {
    }

    public ShareChannel(int channel, String name) {
        this.channel = channel;
        this.name = name;
    }

    public int getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }
}
