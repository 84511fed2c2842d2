/*
 * Encodes bytes to standard padded Base64 text by hand, mapping each 6-bit group through
 * Base64Alphabet.encodingTable. Decoding is handed to Base64Decoder after a null check.
 */
package app.codec;

import app.alphabet.Base64Alphabet;
import app.base64.Base64Decoder;

public final class Base64Utils
{
    /** Base64 编码 */
    public static String encode(byte[] data)
    {
        // Null is rejected up front, while an empty array yields an empty string.
        if (data == null)
        {
            throw new IllegalArgumentException("null not allowed for data");
        }
        byte[] table = Base64Alphabet.encodingTable;
        int index = 0;
        byte[] bBase64;
        if (data.length == 0)
        {
            bBase64 = new byte[0];
        }
        else
        {
            // Output is four characters per started group of three bytes: 5 input bytes give
            // (5+2)/3*4 = 8, with fullLength 3 and remainder 2.
            bBase64 = new byte[(data.length + 2) / 3 * 4];
            int remainder = data.length % 3;
            int fullLength = data.length - remainder;
            int outIndex = 0;
            // every 3 input bytes become 4 output characters
            while (index < fullLength)
            {
                int b1 = data[index++] & 0xff;
                int b2 = data[index++] & 0xff;
                int b3 = data[index++] & 0xff;
                bBase64[outIndex++] = table[b1 >>> 2 & 0x3f];
                // The second character joins the low 2 bits of b1 with the high 4 bits of b2, and
                // masking with 0x3f keeps only those 6 bits.
                bBase64[outIndex++] = table[(b1 << 4 | b2 >>> 4) & 0x3f];
                bBase64[outIndex++] = table[(b2 << 2 | b3 >>> 6) & 0x3f];
                bBase64[outIndex++] = table[b3 & 0x3f];
            }
            // Leftover bytes are zero-filled into a last group and padded with '='. For the input
            // 0x4D,0x61 the table indices are 19, 22 and 4, followed by '='.
            if (remainder == 1)
            {
                int b1 = data[index] & 0xff;
                bBase64[outIndex++] = table[b1 >>> 2 & 0x3f];
                bBase64[outIndex++] = table[b1 << 4 & 0x3f];
                bBase64[outIndex++] = '=';
                bBase64[outIndex] = '=';
            }
            else if (remainder == 2)
            {
                int b1 = data[index] & 0xff;
                int b2 = data[index + 1] & 0xff;
                bBase64[outIndex++] = table[b1 >>> 2 & 0x3f];
                bBase64[outIndex++] = table[(b1 << 4 | b2 >>> 4) & 0x3f];
                bBase64[outIndex++] = table[b2 << 2 & 0x3f];
                bBase64[outIndex] = '=';
            }
        }
        return new String(bBase64);
    }

    /** Base64 解码 */
    public static byte[] decode(String base64Text)
    {
        if (base64Text == null)
        {
            throw new IllegalArgumentException("null not allowed for base64Text");
        }
        return Base64Decoder.decode(base64Text);
    }
}
