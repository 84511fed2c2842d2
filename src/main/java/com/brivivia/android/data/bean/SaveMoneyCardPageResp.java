/*
 * Read-only page data: one recommended Coupon with id, money, limit and title. Nothing here
 * assigns these fields, so each getter returns null or 0 until the object is filled from outside.
 */
package com.brivivia.android.data.bean;

/**
 * 省钱卡页面数据
 */
public class SaveMoneyCardPageResp {
    private Coupon coupon;

    /**
     * 推荐优惠券
     */
    public static class Coupon {
        private String id;
        private String money;
        private int limit;
        private String title;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }

        public int getLimit() {
            return limit;
        }

        public String getTitle() {
            return title;
        }
    }

    public Coupon getCoupon() {
        return coupon;
    }
}
