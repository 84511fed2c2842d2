/*
 * Loads one goods by the id given at construction and runs revoke and delete requests. Each is
 * reported to the view as a start event, then a success or failure. Every failure shows the
 * server's message through showToast before the failure callback, and every answer is dropped once
 * the view is gone.
 */
package presenter;

import android.text.TextUtils;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import mvp.BasePresenter;

/**
 * One trade goods: its details, and the seller's revoke and delete. Without a goods id nothing
 * is asked of the server.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailPresenter.GoodsDetailView> {

    public static final int CMD_GOODS_DETAIL = 760;
    public static final int CMD_GOODS_CANCEL = 761;
    public static final int CMD_GOODS_DELETE = 762;

    public interface GoodsDetailView {
        void onLoading();

        void onGoodsInfoLoaded(GoodsInfo goodsInfo);

        void onLoadFailed();

        void onCancelStart();

        void onCancelSuccess();

        void onCancelFailed();

        void onDeleteStart();

        void onDeleteSuccess();

        void onDeleteFailed();

        void showToast(String msg);
    }

    public final String goodsId;

    public GoodsDetailPresenter(GoodsDetailView view, String goodsId) {
        super(view);
        this.goodsId = goodsId;
    }

    public void loadData() {
        // An empty id or a missing view returns before onLoading, so the view sees no event at
        // all.
        if (TextUtils.isEmpty(goodsId) || view == null) {
            return;
        }
        view.onLoading();
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_GOODS_DETAIL).addParam("goodsid", goodsId)
                .setDataClass(GoodsInfo.class).execute(), response -> {
            if (view == null) {
                return;
            }
            // A success without goods data is treated like a failure.
            if (response.isSuccess() && response.getData() != null) {
                view.onGoodsInfoLoaded((GoodsInfo) response.getData());
            } else {
                view.showToast(response.getMessage());
                view.onLoadFailed();
            }
        });
    }

    /**
     * The id passed in is sent as given, even if empty; the goodsId field is not used here.
     * onCancelStart fires only when a view is set.
     */
    public void cancelGoods(final String id) {
        if (view != null) {
            view.onCancelStart();
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_GOODS_CANCEL).addParam("goodsid", id).execute(), response -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onCancelSuccess();
            } else {
                view.showToast(response.getMessage());
                view.onCancelFailed();
            }
        });
    }

    /**
     * Follows the same flow as cancelGoods, with the delete command and the delete events.
     */
    public void deleteGoods(final String id) {
        if (view != null) {
            view.onDeleteStart();
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_GOODS_DELETE).addParam("goodsid", id).execute(), response -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onDeleteSuccess();
            } else {
                view.showToast(response.getMessage());
                view.onDeleteFailed();
            }
        });
    }
}
