/*
 * Fetches update info off the main thread and, when a newer version is returned, hands it to
 * UpdateManager with the top activity. The forceUpdate flag, set on each call, silences the toasts
 * and turns on a per-update display limit kept in AppPreferences.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.sdk.common.utils.CommonUtils;

import stack.ActivityStack;

import api.ApiResponse;

import toast.ToastUtils;

/**
 * 检查版本更新
 */
public class UpdateChecker {

    private static UpdateChecker instance;

    private boolean forceUpdate; //静默下载不用提示

    private boolean hasUpdate; //是否有新版本

    private UpdateChecker() {
    }

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void checkUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        new AsyncTask<Void, Void, UpdateInfo>() {

            @Override
            protected UpdateInfo doInBackground(Void... params) {
                try {
                    ApiResponse apiResponse = new ApiResponse().send();
                    // A successful response with non-empty data is parsed. Anything else shows the
                    // server message unless the check is silent, then cancels the task so
                    // onPostExecute is skipped.
                    if (apiResponse.isSuccess() && !TextUtils.isEmpty(apiResponse.getData())) {
                        return UpdateInfo.parse(apiResponse.getData());
                    }
                    if (!UpdateChecker.this.forceUpdate) {
                        ToastUtils.show(apiResponse.getMessage());
                    }
                    this.cancel(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.cancel(true);
                }
                // An exception also cancels the task, so it is not reported as up to date.
                return null;
            }

            @Override
            protected void onPostExecute(UpdateInfo updateInfo) {
                // forceUpdate here is the outer field read at delivery time, so a newer
                // checkUpdate call made in between decides whether the toast appears. A null
                // returned by UpdateInfo.parse also lands in the "already latest" branch.
                if (updateInfo != null) {
                    // hasUpdate is only ever set to true, so once an update is found it stays true
                    // for this singleton.
                    hasUpdate = true;
                    showUpdateDialog(updateInfo);
                } else if (!forceUpdate) {
                    ToastUtils.show("当前已是最新版本");
                }
            }

        }.execute();
    }

    private void showUpdateDialog(final UpdateInfo updateInfo) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (updateInfo != null && CommonUtils.isActivityAlive(activity)) {
            int msgShowTime = AppPreferences.getInstance().getMsgShowTimeForId(updateInfo.getId());
            // Only silent checks are capped. With maxShowTimes 3 and a stored count of 3, the
            // dialog is skipped; maxShowTimes 0 means no cap. Interactive checks always show and
            // still add to the count.
            if (forceUpdate && updateInfo.getMaxShowTimes() > 0 && msgShowTime >= updateInfo.getMaxShowTimes()) {
                return;
            }

            // The count is raised before UpdateManager runs, so it counts attempts to show, not
            // dialogs the user actually saw.
            AppPreferences.getInstance().setMsgShowTime(updateInfo.getId(), msgShowTime + 1);
            UpdateManager.getInstance().checkUpdate(activity, forceUpdate, updateInfo);
        }
    }

    public boolean getHasUpdate() {
        return hasUpdate;
    }
}
