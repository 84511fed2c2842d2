/*
 * Computes lowercase hex digests. digest hashes a text with MD5; getCertMd5 and getCertSha1 hash
 * the host app's first signing certificate with MD5 and SHA-1. Lookup and hashing failures come
 * back as an empty string rather than an exception.
 */
package com.fenvedor.android.base.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Hex digests: the request signature (MD5 of a text) and the host app's signing certificate.
 */
public class Digests {

    /**
     * The hex MD5 of the text's UTF-8 bytes.
     */
    public static String digest(String text) {
        // A null text is hashed as zero bytes instead of throwing.
        return hex("MD5", text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
    }

    public static String getCertMd5(Context context) {
        byte[] cert = getCert(context);
        // Without a certificate, the result is an empty string, not a hash.
        return cert == null ? "" : hex("MD5", cert);
    }

    public static String getCertSha1(Context context) {
        byte[] cert = getCert(context);
        return cert == null ? "" : hex("SHA-1", cert);
    }

    @SuppressWarnings("deprecation")
    private static byte[] getCert(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is used; a null or empty array gives null.
            return signatures == null || signatures.length == 0 ? null : signatures[0].toByteArray();
        } catch (Exception e) {
            // Any PackageManager failure is reported as no certificate, which the callers turn
            // into an empty string.
            return null;
        }
    }

    /**
     * Each digest byte becomes two hex characters, so MD5 yields 32 characters and SHA-1 yields
     * 40.
     */
    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                // A negative byte such as -1 is formatted as its unsigned value, "ff", so every
                // byte is exactly two digits.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // An unknown algorithm or any other failure gives an empty string, the same result as
            // a missing certificate.
            return "";
        }
    }
}
