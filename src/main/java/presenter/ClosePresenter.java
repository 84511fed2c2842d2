/*
 * Sends the teen-mode password and, on success, stores the user info the server returns before
 * telling the view. A failure hides the loading state and toasts the server's message.
 */
package presenter;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;
import toast.ToastUtils;

/**
 * Turns teen mode off; the server checks the password.
 */
public class ClosePresenter extends BasePresenter<ClosePresenter.CloseView> {

    public static final int CMD_TEEN_MODE_CLOSE = 304;

    public interface CloseView {
        void showLoading();

        void hideLoading();

        void onCloseSuccess();
    }

    public ClosePresenter(CloseView view) {
        super(view);
    }

    public void close(String password) {
        view.showLoading();
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_TEEN_MODE_CLOSE).addParam("password", password)
                .setDataClass(UserInfo.class).execute(), (ApiResponse response) -> {
            // The user info is updated before the view check, so the account change holds even
            // when the page is already gone. A success without data leaves the stored info as it
            // was.
            if (response.isSuccess() && response.getData() != null) {
                UserManager.updateUserInfo((UserInfo) response.getData());
            }
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onCloseSuccess();
            } else {
                view.hideLoading();
                ToastUtils.show(response.getMessage());
            }
        });
    }
}
