package app.alphabet;

/**
 * The standard Base64 alphabet (RFC 4648, table 1): index 0..63 to its character.
 */
public final class Base64Alphabet
{
    public static final byte[] encodingTable =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    private Base64Alphabet()
    {}
}
