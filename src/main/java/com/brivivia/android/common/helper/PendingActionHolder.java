/*
 * Holds one deferred Runnable together with the local class name of the activity on top when it
 * was stored, and runs it later only if that activity is on top again. onActivityStarted and
 * scheduleRunPending each post a 500 ms delayed check on the calling thread's looper; the
 * onActivityStarted path also drops the action when the user is not logged in.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserManager;

import java.lang.ref.SoftReference;

import stack.ActivityStack;

public class PendingActionHolder {
    public static PendingActionHolder instance;

    /**
     * Soft reference: the garbage collector may clear the Runnable under memory pressure, and the
     * action is then skipped without notice.
     */
    public SoftReference<Runnable> pendingAction;
    public String pendingActivityName;

    public static synchronized PendingActionHolder getInstance() {
        if (instance == null) {
            instance = new PendingActionHolder();
        }

        return instance;
    }


    public void onActivityStarted(Activity activity) {
        if (activity!=null&&TextUtils.equals(activity.getLocalClassName(), pendingActivityName)) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runPendingIfLoggedIn();
                }
            }, 500);
        }
    }


    public void scheduleRunPending() {
        if (pendingAction != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    runPendingAfterDelay();
                }
            }, 500);
        }
    }

    /**
     * 当前页面仍是记录的页面时,执行保留的操作并清空
     */
    public final void runPendingAction() {
        Activity alive = ActivityStack.getInstance().getTopActivity();
        // Checks the top activity at run time, so if another screen opened during the 500 ms wait
        // nothing runs and the action is kept.
        if (alive != null && pendingAction != null && TextUtils.equals(alive.getLocalClassName(), pendingActivityName)) {
            Runnable action = pendingAction.get();
            // Cleared before running so a repeated or re-entrant call cannot run the same action
            // twice.
            pendingAction = null;
            if (action != null) {
                action.run();
            }
        }
    }

    /**
     * 保留执行项,并且记录当前页面
     */

    public void setPendingAction(Runnable action) {
        this.pendingAction = new SoftReference<Runnable>(action);
        Activity alive = ActivityStack.getInstance().getTopActivity();
        // With no top activity the previous name stays, tying the new action to whatever screen
        // was recorded before.
        if (alive != null) {
            pendingActivityName = alive.getLocalClassName();
        }
    }


    private void runPendingIfLoggedIn() {
        if (UserManager.isLogin()) {
            runPendingAction();
        } else {
            pendingAction = null;
        }

    }

    private void runPendingAfterDelay() {
        runPendingAction();
    }


}
