package com.brivivia.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import toast.ToastUtils;

/**
 * Base of the app's activities. onCreate reads the intent (getIntentData), then sets the content
 * from createContentView or, when that is null, from getLayoutId, and binds ButterKnife views.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Extra holding the page a screen was opened from (its source path for analytics).
     */
    public static final String KEY_PAGE_SOURCE = "KEY_SOURCE";

    public static final String KEY_STRING_EXTRA = "KEY_STRING_EXTRA";

    public String pageName;

    public final String recordId = Long.toHexString(System.nanoTime());

    public boolean foreground;

    public ActivityCompat.OnRequestPermissionsResultCallback permissionsResultCallback;

    public static void putStringExtra(Intent intent, String value) {
        if (intent != null) {
            intent.putExtra(KEY_STRING_EXTRA, value);
        }
    }

    public String getStringExtra() {
        return getIntent() == null ? null : getIntent().getStringExtra(KEY_STRING_EXTRA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntentData();
        beforeContentView();
        setupContentView();
        ButterKnife.bind(this);
    }

    /**
     * Reads the launch intent; runs before the presenter and the content exist.
     */
    public void getIntentData() {
    }

    /**
     * Runs between getIntentData and setupContentView.
     */
    public void beforeContentView() {
    }

    public int getLayoutId() {
        return 0;
    }

    public View createContentView() {
        return null;
    }

    public void setupContentView() {
        View content = createContentView();
        if (content != null) {
            setContentView(content);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        foreground = false;
    }

    public boolean isForeground() {
        return foreground;
    }

    public Activity getHostActivity() {
        return this;
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName == null ? "" : pageName;
    }

    /**
     * The page this screen was opened from, as the opener passed it in KEY_PAGE_SOURCE.
     */
    public String getPageSource() {
        String source = getIntent() == null ? null : getIntent().getStringExtra(KEY_PAGE_SOURCE);
        return source == null ? "" : source;
    }

    /**
     * Identifies this visit of the page in analytics records.
     */
    public String getRecordId() {
        return recordId;
    }

    /**
     * The source path to hand to the next page: this page appended to its own source.
     */
    public String getSourceInfo() {
        String source = getPageSource();
        String name = getPageName();
        if (TextUtils.isEmpty(source)) {
            return name;
        }
        return TextUtils.isEmpty(name) ? source : source + "》" + name;
    }

    public void hideSoftInput() {
        hideSoftInput(this);
    }

    public void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showSoftInput() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The next permission result is forwarded to this callback (PermissionHelper sets it).
     */
    public void setOnRequestPermissionsResultCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
        this.permissionsResultCallback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsResultCallback != null) {
            permissionsResultCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
