/*
 * Turns Base64 text into bytes by running every character through a 128-entry reverse lookup table
 * built from the shared alphabet. Each character adds 6 bits to an accumulator, and a byte is
 * written whenever at least 8 bits are pending. The scan stops at the first '='.
 */
package app.base64;

import java.io.ByteArrayOutputStream;

import app.alphabet.Base64Alphabet;

/**
 * Decodes standard Base64 (RFC 4648): whitespace is skipped, '=' ends the data, and any other
 * character outside the alphabet throws IllegalArgumentException.
 */
public final class Base64Decoder
{
    /** 0: the standard alphabet with '=' padding. */
    public static final int mode = 0;

    private static final byte[] decodingTable = new byte[128];

    static
    {
        // Slots left at -1 mark characters outside the alphabet, so the check in decode can reject
        // them.
        java.util.Arrays.fill(decodingTable, (byte) -1);
        byte[] table = Base64Alphabet.encodingTable;
        for (int i = 0; i < table.length; i++)
        {
            decodingTable[table[i]] = (byte) i;
        }
    }

    private Base64Decoder()
    {}

    public static byte[] decode(String data)
    {
        // A null argument throws NullPointerException here. The capacity is only a size estimate
        // for the buffer.
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length() * 3 / 4);
        int bits = 0;
        int count = 0;
        for (int i = 0; i < data.length(); i++)
        {
            char c = data.charAt(i);
            if (Character.isWhitespace(c))
            {
                continue;
            }
            if (c == '=')
            {
                break;
            }
            int value = c < 128 ? decodingTable[c] : -1;
            if (value < 0)
            {
                throw new IllegalArgumentException("invalid base64 character: " + c);
            }
            // Only the low count+8 bits are ever read, so older bits shifted past the int's top do
            // no harm. Trace for "TWE": T=19, W=22 gives 1238 with count 12; writing 1238>>4 = 77
            // leaves count 4; E=4 then gives 79236 >> 2 & 0xff = 97.
            bits = bits << 6 | value;
            count += 6;
            if (count >= 8)
            {
                count -= 8;
                out.write(bits >> count & 0xff);
            }
        }
        // Six or more pending bits means one lone character was left over, which cannot form a
        // byte. Two or four leftover bits are padding and are dropped.
        if (count >= 6)
        {
            throw new IllegalArgumentException("truncated base64 data");
        }
        return out.toByteArray();
    }
}
