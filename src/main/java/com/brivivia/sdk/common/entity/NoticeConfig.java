package com.brivivia.sdk.common.entity;

/**
 * 公告配置: content is HTML.
 */
public class NoticeConfig {
    private String content;

    public String getContent() {
        return content;
    }
}
