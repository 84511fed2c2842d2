/*
 * Renders a large download and launch button whose label, text colour and background for each
 * buttonState come from fixed resources. Optionally, the size is appended to the default label in
 * smaller type. refreshState recomputes buttonState from appInfo and rebateMode and always makes
 * the view visible. onDownloadClick branches on that stored state to reserve, open, pause, update,
 * launch, install, resume or start. In state 4 with a sized download record, onDraw adds a partial
 * bar and percentage through drawProgress in place of a text label.
 */
package com.brivivia.android.ui.widget.button;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import download.AppInstallTracker;

import cache.PackageCacheManager;

import com.brivivia.android.R;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.SpanTextBuilder;
import com.brivivia.android.ui.dialog.ChooseDownloadDialog;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserManager;

import app.common.AutoDownloadManager;
import app.common.DimenUtils;

import download.DownloadManager;

import floatwindow.FloatWindowHelper;

import app.helper.InstallManager;
import app.helper.SpeedUpSwitch;

import utils.FileHelper;
import toast.ToastUtils;

/**
 * Large download button whose text, background and colour follow buttonState through fixed
 * resources. In state 4 it paints its own progress bar.
 */
public class BigMagicButton extends BaseMagicButton {

    /**
     * 是否显示大小
     */
    public boolean showSize;

    public BigMagicButton(Context context) {
        this(context, null);
    }

    public BigMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigMagicButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshState() {
        refreshState(true);
    }

    /**
     * Recomputes buttonState and restyles the button. With refreshBtnText false only the colour
     * and background change. Nothing happens while appInfo is null.
     */
    public final void refreshState(boolean refreshBtnText) {
        if (appInfo == null) {
            return;
        }

        // Defaults are an empty span, the install background and the install text colour. State 8
        // restates them and every other branch replaces them.
        SpannableStringBuilder btnText = new SpannableStringBuilder();
        int backgroundRes = R.drawable.app_selector_big_magic_install;
        int textColor = R.color.app_selector_text_theme_install;
        String packageName = appInfo.getPackageName();
        // buttonState is stored before styling so onDownloadClick, drawProgress and getState share
        // it. Enabled is reset here, so after a refresh only state 12 stays disabled.
        buttonState = getButtonState(appInfo, rebateMode);
        setEnabled(true);
        if (buttonState == 14) {
            btnText = new SpannableStringBuilder("秒开");
            backgroundRes = R.drawable.app_selector_big_magic_fastopen;
            textColor = R.color.app_color_big_magic_fastopen;
        } else if (buttonState == 13) {
            btnText = new SpannableStringBuilder("申请返利");
            backgroundRes = R.drawable.app_selector_big_magic_rebate;
            textColor = R.color.app_color_big_magic_rebate;
        } else if (buttonState == 10) {
            btnText = new SpannableStringBuilder("预约");
            backgroundRes = R.drawable.app_selector_big_magic_order;
            textColor = R.color.app_color_big_magic_order;
        } else if (buttonState == 11) {
            btnText = new SpannableStringBuilder("已预约");
            backgroundRes = R.drawable.app_selector_big_magic_reserved_order;
            textColor = R.color.app_color_big_magic_reserved_order;
        } else if (buttonState == 12) {
            btnText = new SpannableStringBuilder("已下架");
            backgroundRes = R.drawable.app_selector_big_magic_offline;
            textColor = R.color.app_color_big_magic_offline;
            setEnabled(false);
        } else if (buttonState == 4 || buttonState == 5) {
            // State 5 shows a waiting label; state 4 with canClick false shows a pause label;
            // otherwise the label depends on whether a sized record exists. All three share the
            // downloading background and colour set after this block.
            if (buttonState == 5) {
                btnText = new SpannableStringBuilder("等待中..");
            } else if (!canClick) {
                btnText = new SpannableStringBuilder("暂停");
            } else {
                // Falls back to the quicken hash only when the primary lookup finds nothing;
                // drawProgress uses the same order.
                DownloadFile dl = DownloadManager.getDownloadFile(appInfo.getFileHash());
                // 检查是否加速下载中
                if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && dl == null) {
                    dl = DownloadManager.getDownloadFile(appInfo.getQuickenFileHash());
                }
                // The text is empty when a record with a known size exists, because drawProgress
                // paints the percentage. Otherwise drawProgress draws nothing and "0%" shows.
                if (dl != null && dl.getFileSize() != 0) {
                    btnText = new SpannableStringBuilder("");
                } else {
                    btnText = new SpannableStringBuilder("0%");
                }
            }
            backgroundRes = R.drawable.app_bg_big_magic_downloading;
            textColor = R.color.app_color_big_magic_downloading;
        } else if (buttonState == 8) {
            btnText = new SpannableStringBuilder("安装");
            backgroundRes = R.drawable.app_selector_big_magic_install;
            textColor = R.color.app_selector_text_theme_install;
            // The preparing check runs before the installing check, so when both hold the
            // preparing label wins.
            if (SpeedUpSwitch.isPreparingInstall(appInfo.getFileHash())) {
                btnText = new SpannableStringBuilder("准备安装..");
            } else if (InstallManager.getInstance().isInstalling(packageName)) {
                btnText = new SpannableStringBuilder("安装中..");
            }
        } else if (buttonState == 9) {
            btnText = new SpannableStringBuilder("更新");
            backgroundRes = R.drawable.app_selector_big_magic_update;
            textColor = R.color.app_color_big_magic_update;
        } else if (buttonState == 15) {
            btnText = new SpannableStringBuilder("下载");
            backgroundRes = R.drawable.app_selector_big_magic_download;
            textColor = R.color.app_color_big_magic_download;
        } else if (buttonState == 6) {
            btnText = new SpannableStringBuilder("继续");
            backgroundRes = R.drawable.app_bg_btn_magic_continue;
            textColor = R.color.app_color_big_magic_continue;
        } else if (buttonState == 7) {
            btnText = new SpannableStringBuilder("启动");
            backgroundRes = R.drawable.app_bg_big_magic_start;
            textColor = R.color.app_color_big_magic_start;
        } else {
            // Without showSize the label is just the download word. With it, the formatted size in
            // parentheses follows a space, drawn at 0.7 of the text size through RelativeSizeSpan.
            if (!showSize) {
                btnText = new SpannableStringBuilder("下载");
            } else {
                // 显示大小
                String downloadText = "(" + DimenUtils.formatSize(appInfo.getSize()) + ")";
                btnText = new SpanTextBuilder().append("下载 ").appendSpan(downloadText, new RelativeSizeSpan(0.7f));
            }
            backgroundRes = R.drawable.app_selector_big_magic_default;
            textColor = R.color.app_color_big_magic_default;
        }
        // Unlike BgCologMagicButton, visibility is set on every refresh and cannot be turned off.
        setVisibility(View.VISIBLE);

        // With refreshBtnText false the previous text stays, even if buttonState has changed.
        if (refreshBtnText) {
            setText(btnText);
        }

        // The zero checks keep a zero id from being applied to the view.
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

    public final void updateAlpha() {
        // Dims the button to 0.6 alpha while pressed. drawableStateChanged calls this on each
        // state change, so releasing the button restores full opacity.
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
        if (buttonState == 10 || buttonState == 11) {
            if (!UserManager.isLogin()) {
                JumpHelper.openLogin();
                ToastUtils.show("请先登录");
                return;
            } else {
                orderGame();
                return;
            }
        }
        // If the primary record is missing, or is in state 5 with its file gone, the related app's
        // record is tried and the click target becomes relatedAppInfo even if no record is found.
        // A related record with a missing file counts as absent. fileHash follows this switch, but
        // packageName stays the primary app's.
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

        // Pausing needs a resolved record. In states 4 or 5 without one, control falls to the
        // final branch.
        if (dl != null && (buttonState == 4 || buttonState == 5)) {
            pauseDownload();
        } else if (buttonState == 9) {

            if (relatedAppInfo != null) {
                // getContext() must be an Activity for this cast. Choice 1 loads the related app
                // by id and any other choice the primary app; a cache miss does nothing.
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
            // The related app resumes only when the record's key equals its quicken hash;
            // otherwise clickAppInfo is used. States 6 and 15 without a record reach the final
            // branch.
            if (relatedAppInfo != null && TextUtils.equals(dl.getKey(), relatedAppInfo.getQuickenFileHash())) {
                handleButtonState(relatedAppInfo);
            } else {
                handleButtonState(clickAppInfo);
            }
        } else if (buttonState == 15 && dl != null) {
            if (relatedAppInfo != null && TextUtils.equals(dl.getKey(), relatedAppInfo.getQuickenFileHash())) {
                // Marks the chosen app as reserved before handleButtonState acts on it.
                AutoDownloadManager.setReservedState(relatedAppInfo, true);
                handleButtonState(relatedAppInfo);
            } else {
                AutoDownloadManager.setReservedState(clickAppInfo, true);
                handleButtonState(clickAppInfo);
            }
        } else {
            // Hides the floating window before opening login, then stops. checkWelfareAndStart
            // runs only when login is not required.
            if (isLoginRequired()) {
                FloatWindowHelper.hide();
                JumpHelper.openLogin();
                return;
            }
            checkWelfareAndStart();
        }
    }

    /**
     * Stores the flag only; the size label appears at the next refreshState.
     */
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
        // Only state 4 draws; state 5 keeps its waiting label with no bar.
        if (buttonState != 4) {
            return;
        }

        DownloadFile dl = DownloadManager.getDownloadFile(appInfo.getFileHash());
        // 检查是否加速下载中
        if (!TextUtils.isEmpty(appInfo.getQuickenFileHash()) && dl == null) {
            dl = DownloadManager.getDownloadFile(appInfo.getQuickenFileHash());
        }
        // A missing record or zero size returns early, which also keeps the width division below
        // from dividing by zero.
        if (dl == null || dl.getFileSize() == 0) {
            return;
        }
        // The percentage comes from AppInstallTracker, while the bar width uses getHaveReadVirtual
        // over getFileSize.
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

        // Example: width 300, height 100, border 3 px, 1000 of 4000 read. radius = (100 - 6) / 2 =
        // 47. allWidth = 294 * 1000 / 4000 = 73, because the long division truncates 73.5 before
        // the float conversion. The clip ends at 76.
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

        // Clipping the full-width rounded rectangle keeps the left corners rounded and cuts the
        // right edge straight at the progress point. restore drops the clip before the text is
        // drawn.
        canvas.save();
        canvas.clipRect(drawRect);
        canvas.drawRoundRect(otherRect, radius, radius, paintText);
        canvas.restore();
        // The percentage uses the theme colour, or the title text colour when
        // FeatureSwitch.useTitleTextColor() is true, not the button's own text colour.
        int themeTextColor = getResources().getColor(R.color.ppx_theme);
        if (FeatureSwitch.useTitleTextColor()) {
            themeTextColor = getResources().getColor(R.color.ppx_text_title);
        }
        paintText.setColor(themeTextColor);

        // The text is centred horizontally from its measured bounds. The baseline at half the
        // spare height plus the text height centres the bounds vertically.
        canvas.drawText(progressText, (getWidth() - textWidth) / 2, (getHeight() - textHeight) / 2 + textHeight,
                paintText);
    }
}
