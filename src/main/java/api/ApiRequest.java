package api;

import com.brivivia.sdk.common.entity.PageResult;

import java.lang.reflect.Type;

import http.HttpRequest;
import http.RequestParams;
import net.ApiResponse;

/**
 * One command to the app server. execute() blocks: call it off the main thread. Its data is an
 * object of the data class, a PageResult of it when page parameters are set, a List of it when
 * the server answers an array, or JSON text without a data class.
 */
public class ApiRequest {

    private final int cmd;
    private final RequestParams params = new RequestParams();
    private Class<?> dataClass;
    private boolean paged;

    public ApiRequest(int cmd) {
        this.cmd = cmd;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public ApiRequest addParam(String key, Object value) {
        params.put(cmd, key, value);
        return this;
    }

    public ApiRequest setPageParams(int cmd, int page, int size, String lastId) {
        params.putPageParams(cmd, page, size, lastId);
        paged = true;
        return this;
    }

    public ApiRequest setDataClass(Class<?> dataClass) {
        this.dataClass = dataClass;
        return this;
    }

    public ApiResponse execute() {
        Type type = dataClass == null ? null : paged ? PageResult.typeOf(dataClass) : dataClass;
        return new HttpRequest.Builder().setParams(params).addCommand(cmd, type).build().execute()
                .getResponse(cmd);
    }

    /**
     * Collects the parameters of several commands for one HttpRequest.
     */
    public static class Builder {
        private final RequestParams params = new RequestParams();

        public RequestParams getParams() {
            return params;
        }

        public RequestParams build() {
            return params;
        }
    }
}
