package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Packs a JumpInfo's JSON into a link target (URL-safe Base64) and back.
 */
public class CodecUtils {

    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    /**
     * The text given to encode, or null when the link is not one of ours.
     */
    public static String decode(String link) {
        if (link == null) {
            return null;
        }
        try {
            return new String(Base64.decode(link, FLAGS), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
