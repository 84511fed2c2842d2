package net;

/**
 * The server's answer to one command: {"code": 1 for success, "message": ..., "data": ...}.
 * getData holds what the request asked for: an object of its data class, a PageResult, a list,
 * or, without a data class, the data as JSON text (a JSON string as its plain value).
 */
public class ApiResponse {

    public static final int CODE_SUCCESS = 1;
    /**
     * No answer from the server (no connection, bad reply).
     */
    public static final int CODE_NETWORK_ERROR = -1;

    protected int code;
    protected String message;
    protected Object data;

    public ApiResponse() {
    }

    public ApiResponse(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String toString() {
        return "code=" + code + ",message=" + message + ",data=" + data;
    }
}
