package com.fenvedor.android.base.sdk.listener;

/**
 * The result of a feature's licence check (YTBaseSdk.auth).
 */
public interface OnAuthListener {

    void onSuccess();

    void onError(String message);
}
