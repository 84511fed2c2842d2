/*
 * Holds one task as Gson reads it by field name; type and status are raw ints and integral a long,
 * each 0 when its key is missing.
 */
package com.brivivia.android.common.entity;

/**
 * 赚钱任务
 */
public class MakeMoneyTaskInfo {
    private String id;
    private int type;
    private String title;
    private String desc;
    private long integral;
    private int status;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public long getIntegral() {
        return integral;
    }

    public int getStatus() {
        return status;
    }
}
