/*
 * Holds one game's welfare coin value, which Gson reads from the welfarecoin key as a string.
 */
package com.brivivia.android.ui2.play_without_worry.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 放心玩单个游戏配置
 */
public class PlayWithoutWorrySingleGameConfigInfo {
    @SerializedName("welfarecoin")
    private String welfareCoin;

    public String getWelfareCoin() {
        return welfareCoin;
    }
}
