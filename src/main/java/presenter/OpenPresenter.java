/*
 * open shows loading and sends the password with the teen-mode command. When the server returns
 * user info, it is stored in UserManager before the view is checked, so the user state changes
 * even if the view is gone. A success calls onOpenSuccess without hideLoading.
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
 * Turns teen mode on with a password the server keeps.
 */
public class OpenPresenter extends BasePresenter<OpenPresenter.OpenView> {

    public static final int CMD_TEEN_MODE_OPEN = 303;

    public interface OpenView {
        void showLoading();

        void hideLoading();

        void onOpenSuccess();
    }

    public OpenPresenter(OpenView view) {
        super(view);
    }

    public void open(String password) {
        // There is no null check here, so a view must be set when open is called.
        view.showLoading();
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_TEEN_MODE_OPEN).addParam("password", password)
                .setDataClass(UserInfo.class).execute(), (ApiResponse response) -> {
            if (response.isSuccess() && response.getData() != null) {
                UserManager.updateUserInfo((UserInfo) response.getData());
            }
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onOpenSuccess();
            } else {
                view.hideLoading();
                ToastUtils.show(response.getMessage());
            }
        });
    }
}
