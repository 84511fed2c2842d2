package util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests of text.
 */
public class HashUtils {

    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes ("" for null), the name image files are cached
     * under.
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
