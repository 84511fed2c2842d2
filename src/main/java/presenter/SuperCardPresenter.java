/*
 * Drives the super card page: requestData loads the card and requestPay receives a bonus, and both
 * answer through the view with the requestCode given at construction. The constructor registers
 * for item-selected bus events and creates a LoginHelper whose callback forwards a login to the
 * view. release undoes both, so it must be called when the page goes away or the presenter stays
 * registered. Callbacks skip the view once it is null.
 */
package presenter;

import com.brivivia.android.ui2.supercard.model.SuperCardResp;
import com.brivivia.android.ui2.supercard.widget.SuperCardItemView;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import bus.BusDispatcher;
import login.LoginHelper;
import mvp.BasePresenter;

/**
 * The super card page: loads the card, receives today's bonus, and tells the page when an
 * option is picked on the basic (type 0) or advanced card or the user logs in. requestCode is
 * handed back with every answer.
 */
public class SuperCardPresenter extends BasePresenter<SuperCardPresenter.View> implements BusDispatcher.BusCallback {

    public static final int CMD_SUPER_CARD = 750;
    public static final int CMD_SUPER_CARD_RECEIVE = 751;

    public interface View {
        void onStatusChanged(int statusCode);

        void onLoadSuccess(SuperCardResp resp, int requestCode);

        void onError(String msg, int requestCode);

        void onReceiveResult(String msg, int requestCode);

        void onMessage(String msg, int requestCode);

        void onBasicPayItemUpdated(int type);

        void onPayItemUpdated(int type);

        void onLoginSuccess();
    }

    /**
     * Not used by the presenter itself; it is only echoed back in load and receive answers.
     */
    public final int requestCode;

    public final LoginHelper loginHelper;

    public SuperCardPresenter(View view, int requestCode) {
        super(view);
        this.requestCode = requestCode;
        BusDispatcher.register(this, SuperCardItemView.BUS_ITEM_SELECTED);
        loginHelper = new LoginHelper(() -> {
            if (this.view != null) {
                this.view.onLoginSuccess();
            }
        });
    }

    public void requestData() {
        if (view != null) {
            // Status 0 is reported before the request is sent; the answer then arrives as
            // onLoadSuccess or onError.
            view.onStatusChanged(0);
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_SUPER_CARD).setDataClass(SuperCardResp.class).execute(), response -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onLoadSuccess((SuperCardResp) response.getData(), requestCode);
            } else {
                view.onError(response.getMessage(), requestCode);
            }
        });
    }

    /**
     * Receives today's bonus of the given type.
     */
    public void requestPay(final int payType) {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_SUPER_CARD_RECEIVE).addParam("type", payType).execute(), response -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onReceiveResult(response.getMessage(), requestCode);
            } else {
                // A failed receive goes to onMessage, not onError; both outcomes carry the
                // server's message.
                view.onMessage(response.getMessage(), requestCode);
            }
        });
    }

    @Override
    public void onBusCall(String tag, Object... args) {
        // Events without an Integer first argument are ignored. A first argument of 0 goes to
        // onBasicPayItemUpdated, and one of 2 goes to onPayItemUpdated, each with that type.
        if (view == null || args.length == 0 || !(args[0] instanceof Integer)) {
            return;
        }
        int type = (Integer) args[0];
        if (type == 0) {
            view.onBasicPayItemUpdated(type);
        } else {
            view.onPayItemUpdated(type);
        }
    }

    @Override
    public void release() {
        super.release();
        BusDispatcher.unregister(this);
        loginHelper.release();
    }
}
