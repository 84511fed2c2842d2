package promotion;

import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.PromotionUtils;

/**
 * The promotion offered when the user leaves the app with the back key (promotion item 15).
 */
public class ExitPromotionHelper {

    public static final int ITEM_EXIT = PromotionConfigItem.TYPE_PROMOTION_BOX_EXIT_CONNECT;

    /**
     * The exit promotion, or null when none with an entry is configured.
     */
    public static PromotionConfigItem getExitPromotion() {
        PromotionConfigItem item = PromotionUtils.getPromotionConfig(ITEM_EXIT);
        if (item == null || item.getList() == null || item.getList().isEmpty() || item.getList().get(0) == null) {
            return null;
        }
        return item;
    }
}
