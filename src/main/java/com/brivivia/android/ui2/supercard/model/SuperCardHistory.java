/*
 * One purchase record read as three plain strings; price and time are kept as delivered, not
 * parsed.
 */
package com.brivivia.android.ui2.supercard.model;

/**
 * 超级卡购买记录
 */
public class SuperCardHistory {
    private String name;
    private String price;
    private String time;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
