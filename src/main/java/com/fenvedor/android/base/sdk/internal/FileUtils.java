/*
 * Reads and writes a whole file synchronously and turns every IOException into a quiet result: an
 * empty string on read, nothing written on write. Both methods use the platform default charset,
 * so text written by writeFile reads back unchanged.
 */
package com.fenvedor.android.base.sdk.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写工具类。
 *
 * <p>提供同步阻塞的文件读取和写入方法。
 */
public class FileUtils {

    /**
     * 从本地文件读取全部内容并返回字符串。
     */
    public static String readFile(String path) {
        byte[] buffer = null;
        FileInputStream fis = null;
        File file = null;
        try {
            file = new File(path);
            // The buffer is sized from the file length. A missing file has length 0, the stream
            // open below then throws, and the method returns an empty string.
            buffer = new byte[(int)file.length()];
            fis = new FileInputStream(file);
            fis.read(buffer);
        } catch (IOException e) {
            buffer = null;
        } finally {
            if (fis != null) try {
                fis.close();
            } catch (IOException e) {}
        }
        if (buffer == null) return "";
        return new String(buffer);
    }

    /**
     * 将字符串内容写入本地文件。
     *
     * <p>若目录或文件不存在会自动创建，写入完成后关闭资源。
     */
    public static void writeFile(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        try {
            // 确保父目录存在
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            // try-with-resources 自动关闭流
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(text.getBytes());
            }
        } catch (IOException e) {
        }
    }
}
