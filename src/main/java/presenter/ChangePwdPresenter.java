/*
 * Sends the old and new teen-mode passwords off the calling thread and reports the result to the
 * view. A success calls only onChangeSuccess; a failure hides the loading state and toasts the
 * server's message.
 */
package presenter;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;
import toast.ToastUtils;

/**
 * Changes the teen-mode password; the server checks the old one.
 */
public class ChangePwdPresenter extends BasePresenter<ChangePwdPresenter.ChangePwdView> {

    public static final int CMD_TEEN_MODE_CHANGE_PWD = 305;

    public interface ChangePwdView {
        void showLoading();

        void hideLoading();

        void onChangeSuccess();
    }

    public ChangePwdPresenter(ChangePwdView view) {
        super(view);
    }

    public void changePwd(String oldPassword, String password) {
        // The view must be set when this is called. The response is dropped if the view is gone by
        // the time it arrives.
        view.showLoading();
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_TEEN_MODE_CHANGE_PWD).addParam("oldpassword", oldPassword)
                .addParam("password", password).execute(), (ApiResponse response) -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onChangeSuccess();
            } else {
                view.hideLoading();
                ToastUtils.show(response.getMessage());
            }
        });
    }
}
