/*
 * Gson-mapped module of the Mine page: a title, an image read from the key "imageurl", a JumpInfo
 * read from "actobj", and a nested item that carries only a numeric id.
 */
package com.brivivia.android.common.entity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 我的页面模块
 */
public class PersonalMouleInfo {
    private String title;
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;
    /**
     * Null when the JSON has no "item" key; an item present without an id reads 0 from getId.
     */
    private Item item;

    /**
     * 模块条目
     */
    public static class Item {
        private int id;

        public int getId() {
            return id;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public Item getItem() {
        return item;
    }
}
