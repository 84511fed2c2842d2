/*
 * Signs in as two phone numbers in turn with startAs and asks a new GoodsDetailPresenter to cancel
 * the goods t3001r each time. The view stub records only the cancel outcome, so the events list
 * shows the results in call order. The first number is refused and the second succeeds.
 */
package presenter;

import static com.brivivia.android.ui2.AreaTestSupport.startAs;
import static testsupport.Looping.waitFor;
import static org.junit.Assert.assertEquals;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.entity.GoodsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the seller of a goods can revoke it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class GoodsDetailPresenterTest {

    /**
     * Filled only by the cancel success and failure callbacks.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * All other callbacks are empty, because the test looks only at cancel outcomes.
     */
    private final GoodsDetailPresenter.GoodsDetailView view = new GoodsDetailPresenter.GoodsDetailView() {
        public void onLoading() { }
        public void onGoodsInfoLoaded(GoodsInfo goodsInfo) { }
        public void onLoadFailed() { }
        public void onCancelStart() { }
        public void onCancelSuccess() { events.add("cancelled"); }
        public void onCancelFailed() { events.add("refused"); }
        public void onDeleteStart() { }
        public void onDeleteSuccess() { }
        public void onDeleteFailed() { }
        public void showToast(String msg) { }
    };

    @Test
    public void onlyTheSellerCanRevokeAGoods() {
        startAs("13800000001");
        new GoodsDetailPresenter(view, "t3001r").cancelGoods("t3001r");
        // Each outcome is awaited before switching user, so the second request runs as the second
        // user and the list order matches the call order.
        waitFor(() -> events.size() == 1);
        startAs("13800000002");
        new GoodsDetailPresenter(view, "t3001r").cancelGoods("t3001r");
        waitFor(() -> events.size() == 2);
        assertEquals("[refused, cancelled]", events.toString());
    }
}
