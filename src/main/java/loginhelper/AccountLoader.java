/*
 * Asks the server whether a phone's account may log in without an invite code. It shows a
 * verifying dialog first, then passes the decoded user state, or the server's error message, to
 * one Callback.
 */
package loginhelper;

import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.data.loader.DataLoader;

import net.ApiResponse;

/**
 * Asks the server whether a phone's account may log in without an invite code.
 */
public class AccountLoader {

    public interface Callback {
        void showVerifyingDialog();

        void onUserStateQueried(QueryUserStateResp resp);

        void onRequestError(String msg);
    }

    private final Callback callback;

    public AccountLoader(Callback callback) {
        this.callback = callback;
    }

    /**
     * The dialog is requested before the background query starts. On failure the response's
     * message, which may be null, goes to onRequestError.
     */
    public void queryUserState(String phone) {
        callback.showVerifyingDialog();
        AsyncTaskHelper.execute(() -> DataLoader.queryUserState(phone), (ApiResponse response) -> {
            if (response.isSuccess()) {
                callback.onUserStateQueried((QueryUserStateResp) response.getData());
            } else {
                callback.onRequestError(response.getMessage());
            }
        });
    }
}
