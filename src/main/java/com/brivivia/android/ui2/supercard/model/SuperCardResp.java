/*
 * Page data read by Gson. Multiword fields map to lowercase JSON keys through SerializedName, and
 * the rest are read by field name. Every field has only a getter except status, whose setter lets
 * the value be changed after parsing.
 */
package com.brivivia.android.ui2.supercard.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 超级省钱卡页面数据: status 2/4 have a bonus to receive, 3 opens the card.
 */
public class SuperCardResp {
    private int status;
    @SerializedName("savedmoney")
    private String savedMoney;
    @SerializedName("carddesc")
    private String cardDesc;
    @SerializedName("privilegedesc")
    private String privilegeDesc;
    private String rules;
    @SerializedName("bonushint")
    private String bonusHint;
    @SerializedName("bonusinfo")
    private SuperCardBonusInfo bonusInfo;
    /**
     * Both option lists have the list type that SuperCardItemView.setDatas accepts, and that
     * method treats a null list as empty.
     */
    @SerializedName("normalitems")
    private List<SuperCardItemInfo> normalItems;
    @SerializedName("advanceditems")
    private List<SuperCardItemInfo> advancedItems;
    /**
     * Has the element type taken by SuperCardListDialog.show and SuperCardPrivilegeView.setDatas.
     * The dialog skips a null list, and the privilege view clears itself on one.
     */
    @SerializedName("bonuscardlist")
    private List<SuperCardItemInfo> bonusCardList;
    private List<SuperCardItemInfo> privileges;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSavedMoney() {
        return savedMoney;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public String getPrivilegeDesc() {
        return privilegeDesc;
    }

    public String getRules() {
        return rules;
    }

    public String getBonusHint() {
        return bonusHint;
    }

    public SuperCardBonusInfo getBonusInfo() {
        return bonusInfo;
    }

    public List<SuperCardItemInfo> getNormalItems() {
        return normalItems;
    }

    public List<SuperCardItemInfo> getAdvancedItems() {
        return advancedItems;
    }

    public List<SuperCardItemInfo> getBonusCardList() {
        return bonusCardList;
    }

    public List<SuperCardItemInfo> getPrivileges() {
        return privileges;
    }
}
