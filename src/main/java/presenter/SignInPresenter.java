/*
 * requestSignInfo fetches this week's state and reports it through onSignSuccess, or onError when
 * it is missing. sign runs the sign-in request and then the state request in one background task,
 * so the view gets the outcome together with fresh state, and then always gets onSignComplete.
 * Both pass userId, which parses UserManager's id and falls back to 0.
 */
package presenter;

import com.brivivia.android.common.entity.SignInInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.user.UserManager;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * The daily sign-in: the week's days with today's state, and signing today (the server refuses a
 * second sign-in on the same day and a user who is not logged in).
 */
public class SignInPresenter extends BasePresenter<SignInPresenter.Callback> {

    public static final int CMD_SIGN_INFO = 710;
    public static final int CMD_SIGN_IN = 301;

    public interface Callback {
        void showLoading();

        void hideLoading();

        void onError();

        void onSignComplete();

        /**
         * msg is the sign-in rule; signDays is 1 when today is signed.
         */
        void onSignSuccess(long userId, int code, String msg, String dateTitle, int signDays, List<SignInInfo> days);

        void onSignFailed(long userId, int code, String msg, String dateTitle, int signDays, List<SignInInfo> days);
    }

    public SignInPresenter(Callback view) {
        super(view);
    }

    public void requestSignInfo() {
        AsyncTaskHelper.execute(SignInPresenter::loadInfo, response -> {
            if (view == null) {
                return;
            }
            SignState state = response.isSuccess() ? (SignState) response.getData() : null;
            if (state == null) {
                view.onError();
            } else {
                // Loading the state also uses onSignSuccess, with the rule passed as msg.
                view.onSignSuccess(userId(), response.getCode(), state.rule, state.dateTitle, state.signDays, state.days);
            }
        });
    }

    public void sign() {
        if (view != null) {
            view.showLoading();
        }
        // Both requests run one after the other in the same task, the sign-in first, so the state
        // is read only after the sign-in request has finished.
        AsyncTaskHelper.execute(() -> new ApiResponse[]{new ApiRequest(CMD_SIGN_IN).execute(), loadInfo()}, responses -> {
            if (view == null) {
                return;
            }
            ApiResponse sign = responses[0];
            // A failed state request gives an empty SignState, so the view still gets a callback,
            // with null strings, 0 days and a null list.
            SignState state = responses[1].isSuccess() && responses[1].getData() != null ? (SignState) responses[1].getData() : new SignState();
            view.hideLoading();
            if (sign.isSuccess()) {
                view.onSignSuccess(userId(), sign.getCode(), state.rule, state.dateTitle, state.signDays, state.days);
            } else {
                // On failure, msg is the server's message instead of the rule.
                view.onSignFailed(userId(), sign.getCode(), sign.getMessage(), state.dateTitle, state.signDays, state.days);
            }
            view.onSignComplete();
        });
    }

    public static ApiResponse loadInfo() {
        return new ApiRequest(CMD_SIGN_INFO).setDataClass(SignState.class).execute();
    }

    /**
     * Any id that is not a decimal long, null included, gives 0. For example, "123" gives 123 and
     * "abc" gives 0.
     */
    public static long userId() {
        try {
            return Long.parseLong(UserManager.getUserId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The server's sign-in state of this week.
     */
    public static class SignState {
        public String rule;
        /**
         * SerializedName maps the server's lower-case keys; rule and days match by field name.
         */
        @SerializedName("datetitle")
        public String dateTitle;
        @SerializedName("signdays")
        public int signDays;
        public List<SignInInfo> days;
    }
}
