/*
 * Runs the VIP centre page: loadHomeData loads membership and goods, and loadVipData claims the
 * day's coins; both report through the view unless it has become null. The constructor subscribes
 * to three bus tags and builds a LoginHelper whose login and logout callbacks reach the view.
 * release unsubscribes and releases the helper, so it has to be called when the page ends.
 * onBusCall turns bus events into view calls.
 */
package presenter;

import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.vip.widget.VipGoodsHView;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import bus.BusDispatcher;
import login.LoginHelper;
import mvp.BasePresenter;
import vip.VipUtils;

/**
 * The VIP centre: loads the user's membership and the goods, claims today's coins, and tells the
 * page when the user logs in or out, the goods' countdown ends or another goods is picked.
 */
public class VipHomePresenter extends BasePresenter<VipHomePresenter.VipHomeView> implements BusDispatcher.BusCallback {

    public static final int CMD_VIP_HOME = 720;
    public static final int CMD_VIP_RECEIVE = 721;

    /**
     * Posted by VipHomeActivity (its BUS_VIP_GOODS_ITEM_COUNT_DOWN_FINISH) when the goods'
     * countdown ends.
     */
    public static final String BUS_COUNT_DOWN_FINISH = "BUS_VIP_GOODS_ITEM_COUNT_DOWN_FINISH";

    public interface VipHomeView {
        void showLoading();

        void onLoadSuccess(VipHomeResp resp);

        void onLoadError(String msg);

        void onReceiveSuccess(String msg, int result, int type);

        void onToast(String msg, int result, int type);

        void onLoginSuccess();

        void onRefresh();

        void onLoadingEnd();

        void onSelectedGoodsChanged();

        void onClose();
    }

    public final LoginHelper loginHelper;

    public VipHomePresenter(VipHomeView view) {
        super(view);
        // The first tag is matched by its string value, so the poster must use exactly the same
        // text; the other two come from the widget's and VipUtils' constants.
        BusDispatcher.register(this, BUS_COUNT_DOWN_FINISH,
                VipGoodsHView.BUS_SELECTED_GOODS_CHANGED, VipUtils.BUS_VIP_INFO_REFRESH);
        loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
            @Override
            public void onLogin() {
                if (VipHomePresenter.this.view != null) {
                    VipHomePresenter.this.view.onLoginSuccess();
                }
            }

            @Override
            public void onLogout() {
                // A logout asks the view to refresh, the same call that a VIP info refresh event
                // makes.
                if (VipHomePresenter.this.view != null) {
                    VipHomePresenter.this.view.onRefresh();
                }
            }
        });
    }

    public void loadHomeData() {
        if (view != null) {
            view.showLoading();
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_VIP_HOME).setDataClass(VipHomeResp.class).execute(), response -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onLoadSuccess((VipHomeResp) response.getData());
            } else {
                view.onLoadError(response.getMessage());
            }
        });
    }

    /**
     * Claims today's coins of a super member.
     */
    public void loadVipData() {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_VIP_RECEIVE).execute(), response -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                // The server's code is passed as result and the type is always 0 for this claim; a
                // failure sends the same values to onToast.
                view.onReceiveSuccess(response.getMessage(), response.getCode(), 0);
            } else {
                view.onToast(response.getMessage(), response.getCode(), 0);
            }
        });
    }

    @Override
    public void onBusCall(String tag, Object... args) {
        if (view == null) {
            return;
        }
        // Each of the three registered tags maps to one view call; any other tag is ignored.
        if (BUS_COUNT_DOWN_FINISH.equals(tag)) {
            view.onLoadingEnd();
        } else if (VipGoodsHView.BUS_SELECTED_GOODS_CHANGED.equals(tag)) {
            view.onSelectedGoodsChanged();
        } else if (VipUtils.BUS_VIP_INFO_REFRESH.equals(tag)) {
            view.onRefresh();
        }
    }

    @Override
    public void release() {
        super.release();
        BusDispatcher.unregister(this);
        loginHelper.release();
    }
}
