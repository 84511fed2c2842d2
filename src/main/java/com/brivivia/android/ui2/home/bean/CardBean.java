/*
 * Holds one home card as Gson reads it: type selects the card view and data holds what the card
 * shows, with the @SerializedName fields mapped from lower-case JSON keys. The class has getters
 * only, so instances are filled by deserialization.
 */
package com.brivivia.android.ui2.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 首页卡片: type picks the card view, data is what the card shows.
 */
public class CardBean<T> {
    private int type;
    private String title;
    @SerializedName("actiontext")
    private String actionText;
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("btntext")
    private String btnText;
    @SerializedName("displaytype")
    private int displayType;
    @SerializedName("cardconfig")
    private String cardConfig;
    private T data;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getActionText() {
        return actionText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBtnText() {
        return btnText;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getCardConfig() {
        return cardConfig;
    }

    public T getData() {
        return data;
    }
}
