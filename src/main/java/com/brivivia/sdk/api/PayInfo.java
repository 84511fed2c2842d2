package com.brivivia.sdk.api;

/**
 * A payment the game or the box asks the SDK to take. Money is in cents.
 */
public class PayInfo {

    private String appId;
    private String goodsId;
    private String altId;
    private int payMoney;
    private String payExtra;
    private String payReserve;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setAltId(String altId) {
        this.altId = altId;
    }

    /**
     * The money to pay, as setPayMoney.
     */
    public void setAmount(int amount) {
        this.payMoney = amount;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayExtra(String payExtra) {
        this.payExtra = payExtra;
    }

    public void setPayReserve(String payReserve) {
        this.payReserve = payReserve;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getPayMoney() {
        return payMoney;
    }
}
