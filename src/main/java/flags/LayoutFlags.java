package flags;

/**
 * Layout switches that hold for every channel of this build.
 */
public class LayoutFlags {

    public static boolean isGroupLayout() {
        return false;
    }
}
