package request;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.data.loader.LoaderConstants;

import api.ApiRequest;
import net.ApiResponse;

/**
 * Loads the SDK configuration from the server into SdkGlobalConfig. Blocks: call it off the main
 * thread.
 */
public class RemoteConfigRequest {

    private ApiResponse response;

    public RemoteConfigRequest execute() {
        response = new ApiRequest(LoaderConstants.CMD_SDK_CONFIG).execute();
        if (response.isSuccess()) {
            SdkGlobalConfig.parse((String) response.getData());
        }
        return this;
    }

    public boolean isSuccess() {
        return response != null && response.isSuccess();
    }

    /**
     * The configuration's JSON text, null on failure.
     */
    public String getConfig() {
        return isSuccess() ? (String) response.getData() : null;
    }
}
