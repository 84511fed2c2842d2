/*
 * Describes a download to start. The URL and key are fixed in the constructor, and the four extra
 * fields can be set afterwards; they correspond to ext1 through ext4 of a DownloadFile.
 */
package com.brivivia.framework.download.core.manager;

/**
 * A download job: what to fetch (url), under which record key, and the record's extra fields.
 */
public class DownloadTask {
    private final String url;
    private final String key;
    private String ext1; // 应用ID
    private String ext2; // 入口
    private String ext3; // 包名
    private String ext4; // 应用名

    /**
     * No null check is made on either argument; both are stored as given.
     */
    public DownloadTask(String url, String key) {
        this.url = url;
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }
}
