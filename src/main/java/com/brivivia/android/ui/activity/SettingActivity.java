/*
 * Runs the settings screen: one click handler routes each row to navigation, preference writes or
 * a dialog, and most rows also send a tracking event. The presenter fills shared state through
 * callbacks: applyConfig stores four optional page URLs and updateCacheSize stores the cache size,
 * and the click cases read both later. onCreate hides some rows when MockActivity.isActive, calls
 * updateViews, then asks the presenter for the cache size. Switch rows forward taps to their
 * switches, and onToggleChanged writes AppSettings. updateViews reruns on each login change, and
 * logging out finishes the screen.
 */
package com.brivivia.android.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.common.helper.FeatureSwitch;
import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.android.common.helper.AppSettings;
import com.brivivia.android.common.helper.UpdateChecker;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.android.data.loader.GamePreferenceLoader;
import com.brivivia.android.databinding.AppActivitySettingBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.StorageUtils;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import tracking.ActionTracker;

import app.common.DimenUtils;
import app.common.ImageStorage;
import util.PermissionUtils;

import java.util.HashMap;

import stack.ActivityStack;

import presenter.SettingPresenter;

import dialog.ConfirmDialog;

import session.LoginState;

import util.BroadcastHelper;
import toast.ToastUtils;

public class SettingActivity extends BaseTitleActivity<SettingPresenter>
        implements SettingPresenter.SettingView,
        SwitchButton.OnToggleChangedListener {
    /**
     * Cache size last reported by the presenter, and reset to 0 after clearing; it starts at 0, so
     * tapping clear-cache before the presenter reports gives the "no cache" toast.
     */
    private long cacheSize = 0;
    /**
     * The four URL fields start empty and are filled by applyConfig; while one is empty (or null
     * from the config), its row's click only sends the tracking event.
     */
    private String platRuleUrl = "";
    private String introUrl = "";
    private String guideUrl = "";
    private String statementUrl = "";

    /**
     * Stored video play-type values. The rows map crosswise: item 1 stores VIDEO_AUTOPLAY_ALWAYS
     * and item 2 stores VIDEO_AUTOPLAY_WIFI_ONLY.
     */
    private static final int VIDEO_AUTOPLAY_WIFI_ONLY = 1;
    private static final int VIDEO_AUTOPLAY_ALWAYS = 2;
    /**
     * Stored by item 3; refreshVideoOption hands the stored value straight to selectVideoItem, so
     * a value outside 1..3 shows no checkmark.
     */
    private static final int VIDEO_AUTOPLAY_OFF = 3;

    /**
     * Five taps on the filing-number text, each within 2000 ms of the one before, open
     * DebugActivity.
     */
    private static final int TAP_THRESHOLD = 5;
    private static final long TAP_INTERVAL_MS = 2000;

    /**
     * Tap state for the filing-number listener; lastTapTime starting at 0 makes the first tap fall
     * into the reset branch.
     */
    private int tapCount = 0;
    private long lastTapTime = 0;

    /**
     * Every view access goes through this binding, and it stays null until createContentView runs.
     */
    private AppActivitySettingBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivitySettingBinding.inflate(getLayoutInflater()) ;
        return binding.getRoot();
    }

    @Override
    public void applyConfig(MineConfigResp config) {
        // A null config or setting returns early, so the URLs and row visibility stay as they
        // were.
        if (config == null || config.getSetting() == null) return;
        MineConfigResp.Setting setting = config.getSetting();
        guideUrl = setting.getGuideUrl();
        statementUrl = setting.getStatementUrl();
        introUrl = setting.getIntroUrl();
        platRuleUrl = setting.getPlatRuleUrl();
        // While MockActivity.isActive the URLs are still stored and used by clicks, but row
        // visibility is left to onCreate and the layout.
        if (!MockActivity.isActive) {
            updateEntryVisibility();
        }
    }

    @Override
    public void updateCacheSize(long size) {
        // Skips callbacks that arrive once the screen is finishing.
        if (isFinishing()) return;
        cacheSize = size;
        // A size of 0 hides the label, and the clear-cache click checks the same field.
        binding.tvCacheSize.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        binding.tvCacheSize.setText(DimenUtils.formatSize(size));
    }

    /**
     * All listed rows share the onClick below, and rows that carry a switch only forward the tap
     * to that switch.
     */
    @OnClick({
            R.id.app_layout_user_license,
            R.id.app_layout_privacy_policy,
            R.id.app_layout_sdk,
            R.id.app_layout_identity,
            R.id.app_layout_report_complaints,
            R.id.app_layout_feedback,
            R.id.layout_account_security,
            R.id.app_layout_introduction,
            R.id.ll_check_update,
            R.id.ll_clear_cache,
            R.id.rl_only_use_wifi,
            R.id.rl_auto_delete_apk,
            R.id.rl_auto_install_apk,
            R.id.app_layout_game_preferences,
            R.id.rl_game_recommend,
            R.id.app_layout_teens,
            R.id.app_layout_plat_rule,
            R.id.app_layout_guide,
            R.id.app_layout_statement,
            R.id.ll_logout,
            R.id.app_layout_permissions,
            R.id.app_layout_notify_permissions,
            R.id.ll_video_setting,
            R.id.ll_item_1,
            R.id.ll_item_2,
            R.id.ll_item_3,
    })
    public void onClick(View v) {
        // Most cases end with trackSettingClick and a fixed label; the game-recommend, logout and
        // video rows send no event, and clear-cache sends it before its own checks.
        switch (v.getId()) {
            case R.id.app_layout_user_license:
                JumpHelper.openUrl(SdkGlobalConfig.getInstance().getUserAgreementUrl());
                trackSettingClick("用户协议");
                break;
            case R.id.app_layout_privacy_policy:
                JumpHelper.openUrl(SdkGlobalConfig.getInstance().getPrivacyPolicyUrl());
                trackSettingClick("隐私政策");
                break;
            case R.id.app_layout_sdk:
                JumpHelper.openUrl(SdkGlobalConfig.getInstance().getThirdSdkListUrl());
                trackSettingClick("第三方SDK列表");
                break;
            case R.id.app_layout_identity:
                // Login-gated rows open login and show a toast when no user is logged in, and the
                // event is sent either way.
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                } else {
                    JumpHelper.toRealNameAuth();
                }
                trackSettingClick("实名认证");
                break;
            case R.id.app_layout_report_complaints:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                } else {
                    JumpHelper.openFeedback(8, "举报投诉");
                }
                trackSettingClick("举报投诉");
                break;
            case R.id.app_layout_feedback:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                } else {
                    JumpHelper.openFeedback(7, "盒子问题");
                }
                trackSettingClick("意见反馈");
                break;
            case R.id.layout_account_security:
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                } else {
                    JumpHelper.toAccountSecurity();
                }
                trackSettingClick("账号与安全");
                break;
            case R.id.app_layout_introduction:
                // The introduction opens as an image preview of the URL, not as a web page.
                if (!TextUtils.isEmpty(introUrl)) {
                    ImageInfo img = new ImageInfo();
                    img.setUrl(introUrl);
                    JumpHelper.toImagePreview(img);
                }
                trackSettingClick("平台介绍");
                break;
            case R.id.app_layout_plat_rule:
                if (!TextUtils.isEmpty(platRuleUrl)) {
                    JumpHelper.openUrl(platRuleUrl);
                }
                trackSettingClick("平台规则");
                break;
            case R.id.app_layout_guide:
                if (!TextUtils.isEmpty(guideUrl)) {
                    JumpHelper.openUrl(guideUrl);
                }
                trackSettingClick("使用指南");
                break;
            case R.id.app_layout_statement:
                if (!TextUtils.isEmpty(statementUrl)) {
                    JumpHelper.openUrl(statementUrl);
                }
                trackSettingClick("免责声明");
                break;
            case R.id.app_layout_permissions:
                PermissionUtils.openPermissionSettings(this);
                trackSettingClick("系统权限设置");
                break;
            case R.id.app_layout_notify_permissions:
                PermissionUtils.openNotificationSettings (this);
                trackSettingClick("推送权限设置");
                break;
            case R.id.app_layout_teens: {
                if (!UserManager.isLogin()) {
                    JumpHelper.openLogin();
                    showToast("请先登录");
                } else {
                    JumpHelper.toTeensMode();
                }
                trackSettingClick("青少年模式");
                break;
            }
            case R.id.rl_auto_delete_apk: {
                // Forwards the row tap to the switch and writes nothing here; the stored value
                // changes in onToggleChanged when the switch reports it.
                binding.switchButtonAutoDeleteApk.performClick();
                trackSettingClick("安装后删除APK");
                break;
            }
            case R.id.rl_auto_install_apk: {
                binding.switchButtonAutoInstallApk.performClick();
                trackSettingClick("下载完成后自动安装游戏");
                break;
            }
            case R.id.app_layout_game_preferences: {
                JumpHelper.jumpToGamePreference(false);
                // Marks the preference page as opened, which makes the next updateViews hide the
                // red dot, then broadcasts USER_INFO_CHANGED for other listeners.
                AppPreferences.getInstance().setHasOpenedGamePreferenceActivity(true);
                BroadcastHelper.send(new Intent(SDKActions.USER_INFO_CHANGED));
                trackSettingClick("游戏偏好设置");
                break;
            }
            case R.id.rl_game_recommend: {
                binding.switchButtonGameRecommend.performClick();
                break;
            }
            case R.id.ll_logout: {
                // 青少年模式中不能退出登陆
                UserInfo userInfo = UserManager.getUserInfo();
                // A young-mode state of exactly 1 blocks logout: the user is sent to close it, and
                // the method returns before any logout step runs.
                if (userInfo != null && userInfo.getYoungModState() == 1) {
                    showToast("请先关闭青少年模式");
                    JumpHelper.jumpCloseYoungMode();
                    return;
                }

                // 退出登陆
                ActionTracker.onLogout();
                UserManager.logout();
                AppSettings.getInstance().setUserLogout(true);
                AppPreferences.getInstance().setHadLoginedLastTime(false);
                LoginState.loggedIn = false;
                // Finishes right away instead of waiting for onLoginStateChanged.
                finish();
                break;
            }
            case R.id.ll_clear_cache: {
                trackSettingClick("清除缓存");
                // Uses the cached size rather than measuring again, so a stale value decides
                // whether the dialog appears.
                if (cacheSize <= 0) {
                    ToastUtils.show("当前没有缓存");
                    return;
                }

                // The dialog is built on the top activity, and its message contains the formatted
                // size.
                ConfirmDialog dlg =
                        new ConfirmDialog(ActivityStack.getInstance().getTopActivity(), String.format("是否清除缓存（%s）？", DimenUtils.formatSize(cacheSize)));
                dlg.setNegativeText("否");
                dlg.setPositiveButton("是", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageStorage.clearCache();
                        // Zeroing the field makes a second tap show the "no cache" toast without
                        // another presenter call.
                        cacheSize = 0;
                        binding.tvCacheSize.setVisibility(View.GONE);
                    }
                });
                dlg.show();
                break;
            }
            case R.id.ll_check_update: {
                UpdateChecker.getInstance().checkUpdate(false);
                trackSettingClick("检查更新");
                break;
            }
            case R.id.rl_only_use_wifi: {
                binding.switchButtonSaveFlow .performClick();
                trackSettingClick("仅通过WiFi下载");
                break;
            }
            case R.id.ll_video_setting:
                // Flips the option panel: visible becomes 0 and hidden, anything else becomes 1
                // and visible.
                int newState = (binding.includeVideoSetting.llVideoOptions.getVisibility() == View.VISIBLE) ? 0 : 1;
                binding.includeVideoSetting.llVideoOptions.setVisibility((newState == 1) ? View.VISIBLE : View.GONE);
                // Reloads the checkmark from preferences each time the panel is toggled, so it
                // always shows the stored value.
                refreshVideoOption();
                break;

            case R.id.ll_item_1:
                // Item 1 maps to VIDEO_AUTOPLAY_ALWAYS and item 2 to VIDEO_AUTOPLAY_WIFI_ONLY.
                // selectVideoItem uses the same mapping, so change both together.
                selectVideoItem(VIDEO_AUTOPLAY_ALWAYS);
                // Updates the checkmark first, then stores the choice; the other two items follow
                // the same order.
                saveVideoOption(VIDEO_AUTOPLAY_ALWAYS);
                break;

            case R.id.ll_item_2:
                selectVideoItem(VIDEO_AUTOPLAY_WIFI_ONLY);
                saveVideoOption(VIDEO_AUTOPLAY_WIFI_ONLY);
                break;

            case R.id.ll_item_3:
                selectVideoItem(VIDEO_AUTOPLAY_OFF);
                saveVideoOption(VIDEO_AUTOPLAY_OFF);
                break;
        }
    }

    /**
     * Reads the stored play type and marks the matching item.
     */
    private void refreshVideoOption() {
        int state = AppPreferences.getInstance().getSettingVideoPlayType();
        selectVideoItem(state);
    }

    /**
     * Persists the chosen play type; nothing else here reads it except refreshVideoOption.
     */
    private void saveVideoOption(int viewMode) {
        AppPreferences.getInstance().setSettingVideoPlayType(viewMode);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("设置");
        // Rows hidden here stay hidden, because updateViews never sets them visible and
        // applyConfig skips updateEntryVisibility in this mode.
        if (MockActivity.isActive) {
            // 隐藏不相干的Item
            binding.layoutAccountSecurity.setVisibility(View.GONE);
            binding.appLayoutUserLicense.setVisibility(View.GONE);
            binding.appLayoutPrivacyPolicy.setVisibility(View.GONE);
            binding.appLayoutSdk.setVisibility(View.GONE);
            binding.appLayoutReportComplaints.setVisibility(View.GONE);
            binding.appLayoutFeedback.setVisibility(View.GONE);
            binding.appLayoutGuide.setVisibility(View.GONE);
            binding.appLayoutIntroduction.setVisibility(View.GONE);
        }
        updateViews();
        // The size comes back through updateCacheSize, which fills cacheSize and the label.
        presenter.loadCacheSize(StorageUtils.cacheDir);
        // The filing text is only set when an ICP number exists, but the tap listener below is
        // attached either way.
        if (!TextUtils.isEmpty(AppConfig.icpNumber)) {
            binding.tvFilingNumber.setText("App备案：" + AppConfig.icpNumber);
        }
        // 连续快速点击备案号进入调试页
        binding.tvFilingNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // A gap under 2000 ms adds to the count, and a longer gap restarts it at 1.
                // Example: taps at 0, 400, 800, 1200 and 1600 ms count 1 to 5, and the fifth opens
                // the debug page.
                if (now - lastTapTime < TAP_INTERVAL_MS) {
                    tapCount++;
                    // Resetting to 0 at the threshold means another full run of five quick taps is
                    // needed to open it again.
                    if (tapCount == TAP_THRESHOLD) {
                        tapCount = 0;
                        startActivity(new Intent(ActivityStack.getInstance().getTopActivity(), DebugActivity.class));
                    }
                } else {
                    tapCount = 1;
                }
                // Updated on every tap, so the 2000 ms limit applies between consecutive taps, not
                // across the whole run.
                lastTapTime = now;
            }
        });
    }

    /**
     * Reruns on every login change. Switch states and status labels are read fresh from
     * AppSettings, UserManager and AppPreferences.
     */
    private void updateViews() {
        // This only ever hides the introduction row; only updateEntryVisibility can show it again.
        if (FeatureSwitch.isIntroductionHidden()) {
            binding.appLayoutIntroduction.setVisibility(View.GONE);
        }

        binding.llLogout.setVisibility(UserManager.isLogin() ? View.VISIBLE : View.GONE);

        // Switch states are loaded before listeners are attached, and on later runs the same
        // listener is set again.
        binding.switchButtonAutoDeleteApk.setToggle(AppSettings.getInstance().isAutoDeleteAfterInstall());
        binding.switchButtonSaveFlow.setToggle(AppSettings.getInstance().isOnlyWifiDownload());
        binding.switchButtonAutoInstallApk.setToggle(AppSettings.getInstance().isAutoInstall());
        binding.switchButtonGameRecommend.setToggle(AppSettings.getInstance().isGameRecommendEnabled());
        binding.tvVersion.setText("当前版本V" + DimenUtils.getVersionName());
        binding.switchButtonAutoDeleteApk.setOnToggleChanged(this);
        binding.switchButtonSaveFlow.setOnToggleChanged(this);
        binding.switchButtonAutoInstallApk .setOnToggleChanged(this);
        binding.switchButtonGameRecommend.setOnToggleChanged(this);

        binding.tvIdentityStatus.setVisibility(UserManager.isLogin() ? View.VISIBLE : View.GONE);
        binding.tvTeensStatus.setVisibility(UserManager.isLogin() ? View.VISIBLE : View.GONE);

        UserInfo info = UserManager.getUserInfo();
        if (UserManager.isLogin() && info != null) {
            binding.tvIdentityStatus.setVisibility(View.VISIBLE);
            binding.tvTeensStatus.setVisibility(View.VISIBLE);
            // Any value other than 1, including 0, shows the unverified text in the highlight
            // color.
            if (info.getIsIdentityReg() != 1) {
                binding.tvIdentityStatus.setText("未实名");
                binding.tvIdentityStatus.setTextColor(getResources().getColor(R.color.ppx_text_highlight));
            } else {
                binding.tvIdentityStatus.setText("已实名");
                binding.tvIdentityStatus.setTextColor(getResources().getColor(R.color.ppx_text_content));
            }
            // Only 0 shows off; any other value shows on, while logout is blocked only for exactly
            // 1.
            if (info.getYoungModState() == 0) {
                binding.tvTeensStatus.setText("未开启");
            } else {
                binding.tvTeensStatus.setText("已开启");
            }
        } else {
            binding.tvIdentityStatus.setVisibility(View.GONE);
            binding.tvTeensStatus.setVisibility(View.GONE);
        }


        // The red dot shows only for a logged-in user who has never opened the game-preference
        // page.
        if (UserManager.isLogin()) {
            boolean hasOpenedGamePreferenceActivity = AppPreferences.getInstance().hasOpenedGamePreferenceActivity();
            binding.viewGamePreferencesDot.setVisibility(hasOpenedGamePreferenceActivity ? View.GONE : View.VISIBLE);
        } else {
            binding.viewGamePreferencesDot.setVisibility(View.GONE);
        }
        // The preference row needs recommendations enabled and AppConfig.gamePreferenceSwitch ==
        // 1, and the check below hides it in mock mode whatever the result.
        if (!AppSettings.getInstance().isGameRecommendEnabled()) {
            binding.appLayoutGamePreferences.setVisibility(View.GONE);
        } else {
            binding.appLayoutGamePreferences.setVisibility(AppConfig.gamePreferenceSwitch == 1 ? View.VISIBLE : View.GONE);
        }

        if (MockActivity.isActive) {
            binding.appLayoutGamePreferences.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoginStateChanged() {
        // Ignores login changes once finishing, so a late event doesn't rebuild views.
        if (isFinishing()) return;
        // A logout closes the screen, and a login or profile change refreshes it in place.
        if (!UserManager.isLogin()) {
            finish();
        } else {
            updateViews();
        }
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    /**
     * Sends one fixed event name with a single "title" entry holding the row's label.
     */
    private void trackSettingClick(String title) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("title", title);
        ActionTracker.track("NEW_ACTION_CLICK_SETTING_MODULE", paramsMap);
    }

    /**
     * Each of the four rows shows only when its URL is non-empty, and the group container hides
     * when all four are empty. Example: with only guideUrl set, the guide row and the container
     * show and the other three rows are gone.
     */
    private void updateEntryVisibility() {
        if (TextUtils.isEmpty(introUrl)) {
            binding.appLayoutIntroduction.setVisibility(View.GONE);
        } else {
            binding.appLayoutIntroduction.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(guideUrl)) {
            binding.appLayoutGuide.setVisibility(View.GONE);
        } else {
            binding.appLayoutGuide.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(platRuleUrl)) {
            binding.appLayoutPlatRule.setVisibility(View.GONE);
        } else {
            binding.appLayoutPlatRule.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(statementUrl)) {
            binding.appLayoutStatement.setVisibility(View.GONE);
        } else {
            binding.appLayoutStatement.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(introUrl) &&
                TextUtils.isEmpty(guideUrl) &&
                TextUtils.isEmpty(platRuleUrl) &&
                TextUtils.isEmpty(statementUrl)) {
            binding.layoutPlatformInfo.setVisibility(View.GONE);
        } else {
            binding.layoutPlatformInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onToggleChanged(View view, boolean isOn) {
        // Switch ids not listed fall through to default and store nothing.
        switch (view.getId()) {
            case R.id.switch_button_save_flow: {
                AppSettings.getInstance().setOnlyWifiDownload(isOn);
                break;
            }
            case R.id.switch_button_auto_delete_apk: {
                AppSettings.getInstance().setAutoDeleteAfterInstall(isOn);
                break;
            }
            case R.id.switch_button_auto_install_apk: {
                AppSettings.getInstance().setAutoInstall(isOn);
                break;
            }
            case R.id.switch_button_game_recommend: {
                toggleGameRecommend();
                AppSettings.getInstance().setGameRecommendEnabled(binding.switchButtonGameRecommend.toggleOn);
                break;
            }
            default:
                break;
        }
    }

    /**
     * For stored values 1..3 exactly one checkmark shows, and item 1 is matched to ALWAYS as the
     * existing mapping says.
     */
    private void selectVideoItem(int selectedItem) {
        binding.includeVideoSetting.ivItem1Selected.setVisibility(selectedItem == VIDEO_AUTOPLAY_ALWAYS ? View.VISIBLE : View.GONE);
        binding.includeVideoSetting.ivItem2Selected.setVisibility(selectedItem == VIDEO_AUTOPLAY_WIFI_ONLY ? View.VISIBLE : View.GONE);
        binding.includeVideoSetting.ivItem3Selected.setVisibility(selectedItem == VIDEO_AUTOPLAY_OFF ? View.VISIBLE : View.GONE);
    }

    /**
    * 关闭/开启 游戏推荐
     **/
    private void toggleGameRecommend() {
        // With no user logged in, the switch is toggled back and login opens, with no toast about
        // the recommendation state.
        if (!UserManager.isLogin()) {
            binding.switchButtonGameRecommend.toggle();
            JumpHelper.openLogin();
            ToastUtils.show("请先登录");
            return;
        }
        // The stored value is still the old one at this point, so enabled here means the user is
        // switching recommendations off.
        if (AppSettings.getInstance().isGameRecommendEnabled()) {
            ToastUtils.show("已关闭，您将无法看到偏好游戏推荐");
            // Turning recommendations off also saves empty strings to the game-preference loader.
            GamePreferenceLoader.save("", "");
            binding.appLayoutGamePreferences.setVisibility(View.GONE);
        } else {
            ToastUtils.show("已开启，系统可以向您推荐偏好游戏");
            // Showing the row again uses the same config and mock-mode checks as updateViews, so
            // both paths agree.
            binding.appLayoutGamePreferences.setVisibility(AppConfig.gamePreferenceSwitch == 1 && !MockActivity.isActive ? View.VISIBLE : View.GONE);
        }
    }
}
