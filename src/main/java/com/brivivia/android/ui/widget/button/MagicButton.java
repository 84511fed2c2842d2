/*
 * Drives a compact download button that shows a text label, a theme-colored status and, for
 * reservation states, an optional icon to the left of the centered text. updateButton computes and
 * stores buttonState, and ifFixedH5State can force it to the instant-open state. onDownloadClick
 * dispatches from that stored state, and onDraw overlays a progress fill while downloading.
 * setLeftDrawable places the icon in a posted task and uses pendingLeftDrawable so that only the
 * latest request takes effect.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import download.AppInstallTracker;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.dialog.ChooseDownloadDialog;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserManager;

import cache.PackageCacheManager;

import tracking.ActionTracker;

import floatwindow.FloatWindowHelper;

import app.common.AutoDownloadManager;
import app.common.DimenUtils;

import utils.FileHelper;
import toast.ToastUtils;

import download.DownloadManager;

import app.helper.InstallManager;
import app.helper.SpeedUpSwitch;

public class MagicButton extends BaseMagicButton {

    // 为 true 时按钮固定为秒开状态
    public boolean ifFixedH5State;
    /**
     * Off by default; when it is off, updateButton leaves the compound drawables untouched.
     */
    public boolean showLeftDrawable;
    /**
     * Both icons are loaded once per instance in field initialisers, which run after the super
     * constructor returns.
     */
    public Drawable canOrderDrawable = getResources().getDrawable(R.drawable.app_ic_can_order);
    public Drawable hasOrderedDrawable = getResources().getDrawable(R.drawable.app_ic_has_ordered);
    /**
     * Holds the most recently requested icon; a posted layout task compares against it to drop
     * itself when a newer request has arrived.
     */
    private Drawable pendingLeftDrawable;

    public MagicButton(Context context) {
        this(context, null);
    }

    public MagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicButton(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshState() {
        updateButton(true);
    }

    public final void updateAlpha() {
    }

    /**
     * 设置是否显示左边的图标，只有可预约、已预约才显示
     */
    public void setShowLeftDrawable(boolean showLeftDrawable) {
        this.showLeftDrawable = showLeftDrawable;
    }

    private void setLeftDrawable(final Drawable drawable) {
        // Recorded before the branch, so a null request also cancels any earlier posted task.
        pendingLeftDrawable = drawable;
        if (drawable == null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            // Posting defers sizing until the view has its width and the label set by
            // updateButton, because getWidth and getText are read inside run.
            post(new Runnable() {
                @Override
                public void run() {
                    if (pendingLeftDrawable != drawable) {
                        return;
                    }
                    final String text = getText().toString();
                    Rect textBounds = new Rect();
                    Paint mPaint = new Paint();
                    mPaint.setAntiAlias(true);
                    mPaint.setTextSize(getTextSize());
                    mPaint.getTextBounds(text, 0, text.length(), textBounds);

                    final int TEXT_WIDTH = textBounds.width();


                    // Icon height is the text size plus 2 dp, and width keeps the intrinsic aspect
                    // ratio. Example: text size 36 px and 2 dp = 6 px give height 42, and a 24 x
                    // 24 icon gives width 42.
                    int height = (int) getTextSize() + DimenUtils.dpToPx(2);
                    int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                    // Example: view width 200, text width 72 and icon width 42 give (200 - 72 -
                    // 42) / 2 = 43, minus 3 dp (9 px) = 34.
                    int left = (getWidth() - TEXT_WIDTH - width) / 2 - DimenUtils.dpToPx(3);

                    drawable.setBounds(left, 0, left + width, height);

                    setCompoundDrawables(drawable, null, null, null);
                }
            });
        }
    }

    /**
     * 更新状态
     */
    public final void updateButton(boolean enable) {
        if (appInfo == null) {
            // With no appInfo the view is left as it was, including visibility and any icon.
            return;
        }

        String pkgName = appInfo.getPackageName();

        setEnabled(true);
        Drawable drawable = null;

        // The forced state 14 also makes onDownloadClick open the H5 URL, whatever the real
        // download status.
        if (ifFixedH5State) {
            buttonState = 14;
        } else {
            buttonState = getButtonState(appInfo, rebateMode);
        }

        // These defaults apply wherever a branch below does not override them; for example, states
        // 15 and the fallback keep the 下载 label, and state 11 keeps the hint color.
        String text = "下载";//默认显示（下载）
        int textColorId = R.color.ppx_text_hint;
        int backgroundId = R.drawable.ppx_bg_radius14_bgcolor;

        if (buttonState == 14) { // 秒开
            text = "秒开";
            textColorId = R.color.app_new_theme;
        } else if (buttonState == 13) { // 申请返利
            text = "申请返利";
            textColorId = R.color.app_new_theme;
        } else if (buttonState == 10) { // 可预约
            text = "预约";
            // Only states 10 and 11 set an icon; every other state leaves drawable null, which
            // clears the icon when showLeftDrawable is on.
            drawable = canOrderDrawable;
            textColorId = R.color.app_new_theme;
        } else if (buttonState == 11) { // 已预约
            text = "已预约";
            drawable = hasOrderedDrawable;
        } else if (buttonState == 12) { // 已下架
            text = "已下架";
            backgroundId = R.drawable.ppx_bg_radius14_disable;
            textColorId = R.color.ppx_text_white;
            // setEnabled(true) above re-enables the button on every pass, so this disabled state
            // lasts only while the app stays delisted.
            setEnabled(false);
        } else if (buttonState == 4) { // 下载中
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
                // A non-zero size means onDraw paints the percentage, so the label is blank;
                // otherwise drawDownloadProgress returns early and "0%" stays as plain text.
                if (downloadFile != null && downloadFile.getFileSize() != 0) {
                    text = "";
                } else {
                    text = "0%";
                }
            }
            textColorId = R.color.app_new_theme;
            backgroundId = R.drawable.app_bg_downloading_btn;
        } else if (buttonState == 5) { // 等待
            text = "等待中..";
            backgroundId = R.drawable.app_bg_downloading_btn;
            textColorId = R.color.app_new_theme;
        } else if (buttonState == 6) { // 继续
            text = "继续";
            textColorId = R.color.app_new_theme;
        } else if (buttonState == 9) { // 更新
            text = "更新";
            textColorId = R.color.app_new_theme;
        } else if (buttonState == 7) { // 启动
            text = "启动";
            textColorId = R.color.app_new_theme;
        } else if (buttonState == 8) { // 安装
            text = "安装";
            if (SpeedUpSwitch.isPreparingInstall(appInfo.getFileHash())) {
                // Preparing and installing keep the hint color, and only a plain 安装 gets the theme
                // color.
                text = "准备安装";
            } else if (InstallManager.getInstance().isInstalling(pkgName)) {
                text = "安装中";
            } else {
                textColorId = R.color.app_new_theme;
            }
        } else if (buttonState == 15) {
            textColorId = R.color.app_new_theme;
        } else {// 下载
            textColorId = R.color.app_new_theme;
        }

        setVisibility(VISIBLE);
        if (enable) {
            setText(text);
        }
        if (textColorId != 0) {
            setTextColor(getResources().getColorStateList(textColorId));
        }
        if (backgroundId != 0) {
            setBackgroundResource(backgroundId);
        }
        if (showLeftDrawable) {
            // Runs after setText, so the posted task measures the new label; with enable false it
            // measures the old one.
            setLeftDrawable(drawable);
        }
        if (MockActivity.isYhTrade) {
            // Applied last, so this flag overrides the VISIBLE set above on every update.
            setVisibility(GONE);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }

    @Override
    public void onDownloadClick() {
        if (appInfo == null) {
            return;
        }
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
            if (comeFrom == 1) {
                // Tracking fires only for comeFrom 1, and only after the rebate page has been
                // opened.
                ActionTracker.track("ACTION_CLICK_GAME_ITEM_BTN", appInfo.getAppId(), appInfo.getAppName());
            }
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
        // When the main record is missing, or finished with its file gone, the hash, record and
        // AppInfo all switch to relatedAppInfo, so the branches below act on that version.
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
                // A null record sends states 4, 5, 6 and 15 to the final start-download branch,
                // because their checks need a record.
                downloadFile = null;
            }
            curPckAppInfo = relatedAppInfo;
        }
        if (downloadFile != null
                && (buttonState == 4 || buttonState == 5)) {
            pauseDownload();
        } else if (buttonState == 9) {
            if (relatedAppInfo != null) {
                // Requires an Activity context for the cast. Choice index 1 reloads relatedAppInfo
                // by id and any other index reloads the main app; a null cache result makes the
                // choice do nothing.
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
                AppInfo appInfo = PackageCacheManager.getAppInfo(this.appInfo.getAppId());
                if (appInfo != null) {
                    handleButtonState(appInfo);
                }
            }
        } else if (buttonState == 7) {
            DimenUtils.launchApp(getContext(), packageName);
        } else if (buttonState == 8) {
            // fileKey may be the related version's hash when the fallback lookup above was taken.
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
                // The related version is marked reserved only when the found record's key matches
                // its quicken hash; otherwise the version found above is marked.
                AutoDownloadManager.setReservedState(relatedAppInfo, true);
                handleButtonState(relatedAppInfo);
            } else {
                AutoDownloadManager.setReservedState(curPckAppInfo, true);
                handleButtonState(curPckAppInfo);
            }
        } else {
            if (isLoginRequired()) {
                // Login comes first; the float window is hidden and this click does not start a
                // download.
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
        // The overlay is painted after the normal text and background.
        drawDownloadProgress(canvas);
    }

    public final void drawDownloadProgress(Canvas canvas) {
        if (appInfo == null || buttonState != 4) {
            return;
        }
        DownloadFile downloadFile = DownloadManager.getDownloadFile(appInfo.getFileHash());
        // 查不到时再用快开版的文件标识查询
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && downloadFile == null) {
            downloadFile = DownloadManager.getDownloadFile(appInfo.getQuickenFileHash());
        }
        // Returning on zero size also keeps totalSize from being a divisor in the width
        // calculation.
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
        // Example: height 60 and stroke 3 px give radius 27; width 200, 250 of 1000 bytes read
        // give a fill of 250 * 194 / 1000 = 48 px.
        float radius = (height - strokeWidth * 2) / 2;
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
        // The clip trims the full rounded outline to the filled part, leaving a straight edge at
        // the progress point.
        canvas.clipRect(progressRect);
        canvas.drawRoundRect(bgRectF, radius, radius, mPaint);
        canvas.restore();

        // The percentage here uses app_new_theme, with no feature-switch variant.
        mPaint.setColor(getResources().getColor(R.color.app_new_theme));
        canvas.drawText(text, (getWidth() - TEXT_WIDTH) / 2,
                (getHeight() - TEXT_HEIGHT) / 2 + TEXT_HEIGHT, mPaint);
    }

    public int getState() {
        // Reports the state stored by the last updateButton, including a forced 14.
        return buttonState;
    }

    public void setIfFixedH5State(boolean ifFixedH5State) {
        this.ifFixedH5State = ifFixedH5State;
    }
}
