/*
 * Requests one game's detail by app id and fans the result out to the view, firing each event
 * under both of its names. The app's coupons come from the same response. The last requested id is
 * kept so the login helper can load that game again. A broadcast receiver registered at
 * construction reports app and download state changes until release unregisters it.
 */
package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui2.gamedetail.bean.GameDetailInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.ShareInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import login.LoginHelper;
import mvp.BasePresenter;
import net.ApiResponse;
import util.BroadcastHelper;

/**
 * Loads a game's detail (the game, its share data, toolbox, related games and gifts), again when
 * a user logs in (the page then sees the logged-in state, e.g. resumes a download held back for
 * the login), and tells the page when the download or install state of any app changes. Its two
 * pages name the events differently (GameDetailActivity, MockGameDetailActivity); each event goes
 * to both names, and a page implements those it uses.
 */
public class GameDetailPresenter extends BasePresenter<GameDetailPresenter.GameDetailView> {

    public static final int CMD_GAME_DETAIL_INFO = 10302;

    public interface GameDetailView {
        default void showLoading() {
        }

        /**
         * gameDetailInfo and its appInfo are never null.
         */
        default void onGameInfoLoaded(GameDetailInfo gameDetailInfo) {
        }

        default void showLoadError() {
        }

        default void onCouponsLoaded(List<CouponInfo> coupons) {
        }

        default void onAppStateChanged() {
        }

        default void onEmptyAction() {
        }

        default void onGameDetailLoading() {
        }

        default void onGameDetailLoaded(AppInfo appInfo, List<AppInfo> relatedGames, List<GiftInfo> giftInfoList,
                                        List<GiftInfo> extraGiftInfoList, ShareInfo shareInfo, Long serviceTime) {
        }

        default void onGameDetailFailed() {
        }

        default void onCouponListStart() {
        }

        default void onCouponListLoaded(List<CouponInfo> couponInfoList) {
        }

        default void onCouponListFailed() {
        }
    }

    /**
     * Registered in the constructor for the install, remove, replace, install-state and
     * download-state actions. Each of them only calls onAppStateChanged, with no data from the
     * intent.
     */
    public BroadcastReceiver stateReceiver;

    public String appId;

    /**
     * Runs on login. Before the first loadGameDetail there is no id, so nothing is loaded.
     */
    public final LoginHelper loginHelper = new LoginHelper(() -> {
        if (appId != null) {
            loadGameDetail(appId);
        }
    });

    public GameDetailPresenter(GameDetailView view) {
        super(view);
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isViewAttached()) {
                    getView().onAppStateChanged();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.APP_INSTALL);
        filter.addAction(Actions.APP_REMOVE);
        filter.addAction(Actions.APP_REPLACE);
        filter.addAction(Actions.INSTALL_STATE_CHANGED);
        filter.addAction(Actions.DOWNLOAD_STATE_CHANGED);
        BroadcastHelper.register(stateReceiver, filter);
    }

    public void loadGameDetail(String appId) {
        // The id is stored first so a later login reloads this same game. A null id is sent to the
        // server as an empty string.
        this.appId = appId;
        if (isViewAttached()) {
            getView().showLoading();
            getView().onGameDetailLoading();
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_GAME_DETAIL_INFO).addParam("appid", appId == null ? "" : appId)
                .setDataClass(GameDetailInfo.class).execute(), this::onDetailResponse);
    }

    public final void onDetailResponse(ApiResponse response) {
        if (!isViewAttached()) {
            return;
        }
        // A failed response, missing data, or data without appInfo all end in showLoadError and
        // onGameDetailFailed. This check is what upholds the never-null promise of
        // onGameInfoLoaded.
        GameDetailInfo info = response.isSuccess() ? (GameDetailInfo) response.getData() : null;
        if (info == null || info.getAppInfo() == null) {
            getView().showLoadError();
            getView().onGameDetailFailed();
            return;
        }
        AppInfo appInfo = info.getAppInfo();
        getView().onGameInfoLoaded(info);
        getView().onGameDetailLoaded(appInfo, info.getRelatedList(), info.getGiftList(), info.getExtraGiftList(),
                info.getShareInfo(), info.getServiceTime());
        // Coupons are read from the same appInfo, so the start and loaded events fire back to back
        // with no request between them. A null coupon list is replaced by an empty one before it
        // reaches the view.
        getView().onCouponListStart();
        List<CouponInfo> coupons = appInfo.getCouponList() == null ? new ArrayList<>() : appInfo.getCouponList();
        getView().onCouponsLoaded(coupons);
        getView().onCouponListLoaded(coupons);
    }

    @Override
    public void release() {
        // Stops login reloads and state broadcasts before the base release runs.
        loginHelper.release();
        BroadcastHelper.unregister(stateReceiver);
        super.release();
    }
}
