/*
 * An immutable result built by BusArgsParser.parse. success is true only when code equals the
 * success code, and message and data may be null.
 */
package busresult;

/**
 * What a bus post reports: success, its message and its data.
 */
public class ParsedResult {

    public final boolean success;
    public final int code;
    public final String message;
    public final Object data;

    public ParsedResult(boolean success, int code, String message, Object data) {
        this.success = success;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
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
}
