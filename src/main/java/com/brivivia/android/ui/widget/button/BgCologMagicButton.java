/*
 * Renders a download and launch button for one app, whose label, text colour and background are
 * picked from buttonState. Callers can replace the label, start label, backgrounds and colours
 * through the public fields and setters. refreshState recomputes buttonState from appInfo and
 * rebateMode and restyles the view. onDownloadClick then branches on that stored value, so a click
 * acts on the state from the latest refresh. While buttonState is 4 and a sized download record
 * exists, the text is left empty and onDraw paints a partial bar and percentage through
 * drawProgress.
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
import android.view.View;

import download.AppInstallTracker;

import cache.PackageCacheManager;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.ui.dialog.ChooseDownloadDialog;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserManager;

import app.common.AutoDownloadManager;
import app.common.DimenUtils;

import download.DownloadManager;

import app.helper.InstallManager;
import app.helper.SpeedUpSwitch;

import utils.FileHelper;
import toast.ToastUtils;

/**
 * Download button whose text, background and text colour follow buttonState. Text, start label,
 * backgrounds and colours can be replaced through the public fields or setters. In state 4 it
 * paints its own progress bar.
 */
public class BgCologMagicButton extends BaseMagicButton {

    /**
     * 是否显示大小
     */
    public boolean showSize;

    /**
     * 自定义按钮文字
     */
    public String btnText = "去玩游戏";
    /**
     * Label for state 7. setStartTextStr ignores empty values, so this default stays until a
     * non-empty one is given.
     */
    public String startText = "启动";
    /**
     * Background for states 14, 13, 10, 9, 6, 15 and the default branch. A value of 0 makes
     * refreshState skip setBackgroundResource, so the view keeps its previous background.
     */
    public int normalBgRes = R.drawable.ppx_bg_theme_18;
    /**
     * Background used only for state 7.
     */
    public int runBgRes = R.drawable.ppx_bg_radius18_enable;
    /**
     * Background and text colour for states 4 and 5; drawProgress also paints the percentage in
     * downloadingTextColor.
     */
    public int downloadingBgRes = R.drawable.app_bg_big_magic_downloading;
    public int downloadingTextColor = R.color.ppx_theme;
    /**
     * Text colour for state 8, which keeps the install selector background set as the default in
     * refreshState.
     */
    public int downloadedTextColor = R.color.app_selector_text_theme_white;
    /**
     * When true, refreshState makes the view visible; when false, refreshState leaves visibility
     * untouched and never hides the view.
     */
    public boolean needShowBtn = true;

    public BgCologMagicButton(Context context) {
        this(context, null);
    }

    public BgCologMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgCologMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshState() {
        // The default refresh rewrites the label as well as the colour and background.
        refreshState(true);
    }

    /**
     * Recomputes buttonState from appInfo and rebateMode, then restyles the button. With
     * refreshBtnText false the text stays as it is, but the colour and background are still
     * updated. Nothing happens while appInfo is null.
     */
    public final void refreshState(boolean refreshBtnText) {
        if (appInfo == null) {
            return;
        }
        // This local label shadows the btnText field, which is read below as this.btnText. Its
        // defaults (empty text, install selector, white text) apply to any branch that does not
        // override them.
        String btnText = "";
        int backgroundRes = R.drawable.app_selector_big_magic_install;
        int textColor = R.color.ppx_text_white;
        String packageName = appInfo.getPackageName();
        // buttonState is stored before styling so onDownloadClick, drawProgress and getState all
        // see the same value. Enabled is reset here, so after a refresh only state 12 stays
        // disabled.
        buttonState = getButtonState(appInfo, rebateMode);
        setEnabled(true);
        if (buttonState == 14) {
            btnText = "秒开";
            backgroundRes = normalBgRes;
        } else if (buttonState == 13) {
            btnText = "申请返利";
            backgroundRes = normalBgRes;
        } else if (buttonState == 10) {
            btnText = this.btnText;
            backgroundRes = normalBgRes;
        } else if (buttonState == 11) {
            btnText = "已预约";
            backgroundRes = R.drawable.ppx_bg_radius18_lighter_gray;
            textColor = R.color.ppx_text_hint;
        } else if (buttonState == 12) {
            btnText = "已下架";
            backgroundRes = R.drawable.ppx_bg_radius18_disable;
            setEnabled(false);
        } else if (buttonState == 4
                || buttonState == 5) {
            textColor = downloadingTextColor;
            backgroundRes = downloadingBgRes;
            if (buttonState == 5) {
                btnText = "等待中..";
            } else if (!canClick) {
                btnText = "暂停";
            } else {
                // Looks up the primary file hash first and falls back to the quicken hash only
                // when that lookup finds nothing and the quicken hash is non-empty. drawProgress
                // repeats this order, so both agree on which record is shown.
                DownloadFile dl = DownloadManager.getDownloadFile(appInfo.getFileHash());
                if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && dl == null) {
                    dl =
                            DownloadManager.getDownloadFile(
                                    appInfo.getQuickenFileHash());
                }
                // The text is empty when a record with a known size exists, because drawProgress
                // paints the percentage. drawProgress returns early otherwise, so the static "0%"
                // shows instead.
                if (dl != null && dl.getFileSize() != 0) {
                    btnText = "";
                } else {
                    btnText = "0%";
                }
            }
        } else if (buttonState == 8) {
            textColor = downloadedTextColor;
            btnText = "安装";
            // The preparing check runs before the installing check, so when both hold the
            // preparing label wins.
            if (SpeedUpSwitch.isPreparingInstall(appInfo.getFileHash())) {
                btnText = "准备安装..";
            } else if ((InstallManager.getInstance().isInstalling(packageName))) {
                btnText = "安装中..";
            }
        } else if (buttonState == 9) {
            backgroundRes = normalBgRes;
            btnText = "更新";
        } else if (buttonState == 6) {
            btnText = "继续";
            backgroundRes =
                    normalBgRes;
        } else if (buttonState == 7) {
            btnText = this.startText;
            backgroundRes = runBgRes;
        } else if (buttonState == 15) {
            btnText = this.btnText;
            backgroundRes = normalBgRes;
        } else {
            // With showSize, the label becomes the download word plus the formatted size in
            // parentheses, and the custom btnText is ignored. Without showSize, btnText is used.
            btnText = showSize ? "下载(" + DimenUtils.formatSize(appInfo.getSize()) + ")" : this.btnText;
            backgroundRes = normalBgRes;
        }
        if (needShowBtn) {
            setVisibility(View.VISIBLE);
        }

        // With refreshBtnText false the previous text stays, even if buttonState has just changed.
        if (refreshBtnText) {
            setText(btnText);
        }

        // A zero colour or background id, possible through the public fields and setters, skips
        // the call and keeps what the view already has.
        if (textColor != 0) {
            setTextColor(getResources().getColorStateList(textColor));
        }
        if (backgroundRes != 0) {
            setBackgroundResource(backgroundRes);
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        updateAlpha();
    }

    /**
     * Dims the button to 0.6 alpha while pressed. drawableStateChanged calls this on each state
     * change, so releasing the button restores full opacity.
     */
    public final void updateAlpha() {
        setAlpha(isPressed() ? 0.6f : 1.0f);
    }

    @Override
    public void onDownloadClick() {
        if (appInfo == null) {
            return;
        }
        // State 12 is ignored here as well as being disabled by refreshState.
        if (buttonState == 12) {
            return;
        }
        if (buttonState == 14) {
            JumpHelper.openH5Game(appInfo.getH5Url());
            return;
        }

        if (buttonState == 13) {
            JumpHelper.openRebateApply(appInfo.getAppId(), appInfo.getAppName());
            return;
        }

        // Both reservation states need a logged-in user. Otherwise the login screen opens with a
        // toast and nothing is reserved.
        if (buttonState == 10
                || buttonState == 11) {
            if (!UserManager.isLogin()) {
                JumpHelper.openLogin();
                ToastUtils.show("请先登录");
                return;
            } else {
                orderGame();
                return;
            }
        }

        // Picks the record and app the click acts on. If the primary record is missing, or is in
        // state 5 with its file gone, the related app's record is tried and the target becomes
        // relatedAppInfo even when no record is found there. A related record in the same
        // missing-file condition counts as absent. fileHash follows the switch, so state 8
        // installs from the resolved hash, but packageName stays the primary app's.
        AppInfo clickAppInfo = appInfo;
        String fileHash = appInfo.getFileHash();
        String packageName = appInfo.getPackageName();
        DownloadFile dl = DownloadManager.getDownloadFile(fileHash);
        if (dl == null || (dl.getState() == 5 && !FileHelper.exists(dl.getFilePath()))) {
            if (relatedAppInfo != null) {
                fileHash = relatedAppInfo.getFileHash();
                dl = DownloadManager.getDownloadFile(fileHash);
                if (dl != null && (dl.getState() == 5 && !FileHelper.exists(dl.getFilePath()))) {
                    dl = null;
                }
                clickAppInfo = relatedAppInfo;
            }
        }

        // Pausing needs a resolved record. In states 4 or 5 with none, control falls to the final
        // branch and takes the normal start path.
        if (dl != null && (buttonState == 4 || buttonState == 5)) {
            pauseDownload();
        } else if (buttonState == 9) {
            if (relatedAppInfo != null) {
                // getContext() must be an Activity for this cast. Choice 1 refreshes through the
                // related app's id and any other choice through the primary app's; a cache miss in
                // PackageCacheManager does nothing.
                new ChooseDownloadDialog((Activity) getContext(),
                        new ChooseDownloadDialog.DownloadChoiceListener() {
                            @Override
                            public void onDownloadTypeSelected(int type) {
                                AppInfo newAppInfo = PackageCacheManager.getAppInfo(type == 1 ? relatedAppInfo.getAppId() : appInfo.getAppId());
                                if (newAppInfo != null) {
                                    handleButtonState(newAppInfo);
                                }
                            }
                        }).show();
            } else {
                AppInfo newAppInfo = PackageCacheManager.getAppInfo(appInfo.getAppId());
                if (newAppInfo != null) {
                    handleButtonState(newAppInfo);
                }
            }
        } else if (buttonState == 7) {
            DimenUtils.launchApp(getContext(), packageName);
        } else if (buttonState == 8) {
            tryInstallWithToast(fileHash, packageName);
        } else if (buttonState == 6 && dl != null) {
            // The related app is resumed only when the record's key equals its quicken hash;
            // otherwise the resolved clickAppInfo is used. States 6 and 15 without a record fall
            // to the final branch.
            if (relatedAppInfo != null && TextUtils.equals(dl.getKey(), relatedAppInfo.getQuickenFileHash())) {
                handleButtonState(relatedAppInfo);
            } else {
                handleButtonState(clickAppInfo);
            }
        } else if (buttonState == 15 && dl != null) {
            if (relatedAppInfo != null && TextUtils.equals(dl.getKey(), relatedAppInfo.getQuickenFileHash())) {
                // Marks the chosen app as reserved before passing it to handleButtonState.
                AutoDownloadManager.setReservedState(relatedAppInfo, true);
                handleButtonState(relatedAppInfo);
            } else {
                AutoDownloadManager.setReservedState(clickAppInfo, true);
                handleButtonState(clickAppInfo);
            }
        } else {
            // Every remaining case, including the default download state, must pass the login
            // requirement before checkWelfareAndStart runs.
            if (isLoginRequired()) {
                JumpHelper.openLogin();
                return;
            }
            checkWelfareAndStart();
        }
    }

    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
    }

    /**
     * Returns the value last stored in buttonState, which refreshState recomputes.
     */
    public int getState() {
        return buttonState;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The progress overlay is drawn after the normal text and background, so it sits on top of
        // them.
        drawProgress(canvas);
    }

    /**
     * 绘制进度
     */
    public final void drawProgress(Canvas canvas) {
        if (appInfo == null) {
            return;
        }
        // Only state 4 draws a bar; state 5 keeps its waiting label and draws no bar.
        if (buttonState != 4) {
            return;
        }
        DownloadFile dl = DownloadManager.getDownloadFile(appInfo.getFileHash());
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && dl == null) {
            dl =
                    DownloadManager.getDownloadFile(
                            appInfo.getQuickenFileHash());
        }
        // A missing record or zero size returns early, which also keeps the division below from
        // dividing by zero.
        if (dl == null || dl.getFileSize() == 0) {
            return;
        }
        // The percentage label comes from AppInstallTracker, while the bar width comes from
        // getHaveReadVirtual over getFileSize, so the two are computed separately.
        String progressText = AppInstallTracker.getProgress(dl) + "%";
        long progress = dl.getHaveReadVirtual();
        long allTotal = dl.getFileSize();

        Rect rectText = new Rect();
        Paint paintText = new Paint();
        paintText.setAntiAlias(true);
        paintText.setTextSize(getTextSize());
        paintText.setColor(getResources().getColor(R.color.ppx_view_bg));
        paintText.getTextBounds(progressText, 0, progressText.length(), rectText);
        int textWidth = rectText.width();
        int textHeight = rectText.height();

        // Example: width 200, height 72, border 2 px, 30 of 100 read. radius = (72 - 4) / 2 = 34.
        // allWidth = 196 * 30 / 100 = 58, because the long product is divided as an integer before
        // it becomes a float. The clip then ends at 60.
        int border = DimenUtils.dpToPx(1.0f);
        int radius = (getHeight() - border * 2) / 2;
        float allWidth = (getWidth() - border * 2) * progress / allTotal;

        RectF drawRect = new RectF();
        drawRect.left = border;
        drawRect.right = allWidth + border;
        drawRect.top = border;
        drawRect.bottom = getHeight() - border;

        RectF otherRect = new RectF();
        otherRect.left = drawRect.left;
        otherRect.right = getWidth() - border;
        otherRect.top = drawRect.top;
        otherRect.bottom = drawRect.bottom;

        // The full-width rounded rectangle is clipped to the read portion. The filled part keeps
        // its left rounded corners while its right edge is a straight cut at the progress point.
        // save and restore drop the clip before the text is drawn.
        canvas.save();
        canvas.clipRect(drawRect);
        canvas.drawRoundRect(otherRect, radius, radius, paintText);
        canvas.restore();
        paintText.setColor(
                getResources()
                        .getColor(downloadingTextColor));
        // The text is centred horizontally from its measured bounds. Placing the baseline at half
        // the spare height plus the text height centres the bounds vertically.
        canvas.drawText(
                progressText,
                (getWidth() - textWidth) / 2,
                (getHeight() - textHeight) / 2 + textHeight,
                paintText);
    }

    /**
     * Null or empty values are ignored. The setter only stores the value, so refreshState must run
     * before it shows.
     */
    public void setBtnTextStr(String btnText) {
        if (TextUtils.isEmpty(btnText)) {
            return;
        }
        this.btnText = btnText;
    }

    public void setStartTextStr(String startText) {
        if (TextUtils.isEmpty(startText)) {
            return;
        }
        this.startText = startText;
    }

    /**
     * These setters store resource ids without refreshing. A value of 0 makes refreshState skip
     * applying that id.
     */
    public void setNormalBgRes(int normalBgRes) {
        this.normalBgRes = normalBgRes;
    }

    public void setRunBgRes(int runBgRes) {
        this.runBgRes = runBgRes;
    }

    public void setDownloadingBgRes(int downloadingBgRes) {
        this.downloadingBgRes = downloadingBgRes;
    }

    public void setDownloadingTextColor(int downloadingTextColor) {
        this.downloadingTextColor = downloadingTextColor;
    }

    public void setNeedShowBtn(boolean needShowBtn) {
        this.needShowBtn = needShowBtn;
    }

    public void setDownloadedTextColor(int downloadedTextColor) {
        this.downloadedTextColor = downloadedTextColor;
    }
}
