/*
 * Reserves or cancels one game on the server and reduces the reply to an OrderResult holding the
 * success flag and the server message; submitOrder blocks until the request returns.
 */
package com.brivivia.android.data.loader;

import api.ApiRequest;
import net.ApiResponse;

/**
 * Game reservations on the server. Blocking: call off the main thread.
 */
public class OrderRepository {
    public static final int CMD_ORDER_GAME = 13102;
    public static final int OP_ORDER = 1;
    public static final int OP_CANCEL = 2;

    /**
     * @param opType OP_ORDER to reserve, OP_CANCEL to cancel
     */
    public static OrderResult submitOrder(String appId, int opType) {
        // opType is sent unchecked, so a value other than OP_ORDER or OP_CANCEL still goes out to
        // the server.
        ApiResponse response = new ApiRequest(CMD_ORDER_GAME)
                .addParam("appid", appId)
                .addParam("optype", opType)
                .execute();
        return new OrderResult(response.isSuccess(), response.getMessage());
    }

    /**
     * A plain immutable pair, so callers keep no reference to the ApiResponse.
     */
    public static class OrderResult {
        private final boolean success;
        private final String message;

        public OrderResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
