/*
 * Requests read and write access to the calendar and reports a single boolean to a callback.
 * requestPermission answers at once when both permissions are already held or when no request can
 * be shown. Otherwise it adds a headless RequestFragment to the top activity. The fragment asks
 * for the permissions when it is created, and when the result arrives it removes itself and passes
 * the verdict to the same callback.
 */
package com.brivivia.sdk.common.helper;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.config.AppContext;
import stack.ActivityStack;

/**
 * Asks for the calendar permissions (the reservation reminder) from the top activity.
 */
public class SdkPermissionHelper {
    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    private static final String FRAGMENT_TAG = "SdkPermissionHelper";

    public interface PermissionCallback {
        void onResult(boolean granted);
    }

    private static SdkPermissionHelper instance;

    public static synchronized SdkPermissionHelper getInstance() {
        if (instance == null) {
            instance = new SdkPermissionHelper();
        }
        return instance;
    }

    /**
     * Answers true at once when granted; otherwise asks the user, and answers false when there is
     * no activity to ask from.
     */
    public void requestPermission(PermissionCallback callback) {
        // Checks against the process's own pid and uid, so the application Context is enough and
        // no activity is needed.
        if (isGranted(AppContext.getContext())) {
            callback.onResult(true);
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // Below API 23, permissions are granted at install, so reaching this point means they are
        // not held. A missing or finishing activity has no screen to host the dialog.
        if (Build.VERSION.SDK_INT < 23 || activity == null || activity.isFinishing()) {
            callback.onResult(false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, but the fragment may then be lost on a restore.
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static boolean isGranted(Context context) {
        for (String permission : PERMISSIONS) {
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A headless fragment that receives the permission result for the helper.
     */
    public static class RequestFragment extends Fragment {
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(PERMISSIONS, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // This is true only when a result came back for both permissions, so an empty array
            // from an interrupted request gives false. Each result must also be
            // PERMISSION_GRANTED.
            boolean granted = grantResults.length == PERMISSIONS.length;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
