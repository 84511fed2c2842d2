/*
 * Pads and encrypts, or decrypts and unpads, a stream through one block cipher, keeping a partial
 * block in buffer between processBytes calls. Encrypting 32 bytes with 16-byte blocks yields 32
 * bytes from processBytes, then a 16-byte block that is all padding from doFinal. Decrypting those
 * 48 bytes yields 32 bytes from processBytes, because the last full block stays buffered. doFinal
 * then decrypts that block, removes the padding and returns 0.
 */
package app.padding;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.paddings.BlockCipherPadding;

/**
 * Buffered block cipher with padding: processBytes runs whole blocks through blockCipher (when
 * decrypting it holds back the last full block), doFinal pads the tail when encrypting and strips
 * the padding when decrypting. The caller sets forEncryption and inits blockCipher itself.
 */
public class PaddedCipher
{
    /**
     * Must be set before the first processBytes call, since it decides whether a full buffer is
     * flushed right away.
     */
    public boolean forEncryption;
    public byte[] buffer;
    public int bufferOffset;
    public BlockCipherPadding padding;
    public BlockCipher blockCipher;

    public PaddedCipher(BlockCipher blockCipher, BlockCipherPadding padding)
    {
        this.blockCipher = blockCipher;
        this.padding = padding;
        this.buffer = new byte[blockCipher.getBlockSize()];
    }

    public void reset()
    {
        // Zeroes the held bytes so plaintext does not linger; doFinal runs this in finally, even
        // when the padding check throws.
        java.util.Arrays.fill(buffer, (byte) 0);
        bufferOffset = 0;
        blockCipher.reset();
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff)
    {
        if (len < 0)
        {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        int blockSize = buffer.length;
        int produced = 0;
        while (len > 0)
        {
            if (bufferOffset == blockSize)
            {
                if (outOff + produced + blockSize > out.length)
                {
                    throw new DataLengthException("output buffer too short");
                }
                produced += blockCipher.processBlock(buffer, 0, out, outOff + produced);
                bufferOffset = 0;
            }
            int n = Math.min(len, blockSize - bufferOffset);
            System.arraycopy(in, inOff, buffer, bufferOffset, n);
            bufferOffset += n;
            inOff += n;
            len -= n;
        }
        // Only encryption flushes a full buffer at once; decryption keeps it so doFinal has a
        // block to check and strip the padding from.
        if (forEncryption && bufferOffset == blockSize)
        {
            produced += blockCipher.processBlock(buffer, 0, out, outOff + produced);
            bufferOffset = 0;
        }
        return produced;
    }

    public int doFinal(byte[] out, int outOff) throws InvalidCipherTextException
    {
        int blockSize = buffer.length;
        try
        {
            if (forEncryption)
            {
                if (outOff + blockSize > out.length)
                {
                    throw new DataLengthException("output buffer too short");
                }
                // The padding fills the block from bufferOffset to its end, so a block-aligned
                // input gets a whole block of padding.
                padding.addPadding(buffer, bufferOffset);
                return blockCipher.processBlock(buffer, 0, out, outOff);
            }
            if (bufferOffset != blockSize)
            {
                throw new DataLengthException("last block incomplete in decryption");
            }
            blockCipher.processBlock(buffer, 0, buffer, 0);
            // padCount throws InvalidCipherTextException when the decrypted tail is not valid
            // padding.
            int length = blockSize - padding.padCount(buffer);
            System.arraycopy(buffer, 0, out, outOff, length);
            return length;
        }
        finally
        {
            reset();
        }
    }
}
