/*
 * Resolves both folders once, when the class loads, and clears their contents recursively while
 * keeping the folders themselves.
 */
package com.brivivia.sdk.common.utils;

import android.content.Context;

import java.io.File;

import app.config.AppContext;

/**
 * The app's picture folder (imageDir, ending in "/") and cache folder (cacheDir, no trailing "/").
 */
public class StorageUtils {

    /**
     * If AppContext has no context at class load, both paths fall under java.io.tmpdir and are
     * never recomputed.
     */
    public static final String imageDir = baseDir(false).getAbsolutePath() + "/images/";
    public static final String cacheDir = baseDir(true).getAbsolutePath();

    private static File baseDir(boolean cache) {
        Context context = AppContext.getContext();
        if (context == null) {
            return new File(System.getProperty("java.io.tmpdir"));
        }
        return cache ? context.getCacheDir() : context.getFilesDir();
    }

    public static void clearCache() {
        deleteContents(new File(cacheDir));
    }

    public static void clearTempImage() {
        deleteContents(new File(imageDir));
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, so clearing it does nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children go first so a folder is empty when its own delete runs; failed deletes
                // are ignored.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
