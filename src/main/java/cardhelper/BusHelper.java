/*
 * Drives the super card page through static state shared by every caller in the process.
 * selectedIds holds the picked option id of the basic card (index 0) and the advanced card (index
 * 1), payFinished marks a payment that has just ended, and expiryTipShown limits the expiry
 * notice. bindCardData fills the options, stores the pick through remember, then draws the tips,
 * description and buttons, which read the pick back through SuperCardViewUtil.getSelectedItem.
 * startPay pays for that same pick, and onPayFinished and resetState bracket a payment.
 */
package cardhelper;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.ui2.supercard.StartupTracker;
import com.brivivia.android.ui2.supercard.model.SuperCardItemInfo;
import com.brivivia.android.ui2.supercard.model.SuperCardResp;
import com.brivivia.android.ui2.supercard.widget.SuperCardItemView;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.CommonUtils;

import dialog.ConfirmDialog;
import pay.PayLauncher;
import toast.ToastUtils;
import tracking.ActionTracker;
import util.BroadcastHelper;
import vip.VipUtils;

/**
 * Binds the super card page (options, tips, buttons) and pays for the picked option. It keeps
 * the option picked on each card and whether a payment has just finished, until resetState.
 */
public class BusHelper {

    /**
     * The pay channel (app payment) and what is bought (the super card).
     */
    public static final int PAY_CHANNEL = 32;
    public static final int PAY_TARGET_SUPER_CARD = 16;

    /**
     * -1 means nothing is picked, and getSelectedItem then falls back to the first option. Every
     * card type other than 1 uses index 0.
     */
    public static final int[] selectedIds = {-1, -1};

    public static boolean payFinished;

    /**
     * resetState leaves this flag alone, so it holds for the whole run of the process.
     */
    public static boolean expiryTipShown;

    public static void resetState() {
        selectedIds[0] = -1;
        selectedIds[1] = -1;
        payFinished = false;
    }

    public static int getSelectedId(int cardType) {
        return cardType == 1 ? selectedIds[1] : selectedIds[0];
    }

    public static void remember(int cardType, SuperCardItemView itemView) {
        SuperCardItemInfo item = itemView.getSelectItemInfo();
        // Stores -1 when the view has no selection.
        selectedIds[cardType == 1 ? 1 : 0] = item == null ? -1 : item.getId();
    }

    /**
     * Binds the options of the shown card; after a payment (refreshing) the paid option stays
     * picked.
     */
    public static void bindCardData(boolean refreshing, int payItemId, SuperCardItemView itemView, View tipsLayout,
            TextView tipsText, TextView descText, TextView openButton, TextView openButtonTop,
            TextView openButtonBottom, SuperCardResp resp, int requestCode) {
        int cardType = StartupTracker.getCardType();
        itemView.setType(cardType);
        itemView.setDatas(SuperCardViewUtil.getItems(cardType, resp));
        // select runs before remember so that the stored pick is the paid option; otherwise
        // remember stores the view's own selection.
        if (refreshing && payItemId != -1) {
            itemView.select(payItemId);
        }
        // remember must run before the tips, description and buttons, because they look up the
        // pick in selectedIds and not in the view.
        remember(cardType, itemView);
        if (cardType == 1) {
            bindAdvancedTips(tipsLayout, tipsText, resp);
        } else {
            bindNormalTips(tipsLayout, tipsText, resp);
        }
        setCardDesc(descText, SuperCardViewUtil.getCardDesc(cardType, resp));
        bindOpenButtons(resp, cardType, openButton, openButtonTop, openButtonBottom);
    }

    public static void bindOpenButtons(SuperCardResp resp, int cardType, TextView... buttons) {
        boolean hasItem = SuperCardViewUtil.getSelectedItem(cardType, resp) != null;
        for (TextView button : buttons) {
            // Without a response the status counts as 1, which gives the not-opened label. All
            // buttons get the same text and are enabled only when the card has a pick or a first
            // option.
            button.setText(SuperCardViewUtil.getOpenButtonText(resp == null ? 1 : resp.getStatus()));
            button.setEnabled(hasItem);
        }
    }

    public static void bindNormalSelection(SuperCardItemView itemView, SuperCardResp resp) {
        remember(0, itemView);
    }

    public static void bindAdvancedItems(SuperCardItemView itemView, View tipsLayout, TextView tipsText,
            TextView descText, TextView openButton, TextView openButtonTop, TextView openButtonBottom,
            SuperCardResp resp, int cardType) {
        remember(cardType, itemView);
        bindAdvancedTips(tipsLayout, tipsText, resp);
        setCardDesc(descText, SuperCardViewUtil.getCardDesc(cardType, resp));
        bindOpenButtons(resp, cardType, openButton, openButtonTop, openButtonBottom);
    }

    public static void bindNormalTips(View tipsLayout, TextView tipsText, SuperCardResp resp) {
        // The basic card's tips use the pick at index 0.
        bindTips(tipsLayout, tipsText, SuperCardViewUtil.getSelectedItem(0, resp), resp);
    }

    public static void bindAdvancedTips(View tipsLayout, TextView tipsText, SuperCardResp resp) {
        bindTips(tipsLayout, tipsText, SuperCardViewUtil.getSelectedItem(1, resp), resp);
    }

    public static void bindTips(View tipsLayout, TextView tipsText, SuperCardItemInfo item, SuperCardResp resp) {
        // The text shows the picked option's name and price after the "已选" label, or is empty when
        // nothing can be picked.
        tipsText.setText(item == null ? "" : "已选：" + item.getName() + " ￥" + item.getPrice());
        updateTipsByStatus(tipsLayout, resp == null ? 1 : resp.getStatus());
        // Status sets the visibility first and this check runs after it, so a card with no options
        // has its tips hidden whatever its status.
        if (item == null) {
            tipsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The tips about the picked option show until the card is active.
     */
    public static void updateTipsByStatus(View tipsLayout, int status) {
        // Only status 2 hides the tips; every other status shows them, including 4 and the 1 used
        // when there is no response.
        tipsLayout.setVisibility(status == 2 ? View.GONE : View.VISIBLE);
    }

    public static void setCardDesc(TextView descText, String desc) {
        descText.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // The description is parsed as HTML.
        descText.setText(TextUtils.isEmpty(desc) ? "" : Html.fromHtml(desc));
    }

    public static void showHelpDialog(Activity activity, SuperCardResp resp) {
        // Nothing is shown for a finished activity or a response without rules. The rules are HTML
        // and are turned into plain text for the dialog.
        if (!CommonUtils.isActivityAlive(activity) || resp == null || TextUtils.isEmpty(resp.getRules())) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, Html.fromHtml(resp.getRules()).toString());
        dialog.setTitleText("超级省钱卡说明");
        dialog.setMessageGravity(Gravity.START);
        dialog.setSingleButtonText("知道了");
        dialog.show();
    }

    /**
     * Once per run, a card about to expire (status 4) is pointed out, unless it was just paid.
     */
    public static void showTipDialogIfNeeded(Activity activity, SuperCardResp resp) {
        // The flag is set before the dialog is shown, so a later call in the same run returns
        // early even if the dialog was dismissed at once. payFinished suppresses the notice after
        // a payment until resetState.
        if (resp == null || resp.getStatus() != 4 || expiryTipShown || payFinished || !CommonUtils.isActivityAlive(activity)) {
            return;
        }
        expiryTipShown = true;
        ConfirmDialog dialog = new ConfirmDialog(activity, "您的超级省钱卡即将到期，续费后可继续享受特权。");
        dialog.setSingleButtonText("知道了");
        dialog.show();
    }

    public static void startPay(Activity activity, int cardType, SuperCardResp resp, String pageSource) {
        // This is the pick the buttons show. It is null only when the response is null or the card
        // has no options, because getSelectedItem falls back to the first option.
        SuperCardItemInfo item = SuperCardViewUtil.getSelectedItem(cardType, resp);
        if (item == null) {
            ToastUtils.show("请选择开通档位");
            return;
        }
        PayInfo payInfo = new PayInfo();
        payInfo.setGoodsId(String.valueOf(item.getId()));
        // The goods id is the option id as text, and the price is sent in cents through
        // VipUtils.toCents.
        payInfo.setPayMoney(VipUtils.toCents(item.getPrice()));
        ActionTracker.track("ACTION_CLICK_SUPER_CARD_PAY", pageSource, item.getName());
        PayLauncher.startPay(activity, PAY_CHANNEL, PAY_TARGET_SUPER_CARD, payInfo);
    }

    public static void onPayFinished() {
        payFinished = true;
    }

    public static void sendRefreshBroadcast() {
        // Sends the user-info-changed action through BroadcastHelper; the card data itself is not
        // reloaded here.
        BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
    }

    public static void showPaySuccess(Activity activity) {
        ToastUtils.show("超级省钱卡开通成功");
    }
}
