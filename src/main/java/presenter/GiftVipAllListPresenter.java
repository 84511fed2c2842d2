/*
 * Pages the members' gifts through Gift648VipDL instead of the base request and sends gift claims
 * to the receiving command. Both report to the same view, which must implement both the list view
 * and Callback.
 */
package presenter;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import net.ApiResponse;

/**
 * The members' gift list, page by page (each page a Gift648VipDL.Gift648VipResp), and receiving a
 * gift. The server refuses a members' gift to a user without the membership (300041, or 300042
 * for a higher one).
 */
public class GiftVipAllListPresenter extends ListPresenter<GiftVipAppEntity> {

    public static final int CMD_RECEIVE_GIFT = 601;
    public static final int CODE_NEEDS_VIP = 300041;
    public static final int CODE_NEEDS_HIGHER_VIP = 300042;

    public interface Callback {
        void onGiftReceived(GiftInfo giftInfo);

        void onGiftReceiveFailed(int code, String msg);
    }

    public Callback callback;

    public <V extends ListPresenter.BaseListView<GiftVipAppEntity> & Callback> GiftVipAllListPresenter(V view) {
        super(view, GiftVipAppEntity.class, Gift648VipDL.CMD_GIFT_VIP_LIST, false);
        this.callback = view;
    }

    @Override
    public ApiResponse requestPage(int pageIndex) {
        // Loads the page at pageIndex, using the base class's PAGE_SIZE.
        return Gift648VipDL.load(pageIndex, PAGE_SIZE);
    }

    public void receiveGift(final String giftId) {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_RECEIVE_GIFT).addParam("giftid", giftId)
                .setDataClass(GiftInfo.class).execute(), response -> {
            if (callback == null) {
                return;
            }
            // A success without data counts as a failure. The server's code is passed on, so the
            // view can tell CODE_NEEDS_VIP or CODE_NEEDS_HIGHER_VIP apart from other errors.
            if (response.isSuccess() && response.getData() != null) {
                callback.onGiftReceived((GiftInfo) response.getData());
            } else {
                callback.onGiftReceiveFailed(response.getCode(), response.getMessage());
            }
        });
    }

    @Override
    public void release() {
        super.release();
        // callback is cleared after the base release, so a claim answered later reaches no one.
        callback = null;
    }
}
