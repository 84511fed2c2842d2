/*
 * Sends a single HTTP request to a URL with a 15-second connect and read timeout. Any status other
 * than 200 becomes an IOException, and a 200 reply's body is read fully and decoded as UTF-8 text.
 * The connection is disconnected whether the call succeeds or throws.
 */
package com.fenvedor.android.base.sdk.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The licence server's transport: a plain GET whose reply body is returned as text.
 */
public class CryptoUtils {

    /**
     * The same value applies separately to connecting and to each read, so a slow reply can take
     * longer than 15 s in total.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    public static String request(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // getResponseCode sends the request and waits for the status. Anything other than
            // exactly 200, including other 2xx codes, is thrown as, for example, "HTTP 404".
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // The loop ends when read returns -1 at the end of the stream, collecting the body
                // in 4096-byte chunks.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the server declares.
                return out.toString("UTF-8");
            }
        } finally {
            // The disconnect runs on success and on every exception path, including a non-200
            // status.
            connection.disconnect();
        }
    }
}
