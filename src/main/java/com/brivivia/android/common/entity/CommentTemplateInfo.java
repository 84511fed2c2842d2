/*
 * Holds one comment template read by Gson from the keys templateid, title and content; it is not
 * Parcelable, so it cannot go into an Intent as one.
 */
package com.brivivia.android.common.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 点评模板
 */
public class CommentTemplateInfo {
    @SerializedName("templateid")
    private String templateId;
    private String title;
    private String content;

    public String getTemplateId() {
        return templateId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
