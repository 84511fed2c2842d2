/*
 * Opens GoodsDetailActivity with a goods id extra while signed in through startAs, and reads its
 * views once goodsInfo has loaded from the StubServer. The same goods t1001a is opened first by
 * 13800000001, who sees only that a second password exists. It is then opened by 13800000002, who
 * sees the password itself and the sale-status row. A missing goods id leaves goodsInfo null and
 * starts no page; an empty id finishes the page at once.
 */
package com.brivivia.android.ui.activity;

import static testsupport.Looping.idle;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The goods detail: the goods from the server, its second password in plain text only for its
 * owner, tapping 立即购买 for goods the server does not have does nothing, and no goods without an
 * id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class GoodsDetailActivityTest {

    @Test
    public void showsTheGoodsAndItsSecondPasswordOnlyToItsOwner() {
        startAs("13800000001");
        GoodsDetailActivity activity = open("t1001a");
        // goodsInfo is filled only after the server answers, so it is polled before any view is
        // read.
        waitFor(() -> activity.goodsInfo != null);
        assertEquals("角色详情", activity.titleView.getText().toString());
        assertEquals("星海远征", activity.mTvGameName.getText().toString());
        assertTrue(activity.mTvAltName.getText().toString().endsWith("星海小号"));
        assertEquals("立即购买", activity.mTvSubmit.getText().toString());
        assertEquals("二级密码： 有", activity.mTvSecondPwdTxt.getText().toString());

        // Switching the signed-in account and opening a new page makes the goods load again for
        // the owner.
        startAs("13800000002");
        GoodsDetailActivity owner = open("t1001a");
        waitFor(() -> owner.goodsInfo != null);
        assertEquals("二级密码： 8866", owner.mTvSecondPwdTxt.getText().toString());
        assertEquals(View.VISIBLE, owner.mLayoutStatus.getVisibility());
        assertEquals("出售中", owner.mTvStatus.getText().toString());
    }

    @Test
    public void buyingGoodsTheServerDoesNotHaveDoesNotCrash() {
        startAs("13800000001");
        GoodsDetailActivity activity = open("no-such-goods");
        // Waiting for the not-found toast makes sure loading has failed before the buy button is
        // tapped.
        waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        activity.mTvSubmit.performClick();
        idle();
        assertNull(activity.goodsInfo);
        // Nothing was queued to start, so the tap on missing goods went nowhere.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyIdClosesThePageWithoutAskingTheServer() {
        // startAs(null) opens the page with no account signed in.
        startAs(null);
        GoodsDetailActivity activity = open("");
        idle();
        assertTrue(activity.isFinishing());
        // The page finishes before its state view creates a status view, and goodsInfo stays null.
        assertNull(activity.stateView.statusView);
        assertNull(activity.goodsInfo);
    }

    private static GoodsDetailActivity open(String goodsId) {
        Intent intent = new Intent().putExtra(GoodsDetailActivity.GOODS_ID_KEY, goodsId);
        // setup() takes the page through create, start and resume with the id extra, so loading
        // starts before the page is returned.
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }
}
