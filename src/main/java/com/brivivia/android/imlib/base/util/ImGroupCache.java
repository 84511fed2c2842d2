/*
 * Caches per-user group data in a named preference store: the list of the user's group IDs as JSON
 * and, for each group, the latest notice text. Every key is built from a fixed prefix plus the
 * current user ID from UserManager, so each logged-in user sees only their own entries. One shared
 * instance is created lazily.
 */
package com.brivivia.android.imlib.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import storage.PreferenceStore;
import app.config.AppContext;
import com.brivivia.sdk.common.user.UserManager;

/**
 * 群信息缓存
 */
public class ImGroupCache extends PreferenceStore {

    /**
     * 键定义
     */
    public interface Keys {
        /**
         * 存放群组ID列表
         */
        String groupIdListKey = "MY_ALl_GROUP_ID_LIST_";

        String groupNewerNoticeKeyPrefix = "GROUP_NEWER_NOTICE_";
    }

    /**
     * Shared instance. The first call to getOrCreateInstance fixes the context and the store name,
     * and later context arguments are ignored.
     */
    public static ImGroupCache instance;

    public static synchronized ImGroupCache getInstance() {
        return getOrCreateInstance(AppContext.getContext());
    }

    public static synchronized ImGroupCache getOrCreateInstance(Context context) {
        if (instance == null) {
            instance = new ImGroupCache(context, "btgo_im_core");
        }
        return instance;
    }

    public ImGroupCache(Context context, String name) {
        super(context, name);
    }


    /**
     * 是否存在群最新通告
     */
    public boolean hasGroupNewerNotice(String groupId) {
        // True only when a user is logged in and a non-empty notice is stored, so saving an empty
        // string clears the flag.
        return !TextUtils.isEmpty(getGroupNewerNotice(groupId));
    }
    /**
     * 保存群最新通告
     */
    public void saveGroupNewerNotice(String groupId, String groupNewestNotice) {
        String currentUserId = UserManager.getUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            return;
        }
        // Key example: user "u1" and group "g9" give GROUP_NEWER_NOTICE_u1_g9, and
        // getGroupNewerNotice reads the same key back.
        putString(Keys.groupNewerNoticeKeyPrefix + currentUserId + "_" + groupId, groupNewestNotice);
    }

    /**
     * 保存群组id列表
     */
    public void saveGroupIdList(List<String> groupIdList) {
        String currentUserId = UserManager.getUserId();
        if (TextUtils.isEmpty(currentUserId)) {
            return;
        }
        putString(Keys.groupIdListKey + currentUserId, ListJsonConverter.toJson(groupIdList));
    }

    /**
     * 获取最新通告
     */
    public String getGroupNewerNotice(String groupId) {
        String userId = UserManager.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return "";
        }
        return getString(Keys.groupNewerNoticeKeyPrefix + userId + "_" + groupId, "");
    }

    /**
     * 获取群组id列表
     */
    public List<String> getGroupIdList() {
        // Missing, empty or unparsable JSON all yield a new empty list, never null, because parse
        // errors are swallowed.
        String groupIdListStr = getString(Keys.groupIdListKey + UserManager.getUserId(), "");
        ArrayList<String> groupIdList = null;
        try {
            if (!TextUtils.isEmpty(groupIdListStr)) {
                groupIdList = new Gson().fromJson(groupIdListStr, new TypeToken<List<String>>() {
                }.getType());
            }
        } catch (Exception e) {
        }
        if (groupIdList == null) {
            groupIdList = new ArrayList<>();
        }
        return groupIdList;
    }
}
