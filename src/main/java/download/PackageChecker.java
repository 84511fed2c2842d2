package download;

import com.brivivia.framework.download.core.DownloadFile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The records of reserved games queued paused by the auto download, by record key.
 */
public final class PackageChecker {
    private static final Map<String, DownloadFile> files = new ConcurrentHashMap<>();

    private PackageChecker() {
    }

    /**
     * Keeps the record of the job given by key or URL (looked up when downloadFile is null).
     */
    public static void check(String keyOrUrl, DownloadFile downloadFile) {
        DownloadFile file = downloadFile != null ? downloadFile : DownloadManager.getDownloadFile(keyOrUrl);
        if (file != null) {
            files.put(file.getKey(), file);
        }
    }

    public static DownloadFile getFileByKey(String key) {
        return key == null ? null : files.get(key);
    }
}
