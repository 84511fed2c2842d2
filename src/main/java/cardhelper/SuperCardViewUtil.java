package cardhelper;

import android.text.TextUtils;

import com.brivivia.android.ui2.supercard.model.SuperCardItemInfo;
import com.brivivia.android.ui2.supercard.model.SuperCardResp;

import java.util.List;

/**
 * Texts and picks of the super card page. Status: 1 not opened, 2 active, 3 expired, 4 active
 * and about to expire. Card type 0 is the basic card, 1 the advanced card.
 */
public class SuperCardViewUtil {

    public static String getOpenButtonText(int status) {
        if (status == 2 || status == 4) {
            return "立即续费";
        }
        return status == 3 ? "重新开通" : "立即开通";
    }

    public static boolean isActive(SuperCardResp resp) {
        return resp != null && (resp.getStatus() == 2 || resp.getStatus() == 4);
    }

    public static SuperCardItemInfo findAdvancedItem(SuperCardResp resp) {
        if (resp == null || resp.getAdvancedItems() == null || resp.getAdvancedItems().isEmpty()) {
            return null;
        }
        return resp.getAdvancedItems().get(0);
    }

    /**
     * Today's bonus can be received by an active card that still has it (the server drops the
     * bonus once it is received).
     */
    public static boolean isReceiveEnabled(SuperCardResp resp) {
        return isActive(resp) && resp.getBonusInfo() != null;
    }

    public static String getBonusText(SuperCardResp resp) {
        if (!isActive(resp)) {
            return "开通后每日可领取奖励";
        }
        return resp.getBonusInfo() != null ? "今日奖励待领取" : "今日奖励已领取";
    }

    public static String getReceiveButtonText(SuperCardResp resp) {
        if (!isActive(resp)) {
            return "去开通";
        }
        return resp.getBonusInfo() != null ? "领取" : "已领取";
    }

    public static List<SuperCardItemInfo> getItems(int cardType, SuperCardResp resp) {
        if (resp == null) {
            return null;
        }
        return cardType == 1 ? resp.getAdvancedItems() : resp.getNormalItems();
    }

    /**
     * The option picked on the card (BusHelper keeps it), else the card's first option.
     */
    public static SuperCardItemInfo getSelectedItem(int cardType, SuperCardResp resp) {
        List<SuperCardItemInfo> items = getItems(cardType, resp);
        if (items == null || items.isEmpty()) {
            return null;
        }
        int selectedId = BusHelper.getSelectedId(cardType);
        for (SuperCardItemInfo item : items) {
            if (item.getId() == selectedId) {
                return item;
            }
        }
        return items.get(0);
    }

    /**
     * The advanced card describes its picked option; the basic card has one description.
     */
    public static String getCardDesc(int cardType, SuperCardResp resp) {
        if (resp == null) {
            return "";
        }
        SuperCardItemInfo item = cardType == 1 ? getSelectedItem(cardType, resp) : null;
        return item != null && !TextUtils.isEmpty(item.getCardDesc()) ? item.getCardDesc() : resp.getCardDesc();
    }
}
