package request;

import com.brivivia.sdk.data.loader.LoaderConstants;

import api.ApiRequest;
import net.ApiResponse;

/**
 * Loads the ad-statistics configuration of a channel. Blocks: call it off the main thread.
 */
public class ConfigRequest {

    private ApiResponse response;

    public ConfigRequest load(String channelId, int isFirst) {
        response = new ApiRequest(LoaderConstants.CMD_STATIS_CONFIG)
                .addParam("channelid", channelId)
                .addParam("isfirst", isFirst)
                .execute();
        return this;
    }

    public boolean isSuccess() {
        return response != null && response.isSuccess();
    }

    /**
     * The configuration text, "" when there is none.
     */
    public String getConfig() {
        return isSuccess() && response.getData() != null ? (String) response.getData() : "";
    }
}
