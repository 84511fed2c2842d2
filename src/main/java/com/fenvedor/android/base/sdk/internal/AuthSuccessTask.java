package com.fenvedor.android.base.sdk.internal;

import com.fenvedor.android.base.sdk.YTBaseSdk;
import com.fenvedor.android.base.sdk.listener.OnAuthListener;

/**
 * 认证成功后回调 OnAuthListener.onSuccess 的任务。
 *
 * <p>仅供 SdkRequester 内部使用。
 */
class AuthSuccessTask implements Runnable {

    /** 功能模块 ID */
    public final int feature;

    /**
     * 构造方法。
     *
     * @param feature 功能模块 ID，用于从全局注册表中查找对应的 OnAuthListener
     */
    public AuthSuccessTask(int feature) {
        this.feature = feature;
    }

    @Override
    public void run() {
        OnAuthListener listener = (OnAuthListener) YTBaseSdk.authListenerMap.get(feature);
        if (listener != null) {
            listener.onSuccess();
        }
    }
}
