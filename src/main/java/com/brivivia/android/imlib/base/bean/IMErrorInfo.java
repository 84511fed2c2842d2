/*
 * Holds an IM error's numeric code and message, exposed only through getters.
 */
package com.brivivia.android.imlib.base.bean;

/**
 * IM 错误信息
 */
public class IMErrorInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
