/*
 * Receives the result of an asynchronous OAID lookup, stores a usable value through
 * DeviceIdManager and PreferenceHelper, and reports success or failure to an optional
 * ResultCallback.
 */
package com.fenvedor.android.base.sdk.internal;

import android.text.TextUtils;

import log.Logger;
import com.fenvedor.android.base.sdk.callback.ResultCallback;
import com.fenvedor.android.oaid.IGetter;

/**
 * OAID 异步获取的内部回调实现。
 *
 * <p>获取 OAID 成功或失败后分别持久化结果并通知外部 ResultCallback。
 * 仅供 DeviceIdManager 内部使用。
 */
class OaidCallback implements IGetter {

    /** 外部传入的结果回调 */
    public final ResultCallback callback;

    /**
     * 构造方法。
     *
     * @param callback 外部结果回调，获取结果后通知调用方
     */
    public OaidCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOAIDGetComplete(String s) {
        // The raw value is stored first and checked afterwards. An empty value or one starting
        // with 000000 is reset to an empty string and not saved, so a later resolveOaid starts a
        // new lookup.
        DeviceIdManager.setOaid(s);
        // 无效 OAID 处理（为空或以 "000000" 开头视为无效）
        if (TextUtils.isEmpty(DeviceIdManager.getOaid())
                || DeviceIdManager.getOaid().startsWith("000000")) {
            DeviceIdManager.setOaid("");
        } else {
            PreferenceHelper.setOaid(DeviceIdManager.getOaid());
            Logger.log("oaid(api):" + DeviceIdManager.getOaid());
            // 重置 deviceId，后续将使用 OAID 作为设备标识
            DeviceIdManager.setDeviceId(DeviceIdManager.getOaid());
            Logger.log("deviceId(update):" + DeviceIdManager.getDeviceId());
        }
        // resolveOaid passes a null callback, so only callers that go through fetchOaid with their
        // own callback are notified.
        if (callback != null) {
            if (!TextUtils.isEmpty(DeviceIdManager.getOaid())) {
                callback.onSuccess(DeviceIdManager.getOaid());
            } else {
                callback.onError("oaid is empty");
            }
        }
    }

    @Override
    public void onOAIDGetError(Exception e) {
        // A failed lookup leaves the stored OAID and deviceId as they were.
        if (callback != null) {
            callback.onError(e.getMessage());
        }
    }
}
