/*
 * Three independent requests share one view. loadGoodsInfo and modifyRoleName each show a progress
 * state first and report through the view when the response returns. cancelPay sends its request
 * and discards the response. Each callback checks view for null before using it.
 */
package presenter;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * Buying a role account: the goods to pay for, renaming the role once it is bought, and giving
 * the goods back when the payment is cancelled.
 */
public class RolePresenter extends BasePresenter<RolePresenter.RoleView> {

    /**
     * Each command pairs with one method: goods info, rename and cancel pay.
     */
    public static final int CMD_BUY_ROLE_INFO = 763;
    public static final int CMD_RENAME_ROLE = 764;
    public static final int CMD_CANCEL_PAY = 765;

    public interface RoleView {
        void showLoading();

        void showError();

        /**
         * goodsInfo is null when the server refused, errorMsg then says why.
         */
        void showGoodsInfo(GoodsInfo goodsInfo, String tip, String errorMsg);

        void showSubmitting();

        void dismissLoading();

        void onRoleNameModified();

        void showToast(String msg);
    }

    public RolePresenter(RoleView view) {
        super(view);
    }

    public void loadGoodsInfo(final String goodsId, final int goodsType) {
        if (view != null) {
            view.showLoading();
        }
        // A null goodsId is sent as an empty string; goodsType is sent as given.
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_BUY_ROLE_INFO).addParam("goodsid", goodsId == null ? "" : goodsId)
                .addParam("goodstype", goodsType).setDataClass(BuyInfo.class).execute(), response -> {
            if (view == null) {
                return;
            }
            // A network error is kept apart from a server refusal: only it gets showError, and any
            // other failure passes the server's message with null goods.
            if (response.getCode() == ApiResponse.CODE_NETWORK_ERROR) {
                view.showError();
            } else if (response.isSuccess() && response.getData() != null) {
                BuyInfo info = (BuyInfo) response.getData();
                view.showGoodsInfo(info.goodsinfo, info.tip, null);
            } else {
                view.showGoodsInfo(null, null, response.getMessage());
            }
        });
    }

    public void modifyRoleName(final int accountType, final String goodsId, final String roleName) {
        if (view != null) {
            view.showSubmitting();
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_RENAME_ROLE).addParam("accounttype", accountType)
                .addParam("goodsid", goodsId).addParam("rolename", roleName).execute(), response -> {
            if (view == null) {
                return;
            }
            // On success, loading is left to the view's onRoleNameModified; only the failure path
            // dismisses it before showing the message.
            if (response.isSuccess()) {
                view.onRoleNameModified();
            } else {
                view.dismissLoading();
                view.showToast(response.getMessage());
            }
        });
    }

    public void cancelPay(final String outOrderId, final String goodsId) {
        // Nothing reaches the view, so a failed cancel goes unnoticed here.
        AsyncTaskHelper.execute(() -> {
            ApiResponse ignored = new ApiRequest(CMD_CANCEL_PAY).addParam("orderid", outOrderId == null ? "" : outOrderId)
                    .addParam("goodsid", goodsId).execute();
        });
    }

    /**
     * The goods and the payment tip.
     */
    public static class BuyInfo {
        /**
         * Filled from the response through setDataClass, so the field names follow the server's
         * keys.
         */
        public GoodsInfo goodsinfo;
        public String tip;
    }
}
