/*
 * Encrypts or decrypts byte arrays with SM4 in CBC mode with PKCS7 padding, using the Bouncy
 * Castle engine. init stores the key and IV in cipherParams, the only state kept between calls,
 * and it must run before process. Each process call builds a fresh PaddedCipher, and
 * processMailData sizes the output, runs processBytes and doFinal, and trims the result.
 */
package app.codec;

import app.padding.PaddedCipher;
import app.support.ClassInit;

import cfca.sadk.algorithm.common.PKIException;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.params.ParametersWithRandom;

public final class Sm4Cipher
{
    public ParametersWithIV cipherParams = null;

    static
    {
        ClassInit.register(Sm4Cipher.class);
    }

    /** 初始化 SM4 */
    public final boolean init(byte[] key, byte[] iv)
    {
        // Key and IV must each be exactly 16 bytes, the SM4 key and block size. Anything else
        // throws IllegalArgumentException instead of returning false.
        if (key == null || key.length != 16)
        {
            throw new IllegalArgumentException("null/length not allowed for key");
        }
        if (iv == null || iv.length != 16)
        {
            throw new IllegalArgumentException("null/length not allowed for iv");
        }

        KeyParameter keyParam = new KeyParameter(key, 0, key.length);
        this.cipherParams = new ParametersWithIV(keyParam, iv, 0, iv.length);
        return true;
    }

    /** 使用 SM4 加解密 */
    public final byte[] process(boolean encrypted, byte[] data)
            throws PKIException
    {
        if (data == null)
        {
            throw new IllegalArgumentException("null not allowed for data");
        }

        ParametersWithIV param;
        if (cipherParams == null)
        {
            throw new PKIException("params not inited");
        }
        else
        {
            param = cipherParams;
        }

        try
        {
            // SM4 算法引擎
            PaddedCipher engine = new PaddedCipher(new CBCBlockCipher(new SM4Engine()), new PKCS7Padding());
            return processMailData(engine, param, encrypted, data);
        }
        catch (Exception e)
        {
            // Any failure during processing, such as bad padding on decryption, is rethrown as a
            // PKIException with the cause attached.
            throw new PKIException("SM4 operation failure", e);
        }
    }

    private byte[] processMailData(PaddedCipher cipher, ParametersWithIV params, boolean encrypted, byte[] data)
            throws Exception
    {
        cipher.forEncryption = encrypted;
        cipher.reset();

        if ((Object) params instanceof ParametersWithRandom)
        {
            // getClass() throws a NullPointerException if the padding is missing, before the block
            // cipher is initialised.
            cipher.padding.getClass();
            cipher.blockCipher.init(encrypted, null);
        }
        else
        {
            cipher.padding.getClass();
            cipher.blockCipher.init(encrypted, params);
        }
        byte[] tempBytes = null;

        // The size rounds up to whole buffer blocks, plus one block when encrypting aligned input.
        // With a 16-byte buffer and offset 0, 20 bytes give 32, and 32 bytes give 48 when
        // encrypting but 32 when decrypting.
        int size = cipher.bufferOffset + data.length;
        if (size % cipher.buffer.length != 0)
        {
            size = size - size % cipher.buffer.length + cipher.buffer.length;
        }
        else if (cipher.forEncryption)
        {
            size += cipher.buffer.length;
        }

        tempBytes = new byte[size];
        int i = cipher.processBytes(data, 0, data.length, tempBytes, 0);
        int len = cipher.doFinal(tempBytes, i);
        int total = i + len;
        byte[] result = null;

        // Decryption strips padding, so fewer bytes than allocated are written and only those are
        // copied out.
        if (total < tempBytes.length)
        {
            result = new byte[total];
            System.arraycopy(tempBytes, 0, result, 0, total);
        }
        else
        {
            result = tempBytes;
        }

        return result;
    }
}
