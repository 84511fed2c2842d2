package util;

import java.nio.charset.StandardCharsets;

import app.codec.Base64Utils;
import app.codec.Sm4Cipher;

/**
 * Opens the secrets the server sends encrypted (a trade role's second password): Base64 text of
 * SM4-CBC with PKCS7 padding, the key's 16 bytes serving as key and IV.
 */
public class SecretUtils {

    /**
     * The project's key, shared with the server.
     */
    public static final String SECRET_KEY = "gbx7Trade2Secret";

    /**
     * The plain text, or "" when the cipher text or key is not valid.
     */
    public static String decrypt(String cipherText, String key) {
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Sm4Cipher cipher = new Sm4Cipher();
            cipher.init(keyBytes, keyBytes);
            return new String(cipher.process(false, Base64Utils.decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
