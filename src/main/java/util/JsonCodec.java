package util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes JSON safe to hand to another app as jump data (the receiver URL-decodes it).
 */
public class JsonCodec {

    public static String encode(String json) {
        if (json == null) {
            return "";
        }
        try {
            return URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return json;
        }
    }
}
