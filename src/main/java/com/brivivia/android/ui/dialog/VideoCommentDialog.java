/*
 * Bottom sheet that shows a game's video comments through a comment list fragment found in the
 * host activity's fragment manager, plus an entry for writing a comment. The constructor removes
 * any earlier fragment at view_fragment before setting its layout. onCreate binds the views and
 * passes the app id to the fragment found after inflation. dismiss removes that fragment again.
 * Writing a comment needs the game installed; otherwise a confirm dialog offers to download it.
 */
package com.brivivia.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.fragment.VideoCommentListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import download.AppInstallTracker;
import handler.PackageInstallHandler;
import dialog.ConfirmDialog;
import stack.ActivityStack;
import toast.ToastUtils;
import app.common.DimenUtils;

/**
 * 视频中的评论列表
 */
public class VideoCommentDialog extends Dialog {
    @BindView(R.id.layout_comment)
    public AlphaLinearLaoyut mLayoutComment;
    public final FragmentActivity activity;
    public final AppInfo appInfo;
    @BindView(R.id.iv_title_close)
    public AlphaImageView mIvTitleClose;
    public VideoCommentListFragment commentFragment;

    public VideoCommentDialog(FragmentActivity context, AppInfo appInfo) {
        super(context, R.style.PpxAppTheme_Dialog);
        this.activity = context;
        this.appInfo = appInfo;
        // With a null activity or AppInfo the constructor returns early, so no content or window
        // settings are applied.
        if (activity == null || appInfo == null)
            return;
        setCanceledOnTouchOutside(true);
        // An earlier fragment at view_fragment is removed before the new layout is set, so
        // initComments can look up the fresh one.
        findCommentFragment();
        removeCommentFragment();
        setContentView(R.layout.app_dialog_game_video_comment);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Spans the full display width and is anchored to the bottom of the screen.
        lp.width = dm.widthPixels;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    //下载游戏
    private void onDownloadClicked(View btnDown) {
        // Starts the download with no message and no callback, then shows a toast and reports the
        // download with this prompt's source label.
        AppInstallTracker.startDownload(appInfo, null, null);
        ToastUtils.show("开始下载");
        PackageInstallHandler.reportDownload(appInfo, null, "写评价提示弹窗", "");
    }

    public final void findCommentFragment() {
        commentFragment = (VideoCommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.view_fragment);
    }

    public final void initComments() {
        ButterKnife.bind(this);
        // The fragment is looked up again, because the one found in the constructor was removed
        // before the layout was set.
        findCommentFragment();
        if (commentFragment != null) {
            commentFragment.setAppId(appInfo.getAppId());
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        removeCommentFragment();
    }

    public final void removeCommentFragment() {
        if (commentFragment != null) {
            // Uses commit, which runs asynchronously, so the fragment may stay attached briefly
            // after dismiss returns; the field is not cleared, so a later call targets the same
            // instance.
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.remove(commentFragment);
            ft.commit();
        }
    }

    @OnClick({R.id.iv_title_close, R.id.layout_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_close:
                dismiss();
                break;
            case R.id.layout_comment:
                // The install check runs at click time against the package name, so a game
                // installed while the sheet is open is picked up.
                if (DimenUtils.isAppInstalled(appInfo.getPackageName())) {
                    JumpHelper.toWriteComment(1, appInfo.getAppId(), null, null);
                } else {
                    //提示要写评价，先安装APP
                    ConfirmDialog confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。");
                    confirmDialog.setTitleText("写评价提示");
                    confirmDialog.setNegativeText("关闭");
                    // Only the positive button leads to onDownloadClicked, which starts the
                    // download.
                    confirmDialog.setPositiveButton("下载游戏", (view1) -> onDownloadClicked(view1));
                    confirmDialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and fragment setup wait until onCreate, after the constructor has set the
        // layout.
        initComments();
    }
}
