/*
 * Adds two fixed paths built from the base storage directories, and forwards cache and temp-image
 * clearing to the base class.
 */
package app.common;

import com.brivivia.sdk.common.utils.StorageUtils;

public class ImageStorage extends StorageUtils {
    public static final String tempImagePath = StorageUtils.imageDir + "temp.jpg";
    public static final String imageDiskCachePath = StorageUtils.cacheDir + "/image_manager_disk_cache/";

    public static void clearCache() {
        StorageUtils.clearCache();
    }

    public static void clearTempImage() {
        StorageUtils.clearTempImage();
    }
}
