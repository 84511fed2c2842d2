package helper;

/**
 * The brand test switch: while on, a game installed from another brand's box counts as not
 * installed. Off unless the system property "brand.test" is "true".
 */
public class BrandTestSwitch {

    public static boolean isEnabled() {
        return Boolean.getBoolean("brand.test");
    }
}
