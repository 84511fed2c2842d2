/*
 * Holds one video's danmu settings and sends comments. isOpen reads the config's open flag, the
 * length limit is a fixed 30 characters exposed both as a number and as an input filter, and send
 * posts the comment on its own background thread. The result is handed back on the main looper:
 * first to the caller's success action, then to the registered listener.
 */
package com.brivivia.android.ui.widget.player;

import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.DanmuConfig;

import api.ApiRequest;
import net.ApiResponse;

/**
 * The danmu (bullet comment) side of a video player: whether the game's danmu is open, the length
 * limit of one comment, and sending one to the server.
 */
public class DanmuController {

    /**
     * Command number that send passes to ApiRequest.
     */
    public static final int CMD_SEND_DANMU = 10260;

    /**
     * Maximum comment length in characters. It is returned by getContentLimit and enforced by the
     * filter from getContentFilter.
     */
    public static final int CONTENT_LIMIT = 30;

    public interface OnDanmuSendListener {
        void onDanmuSent(boolean success);
    }

    public DanmuConfig config;

    public String appId;

    public OnDanmuSendListener listener;

    /**
     * Bound to the main looper, so the success action and the listener run on the UI thread even
     * though the request runs on a background thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DanmuController(DanmuConfig config, String appId) {
        this.config = config;
        this.appId = appId;
    }

    public boolean isOpen() {
        // Open only when a config exists and its open flag equals 1. A null config counts as
        // closed.
        return config != null && config.getOpen() == 1;
    }

    public int getContentLimit() {
        return CONTENT_LIMIT;
    }

    public InputFilter[] getContentFilter() {
        // A new array is built on each call. The LengthFilter stops input from growing past
        // CONTENT_LIMIT characters.
        return new InputFilter[]{new InputFilter.LengthFilter(CONTENT_LIMIT)};
    }

    public void setOnDanmuSendListener(OnDanmuSendListener listener) {
        this.listener = listener;
    }

    /**
     * Sends the comment off the main thread; the listener hears the outcome on the main thread.
     */
    public void send(final String content, final Runnable onSuccess) {
        // Null or empty content is reported as a failure right away, on the calling thread,
        // without any request. onSuccess is not run.
        if (TextUtils.isEmpty(content)) {
            notifySent(false);
            return;
        }
        // Each send starts its own thread named "danmu-send", so two quick sends run in parallel.
        new Thread(() -> {
            boolean ok;
            try {
                ApiResponse response = new ApiRequest(CMD_SEND_DANMU).addParam("appid", appId)
                        .addParam("content", content).execute();
                // A null response, a failed response, or any exception below all count as failure.
                ok = response != null && response.isSuccess();
            } catch (Exception e) {
                ok = false;
            }
            // Copied into a final local so the posted lambda can read it.
            final boolean success = ok;
            mainHandler.post(() -> {
                // The caller's success action runs before the listener hears the outcome.
                if (success && onSuccess != null) {
                    onSuccess.run();
                }
                notifySent(success);
            });
        }, "danmu-send").start();
    }

    /**
     * Does nothing when no listener is set.
     */
    public final void notifySent(boolean success) {
        if (listener != null) {
            listener.onDanmuSent(success);
        }
    }
}
