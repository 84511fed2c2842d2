/*
 * Resets an account's password in one background request, using the phone, the SMS code and the
 * new password, and drives a progress indicator and a toast on the view.
 */
package loginpresenter;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * Sets a new password for the account of a phone, with the SMS code sent to it.
 */
public class FindPwdPresenter extends BasePresenter<FindPwdPresenter.FindPwdView> {

    public static final int CMD_RESET_PASSWORD = 12002;
    public static final int SMS_TYPE_RESET = 2;

    public interface FindPwdView {
        void showProgress();

        void hideProgress();

        void showToast(String message);

        void onResetSuccess(String message);
    }

    public FindPwdPresenter(FindPwdView view) {
        super(view);
    }

    /**
     * On success the progress indicator is left to onResetSuccess, which gets the response data
     * when it is a String and an empty string otherwise. On failure the progress is hidden before
     * the server's message is shown.
     */
    public void resetPassword(String phone, String code, String password) {
        view.showProgress();
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_RESET_PASSWORD).addParam("phone", phone)
                .addParam("smscode", code).addParam("password", password).execute(), (ApiResponse response) -> {
            // release may have dropped the view while the request ran, so the result is then
            // discarded.
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onResetSuccess(response.getData() instanceof String ? (String) response.getData() : "");
            } else {
                view.hideProgress();
                view.showToast(response.getMessage());
            }
        });
    }
}
