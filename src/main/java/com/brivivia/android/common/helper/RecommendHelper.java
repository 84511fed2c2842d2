/*
 * Schedules a game-recommendation dialog on MainActivity after delays taken from AppConfig, one
 * delay per showing. showCount indexes the delay array and advances on each successful showing, so
 * each scheduleRecommend call waits for the next delay until the array runs out. RecommendTask
 * loads the recommendation in the background, then shows the dialog only if MainActivity is on top
 * and in the foreground, and tracks which showing it was. recommendShowing stops a new schedule
 * being posted while a run is in progress.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.UiThread;

import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.data.loader.AppDataLoader;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.dialog.GameRecommendDialog;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import stack.ActivityStack;
import log.Logger;
import tracking.ActionTracker;

/**
 * 游戏推荐弹窗的定时显示
 */
public class RecommendHelper {
    public static boolean recommendShowing;
    public static Handler handler;
    public static int showCount;
    public static RecommendTask showTask;

    @UiThread
    public static void scheduleRecommend() {
        // Any value other than 1 turns scheduling off and releases the handler and task.
        if (AppConfig.sGameRecDialogSwitch != 1) {
            handler = null;
            showTask = null;
            return;
        }

        final int[] delaySeconds = AppConfig.sGameRecDialogDelays == null ? null : AppConfig.sGameRecDialogDelays.clone();
        final int count = showCount;
        final boolean newbe = AppPreferences.getInstance().canShowGameRecommend();
        if (newbe && (delaySeconds != null && count < delaySeconds.length)) {
            // When the home pop-up helper refuses, nothing is posted and the existing handler and
            // task stay as they are.
            if (!HomePopDialogHelper.getInstance().canShowDialog()) {
                return;
            }
            if (recommendShowing) {
                return;
            }
            if (showTask == null) {
                showTask = new RecommendTask();
            }
            // Removing the earlier callback before posting keeps at most one pending task; the new
            // Handler binds to the calling thread's looper, the UI thread per the annotation.
            if (handler == null) {
                handler = new Handler();
            } else {
                handler.removeCallbacks(showTask);
            }
            // Delays are in seconds; multiplying by 1000L gives milliseconds in long arithmetic.
            handler.postDelayed(showTask, delaySeconds[count] * 1000L);
        } else {
            handler = null;
            showTask = null;
        }

    }

    @UiThread
    public static void cancelRecommend() {
        if (handler != null && showTask != null) {
            handler.removeCallbacks(showTask);
        }
    }


    public static int getShowCount() {
        return showCount;
    }

    public static int nextShowCount() {
        // Post-increment returns the old count, so after the first showing getShowCount reads 1.
        return showCount++;
    }


    public static class RecommendTask implements Runnable {

        @Override
        public void run() {
            // Set before loading so scheduleRecommend calls during the fetch return early; each
            // early exit below clears it, while the showing path leaves it set.
            recommendShowing = true;
            AsyncTaskHelper.execute(new AsyncTaskHelper.BackgroundTask<GameRecommendInfo>() {

                @Override
                public GameRecommendInfo doInBackground() {
                    return AppDataLoader.loadGameRecommendInfo();
                }
            }, new AsyncTaskHelper.AsyncCallback<GameRecommendInfo>() {

                @Override
                public void onResult(GameRecommendInfo recommendInfo) {
                    // 主界面切入前台才显示
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    // If MainActivity is not on top or not in the foreground, the showing is
                    // abandoned without rescheduling and showCount is unchanged.
                    if (!(activity instanceof MainActivity)) {
                        recommendShowing = false;
                        return;
                    }
                    if (!((MainActivity) activity).isForeground()) {
                        recommendShowing = false;
                        return;
                    }

                    // No recommendation: the flag is cleared and the same delay slot is scheduled
                    // again, since showCount was not advanced.
                    if (recommendInfo == null) {
                        recommendShowing = false;
                        scheduleRecommend();
                        return;
                    }
                    RecommendHelper.nextShowCount();
                    Logger.d("HomePopDialogHelper", "====显示推荐弹窗===");
                    new GameRecommendDialog(activity, recommendInfo).show();
                    trackShow(RecommendHelper.getShowCount());
                }

            });
        }


        public final void trackShow(int count) {
            // Only the first three showings send a tracking event; later showings are shown but
            // not tracked.
            switch (count) {
                case 1:
                    trackFirstShow();
                    break;
                case 2:
                    trackSecondShow();
                    break;
                case 3:
                    trackThirdShow();
                    break;
                default:
                    break;
            }
        }

        private void trackFirstShow() {
            ActionTracker.track("NEW_OPEN_GAME_REC_DIALOG_FIRST_SHOW");
        }

        private void trackSecondShow() {
            ActionTracker.track("NEW_OPEN_GAME_REC_DIALOG_SECOND_SHOW");
        }

        private void trackThirdShow() {
            ActionTracker.track("NEW_OPEN_GAME_REC_DIALOG_THIRD_SHOW");
        }

    }

}
