package presenter;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.data.loader.SmsLoader;

import net.ApiResponse;
import toast.ToastUtils;

/**
 * Asks the server to send an SMS code (type 1 login, 2 password reset, 3 account cancellation)
 * and, once it is sent, counts down 60 seconds before another may be asked for.
 */
public class SmsCodeHelper {

    public static final int COUNTDOWN_SECONDS = 60;

    public interface Callback {
        default void onCountdownStart() {
        }

        void onCountdownTick(int leftTime);

        void onCountdownFinished();

        default void onSendCodeSuccess() {
        }

        default void onSendCodeError(String msg) {
            ToastUtils.show(msg);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private int leftTime;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callback == null) {
                return;
            }
            if (leftTime <= 0) {
                counting = false;
                callback.onCountdownFinished();
                return;
            }
            callback.onCountdownTick(leftTime--);
            handler.postDelayed(this, 1000);
        }
    };

    public SmsCodeHelper(Callback callback) {
        this.callback = callback;
    }

    /**
     * Sends a code to phone; userId and token may be empty (the logged-in user is sent along).
     */
    public void sendCode(String userId, String token, String phone, int type) {
        AsyncTaskHelper.execute(() -> SmsLoader.sendSmsCode(userId, phone, token, type), (ApiResponse response) -> {
            if (callback == null) {
                return;
            }
            if (response.isSuccess()) {
                callback.onSendCodeSuccess();
                startCountdown();
            } else {
                callback.onSendCodeError(response.getMessage());
            }
        });
    }

    public final void startCountdown() {
        handler.removeCallbacks(tick);
        leftTime = COUNTDOWN_SECONDS;
        counting = true;
        callback.onCountdownStart();
        tick.run();
    }

    /**
     * Ends a running countdown at once, so a new code can be asked for.
     */
    public void stopCountdown() {
        handler.removeCallbacks(tick);
        if (counting && callback != null) {
            counting = false;
            callback.onCountdownFinished();
        }
    }

    /**
     * Stops the countdown and drops the callback (the page is closing).
     */
    public void release() {
        handler.removeCallbacks(tick);
        callback = null;
    }
}
