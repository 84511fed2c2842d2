package com.brivivia.sdk.common.utils;

import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.user.UserManager;

import java.util.ArrayList;
import java.util.List;

import bus.BusDispatcher;

/**
 * The promotion slots from the server config (by type, see PromotionConfigItem.TYPE_*), and the
 * login gate in front of a promotion click.
 */
public class PromotionUtils {

    /**
     * onResult tells whether the user is logged in; onSuccess follows with the promotion type when
     * logged in. Not being logged in is a refused check (onResult(false), the login screen opens),
     * not a failure: checkLogin never calls onFailure.
     */
    public interface Callback {
        void onSuccess(int type);

        void onResult(boolean loggedIn);

        void onFailure(int type);
    }

    /**
     * Posted on the bus after the slots were replaced.
     */
    public static final String BUS_PROMOTION_CONFIG_CHANGED = "BUS_PROMOTION_CONFIG_CHANGED";

    private static final List<PromotionConfigItem> configs = new ArrayList<>();

    public static synchronized void setPromotionConfigs(List<PromotionConfigItem> items) {
        configs.clear();
        if (items != null) {
            configs.addAll(items);
        }
        BusDispatcher.post(BUS_PROMOTION_CONFIG_CHANGED);
    }

    /**
     * The slot of this type, or null when the config has none.
     */
    public static synchronized PromotionConfigItem getPromotionConfig(int type) {
        for (PromotionConfigItem item : configs) {
            if (item != null && item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    public static void checkLogin(int type, Callback callback, Runnable onLoginRequired) {
        boolean loggedIn = UserManager.isLogin();
        if (!loggedIn && onLoginRequired != null) {
            onLoginRequired.run();
        }
        if (callback == null) {
            return;
        }
        callback.onResult(loggedIn);
        if (loggedIn) {
            callback.onSuccess(type);
        }
    }
}
