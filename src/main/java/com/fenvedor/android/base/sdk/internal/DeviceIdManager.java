package com.fenvedor.android.base.sdk.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import log.Logger;
import com.fenvedor.android.base.sdk.callback.ResultCallback;
import com.fenvedor.android.oaid.DeviceID;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备唯一标识管理器，统一管理 OAID、UUID、AndroidId 和 DeviceId。
 *
 * <p>各标识的获取优先级：
 * <ul>
 *   <li>OAID：优先从 SharedPreferences 读取，无缓存时异步从系统获取</li>
 *   <li>UUID：SharedPreferences → 外部存储文件 → 本地生成（三级降级）</li>
 *   <li>AndroidId：从系统 ID 获取（需用户隐私协议已同意）</li>
 *   <li>DeviceId：优先取 OAID，OAID 为空时取 AndroidId 或 UUID</li>
 * </ul>
 */
public class DeviceIdManager {

    /** OAID：移动安全联盟定义的匿名设备标识符 */
    private static String oaid;

    /** AndroidId：Android 系统为每个设备分配的唯一 ID */
    private static String androidId;

    /** UUID：基于随机数生成的通用唯一标识符 */
    private static String uuid;

    /** DeviceId：SDK 内部使用的设备唯一标识 */
    private static String deviceId;

    /** UUID 标识是否来自外部存储文件（决定 DeviceId 是否改用 AndroidId） */
    private static boolean uuidFromFile;

    /** 原子布尔值，确保 register 仅初始化 DeviceID 一次 */
    private static final AtomicBoolean registered = new AtomicBoolean(false);

    /** 获取 OAID。 */
    public static String getOaid() {
        return oaid;
    }

    /** 获取 DeviceId。 */
    public static String getDeviceId() {
        return deviceId;
    }

    /**
     * 设置 OAID（异步获取成功后调用）。
     *
     * @param oaid 从系统获取到的 OAID
     * @return OAID 原样返回
     */
    public static String setOaid(String oaid) {
        DeviceIdManager.oaid = oaid;
        return oaid;
    }

    /**
     * 设置 DeviceId（OAID 获取后调用以更新 DeviceId）。
     *
     * @param deviceId 设备标识
     * @return DeviceId 原样返回
     */
    public static String setDeviceId(String deviceId) {
        DeviceIdManager.deviceId = deviceId;
        return deviceId;
    }

    /**
     * 获取 AndroidId。
     *
     * <p>优先从缓存读取，缓存为空则从系统获取。需用户已同意隐私协议。
     *
     * @param context Android 上下文
     * @return AndroidId 字符串，未同意隐私协议则返回空字符串
     */
    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(androidId)) return androidId;
        // 未同意隐私协议，不获取 AndroidId
        boolean isAgree = PreferenceHelper.isPrivacyAgreed();
        if (!isAgree) return "";
        androidId = DeviceID.getAndroidID(context);
        Logger.log("androidId:" + androidId);
        return androidId;
    }

    /**
     * 解析 DeviceId（线程安全）。
     *
     * <p>返回规则：
     * <ul>
     *   <li>优先：OAID</li>
     *   <li>次选：UUID 不是从外部存储文件读取时取 AndroidId（不为空时）</li>
     *   <li>否则：UUID</li>
     * </ul>
     *
     * @param context Android 上下文
     * @return 设备标识字符串
     */
    public static synchronized String resolveDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        // 1. 优先尝试 OAID
        String id = resolveOaid(context);
        if (TextUtils.isEmpty(id)) {
            // 2. OAID 不可用，使用 UUID
            id = resolveUuid(context);
            // 3. UUID 不是从外部存储文件读取时，尝试用 AndroidId 替换
            if (!uuidFromFile) {
                String aid = getAndroidId(context);
                if (!TextUtils.isEmpty(aid)) {
                    id = aid;
                }
            }
        }
        deviceId = id;
        Logger.log("deviceId:" + deviceId);
        return deviceId;
    }

    /**
     * 异步获取 OAID。
     *
     * <p>通过 DeviceID 库获取 OAID，结果通过 ResultCallback 回调返回。
     *
     * @param context  Android 上下文
     * @param callback 结果回调
     */
    public static void fetchOaid(Context context, ResultCallback callback) {
        DeviceID.getOAID(context, new OaidCallback(callback));
    }

    /**
     * 检查是否拥有外部存储读写权限。
     *
     * <p>6.0 以下直接返回 true。
     */
    private static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        int read = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return read == PackageManager.PERMISSION_GRANTED
                && write == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 注册 DeviceID。
     *
     * <p>仅首次调用且 context 为 Application 时生效。
     */
    public static void register(Context context) {
        if (registered.compareAndSet(false, true)) {
            if (context instanceof android.app.Application) {
                DeviceID.register((android.app.Application) context);
            }
        }
    }

    /**
     * 解析 OAID（线程安全）。
     *
     * <ol>
     *   <li>已有内存缓存 → 直接返回</li>
     *   <li>未同意隐私协议 → 返回空字符串</li>
     *   <li>SharedPreferences 有记录 → 读取并返回</li>
     *   <li>无缓存 → 发起异步获取（本次返回空字符串）</li>
     * </ol>
     */
    public static synchronized String resolveOaid(Context context) {
        // 1. 内存缓存命中
        if (!TextUtils.isEmpty(oaid)) return oaid;

        boolean isAgree = PreferenceHelper.isPrivacyAgreed();
        if (!isAgree) return "";

        // 2. 尝试从 SharedPreferences 读取
        oaid = PreferenceHelper.getOaid();
        if (!TextUtils.isEmpty(oaid)) {
            Logger.log("oaid(sp):" + oaid);
            return oaid;
        }

        // 3. 无缓存，异步获取（不阻塞当前线程）
        fetchOaid(context, null);

        return "";
    }

    /**
     * 解析 UUID（线程安全）。
     *
     * <p>三级降级策略：
     * <ol>
     *   <li>内存缓存或 SharedPreferences 已有记录 → 直接返回</li>
     *   <li>外部存储文件（/Android/FenveDor/.id）</li>
     *   <li>上述均无 → 生成随机 UUID 并分别持久化到 SP 和外部文件</li>
     * </ol>
     */
    public static synchronized String resolveUuid(Context context) {
        if (!TextUtils.isEmpty(uuid)) return uuid;
        uuid = PreferenceHelper.getUuid();
        if (!TextUtils.isEmpty(uuid)) return uuid;

        String filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/Android/FenveDor/.id";
        boolean hasPerm = hasStoragePermission(context);
        boolean isMounted = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
        // 有存储权限且 SD 卡就绪时，尝试从文件读取
        if (hasPerm && isMounted) {
            uuid = FileUtils.readFile(filePath);
        }
        if (!TextUtils.isEmpty(uuid)) {
            uuidFromFile = true;
            PreferenceHelper.setUuid(uuid);
            return uuid;
        }
        // 生成全新 UUID 并持久化到两级存储
        uuid = UUID.randomUUID().toString();
        uuidFromFile = false;
        PreferenceHelper.setUuid(uuid);
        if (hasPerm && isMounted) {
            FileUtils.writeFile(filePath, uuid);
        }
        Logger.log("uuid:" + uuid);
        return uuid;
    }
}
