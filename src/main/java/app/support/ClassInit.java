package app.support;

/**
 * Static-init hook the codec classes call; it needs nothing registered here.
 */
public final class ClassInit
{
    private ClassInit()
    {}

    public static void register(Class<?> clazz)
    {}
}
