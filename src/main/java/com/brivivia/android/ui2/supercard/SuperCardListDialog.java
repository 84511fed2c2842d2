/*
 * Joins the bonus cards into one left-aligned message, one card per line, and shows it in a
 * confirm dialog with a single button.
 */
package com.brivivia.android.ui2.supercard;

import android.app.Activity;
import android.view.Gravity;

import com.brivivia.android.ui2.supercard.model.SuperCardItemInfo;
import com.brivivia.sdk.common.utils.CommonUtils;

import java.util.List;

import dialog.ConfirmDialog;

/**
 * Lists the bonus cards the user can receive with the super card.
 */
public class SuperCardListDialog {

    public static void show(Activity activity, List<SuperCardItemInfo> cards) {
        // Does nothing when the activity is no longer alive or there is no card to list, so no
        // empty dialog appears.
        if (!CommonUtils.isActivityAlive(activity) || cards == null || cards.isEmpty()) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (SuperCardItemInfo card : cards) {
            // A line break goes only before the second and later cards. For card A with desc x and
            // card B without one, the text is A：x, a line break, then B.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(card.getName());
            if (card.getCardDesc() != null) {
                text.append("：").append(card.getCardDesc());
            }
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, text.toString());
        dialog.setTitleText("可领取的卡券");
        dialog.setMessageGravity(Gravity.START);
        dialog.setSingleButtonText("知道了");
        dialog.show();
    }
}
