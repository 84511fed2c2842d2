/*
 * Holds the per-command answers of one request, keyed by command number in the order execute added
 * them.
 */
package http;

import java.util.Map;

import net.ApiResponse;

/**
 * The answers to the commands of one HttpRequest, by command number.
 */
public class HttpResponse {

    private final Map<Integer, ApiResponse> responses;

    HttpResponse(Map<Integer, ApiResponse> responses) {
        this.responses = responses;
    }

    /**
     * True when every command succeeded.
     */
    public boolean isSuccess() {
        for (ApiResponse response : responses.values()) {
            if (!response.isSuccess()) {
                return false;
            }
        }
        // An empty map counts as failure, so a request with no commands never reports success.
        return !responses.isEmpty();
    }

    public ApiResponse getResponse(int cmd) {
        ApiResponse response = responses.get(cmd);
        // An unknown command gets a network-error response rather than null, so getData never
        // meets null here.
        return response != null ? response
                : new ApiResponse(ApiResponse.CODE_NETWORK_ERROR, HttpRequest.MSG_NETWORK_ERROR, null);
    }

    public Object getData(int cmd) {
        return getResponse(cmd).getData();
    }
}
