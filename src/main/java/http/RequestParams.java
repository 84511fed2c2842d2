package http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of the commands in one request, kept per command number.
 */
public class RequestParams {

    public static final String KEY_PAGE = "page";
    public static final String KEY_PAGE_SIZE = "size";
    public static final String KEY_LAST_ID = "lastid";

    private final Map<Integer, Map<String, Object>> params = new LinkedHashMap<>();

    public RequestParams put(int cmd, String key, Object value) {
        get(cmd).put(key, value);
        return this;
    }

    /**
     * Pages count from 1; a page of 0 or below asks for the first one.
     */
    public RequestParams putPageParams(int cmd, int page, int size, String lastId) {
        put(cmd, KEY_PAGE, Math.max(page, 1));
        put(cmd, KEY_PAGE_SIZE, size);
        put(cmd, KEY_LAST_ID, lastId == null ? "" : lastId);
        return this;
    }

    public Map<String, Object> get(int cmd) {
        Map<String, Object> map = params.get(cmd);
        if (map == null) {
            map = new LinkedHashMap<>();
            params.put(cmd, map);
        }
        return map;
    }
}
