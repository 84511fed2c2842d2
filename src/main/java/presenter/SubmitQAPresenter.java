/*
 * Posts a question or an answer under one command. showLoading is called first, then the request
 * runs through AsyncTaskHelper, and its callback reports success or hides loading and toasts the
 * server's message, unless view has become null.
 */
package presenter;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;
import toast.ToastUtils;

/**
 * Posts a question about a game (no qaId) or an answer to question qaId.
 */
public class SubmitQAPresenter extends BasePresenter<SubmitQAPresenter.SubmitQAView> {

    public static final int CMD_SUBMIT_QA = 12030;

    public interface SubmitQAView {
        void showLoading();

        void onSubmitSuccess();

        void hideLoading();
    }

    public SubmitQAPresenter(SubmitQAView view) {
        super(view);
    }

    public void submitQA(String appId, String qaId, String content) {
        view.showLoading();
        // A null qaId is sent as "", which makes the request a question rather than an answer.
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_SUBMIT_QA).addParam("appid", appId)
                .addParam("qaid", qaId == null ? "" : qaId).addParam("content", content).execute(),
                (ApiResponse response) -> {
                    if (view == null) {
                        return;
                    }
                    if (response.isSuccess()) {
                        view.onSubmitSuccess();
                    } else {
                        view.hideLoading();
                        ToastUtils.show(response.getMessage());
                    }
                });
    }
}
