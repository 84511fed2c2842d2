/*
 * Read-only title and content text for a floating-window gift prompt; nothing here can set them
 * except reflection.
 */
package com.brivivia.sdk.common.entity;

/**
 * 悬浮窗礼包文案配置
 */
public class FloatWindowGiftCopyConfig {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
