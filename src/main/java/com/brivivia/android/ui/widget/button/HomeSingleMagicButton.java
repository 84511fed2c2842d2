/*
 * Turns an app's download, reservation, rebate and install status into the label, colors,
 * background and click action of a large home-screen button. updateButton computes buttonState
 * from the current appInfo through getButtonState and stores it. onDownloadClick then chooses an
 * action from that stored state, and drawDownloadProgress reads it to decide whether to paint a
 * partial progress fill with a percentage. Download records are looked up by file hash, with a
 * second lookup by the quicken hash or by relatedAppInfo when the first one is missing or points
 * at a deleted file.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import download.AppInstallTracker;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.dialog.ChooseDownloadDialog;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserManager;

import cache.PackageCacheManager;

import app.common.AutoDownloadManager;
import app.common.DimenUtils;

import floatwindow.FloatWindowHelper;

import utils.FileHelper;
import toast.ToastUtils;

import download.DownloadManager;

import app.helper.InstallManager;
import app.helper.SpeedUpSwitch;

public class HomeSingleMagicButton extends BaseMagicButton {

    /**
     * When true, the fallback download state shows "下载(" plus appInfo.getSize() formatted by
     * DimenUtils.formatSize instead of btnText.
     */
    public boolean showSize;
    /**
     * Label for states 10 and 15 and for the fallback download state when showSize is off;
     * setBtnTextStr replaces it only with a non-empty value.
     */
    public String btnText = "下载领福利";

    public HomeSingleMagicButton(Context context) {
        this(context, null);
    }

    public HomeSingleMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSingleMagicButton(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshState() {
        // Passes true, so a state refresh also rewrites the label.
        updateButton(true);
    }

    /**
     * 更新透明值
     */
    public final void updateAlpha() {
        // A pressed button drops to 60% opacity and a released one returns to full;
        // drawableStateChanged calls this on each press change.
        setAlpha(isPressed() ? 0.6F : 1f);
    }

    /**
     * 更新状态
     */
    public final void updateButton(boolean enable) {
        // With no appInfo the view is left exactly as it was, including its visibility.
        if (appInfo == null) {
            return;
        }

        String pkgName = appInfo.getPackageName();
        // The result is kept in the field so that onDownloadClick and drawDownloadProgress act on
        // the same state shown here.
        buttonState = getButtonState(appInfo, rebateMode);

        String text = "";
        int textColorId = R.color.app_selector_text_theme_install;
        int backgroundId = R.drawable.app_selector_big_magic_install;
        // Re-enabled on every pass so that a button disabled earlier as state 12 becomes clickable
        // again once the state changes.
        setEnabled(true);
        if (buttonState == 14) { // 秒开
            text = "秒开";
            backgroundId = R.drawable.app_selector_big_magic_fastopen;
            textColorId = R.color.app_color_big_magic_fastopen;
        } else if (buttonState == 13) { // 申请返利
            text = "申请返利";
            backgroundId = R.drawable.app_selector_big_magic_rebate;
            textColorId = R.color.app_color_big_magic_rebate;
        } else if (buttonState == 10) { // 可预约
            text = btnText;
            backgroundId = R.drawable.app_selector_big_magic_order;
            textColorId = R.color.app_color_big_magic_order;
        } else if (buttonState == 11) { // 已预约
            text = "已预约";
            backgroundId = R.drawable.app_selector_big_magic_reserved_order;
            textColorId = R.color.app_color_big_magic_reserved_order;
        } else if (buttonState == 12) { // 已下架
            text = "已下架";
            backgroundId = R.drawable.app_selector_big_magic_offline;
            textColorId = R.color.app_color_big_magic_offline;
            setEnabled(false);
        } else if (buttonState == 4) { // 下载中
            // Without canClick the label reads 暂停; with it, the label is left blank when onDraw
            // will paint the percentage itself.
            if (!canClick) {
                text = "暂停";
            } else {
                text = "";
                DownloadFile downloadFile = DownloadManager
                        .getDownloadFile(appInfo.getFileHash());
                // 查不到时再用快开版的文件标识查询
                if (!TextUtils.isEmpty(appInfo.getQuickenFileHash())
                        && downloadFile == null) {
                    downloadFile = DownloadManager.getDownloadFile(appInfo.getQuickenFileHash());
                }
                // A found record with a non-zero size means drawDownloadProgress will paint the
                // percentage, so the label stays empty; otherwise that method returns early and
                // the static "0%" is shown instead.
                if (downloadFile != null && downloadFile.getFileSize() != 0) {
                    text = "";
                } else {
                    text = "0%";
                }
            }
            backgroundId = R.drawable.app_bg_big_magic_downloading;
            textColorId = R.color.app_color_big_magic_downloading;
        } else if (buttonState == 5) { // 等待
            text = "等待中..";
            backgroundId = R.drawable.app_bg_big_magic_downloading;
            textColorId = R.color.app_color_big_magic_downloading;
        } else if (buttonState == 6) { // 继续
            text = "继续";
            backgroundId = R.drawable.app_bg_btn_magic_continue;
            textColorId = R.color.app_color_big_magic_continue;
        } else if (buttonState == 9) { // 更新
            text = "更新";
            backgroundId = R.drawable.app_selector_big_magic_update;
            textColorId = R.color.app_color_big_magic_update;
        } else if (buttonState == 7) { // 启动
            text = "启动";
            backgroundId = R.drawable.app_bg_big_magic_start;
            textColorId = R.color.app_color_big_magic_start;
        } else if (buttonState == 8) { // 安装
            // State 8 keeps the default install background and text color; the preparing check
            // comes before the installing check, so a file that matches both shows 准备安装...
            text = "安装";
            if (SpeedUpSwitch.isPreparingInstall(appInfo.getFileHash())) {
                text = "准备安装..";
            } else if (InstallManager.getInstance().isInstalling(pkgName)) {
                text = "安装中..";
            }
        } else if (buttonState == 15) {
            text = btnText;
            backgroundId = R.drawable.app_selector_big_magic_download;
            textColorId = R.color.app_color_big_magic_download;
        } else {// 下载
            if (showSize) {
                text = "下载(" + DimenUtils.formatSize(appInfo.getSize())+")";
            }else {
                text = btnText;
            }
            backgroundId = R.drawable.app_selector_big_magic_default;
            textColorId = R.color.app_color_big_magic_default;
        }

        setVisibility(VISIBLE);
        if (enable) {
            // When enable is false the old label stays, but color, background, the enabled flag
            // and visibility are still applied.
            setText(text);
        }
        if (textColorId != 0) {
            setTextColor(getResources().getColorStateList(textColorId));
        }
        if (backgroundId != 0) {
            setBackgroundResource(backgroundId);
        }

    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs after super so that isPressed already reflects the new drawable state.
        updateAlpha();
    }

    @Override
    public void onDownloadClick() {
        if (appInfo == null) {
            return;
        }
        // Also checked here because the click handler can run even when setEnabled(false) has been
        // applied.
        if (buttonState == 12) {
            // 已下架按钮禁止点击
            return;
        }
        //秒开
        if (buttonState == 14) {
            JumpHelper.openH5Game(appInfo.getH5Url());
            return;
        }
        //申请返利
        if (buttonState == 13) {
            JumpHelper.openRebateApply(appInfo.getAppId(), appInfo.getAppName());
            return;
        }
        // 可预约 预约点击
        if (buttonState == 10 || buttonState == 11) {
            if (!UserManager.isLogin()) {
                JumpHelper.openLogin();
                ToastUtils.show("请先登录");
            } else {
                orderGame();
            }

            return;
        }

        String fileKey = appInfo.getFileHash();
        String packageName = appInfo.getPackageName();
        AppInfo curPckAppInfo = appInfo;
        // fileKey and curPckAppInfo start as the main app and are switched to relatedAppInfo
        // together, so the install and resume branches act on the version whose record was found.
        DownloadFile downloadFile = DownloadManager.getDownloadFile(fileKey);
        // 未找到，或下载完成且文件已被删除时，改查关联版本
        if ((downloadFile == null
                || (downloadFile.getState() == 5
                && !FileHelper.exists(downloadFile.getFilePath())))
                && relatedAppInfo != null) {
            fileKey = relatedAppInfo.getFileHash();
            downloadFile = DownloadManager.getDownloadFile(fileKey);
            // 下载完成且文件已被删除
            if (downloadFile != null
                    && downloadFile.getState() == 5
                    && !FileHelper.exists(downloadFile.getFilePath())) {
                // A null record here means the branches for states 4, 5, 6 and 15 are all skipped,
                // so the click falls through to the final start-download path.
                downloadFile = null;
            }
            curPckAppInfo = relatedAppInfo;
        }
        if (downloadFile != null
                && (buttonState == 4 || buttonState == 5)) {
            // Pausing needs an existing record; state 4 or 5 with no record also falls through to
            // the start path.
            pauseDownload();
        } else if (buttonState == 9) {
            if (relatedAppInfo != null) {
                // getContext() must be an Activity, or the cast throws. The callback maps index 1
                // to relatedAppInfo's id and any other index to the main app's id, reloads that
                // AppInfo from PackageCacheManager, and does nothing if the cache returns null.
                ChooseDownloadDialog dlg = new ChooseDownloadDialog((Activity) getContext(), new ChooseDownloadDialog.DownloadChoiceListener() {
                    @Override
                    public void onDownloadTypeSelected(int index) {
                        AppInfo app = PackageCacheManager
                                .getAppInfo(index == 1 ? relatedAppInfo.getAppId() : appInfo.getAppId());
                        if (app != null) {
                            handleButtonState(app);
                        }
                    }
                });
                dlg.show();
            } else {
                // The local appInfo hides the field; this.appInfo is the field being read.
                AppInfo appInfo = PackageCacheManager.getAppInfo(this.appInfo.getAppId());
                if (appInfo != null) {
                    handleButtonState(appInfo);
                }
            }
        } else if (buttonState == 7) {
            DimenUtils.launchApp(getContext(), packageName);
        } else if (buttonState == 8) {
            // fileKey may already be the related version's hash after the fallback lookup above.
            tryInstallWithToast(fileKey, packageName);
        } else if (buttonState == 6 && downloadFile != null) {
            // 需要区分是原版还是快开版，走不同逻辑。
            if (relatedAppInfo != null
                    && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
                handleButtonState(relatedAppInfo);
            } else {
                handleButtonState(curPckAppInfo);
            }
        } else if (buttonState == 15 && downloadFile != null) {
            if (relatedAppInfo != null
                    && TextUtils.equals(downloadFile.getKey(), relatedAppInfo.getQuickenFileHash())) {
                // The reserved flag is set before handleButtonState, so that call sees the app
                // already marked as reserved.
                AutoDownloadManager.setReservedState(relatedAppInfo, true);
                handleButtonState(relatedAppInfo);
            } else {
                AutoDownloadManager.setReservedState(curPckAppInfo, true);
                handleButtonState(curPckAppInfo);
            }
        } else {
            if (isLoginRequired()) {
                // The float window is hidden before the login screen opens, and no download starts
                // on this click.
                FloatWindowHelper.hide();
                JumpHelper.openLogin();
                return;
            }

            checkWelfareAndStart();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super, so the fill and the percentage sit on top of the background and
        // label.
        drawDownloadProgress(canvas);
    }

    public final void drawDownloadProgress(Canvas canvas) {
        // Progress is drawn only in state 4, whether or not canClick is set.
        if (appInfo == null || buttonState != 4) {
            return;
        }
        DownloadFile downloadFile = DownloadManager.getDownloadFile(appInfo.getFileHash());
        // 查不到时再用快开版的文件标识查询
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
            downloadFile = DownloadManager.getDownloadFile(appInfo.getQuickenFileHash());
        }
        // The zero-size guard also keeps totalSize from being used as a divisor below.
        if (downloadFile == null || downloadFile.getFileSize() == 0) {
            return;
        }
        String text = AppInstallTracker.getProgress(downloadFile) + "%";
        long readSize = downloadFile.getHaveReadVirtual();
        long totalSize = downloadFile.getFileSize();

        Rect textBounds = new Rect();
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(getTextSize());
        mPaint.setColor(getResources().getColor(R.color.ppx_view_bg));
        mPaint.getTextBounds(text, 0, text.length(), textBounds);

        final int TEXT_WIDTH = textBounds.width();
        final int TEXT_HEIGHT = textBounds.height();

        int strokeWidth = DimenUtils.dpToPx(1);
        int height = getHeight();
        // Example: height 60 and strokeWidth 3 give radius (60 - 6) / 2 = 27, a full half-circle
        // at each end.
        float radius = (height - strokeWidth * 2) / 2;
        // Example: width 200, strokeWidth 3, readSize 250 and totalSize 1000 give 250 * 194 / 1000
        // = 48 in long arithmetic, so the fill covers 48 px.
        float progressWidth = readSize * (getWidth() - strokeWidth * 2) / totalSize;

        // 进度条区域
        RectF progressRect = new RectF();
        progressRect.left = strokeWidth;
        progressRect.right = progressWidth + strokeWidth;
        progressRect.top = strokeWidth;
        progressRect.bottom = getHeight() - strokeWidth;

        // 轮廓
        RectF bgRectF = new RectF();
        bgRectF.left = progressRect.left;
        bgRectF.right = getWidth() - strokeWidth;
        bgRectF.top = progressRect.top;
        bgRectF.bottom = progressRect.bottom;

        canvas.save();
        // Clipping the full-width rounded outline to the progress rectangle gives a rounded left
        // end and a straight cut where progress stops.
        canvas.clipRect(progressRect);
        canvas.drawRoundRect(bgRectF, radius, radius, mPaint);
        canvas.restore();

        int colorValue = getResources().getColor(R.color.ppx_theme);
        // With FeatureSwitch on, the percentage uses the title text color instead of the theme
        // color.
        if (FeatureSwitch.isOn()) {
            colorValue = getResources().getColor(R.color.ppx_text_title);
        }
        mPaint.setColor(colorValue);
        // Example: width 200, height 60 and text bounds 40 x 20 place the text at x = 80 with
        // baseline y = 20 + 20 = 40, centring it in the button.
        canvas.drawText(text, (getWidth() - TEXT_WIDTH) / 2,
                (getHeight() - TEXT_HEIGHT) / 2 + TEXT_HEIGHT, mPaint);
    }

    public void setBtnTextStr(String btnText) {
        // Null or empty input keeps the current label text.
        if (TextUtils.isEmpty(btnText)) {
            return;
        }
        this.btnText = btnText;
    }

    public int getState() {
        // Returns the state computed by the most recent updateButton, or whatever the field held
        // before any update.
        return buttonState;
    }

    /**
     * 是否展示显示大小
     */
    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
    }
}
