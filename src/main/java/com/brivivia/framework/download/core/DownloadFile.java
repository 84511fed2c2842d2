/*
 * A plain mutable record of one download: the source URL, local path, total size and amount read
 * so far, a state code and several extra string fields. Getters and setters do nothing beyond
 * storing the values.
 */
package com.brivivia.framework.download.core;

/**
 * One download record, persisted by download.DownloadManager. The key is the file hash.
 */
public class DownloadFile {
    /**
     * state holds one of these five codes (1 to 5). A new record starts at 0, which matches none
     * of them until setState is called.
     */
    public static final int STATE_WAITING = 1; // 排队中
    public static final int STATE_STOPPED = 2; // 用户暂停
    public static final int STATE_DOWNLOADING = 3; // 下载中
    public static final int STATE_FAILED = 4; // 下载失败
    public static final int STATE_FINISHED = 5; // 下载完成

    private String key;
    private String resUrl;
    private String filePath;
    /**
     * fileSize and haveRead are longs, so values larger than Integer.MAX_VALUE fit.
     */
    private long fileSize;
    private long haveRead;
    private int state;
    private String ext1; // 应用ID
    private String ext2; // 入口
    private String ext3; // 包名
    private String ext4; // 应用名
    /**
     * ext10 has no counterpart in DownloadTask, which only carries ext1 to ext4.
     */
    private String ext10;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getHaveRead() {
        return haveRead;
    }

    /**
     * Returns the same value as getHaveRead.
     */
    public long getHaveReadVirtual() {
        return haveRead;
    }

    public void setHaveRead(long haveRead) {
        this.haveRead = haveRead;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getExt10() {
        return ext10;
    }

    public void setExt10(String ext10) {
        this.ext10 = ext10;
    }
}
