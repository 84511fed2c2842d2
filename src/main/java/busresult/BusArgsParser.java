package busresult;

import net.ApiResponse;

/**
 * The one layout of the arguments of a result posted on the bus: [0] Integer code (1 success),
 * [1] String message, [2] the data; a task reward adds [3] its title and more (see
 * protocol.TaskSubmitRequest).
 */
public class BusArgsParser {

    /**
     * The arguments of a server answer.
     */
    public static Object[] of(ApiResponse response) {
        return new Object[]{response.getCode(), response.getMessage(), response.getData()};
    }

    public static ParsedResult parse(Object... args) {
        if (args == null || args.length == 0 || !(args[0] instanceof Integer)) {
            return new ParsedResult(false, ApiResponse.CODE_NETWORK_ERROR, null, null);
        }
        int code = (Integer) args[0];
        String message = args.length > 1 && args[1] instanceof String ? (String) args[1] : null;
        Object data = args.length > 2 ? args[2] : null;
        return new ParsedResult(code == ApiResponse.CODE_SUCCESS, code, message, data);
    }
}
