/*
 * Loads the field configuration of one feedback type and submits the filled-in form. loadConfig
 * asks for the typeId held by the presenter, while submitIssue sends the typeId passed to it. Each
 * request runs through AsyncTaskHelper, and its callback does nothing once view is null.
 */
package presenter;

import com.brivivia.android.common.entity.IssueConfigInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;
import toast.ToastUtils;

/**
 * The feedback form of one type: its fields from the server, then the filled-in form.
 */
public class SubmitIssuePresenter extends BasePresenter<SubmitIssuePresenter.SubmitIssueView> {

    public static final int CMD_ISSUE_CONFIG = 12020;
    public static final int CMD_SUBMIT_ISSUE = 12021;

    public interface SubmitIssueView {
        void onConfigLoaded(List<IssueConfigInfo> list);

        void showErrorState();

        void hideStatus();

        void showSubmitLoading();

        void onSubmitSuccess();

        void hideSubmitLoading();
    }

    public final String typeId;

    public SubmitIssuePresenter(SubmitIssueView view, String typeId) {
        super(view);
        this.typeId = typeId;
    }

    @SuppressWarnings("unchecked")
    public void loadConfig() {
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_ISSUE_CONFIG).addParam("typeid", typeId)
                .setDataClass(IssueConfigInfo.class).execute(), (ApiResponse response) -> {
            if (view == null) {
                return;
            }
            // A success whose data is not a List is treated as an error, so the unchecked cast
            // below only runs on a list. hideStatus comes before onConfigLoaded, so the status
            // view is cleared before the fields are handed over.
            if (response.isSuccess() && response.getData() instanceof List) {
                view.hideStatus();
                view.onConfigLoaded((List<IssueConfigInfo>) response.getData());
            } else {
                view.showErrorState();
            }
        });
    }

    /**
     * values: form name to text; images: form name to the comma-joined picked image URIs.
     */
    public void submitIssue(String typeId, Map<String, String> values, Map<String, String> images) {
        view.showSubmitLoading();
        // Both maps go as JSON object strings, e.g. {"contact":"abc"}, under data and images.
        AsyncTaskHelper.execute(() -> new ApiRequest(CMD_SUBMIT_ISSUE).addParam("typeid", typeId)
                .addParam("data", new Gson().toJson(values)).addParam("images", new Gson().toJson(images))
                .execute(), (ApiResponse response) -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.onSubmitSuccess();
            } else {
                // On failure the loading is hidden and the server's message toasted; on success,
                // hiding is left to onSubmitSuccess.
                view.hideSubmitLoading();
                ToastUtils.show(response.getMessage());
            }
        });
    }
}
