package presenter;

import login.LoginHelper;
import mvp.BasePresenter;

/**
 * Reports to its view how the SDK account login it waits for ends: a login announced by
 * UserManager, or a failed attempt with its message. It reports one outcome, then releases.
 */
public class CheckLoginPresenter extends BasePresenter<CheckLoginPresenter.LoginView> {

    public interface LoginView {
        void onLoginSuccess();

        void onLoginFail(String errorMessage);
    }

    public final LoginHelper loginHelper;

    public CheckLoginPresenter(LoginView view) {
        super(view);
        loginHelper = new LoginHelper(new LoginHelper.LoginCallback() {
            @Override
            public void onLogin() {
                if (isViewAttached()) {
                    getView().onLoginSuccess();
                }
                release();
            }

            @Override
            public void onLoginFailed(String message) {
                if (isViewAttached()) {
                    getView().onLoginFail(message);
                }
                release();
            }
        });
    }

    @Override
    public void release() {
        super.release();
        loginHelper.release();
    }
}
