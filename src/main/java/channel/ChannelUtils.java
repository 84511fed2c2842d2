package channel;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Channel ids of the box brands (the build channel keys ChannelChecker knows).
 */
public class ChannelUtils {
    private static final List<String> BRANDS = Arrays.asList("lingyi", "btgohezi", "quwan", "quwan15", "btgo",
            "khy", "lingdiangame", "linghu", "lingwan", "quduo", "suqu", "bthezi", "lingdianyizhe", "yiqiwan",
            "yinghe", "zhekoushidai", "youyo", "zhongzhong", "duoyu", "lingdian", "zhongwan");

    /**
     * The brand's channel id (from 1), or 0 for an unknown brand.
     */
    public static int getChannel(String brand) {
        return brand == null ? 0 : BRANDS.indexOf(brand.toLowerCase(Locale.ROOT)) + 1;
    }
}
