package floatview;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.databinding.AppActivityMainBinding;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.PromotionUtils;
import com.bumptech.glide.Glide;

/**
 * The promotion bar above the main screen's bottom bar: shown with the image of promotion item
 * 13 while there is one, until the user closes it (for the rest of the app's run).
 */
public class FloatViewHelper {

    public static final int ITEM_BOTTOM_PROMOTION = PromotionConfigItem.TYPE_PROMOTION_BOX_HOME_BOTTOM_PAGE;

    public static boolean closedByUser;

    public static void refresh(AppActivityMainBinding binding) {
        PromotionConfigItem item = PromotionUtils.getPromotionConfig(ITEM_BOTTOM_PROMOTION);
        BannerMsgInfo info = item == null || item.getList() == null || item.getList().isEmpty() ? null : item.getList().get(0);
        if (closedByUser || info == null || TextUtils.isEmpty(info.getImageUrl())) {
            setBarVisibility(binding, View.GONE, false);
            return;
        }
        Glide.with(binding.getRoot().getContext()).load(info.getImageUrl()).into(binding.includePromotionBar.ivPromotion);
        setBarVisibility(binding, View.VISIBLE, false);
    }

    public static void setBarVisibility(AppActivityMainBinding binding, int visibility, boolean userClosed) {
        if (userClosed) {
            closedByUser = true;
        }
        binding.includePromotionBar.getRoot().setVisibility(visibility);
    }
}
