/*
 * Keeps the latest red-dot record for each module id and tells registered listeners when the set
 * changes. requestRedDots fetches records in the background, using last-seen markers from
 * SdkSettings, merges them into the table and notifies listeners on the main thread. A dot counts
 * as unread only while the record's version differs from the version stored for that type in
 * AppPreferences. dismissRedDot stores the current version and drops the record, so the dot stays
 * hidden until the server sends a different version. Listeners are held through soft references
 * and matched by their hash code.
 */
package com.brivivia.android.common.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.entity.RedDotInfo;
import com.brivivia.android.data.loader.RedDotLoader;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;
import com.brivivia.sdk.common.utils.SdkSettings;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 描述：小红点管理器，单例模式
 */
public class RedDotManager {

    public static final int RED_DOT_TYPE_3 = 3;

    public static final int RED_DOT_TYPE_4 = 4;

    public static final int RED_DOT_TYPE_5 = 5;

    public static final int RED_DOT_TYPE_6 = 6;

    public static final int RED_DOT_TYPE_7 = 7;

    public static final int RED_DOT_TYPE_8 = 8;

    public static final int RED_DOT_TYPE_9 = 9;

    public static final int RED_DOT_TYPE_10 = 10;

    public static final int RED_DOT_TYPE_11 = 11;

    public static final int RED_DOT_TYPE_12 = 12;

    public static final int RED_DOT_TYPE_13 = 13;

    public static final int RED_DOT_TYPE_14 = 14;

    public static final int RED_DOT_TYPE_15 = 15;

    public static final int RED_DOT_TYPE_16 = 16;

    public static final int RED_DOT_TYPE_17 = 17;

    public static final int RED_DOT_TYPE_18 = 18;

    public static final int RED_DOT_TYPE_19 = 19;

    public static final int RED_DOT_TYPE_21 = 21;

    public static final int RED_DOT_TYPE_22 = 22;

    public static final int RED_DOT_TYPE_23 = 23;

    public static final int RED_DOT_TYPE_24 = 24;

    public static final int RED_DOT_TYPE_25 = 25;

    /**
     * Keyed by the record's module id, which is the type that the query methods use; a new record
     * replaces the old one with the same id.
     */
    public Hashtable<Integer, RedDotInfo> redDotInfos;

    public ArrayList<RedDotListenerRef> listeners;

    public static RedDotManager instance;

    public RedDotManager() {
        redDotInfos = new Hashtable<>();
        listeners = new ArrayList<>();
    }

    /**
     * Synchronized lazy creation, so concurrent first calls share one instance.
     */
    public static synchronized RedDotManager getInstance() {
        if (instance == null) {
            instance = new RedDotManager();
        }

        return instance;
    }

    public void addListener(RedDotListener listener) {
        // Duplicates are found by hash code through RedDotListenerRef.equals, so a listener is
        // registered at most once.
        if (listener != null && !listeners.contains(new RedDotListenerRef(listener))) {
            listeners.add(new RedDotListenerRef(listener));
        }
    }

    public void removeListener(RedDotListener listener) {
        if (listener != null) {
            // 按监听者的哈希值匹配已保存的引用
            listeners.remove(new RedDotListenerRef(listener));
        }
    }

    public void putRedDot(RedDotInfo redDotInfo) {
        if (redDotInfos != null && redDotInfo != null) {
            redDotInfos.put(redDotInfo.getModId(), redDotInfo);
        }
    }

    public void putRedDots(List<RedDotInfo> data) {
        // Null or empty input changes nothing, and null entries are skipped by putRedDot.
        if (data != null && data.size() > 0) {
            for (RedDotInfo redDotInfo : data) {
                putRedDot(redDotInfo);
            }
        }
    }

    public void clearRedDots() {
        if (redDotInfos != null) {
            redDotInfos.clear();
        }
    }

    /**
     * Example: stored version "3", record version "4" with 7 unread gives 7; once the stored
     * version becomes "4", the count is 0 until a record with another version arrives.
     */
    public int getRedDotCount(int type) {
        if (redDotInfos != null) {
            RedDotInfo redDotInfo = redDotInfos.get(type);
            String version = AppPreferences.getInstance().getRedDotVersionCode(type);
            if (redDotInfo != null && !TextUtils.equals(redDotInfo.getVersion(), version)) {
                return redDotInfo.getUnReadNum();
            }
        }

        return 0;
    }

    /**
     * The record must have state 1 and a version different from the stored one; isFresh already
     * includes state, so the result equals isFresh.
     */
    public boolean hasRedDot(int type) {
        if (redDotInfos == null) {
            return false;
        }

        RedDotInfo redDotInfo = redDotInfos.get(type);
        String version = AppPreferences.getInstance().getRedDotVersionCode(type);
        boolean state = redDotInfo != null && redDotInfo.getState() == 1;
        boolean isFresh = state && !TextUtils.equals(redDotInfo.getVersion(), version);

        return state && isFresh;
    }

    /**
     * Listeners are notified even when no record existed for the type.
     */
    public void dismissRedDot(int type) {
        if (redDotInfos != null) {
            RedDotInfo redDotInfo = redDotInfos.get(type);
            if (redDotInfo != null) {
                AppPreferences.getInstance().setRedDotVersionCode(type, redDotInfo.getVersion());
                redDotInfos.remove(type);
            }
            notifyListeners();
        }
    }

    /**
     * Records are only added or replaced, never cleared here; a failed response leaves the table
     * as it was and notifies no one.
     */
    public void requestRedDots() {
        AsyncTaskHelper.execute(new AsyncTaskHelper.BackgroundTask<RedDotLoader.RedDotResponse>() {
            @Override
            public RedDotLoader.RedDotResponse doInBackground() {
                String postsLastTime = String.valueOf(SdkSettings.getInstance().getSystemMsgLastTime());
                String chatLastTime = String.valueOf(SdkSettings.getInstance().getPersonalMsgLastTime());
                String equityLastPayTime = SdkSettings.getInstance().getRebateListLastPayTime();
                String commentLastId = SdkSettings.getInstance().getCommentMsgLastId();
                return new RedDotLoader().request(postsLastTime, chatLastTime, equityLastPayTime, commentLastId);
            }
        }, new AsyncTaskHelper.AsyncCallback<RedDotLoader.RedDotResponse>() {
            @Override
            public void onResult(RedDotLoader.RedDotResponse result) {
                if (result.isSuccess()) {
                    putRedDots(result.getData());
                    notifyListeners();
                }
            }
        });
    }

    public void notifyListeners() {
        // Posting to the main looper lets listeners update views even when this runs from the
        // background callback or another thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (RedDotListenerRef listener : listeners) {
                    // Soft references whose listener has been collected return null and are
                    // skipped.
                    if (listener != null && listener.get() != null) {
                        listener.get().onRedDotChanged();
                    }
                }
            }
        });
    }

    public void updateRedDotView(int type, View view) {
        if (view == null) {
            return;
        }

        // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        view.setVisibility(hasRedDot(type) ? View.VISIBLE : View.GONE);
    }

    public interface RedDotListener {
        void onRedDotChanged();
    }

    /**
     * Equality and hashing use the listener's hash code captured at construction, so a fresh
     * wrapper built in add or remove matches the stored one even after the stored reference is
     * cleared. The referent must be non-null, since its hashCode is read at once.
     */
    public static class RedDotListenerRef extends SoftReference<RedDotListener> {

        public final int identityHash;

        public RedDotListenerRef(RedDotListener referent) {
            super(referent);

            identityHash = referent.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            // Compares only hash codes, so it also matches any object, including the bare
            // listener, with the same hash.
            return identityHash == obj.hashCode();
        }

        @Override
        public int hashCode() {
            return identityHash;
        }
    }
}
