package com.fenvedor.android.base.sdk.callback;

/**
 * The result of an asynchronous SDK call (for example the OAID lookup).
 */
public interface ResultCallback {

    void onSuccess(String result);

    void onError(String message);
}
