/*
 * Routes navigation requests to the app's screens: most public static methods fill an Intent with
 * the extras their target screen reads and hand it to startPage, which launches from
 * ActivityStack's top activity or, when there is none, from the application context in a new task.
 * jump dispatches a JumpInfo by type in a fixed order: customer service first, then the types
 * PageJumper handles, then the strategy and message types, and finally any URL. Some methods open
 * no page here: they show a dialog over the top activity, show a toast, finish the top activity,
 * or delegate to PageJumper or DimenUtils. Restricted users get no charge pages, and the static
 * isActive flags of the Mock home screens switch game details to the mock page.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import com.brivivia.android.ui.activity.AccountCancellationActivity;
import com.brivivia.android.ui.activity.AccountSettingActivity;
import com.brivivia.android.ui.activity.ActivityAndStrategyActivity;
import com.brivivia.android.ui.activity.EditGoodsActivity;
import com.brivivia.android.ui.activity.FleaBuyRoleActivity;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.activity.GamePreferenceActivity;
import com.brivivia.android.ui.activity.GoodsDetailActivity;
import com.brivivia.android.ui.activity.HomeServiceActivity;
import com.brivivia.android.ui.activity.ImagePreviewActivity;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.activity.MedalWallActivity;
import com.brivivia.android.ui.activity.Mock6Activity;
import com.brivivia.android.ui.activity.MockActivity;
import com.brivivia.android.ui.activity.MockGameDetailActivity;
import com.brivivia.android.ui.activity.MsgActivity;
import com.brivivia.android.ui.activity.PermissionRequestActivity;
import com.brivivia.android.ui.activity.SettingActivity;
import com.brivivia.android.ui.activity.SubmitCommentActivity;
import com.brivivia.android.ui.activity.SubmitIssueActivity;
import com.brivivia.android.ui.activity.SubmitQAActivity;
import com.brivivia.android.ui.activity.UserInfoActivity;
import com.brivivia.android.ui.activity.YoungModeChangePwdActivity;
import com.brivivia.android.ui.activity.YoungModeCloseActivity;
import com.brivivia.android.ui.activity.YoungModeFindPwdActivity;
import com.brivivia.android.ui.activity.YoungModeMainActivity;
import com.brivivia.android.ui.activity.YoungModeOpenActivity;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.android.ui2.home.CalendarGameListActivity;
import com.brivivia.android.ui2.jingang.FindWannaPlayGameActivity;
import com.brivivia.android.ui2.login.LoginByPhoneActivity;
import com.brivivia.android.ui2.search.SearchAppActivity;
import com.brivivia.android.ui2.supercard.AppSuperCardActivity;
import com.brivivia.android.ui2.supercard.SuperCardHistoryActivity;
import com.brivivia.android.ui2.taskcenter.TaskCenterActivity;
import com.brivivia.android.ui2.vip.VipEquityActivity;
import com.brivivia.android.ui2.vip.VipHelpActivity;
import com.brivivia.android.ui2.vip.VipHomeActivity;
import com.brivivia.android.ui2.vip.VipOpenRecordActivity;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;
import com.brivivia.android.ui2.welfare.Gift648ListActivity;
import com.brivivia.android.ui2.welfare.GiftPurchaseActivity;
import com.brivivia.android.ui2.welfare.GiftVipAllListActivity;
import com.brivivia.android.ui2.welfare.TransferGameActivity;
import com.brivivia.android.ui2.welfare.WelfareEntranceActivity;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ChargeSideActivity;
import com.brivivia.sdk.ui.activity.ChargeTicketSideActivity;
import com.brivivia.sdk.ui.activity.SdkCommonTextMsgActivity;
import com.brivivia.sdk.ui.activity.SdkGiftListActivity;
import com.brivivia.sdk.ui.activity.SdkIdentityCollectNewActivity;
import com.brivivia.sdk.ui.activity.SdkMyCouponActivity;

import app.common.DimenUtils;
import app.helper.PageJumper;
import app.config.AppContext;
import dialog.ConfirmDialog;
import stack.ActivityStack;
import toast.ToastUtils;

/**
 * The app's router: one static method per destination of the box app (SDK pages go through
 * app.helper.PageJumper).
 */
public final class JumpHelper {

    /**
     * Jump types of the box's own pages (JumpInfo.getType).
     */
    public static final int TYPE_ACTIVITY_STRATEGY = 14;
    /**
     * Like TYPE_ACTIVITY_STRATEGY, this type is compared with JumpInfo.getType in jump only after
     * PageJumper.handleListedJump has declined the info.
     */
    public static final int TYPE_MESSAGE = 16;
    /**
     * Checked in jump before PageJumper is asked, so a non-null info of this type always reaches
     * jumpToCustomerService.
     */
    public static final int TYPE_CUSTOMER_SERVICE = 69;

    private JumpHelper() {
    }

    /**
     * 登录页
     */
    public static void openLogin() {
        startPage(LoginByPhoneActivity.class, null);
    }

    /**
     * 绑定手机号
     */
    public static void goToBindPhone() {
        startPage(BindPhoneActivity.class, null);
    }

    /**
     * 秒开游戏（H5 页面，在应用自己的游戏网页里打开）
     */
    public static void openH5Game(String url) {
        // Goes to PageJumper rather than startPage, so this page's context and flags are set
        // there, not by this class.
        PageJumper.openGameWebPageUrl(url);
    }

    /**
     * 申请返利
     */
    public static void openRebateApply(String appId, String appName) {
        // The keys are lowercase "appid" and "appname", unlike the "key_app_id" that openAppDetail
        // uses, so the receiving page has to read these exact names.
        Intent extras = new Intent();
        extras.putExtra("appid", appId);
        extras.putExtra("appname", appName);
        startPage(ApplyRebateActivity.class, extras);
    }

    /**
     * 首次运行的权限引导
     */
    public static void showFirstRunGuide() {
        startPage(PermissionRequestActivity.class, null);
    }

    /**
     * 游戏详情: tabIndex 0 详情 / 1 社区 / 2 工具箱 / 3 交易; autoDownload starts the download once the
     * game is loaded. False (nothing opened) without an app id.
     */
    public static boolean openAppDetail(String appId, String appName, String source, int tabIndex, boolean autoDownload) {
        // A null or empty id returns false before any Intent is built; a blank id such as " "
        // passes, because only isEmpty is checked.
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        Intent extras = new Intent();
        extras.putExtra("key_app_id", appId);
        extras.putExtra("key_app_name", appName);
        extras.putExtra("key_tab_index", tabIndex);
        extras.putExtra("KEY_SOURCE", source);
        extras.putExtra("KEY_AUTO_DOWNLOAD", autoDownload);
        // The shield-mode home screens open the plain game detail.
        boolean shielded = MockActivity.isActive || Mock6Activity.isActive;
        // The flags are static fields read on each call, so the choice follows whichever Mock
        // screen is active at that moment; both pages get the same five extras.
        startPage(shielded ? MockGameDetailActivity.class
                : GameDetailActivity.class, extras);
        return true;
    }

    public static boolean openAppDetail(String appId, String appName, String source) {
        // Defaults to tab 0 (details) with no auto-download, and passes the boolean result
        // through.
        return openAppDetail(appId, appName, source, 0, false);
    }

    public static boolean openAppDetail(String appId) {
        // Name and source stay null and are still put as null extras.
        return openAppDetail(appId, null, null, 0, false);
    }

    /**
     * 游戏检索
     */
    public static void toSearch(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage(SearchAppActivity.class, extras);
    }

    /**
     * 找你想玩（申请新游戏），gameName prefills the name field
     */
    public static void openApplyNewGame(String gameName) {
        Intent extras = new Intent();
        extras.putExtra(FindWannaPlayGameActivity.EXTRA_FIND_GAME_NAME, gameName);
        startPage(FindWannaPlayGameActivity.class, extras);
    }

    /**
     * 主界面的底部 Tab（tabId 是 Tab 类型），extras 里可带 subTabType / appRankClassId
     */
    public static void openMainTab(int tabId, Bundle extras) {
        Intent intent = new Intent();
        // The bundle is copied first, so the TAB_ID put next overrides any TAB_ID it carries; for
        // example, a bundle holding subTabType keeps that key and receives the given tabId.
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(MainActivity.TAB_ID, tabId);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task: the pages above it
        // close and the existing instance receives the intent through onNewIntent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startPage(MainActivity.class, intent);
    }

    /**
     * 新游日历
     */
    public static void jumpToCalendarGames(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage(CalendarGameListActivity.class, extras);
    }

    /**
     * 按跳转信息打开页面；带链接的跳转打开网页（各功能的跳转类型加在这里）
     */
    public static void jump(JumpInfo jumpInfo) {
        // A null info does nothing, which also makes jumpWithLink a no-op when it has neither a
        // link nor a jump.
        if (jumpInfo == null) {
            return;
        }
        // The box opens its own service centre; the SDK pages' types go to PageJumper, which sends
        // only other types back here.
        if (jumpInfo.getType() == TYPE_CUSTOMER_SERVICE) {
            jumpToCustomerService(jumpInfo.getLocalSource());
            return;
        }
        if (PageJumper.handleListedJump(jumpInfo)) {
            return;
        }
        // Reached only when PageJumper returns false. Type 14 opens the strategy page on tab 0 and
        // type 16 opens the messages, both ignoring any URL; any other type falls back to its URL,
        // and with no URL nothing opens.
        if (jumpInfo.getType() == TYPE_ACTIVITY_STRATEGY) {
            jumpToActivityAndStrategy(0);
        } else if (jumpInfo.getType() == TYPE_MESSAGE) {
            jumpToMessage();
        } else if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
            DimenUtils.openUrl(jumpInfo.getUrl());
        }
    }

    /**
     * 商品（角色）详情
     */
    public static void startGoodsDetail(String goodsId, String source) {
        Intent extras = new Intent();
        extras.putExtra(GoodsDetailActivity.GOODS_ID_KEY, goodsId);
        extras.putExtra("KEY_SOURCE", source);
        startPage(GoodsDetailActivity.class, extras);
    }

    /**
     * 网页
     */
    public static void openUrl(String url) {
        // This is the same call as the URL branch of jump, so both paths open links the same way.
        DimenUtils.openUrl(url);
    }

    /**
     * 写评价 / 回复: type 1 游戏评价, 2 攻略评论; toCommentId and hint only for a reply
     */
    public static void toWriteComment(int type, String contentId, String toCommentId, String hint) {
        Intent extras = new Intent();
        // All four extras are put even when null; a new game review, for example, passes a null
        // toCommentId and a null hint.
        extras.putExtra(SubmitCommentActivity.EXTRA_COMMENT_TYPE, type);
        extras.putExtra(SubmitCommentActivity.EXTRA_CONTENT_ID, contentId);
        extras.putExtra(SubmitCommentActivity.EXTRA_TO_COMMENT_ID, toCommentId);
        extras.putExtra(SubmitCommentActivity.EXTRA_REPLY_HINT, hint);
        startPage(SubmitCommentActivity.class, extras);
    }

    /**
     * 提问（qaId 为空）或回答问题 qaId
     */
    public static void jumpToPublishQuestion(String appId, String qaId) {
        Intent extras = new Intent();
        extras.putExtra(SubmitQAActivity.EXTRA_APP_ID, appId);
        // A null qaId is still put, and that is how the doc above tells a new question apart from
        // an answer.
        extras.putExtra(SubmitQAActivity.EXTRA_QA_ID, qaId);
        startPage(SubmitQAActivity.class, extras);
    }

    /**
     * 登录页, showing a message first (e.g. after a password reset)
     */
    public static void openLogin(String message) {
        // The toast shows before the login page starts; a null or empty message skips it and only
        // the page opens.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
        openLogin();
    }

    /**
     * 设置
     */
    public static void jumpToSetting() {
        startPage(SettingActivity.class, null);
    }

    /**
     * 我的消息: tab 0 系统消息, 1 评价互动
     */
    public static void jumpToMessage() {
        // Started without extras, so no tab index is passed from here.
        startPage(MsgActivity.class, null);
    }

    /**
     * 账号与安全
     */
    public static void toAccountSecurity() {
        startPage(AccountSettingActivity.class, null);
    }

    /**
     * 注销账号 (first step)
     */
    public static void jumpToAccountCancellation() {
        startPage(AccountCancellationActivity.class, null);
    }

    /**
     * 青少年模式
     */
    public static void toTeensMode() {
        startPage(YoungModeMainActivity.class, null);
    }

    /**
     * 开启青少年模式
     */
    public static void jumpOpenYoungMode() {
        startPage(YoungModeOpenActivity.class, null);
    }

    /**
     * 关闭青少年模式
     */
    public static void jumpCloseYoungMode() {
        startPage(YoungModeCloseActivity.class, null);
    }

    /**
     * 修改青少年模式密码
     */
    public static void jumpChangePwd() {
        startPage(YoungModeChangePwdActivity.class, null);
    }

    /**
     * 找回青少年模式密码
     */
    public static void jumpFindPwd() {
        startPage(YoungModeFindPwdActivity.class, null);
    }

    /**
     * 图片预览 of one image
     */
    public static void toImagePreview(ImageInfo imageInfo) {
        // The single image is wrapped in a new ArrayList, so 0 is the only valid current index; a
        // null imageInfo still gives a one-element list.
        ArrayList<ImageInfo> images = new ArrayList<>();
        images.add(imageInfo);
        Intent extras = new Intent();
        extras.putExtra(ImagePreviewActivity.KEY_IMAGE_INFOS, images);
        extras.putExtra(ImagePreviewActivity.KEY_CURRENT_ITEM, 0);
        startPage(ImagePreviewActivity.class, extras);
    }

    /**
     * 问题反馈表单 of a feedback type (7 盒子问题, 8 举报投诉, ...)
     */
    public static void openFeedback(int typeId, String title) {
        Intent extras = new Intent();
        // The type is sent as a String, so 7 becomes "7" and the page has to read it with
        // getStringExtra.
        extras.putExtra(SubmitIssueActivity.EXTRA_TYPE_ID, String.valueOf(typeId));
        extras.putExtra(SubmitIssueActivity.EXTRA_TITLE, title);
        startPage(SubmitIssueActivity.class, extras);
    }

    /**
     * 活动攻略: tab 0 优惠活动, 1 游戏攻略
     */
    public static void jumpToActivityAndStrategy(int tabIndex) {
        Intent extras = new Intent();
        extras.putExtra(ActivityAndStrategyActivity.tabIndexKey, tabIndex);
        startPage(ActivityAndStrategyActivity.class, extras);
    }

    /**
     * 个人资料
     */
    public static void jumpToHead() {
        startPage(UserInfoActivity.class, null);
    }

    /**
     * The user's own page, or login when there is no user
     */
    public static void jumpToUserPage(UserInfo userInfo) {
        // Only whether userInfo is null decides the route; its contents are never read.
        if (userInfo == null) {
            openLogin();
        } else {
            jumpToHead();
        }
    }

    /**
     * 勋章墙
     */
    public static void jumpToMedalWall() {
        startPage(MedalWallActivity.class, null);
    }

    /**
     * 游戏偏好设置
     */
    public static void jumpToGamePreference(boolean fromDialog) {
        Intent extras = new Intent();
        extras.putExtra("KEY_FROM_DIALOG", fromDialog);
        startPage(GamePreferenceActivity.class, extras);
    }

    /**
     * 积分（任务中心）
     */
    public static void jumpToIntegral(boolean showSignIn) {
        Intent extras = new Intent();
        extras.putExtra(TaskCenterActivity.KEY_SHOW_SIGN_IN, showSignIn);
        startPage(TaskCenterActivity.class, extras);
    }

    /**
     * 福币: its page when there is one, else the welfare tab
     */
    public static void jumpToWelfare(String url) {
        // A non-empty URL wins; otherwise openMainTab(3, null) brings MainActivity to the front on
        // tab 3 through its clear-top flags.
        if (!TextUtils.isEmpty(url)) {
            openUrl(url);
        } else {
            openMainTab(3, null);
        }
    }

    /**
     * 我的代金券
     */
    public static void jumpToDaijinquan(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage(SdkMyCouponActivity.class, extras);
    }

    /**
     * 充值; none for a restricted (teen-mode) user
     */
    public static void jumpToCharge() {
        // A restricted user gets nothing and no feedback; the check runs on every call, so a
        // change in status takes effect at once.
        if (!UserManager.isRestricted()) {
            startPage(ChargeSideActivity.class, null);
        }
    }

    /**
     * 点券充值; none for a restricted (teen-mode) user
     */
    public static void jumpToTicketCharge() {
        // Same rule as jumpToCharge: nothing opens for a restricted user.
        if (!UserManager.isRestricted()) {
            startPage(ChargeTicketSideActivity.class, null);
        }
    }

    /**
     * 超级省钱卡
     */
    public static void jumpToSuperCardPage(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage(AppSuperCardActivity.class, extras);
    }

    /**
     * 礼包列表
     */
    public static void jumpToGiftList() {
        startPage(SdkGiftListActivity.class, null);
    }

    /**
     * 实名认证
     */
    public static void toRealNameAuth() {
        startPage(SdkIdentityCollectNewActivity.class, null);
    }

    /**
     * 客服中心
     */
    public static void jumpToCustomerService(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage(HomeServiceActivity.class, extras);
    }

    /**
     * Back to the main screen, closing the pages above it
     */
    public static void backToMain() {
        Intent extras = new Intent();
        // Uses the same flags as openMainTab but sends no TAB_ID extra.
        extras.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startPage(MainActivity.class, extras);
    }

    /**
     * An invite link: its page when there is one, else the jump
     */
    public static void jumpWithLink(String url, JumpInfo jumpInfo, String desc) {
        // A non-empty link wins and the jump is then ignored; with an empty link the call falls
        // through to jump, which handles a null info.
        if (!TextUtils.isEmpty(url)) {
            openUrl(url);
        } else {
            jump(jumpInfo);
        }
    }

    /**
     * 说明页: a title and a text (HTML when isHtml), the tail appended; with showButton, a button
     * under it that runs buttonJump
     */
    public static void showExplainPage(String title, String content, boolean isHtml, String tail, String buttonText,
                                       JumpInfo buttonJump, boolean showButton, String source) {
        Intent extras = new Intent();
        extras.putExtra("INTENT_TITLE", title);
        // Null parts become empty strings before they are joined: content "A" with tail null gives
        // "A", and both null give "" rather than "nullnull".
        extras.putExtra("INTENT_CONTENT", (content == null ? "" : content) + (tail == null ? "" : tail));
        extras.putExtra("INTENT_IS_HTML_TEXT", isHtml);
        extras.putExtra("INTENT_SHOW_BUTTON", showButton);
        extras.putExtra("INTENT_BUTTON_TEXT", buttonText);
        extras.putExtra("INTENT_BUTTON_JUMP", buttonJump);
        extras.putExtra("KEY_SOURCE", source);
        startPage(SdkCommonTextMsgActivity.class, extras);
    }

    /**
     * 福利中心入口页 of an entrance (type 1 平台福利, 2 游戏福利, 3 交易专区)
     */
    public static void jumpToWelfareEntrance(WelfareCenterItem item, int type, String source) {
        // A null item opens nothing; type and source are passed on as given.
        if (item == null) {
            return;
        }
        Intent extras = new Intent();
        extras.putExtra("title", item.getName());
        extras.putExtra("KEY_TYPE", type);
        extras.putExtra("KEY_SOURCE", source);
        // KEY_URL is put only when the item has a JumpInfo, so without one the extra is absent; a
        // JumpInfo with a null URL still puts null.
        if (item.getJumpInfo() != null) {
            extras.putExtra("KEY_URL", item.getJumpInfo().getUrl());
        }
        startPage(WelfareEntranceActivity.class, extras);
    }

    /**
     * 转游福利
     */
    public static void jumpToTransferGame() {
        startPage(TransferGameActivity.class, null);
    }

    /**
     * 爽玩648 礼包游戏列表
     */
    public static void jumpToGift648List(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage(Gift648ListActivity.class, extras);
    }

    /**
     * 礼包购买
     */
    public static void jumpToGiftPurchase(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage(GiftPurchaseActivity.class, extras);
    }

    /**
     * 豪华礼包（会员礼包）列表
     */
    public static void jumpToGiftVipList(String source) {
        Intent extras = new Intent();
        extras.putExtra("KEY_SOURCE", source);
        startPage(GiftVipAllListActivity.class, extras);
    }

    /**
     * 会员中心 (open, renew or upgrade a membership)
     */
    public static void jumpToVipRecharge() {
        startPage(VipHomeActivity.class, null);
    }

    /**
     * 我的会员权益 of the VIP centre's data, on tab 1 尊享 / 2 超级
     */
    public static void startVipEquityActivity(VipHomeResp resp, int tab) {
        Intent extras = new Intent();
        extras.putExtra(VipEquityActivity.KEY_VIP_HOME_RESP, resp);
        extras.putExtra(VipEquityActivity.KEY_TAB, tab);
        startPage(VipEquityActivity.class, extras);
    }

    /**
     * 会员开通记录
     */
    public static void startVipRecordActivity() {
        startPage(VipOpenRecordActivity.class, null);
    }

    /**
     * 会员帮助
     */
    public static void startVipHelpActivity() {
        startPage(VipHelpActivity.class, null);
    }

    /**
     * 会员每日奖励的领取说明
     */
    public static void showVipReceiveDialog() {
        // The dialog needs an activity as its context, so with no top activity nothing is shown
        // and no error is raised.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity, "超级会员每天可在会员卡片上点击“立即领取”领取当日奖励，奖励次日清零。");
        dialog.setTitleText("每日奖励");
        dialog.setSingleButtonText("知道了");
        dialog.show();
    }

    /**
     * 购买角色 of a goods
     */
    public static void startBuyGoods(String goodsId) {
        Intent extras = new Intent();
        extras.putExtra(FleaBuyRoleActivity.goodsIdKey, goodsId);
        startPage(FleaBuyRoleActivity.class, extras);
    }

    /**
     * 编辑出售的商品
     */
    public static void startEditGoods(String goodsId) {
        Intent extras = new Intent();
        extras.putExtra("KEY_GOODS_ID", goodsId);
        startPage(EditGoodsActivity.class, extras);
    }

    /**
     * 角色交易市场
     */
    public static void startMarket() {
        startPage(FleaMarketActivity.class, null);
    }

    /**
     * 超级省钱卡的开通记录
     */
    public static void goToSuperCardSavings() {
        startPage(SuperCardHistoryActivity.class, null);
    }

    /**
     * 在线人工客服: the human-service link of the service contacts
     */
    public static void openOnlineService() {
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        // A missing config or an empty link shows a toast instead of opening anything.
        if (info == null || TextUtils.isEmpty(info.getHumanServiceLink())) {
            ToastUtils.show("在线客服暂未开放");
            return;
        }
        openUrl(info.getHumanServiceLink());
    }

    /**
     * Back to the page before the payment, to pay again
     */
    public static void jumpForRetry() {
        // Only the top activity is finished, which returns to whatever lies below it; with no top
        // activity nothing happens.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 公告: the server's notice in a dialog over the top page, under the given title
     */
    public static void showNotice(int type, String title) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // A finishing activity is skipped as well as a missing one, because a dialog needs the
        // window of a live activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        sdk.dialog.NoticeDialog dialog = new sdk.dialog.NoticeDialog(activity);
        dialog.title = title;
        dialog.show();
    }

    /**
     * 问答详情 (a pushed answer): the game's community tab, with the question's id
     */
    public static void jumpToQaDetail(String appId, String qaId) {
        // An empty app id opens nothing and gives no feedback.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        Intent extras = new Intent();
        extras.putExtra(GameDetailActivity.KEY_APP_ID, appId);
        // Tab 1 is the community tab in openAppDetail's numbering; this path starts
        // GameDetailActivity directly, without the Mock-screen check that openAppDetail makes.
        extras.putExtra(GameDetailActivity.KEY_TAB_INDEX, 1);
        extras.putExtra("key_qa_id", qaId);
        extras.putExtra(GameDetailActivity.KEY_SOURCE, "问答推送");
        startPage(GameDetailActivity.class, extras);
    }

    /**
     * Starts a page of this app by class name, from the top activity (or a new task), with the
     * extras of the given intent.
     */
    private static void startPage(Class<? extends Activity> page, Intent extras) {
        // The top activity is preferred so that the new page joins the current task and back
        // stack.
        Context context = ActivityStack.getInstance().getTopActivity();
        if (context == null) {
            context = AppContext.getContext();
        }
        // The caller's Intent becomes the launch Intent itself, so flags set by callers such as
        // openMainTab survive, and setClass replaces any component already set on it.
        Intent intent = extras != null ? extras : new Intent();
        intent.setClass(context, page);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the application-context fallback needs this flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
