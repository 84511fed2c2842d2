/*
 * Submits a wanted game. On a background task each picked image file is read and base64-encoded,
 * then one request with command 10306 carries the name, description, account and image list. The
 * result comes back on the callback, which updates the view only if it is still attached.
 */
package gamepresenter;

import android.text.TextUtils;
import android.util.Base64;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;
import toast.ToastUtils;

/**
 * 找你想玩：把想玩的游戏（名称、描述、截图、账号）提交给服务器。The images are sent as
 * base64 text, one per picked file.
 */
public class GamePresenter extends BasePresenter<GamePresenter.GameView> {

    public static final int CMD_SUBMIT_WANTED_GAME = 10306;

    public interface GameView {
        void showLoading();

        void hideLoading();

        void onSubmitSuccess();
    }

    public GamePresenter(GameView view) {
        super(view);
    }

    public void submit(String name, String desc, List<String> images, String account) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Copied before the task starts, so later edits to the caller's list do not change what is
        // sent; null means no images.
        final List<String> paths = images == null ? new ArrayList<>() : new ArrayList<>(images);
        AsyncTaskHelper.execute(() -> {
            List<String> encoded = new ArrayList<>();
            for (String path : paths) {
                try {
                    // NO_WRAP keeps each encoded image as one line without line breaks.
                    encoded.add(Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP));
                } catch (Exception e) {
                    // One unreadable file stops the whole submit before any request is sent, and
                    // this response carries a message asking the user to pick again.
                    return new ApiResponse(0, "图片读取失败，请重新选择", null);
                }
            }
            return new ApiRequest(CMD_SUBMIT_WANTED_GAME)
                    .addParam("gamename", name == null ? "" : name)
                    .addParam("gamedesc", desc == null ? "" : desc)
                    .addParam("account", account == null ? "" : account)
                    .addParam("images", encoded)
                    .execute();
        }, response -> {
            // The view may have detached while the task ran.
            if (!isViewAttached()) {
                return;
            }
            if (response.isSuccess()) {
                getView().onSubmitSuccess();
            } else {
                // Loading is hidden here only on the failure path; an empty server message falls
                // back to a generic retry text.
                getView().hideLoading();
                ToastUtils.show(TextUtils.isEmpty(response.getMessage()) ? "提交失败，请稍后重试" : response.getMessage());
            }
        });
    }
}
