package api;

import com.brivivia.sdk.data.loader.LoaderConstants;

/**
 * The app's update check: send() asks the server whether a newer version exists and keeps the
 * answer, whose data is the update's JSON text (empty when there is none).
 */
public class ApiResponse extends net.ApiResponse {

    public ApiResponse send() {
        net.ApiResponse response = new ApiRequest(LoaderConstants.CMD_APP_UPDATE).execute();
        code = response.getCode();
        message = response.getMessage();
        data = response.getData();
        return this;
    }

    @Override
    public String getData() {
        return (String) data;
    }
}
