/*
 * Sends a comment to the server in one of two forms, typed text with images and a score or a
 * chosen template, and loads the templates offered for a piece of content. Both submit methods
 * build an ApiRequest under the same command and pass it to submit. submit shows loading, runs the
 * request through AsyncTaskHelper, and in its callback either reports success or hides loading and
 * toasts the server's message. Every callback drops the answer once view is null.
 */
package presenter;

import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.google.gson.Gson;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;
import response.CommentTemplateResponse;
import toast.ToastUtils;

/**
 * Posts a review, comment or reply (typed, or from a template) and loads a game's templates.
 */
public class SubmitCommentPresenter extends BasePresenter<SubmitCommentPresenter.SubmitCommentView> {

    /**
     * Templates and submission are separate server commands; both submit forms share
     * CMD_SUBMIT_COMMENT and differ only in their parameters.
     */
    public static final int CMD_COMMENT_TEMPLATES = 12010;
    public static final int CMD_SUBMIT_COMMENT = 12011;

    public interface SubmitCommentView {
        void showCommentTemplates(CommentTemplateResponse response);

        void showSubmitLoading();

        void onPublishSuccess();

        void hideLoading();
    }

    public SubmitCommentPresenter(SubmitCommentView view) {
        super(view);
    }

    public void loadCommentTemplates(String contentId) {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_COMMENT_TEMPLATES).addParam("contentid", contentId)
                .setDataClass(CommentTemplateResponse.class).execute(), (ApiResponse response) -> {
            if (view != null) {
                // A failed load still calls the view, with null in place of the data, so
                // showCommentTemplates must accept null.
                view.showCommentTemplates(response.isSuccess() ? (CommentTemplateResponse) response.getData() : null);
            }
        });
    }

    /**
     * type 1 game review, 2 strategy comment; a reply names toCommentId. score is out of 10 (a
     * game review only); images are the picked image URIs.
     */
    public void submitComment(int type, String contentId, String toCommentId, String title, String content,
                              List<String> images, float score) {
        // A missing toCommentId is sent as "", so tocommentid is always present; the images list
        // goes as one JSON array string, e.g. ["a.jpg","b.jpg"].
        submit(new ApiRequest(CMD_SUBMIT_COMMENT).addParam("type", type).addParam("contentid", contentId)
                .addParam("tocommentid", toCommentId == null ? "" : toCommentId).addParam("title", title)
                .addParam("content", content).addParam("images", new Gson().toJson(images))
                .addParam("score", score));
    }

    public void submitTemplateComment(int type, String contentId, String templateId) {
        // Sends templateid in place of title, content, images and score.
        submit(new ApiRequest(CMD_SUBMIT_COMMENT).addParam("type", type).addParam("contentid", contentId)
                .addParam("templateid", templateId));
    }

    public final void submit(ApiRequest request) {
        view.showSubmitLoading();
        AsyncTaskHelper.execute(request::execute, (ApiResponse response) -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onPublishSuccess();
            } else {
                view.hideLoading();
                ToastUtils.show(response.getMessage());
            }
        });
    }
}
