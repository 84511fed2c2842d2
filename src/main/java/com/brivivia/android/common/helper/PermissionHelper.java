/*
 * Requests Android runtime permissions by request code through one shared instance.
 * requestPermission picks the permission set for the code and answers at once if all are already
 * granted. Otherwise it stores the callback under that code, registers itself with the top
 * BaseActivity and asks the system, for most codes after an explanation dialog.
 * onRequestPermissionsResult then takes the callback out of pendingCallbacks, may first point the
 * user to the app's settings, and reports one boolean.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.common.ImageStorage;
import dialog.ConfirmDialog;
import app.config.AppContext;
import stack.ActivityStack;

public class PermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * These codes are also the case labels in requestPermission's switch and the keys of both
     * pending maps.
     */
    public static final int REQUEST_CODE_CALENDAR = 4;
    public static final int REQUEST_CODE_CAMERA = 3;
    public static final int REQUEST_CODE_MEDIA = 5;
    public static final int REQUEST_CODE_STORAGE = 1;
    public static final int REQUEST_CODE_WRITE_STORAGE = 2;
    /**
     * Code 1 and code 2 ask for the same permission; code 1 differs by dropping it on newer
     * systems and by skipping the explanation dialog.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] WRITE_STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    public static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};
    public static final String[] CALENDAR_PERMISSIONS = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
    /**
     * None of these has an entry in getPermissionDescription, so a settings message for them shows
     * empty descriptions.
     */
    public static final String[] MEDIA_PERMISSIONS = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"};
    /**
     * An empty set passes hasPermissions, so the callback gets true without the system being
     * asked.
     */
    public static final String[] EMPTY_PERMISSIONS = new String[0];
    public static PermissionHelper instance;
    /**
     * Keyed by request code, so a second request with the same code before the first result
     * replaces the earlier callback, which then never fires.
     */
    public HashMap<Integer, PermissionCallback> pendingCallbacks = new HashMap<>();
    public HashMap<Integer, String[]> pendingRequests = new HashMap<>();

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    public final String buildRationaleMessage(List<String> denied) {
        StringBuilder msg;
        if (denied.size() > 1) {
            msg = new StringBuilder("使用此功能需要以下权限:\n");
            int index = 0;
            while (true) {
                int i = index;
                if (i < denied.size()) {
                    String permission = denied.get(i);
                    // The 1-based number shown also becomes the next index, which advances the
                    // loop.
                    int itemNumber = i + 1;
                    msg.append(itemNumber).append("、").append(getPermissionDescription(permission));
                    if (i < denied.size() - 1) {
                        msg.append("\n");
                    }
                    index = itemNumber;
                } else {
                    return msg.toString();
                }
            }
        } else {
            return "使用此功能需开启" + getPermissionDescription(denied.get(0)) + "权限!";
        }
    }

    public static PermissionHelper getInstance() {
        // Created on the first call and kept afterwards.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                instance = new PermissionHelper();
            }
        }
        return instance;
    }

    public final String getPermissionDescription(String permission) {
        switch (permission) {
            case "android.permission.READ_CALENDAR":
                return "获取日历信息";
            case "android.permission.CAMERA":
                return "相机";
            case "android.permission.WRITE_CALENDAR":
                return "访问和设置日历行程事件";
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                return "读写手机存储";
            // Permissions not listed here, such as the media ones, map to an empty string.
            default:
                return "";
        }
    }

    public static boolean hasPermissions(String... permissions) {
        // Below API 23 permissions are granted at install time, so there is nothing to check.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Every permission must be granted; an empty list passes.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(BaseApplication.getContext(), permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasStoragePermission() {
        return hasPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public final void onPermissionGranted(int requestCode, String permission) {
        // Only a granted write-storage permission has a side effect, which is clearing the temp
        // image.
        if (TextUtils.equals(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            ImageStorage.clearTempImage();
        }
    }

    public final void requestPermission(int requestCode, PermissionCallback callback) {
        String[] normalPermissions = new String[0];
        // A code outside 1 to 5 keeps the empty array and so gets true at once.
        switch (requestCode) {
            case 1:
                PackageInfo info = AppUtils.getPackageInfo(AppContext.getContext());
                // Stays 0 when package info is missing, which sends code 1 to the
                // storage-permission branch.
                int targetSdk = 0;
                if (info != null) {
                    targetSdk = info.applicationInfo.targetSdkVersion;
                }
                // On API 30+ with a target of 30+, no storage permission is requested
                if (Build.VERSION.SDK_INT >= 30 && targetSdk >= 30) {
                    normalPermissions = EMPTY_PERMISSIONS;
                } else {
                    normalPermissions = STORAGE_PERMISSIONS;
                }
                break;
            case 2:
                normalPermissions = WRITE_STORAGE_PERMISSIONS;
                break;
            case 3:
                normalPermissions = CAMERA_PERMISSIONS;
                break;
            case 4:
                normalPermissions = CALENDAR_PERMISSIONS;
                break;
            case 5:
                normalPermissions = MEDIA_PERMISSIONS;
                break;
        }
        // When everything is already granted, the callback runs right away and nothing is stored.
        if (hasPermissions(normalPermissions)) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Stored before the activity is looked up, so with no top activity the request ends
            // here and the callback is left pending.
            this.pendingRequests.put(requestCode, normalPermissions);
            this.pendingCallbacks.put(requestCode, callback);
            final BaseActivity activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
            // Registers this helper with the activity as its result callback; the requests below
            // are issued on that same activity.
            activity.setOnRequestPermissionsResultCallback(this);
            // Code 1 asks the system directly, with no explanation dialog.
            if (requestCode == 1) {
                ActivityCompat.requestPermissions(activity, normalPermissions, requestCode);
                return;
            }
            // The camera texts are the default; code 4 switches to calendar texts, and any code
            // other than 3 (that is, 2 or 5) switches to storage texts.
            String tip = "用于在更换头像，上传截图等场景中，申请拍照功能";
            String title = "申请相机权限说明";
            if (requestCode == 4) {
                tip = "用于在预约游戏提醒用户上线时间等场景中，读取和写入日历提醒";
                title = "申请日历权限说明";
            } else if (requestCode != 3) {
                tip = "用于在更换头像，上传截图等场景中，读取和写入相册和文件内容";
                title = "申请存储空间/照片权限说明";
            }
            ConfirmDialog dialog = new ConfirmDialog(activity, tip);
            dialog.setTitleText(title);
            dialog.setNegativeText("取消");
            // Final copies for the click listener; the system request only happens when the
            // positive button is pressed.
            final String[] finalNormalPermissions = normalPermissions;
            final int finalRequestCode = requestCode;
            dialog.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCompat.requestPermissions(activity, finalNormalPermissions, finalRequestCode);
                }
            });
            dialog.show();
        }
    }

    public final void showSettingsDialog(List<String> denied) {
        ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), buildRationaleMessage(denied));
        dialog.setTitleText("需要权限");
        dialog.setNegativeText("稍后再说");
        dialog.setPositiveButton("马上开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addFlags(268435456);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: URI with this app's name opens its details page in system settings.
                intent.setData(Uri.fromParts("package", BaseApplication.getContext().getPackageName(), (String) null));
                BaseApplication.getContext().startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> list = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // grantResults runs parallel to permissions, with one result per index.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == 0) {
                list.add(permission);
                onPermissionGranted(requestCode, permission);
            } else {
                denied.add(permission);
            }
        }
        // Point to the app settings once a denied permission can no longer be asked for
        if (requestCode != 1 && denied.size() > 0) {
            Iterator<String> iterator = denied.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String permission2 = iterator.next();
                Activity activity = ActivityStack.getInstance().getTopActivity();
                // The first such permission opens one dialog listing all denied permissions, and
                // then the loop stops; code 1 never gets this dialog.
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission2)) {
                    showSettingsDialog(denied);
                    break;
                }
            }
        }
        // The callback is removed so it fires at most once per request. An interrupted request
        // delivers empty arrays, so the callback then receives false.
        PermissionCallback pendingCallback = this.pendingCallbacks.remove(Integer.valueOf(requestCode));
        if (pendingCallback != null) {
            // True only when nothing was denied and at least one permission came back.
            pendingCallback.onResult(denied.size() == 0 && permissions.length > 0);
        }
    }

    public void requestCalendarPermission(PermissionCallback callback) {
        // Each of these wrappers passes the matching request code.
        requestPermission(4, callback);
    }

    public void requestCameraPermission(PermissionCallback callback) {
        requestPermission(3, callback);
    }

    public void requestMediaPermission(PermissionCallback callback) {
        requestPermission(5, callback);
    }

    public void requestStoragePermission(PermissionCallback callback) {
        requestPermission(1, callback);
    }

    public void requestWriteStoragePermission(PermissionCallback callback) {
        requestPermission(2, callback);
    }
}
