/*
 * Opens the members' gift list against the stub server as a user without membership and taps gifts
 * by their id. The open helper waits until the adapter has items and checks the rule text. tapGift
 * locates a gift's button by walking the view tree with find. Each test then waits for the dialog
 * that the server's answer leads to, and checks the gift type recorded as selected.
 */
package com.brivivia.android.ui2.welfare;

import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.sdk.common.entity.GiftInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dialog.ConfirmDialog;
import giftdialog.GiftReceiveDialog;

/**
 * The members' gift list: receiving a gift, and the server refusing a members' gift to a user
 * without the membership.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class GiftVipAllListActivityTest {

    @Test
    public void aMembersGiftIsRefusedToAUserWithoutVipWithAnOfferToBuy() {
        startAs("13800000001");
        GiftVipAllListActivity activity = open();
        tapGift(activity, "g2");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("领取失败", dialog.title);
        assertEquals("立即购买", dialog.positiveText);
        // The tapped gift stays recorded as selected even though receiving it failed.
        assertEquals(1, activity.selectedGift.getType());
    }

    @Test
    public void aFreeGiftIsReceivedAndItsCodeShown() {
        startAs("13800000001");
        GiftVipAllListActivity activity = open();
        tapGift(activity, "g1");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftReceiveDialog);
        assertEquals(2, activity.selectedGift.getType());
        assertTrue(((GiftReceiveDialog) ShadowDialog.getLatestDialog()).code.length() > 0);
    }

    private static GiftVipAllListActivity open() {
        GiftVipAllListActivity activity = Robolectric.buildActivity(GiftVipAllListActivity.class).setup().get();
        // Rows appear only after the list has data, so waiting on the count keeps the tap helpers
        // from searching an empty list.
        waitFor(() -> activity.adapter.getItemCount() > 0);
        assertEquals("会员礼包仅限对应会员领取，每个账号每款礼包限领一次。", activity.activityRule);
        return activity;
    }

    private static void tapGift(GiftVipAllListActivity activity, String giftId) {
        // Buttons are matched through the GiftInfo in their tag rather than by position, so the
        // order of the list does not matter.
        View button = find(activity.recyclerView, giftId);
        button.performClick();
    }

    /**
     * Depth-first search. A view matches when it has the gift-button id and a GiftInfo tag with
     * the given id; otherwise each child of a ViewGroup is searched in order and the first hit is
     * returned. When nothing matches the result is null, and performClick in tapGift then throws
     * NullPointerException.
     */
    private static View find(View view, String giftId) {
        if (view.getId() == R.id.btn_gift && view.getTag() instanceof GiftInfo && giftId.equals(((GiftInfo) view.getTag()).getId())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), giftId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
