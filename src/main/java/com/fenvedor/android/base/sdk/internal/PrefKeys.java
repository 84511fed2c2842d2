package com.fenvedor.android.base.sdk.internal;

/**
 * SharedPreferences 键名常量集合。
 */
public interface PrefKeys {

    /** 用户是否已同意隐私协议 */
    String KEY_AGREE_PRIVACY = "yt_agree_privacy";

    /** UUID 标识 */
    String KEY_UUID = "yt_uuid";

    /** OAID 标识 */
    String KEY_OAID = "yt_oaid";

    /** 前缀，后拼接 feature ID，存放各功能模块的 URL */
    String KEY_URL = "yt_url";
}
