/*
 * Checks on a file path: null or empty paths count as missing, and delete then returns false.
 */
package utils;

import android.text.TextUtils;

import java.io.File;

public class FileHelper {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean delete(String path) {
        return exists(path) && new File(path).delete();
    }
}
