package request;

import com.brivivia.sdk.data.loader.LoaderConstants;

import api.ApiRequest;
import net.ApiResponse;

/**
 * Sends one report (code, data, log text) to the server. Blocks: call it off the main thread.
 */
public class ReportRequest {

    private ApiResponse response;

    public ReportRequest report(int code, String data, String bigLog) {
        response = new ApiRequest(LoaderConstants.CMD_REPORT)
                .addParam("code", code)
                .addParam("data", data)
                .addParam("content", bigLog)
                .execute();
        return this;
    }

    public boolean isSuccess() {
        return response != null && response.isSuccess();
    }
}
