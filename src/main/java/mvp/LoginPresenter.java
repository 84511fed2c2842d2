package mvp;

import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.AccountStore;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.data.loader.DataLoader;

import java.util.List;

import net.ApiResponse;

/**
 * Phone login with an SMS code (and an invite code where the server asks for one) or with the
 * password, and the accounts used before on this device.
 */
public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

    public interface LoginView {
        void onAccountsLoaded(List<UserInfo> accountList);

        void onLoginSuccess();

        void onLoginFailed(String msg, boolean logOut);

        void onRequestError(String msg);
    }

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void loadHistoryAccounts() {
        view.onAccountsLoaded(AccountStore.getAccounts());
    }

    /**
     * The SDK login page's entry (LoginActivity): type 1 is the SMS login, with the phone,
     * smsCode and invitecode of params.
     */
    public void login(int type, android.os.Bundle params) {
        if (type == 1) {
            loginBySms(params.getString("phone"), params.getString("smsCode"), params.getString("invitecode"));
        }
    }

    /**
     * Called when a login page shows again; nothing is kept between attempts.
     */
    public void reset() {
    }

    public void loginBySms(String phone, String code, String inviteCode) {
        request(() -> DataLoader.loginByPhone(phone, code, inviteCode));
    }

    /**
     * The account login (LoginByAccountActivity): the phone and the password find-password set.
     */
    public void loginByAccount(String phone, String password) {
        request(() -> DataLoader.loginByAccount(phone, password));
    }

    /**
     * On success the user is kept (UserManager.login saves it, adds it to the saved accounts and
     * announces it) and the logged-out marks are cleared. A failed attempt is only shown on the
     * page: a game's login waiting on the page hears when it succeeds or the page is left.
     */
    public final void request(AsyncTaskHelper.BackgroundTask<ApiResponse> login) {
        AsyncTaskHelper.execute(login, (ApiResponse response) -> {
            if (response.isSuccess()) {
                AppSettings.getInstance().setUserLogout(false);
                AppPreferences.getInstance().setHadLoginedLastTime(true);
            }
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onLoginSuccess();
            } else if (response.getCode() == ApiResponse.CODE_NETWORK_ERROR) {
                view.onRequestError(response.getMessage());
            } else {
                view.onLoginFailed(response.getMessage(), false);
            }
        });
    }
}
