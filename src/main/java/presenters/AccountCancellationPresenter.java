package presenters;

import com.brivivia.android.common.helper.LoadingDialogHelper;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * The server side of account cancellation: apply, verify the account (SMS code or password),
 * check that it may be cancelled, then cancel it.
 */
public class AccountCancellationPresenter extends BasePresenter<AccountCancellationPresenter.AccountCancellationView> {

    public static final int CMD_CANCEL_APPLY = 12003;
    public static final int CMD_CANCEL_VERIFY = 12004;
    public static final int CMD_CANCEL_CHECK = 12005;
    public static final int CMD_CANCEL = 12006;
    /**
     * SMS code type of the verify step.
     */
    public static final int SMS_TYPE_CANCELLATION = 3;

    public interface AccountCancellationView {
        String getResultMessage();

        void showVerifyStep();

        void onApplyResult(boolean success, String msg);

        void onFinish();

        void onVerifyStart();

        void showCancelConfirm(boolean success, String msg);

        void onCancelResult(boolean success, String msg);

        void startVerify(boolean isByPhone, String code);
    }

    public interface ResultCallback {
        void onResult(boolean success, String text);
    }

    public AccountCancellationPresenter(AccountCancellationView view) {
        super(view);
    }

    public void applyCancellation() {
        request(new ApiRequest(CMD_CANCEL_APPLY), (ok, text) -> view.onApplyResult(ok, text));
    }

    /**
     * byPhone: code is the SMS code sent to the bound phone; otherwise it is the password. The
     * answer closes the loading dialog that startVerify showed.
     */
    public void verifyAccount(boolean byPhone, String code) {
        request(new ApiRequest(CMD_CANCEL_VERIFY).addParam("verifytype", byPhone ? 1 : 2).addParam("code", code),
                (ok, text) -> {
                    LoadingDialogHelper.getInstance().dismiss();
                    if (ok) {
                        view.onVerifyStart();
                    } else {
                        view.showCancelConfirm(false, text);
                    }
                });
    }

    public void verifyCancellation() {
        request(new ApiRequest(CMD_CANCEL_CHECK), (ok, text) -> view.showCancelConfirm(ok, text));
    }

    public void cancelAccount() {
        request(new ApiRequest(CMD_CANCEL), (ok, text) -> view.onCancelResult(ok, text));
    }

    /**
     * The text handed on is the data of a success (a String) or the server's message.
     */
    public final void request(ApiRequest request, ResultCallback callback) {
        AsyncTaskHelper.execute(request::execute, (ApiResponse response) -> {
            if (view == null) {
                return;
            }
            Object data = response.getData();
            String text = response.isSuccess() && data instanceof String ? (String) data : response.getMessage();
            callback.onResult(response.isSuccess(), text);
        });
    }
}
