package cfca.sadk.algorithm.common;

/**
 * Stand-in for CFCA SADK's PKIException (the checked exception of its crypto toolkit), holding
 * only the constructors app.codec.Sm4Cipher calls.
 */
public class PKIException extends Exception
{
    public PKIException(String message)
    {
        super(message);
    }

    public PKIException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
