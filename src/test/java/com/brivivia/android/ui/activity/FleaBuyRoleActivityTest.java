package com.brivivia.android.ui.activity;

import static testsupport.Looping.idle;
import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying a role account: a zero amount is refused before any payment, goods the server does not
 * have close the page with the server's reason.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class FleaBuyRoleActivityTest {

    @Test
    public void aZeroAmountIsRefusedBeforePaying() {
        startAs("13800000001");
        FleaBuyRoleActivity activity = open("t2001z");
        waitFor(() -> activity.goodsInfo != null);
        assertEquals("￥0.00", activity.mTvNeedPay.getText().toString());
        activity.mBtgoBtnPay.performClick();
        idle();
        assertEquals("支付金额异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsTheServerDoesNotHaveCloseThePageWithItsReason() {
        startAs("13800000001");
        FleaBuyRoleActivity activity = open("no-such-goods");
        waitFor(activity::isFinishing);
        assertEquals("商品不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.goodsInfo == null);
    }

    private static FleaBuyRoleActivity open(String goodsId) {
        Intent intent = new Intent().putExtra(FleaBuyRoleActivity.goodsIdKey, goodsId);
        return Robolectric.buildActivity(FleaBuyRoleActivity.class, intent).setup().get();
    }
}
