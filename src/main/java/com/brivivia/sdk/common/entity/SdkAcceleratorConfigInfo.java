/*
 * Read-only accelerator settings; when unset, open reads 0 and tips reads null.
 */
package com.brivivia.sdk.common.entity;

/**
 * 加速器配置
 */
public class SdkAcceleratorConfigInfo {
    private int open;
    private String tips;

    public int getOpen() {
        return open;
    }

    public String getTips() {
        return tips;
    }
}
