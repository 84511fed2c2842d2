/*
 * Static helpers read the application context from AppContext at each call instead of storing one.
 * Screen math falls back to default metrics when no context is set yet. startupDone is the only
 * mutable state; it flips once per process, through markStartupDone, and shouldShowWelcome reads
 * it. Each config flag method returns a fixed false.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.config.AppContext;
import log.Logger;
import stack.ActivityStack;

/**
 * Sizes and units, installed-app checks, app and web launching, photo files, and the app's
 * on/off config flags (all off unless set).
 */
public class DimenUtils {

    private static final String TAG = "DimenUtils";

    /**
     * Static, so it resets when the process restarts.
     */
    private static boolean startupDone;

    /**
     * Reads the display density into AppContext.
     */
    public static void init() {
        Context context = AppContext.getContext();
        if (context != null) {
            AppContext.setScale(context.getResources().getDisplayMetrics().density);
        }
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    /**
     * {width, height} in pixels.
     */
    public static int[] getScreenSize() {
        DisplayMetrics dm = getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    private static DisplayMetrics getDisplayMetrics() {
        Context context = AppContext.getContext();
        if (context == null) {
            // With no context yet, the framework's default metrics are used instead of failing.
            DisplayMetrics dm = new DisplayMetrics();
            dm.setToDefaults();
            return dm;
        }
        return context.getResources().getDisplayMetrics();
    }

    /**
     * "12.5MB" style text for a byte count.
     */
    public static String formatSize(long bytes) {
        if (bytes <= 0) {
            return "0B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The power of 1024 below the value: 1536 bytes gives log ratio 1.06, so unit 1, and
        // 1536/1024 prints as "1.5KB".
        int unit = (int) (Math.log10(bytes) / Math.log10(1024));
        // Values from 1024^5 bytes up stay in TB rather than running past the end of the array.
        unit = Math.min(unit, units.length - 1);
        return new DecimalFormat("#.#").format(bytes / Math.pow(1024, unit)) + units[unit];
    }

    /**
     * Counts from ten thousand up read as "1.2万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // 12345 becomes 1.2345 and prints as "1.2万". The "#.#" pattern drops a trailing ".0", so
        // 20000 prints as "2万".
        return new DecimalFormat("#.#").format(count / 10000.0) + "万";
    }

    public static boolean isValidDate(String date, String pattern) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(pattern)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Strict parsing rejects out-of-range fields, such as a month of 13, instead of rolling
        // them over. Because parse(String) only needs the start of the text to match, trailing
        // extra text is still accepted.
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getVersionName() {
        Context context = AppContext.getContext();
        try {
            // A null context throws inside the try and ends in "" as well.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isAppInstalled(String packageName) {
        Context context = AppContext.getContext();
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the installed app's launcher activity; false when it has none.
     */
    public static boolean launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Logger.d(TAG, "no launcher for " + packageName);
            return false;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * Opens the URL in a browser.
     */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The top activity is preferred so the browser opens over the current screen instead of in
        // a separate task.
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = AppContext.getContext();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d(TAG, "cannot open " + url);
        }
    }

    /**
     * The same file name in the other download folder (external files dir vs internal files dir).
     */
    public static String getAlternatePath(String path) {
        Context context = AppContext.getContext();
        if (TextUtils.isEmpty(path) || context == null) {
            return path;
        }
        String name = new File(path).getName();
        File external = context.getExternalFilesDir("download");
        File internal = new File(context.getFilesDir(), "download");
        // A path not under the external download folder maps into it; a path already there maps to
        // filesDir/download. With no external storage, the internal folder is always chosen.
        if (external != null && !path.startsWith(external.getAbsolutePath())) {
            return new File(external, name).getAbsolutePath();
        }
        return new File(internal, name).getAbsolutePath();
    }

    /**
     * A new empty .jpg file in the app's picture folder, or null.
     */
    public static File createImageFile() {
        Context context = AppContext.getContext();
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        try {
            // createTempFile adds digits to the prefix, so two calls in the same millisecond still
            // get distinct files.
            return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Uri getFileUri(Activity activity, File file) {
        return file == null ? null : Uri.fromFile(file);
    }

    /**
     * The file path behind a content:// image URI, or null.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor on every path. Any failure is logged, and the
        // method then returns null.
        try (Cursor cursor = AppContext.getContext().getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void setUnderlineText(TextView textView, String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new UnderlineSpan(), 0, text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    /**
     * True until the main screen has finished its startup in this process.
     */
    public static boolean shouldShowWelcome() {
        return !startupDone;
    }

    public static void markStartupDone() {
        // The flag is never set back to false, so the welcome stays suppressed for the rest of the
        // process.
        startupDone = true;
    }

    /**
     * This flag and every flag method below return a constant false.
     */
    public static boolean isFloatDisabled() {
        return false;
    }

    public static boolean isNewbieWelfareDisabled() {
        return false;
    }

    public static boolean isPopupDisabled() {
        return false;
    }

    public static boolean isAdDisabled() {
        return false;
    }

    public static boolean isVideoPlayLimited() {
        return false;
    }

    public static boolean isSingleTabMode() {
        return false;
    }

    public static boolean isPrivacyAgreementMode() {
        return false;
    }

    public static boolean isPermissionSettled() {
        return false;
    }
}
