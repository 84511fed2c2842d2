package presenter;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.data.loader.LoaderConstants;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * The customer-service contacts: loads them from the server into SdkGlobalConfig (null when the
 * load fails) and tells the view; also reports the service tasks the user did.
 */
public class ServiceCenterPresenter extends BasePresenter<ServiceCenterPresenter.ServiceView> {

    /**
     * Reports a task the user did (key, e.g. follow_official_account) for its reward.
     */
    public static final int CMD_TASK_REPORT = 703;

    public interface ServiceView {
        void onRequestStart();

        void onServiceInfoLoaded();
    }

    public ServiceCenterPresenter(ServiceView view) {
        super(view);
    }

    public void loadServiceInfo() {
        if (view != null) {
            view.onRequestStart();
        }
        AsyncTaskHelper.execute(() -> new ApiRequest(LoaderConstants.CMD_SERVICE_INFO).setDataClass(ServiceInfo.class).execute(),
                response -> {
                    SdkGlobalConfig.getInstance().setServiceInfo(response.isSuccess() ? (ServiceInfo) response.getData() : null);
                    if (view != null) {
                        view.onServiceInfoLoaded();
                    }
                });
    }

    public void reportTask(final String key) {
        AsyncTaskHelper.execute(() -> {
            ApiResponse ignored = new ApiRequest(CMD_TASK_REPORT).addParam("key", key).execute();
        });
    }
}
