/*
 * Opens the SDK's pages and dialogs from anywhere in the app. Most methods find the foreground
 * Activity through currentActivity, start one page with a fixed set of intent extras, and do
 * nothing when no Activity is found. handleJump turns a JumpInfo's numeric type into one of these
 * openers, and sends openBox == 1 requests and unlisted types to handleDefaultJump.
 * handleListedJump is the way back in for listed types, so LISTED_TYPES must hold exactly the case
 * labels of handleJump's switch. Three pages (rebate tip, download tip, identity guide) fall back
 * to the application Context with FLAG_ACTIVITY_NEW_TASK, so they can start without an Activity.
 */
package app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivivia.android.common.helper.JumpHelper;
import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.MineMsgInfo;
import com.brivivia.sdk.common.entity.RebateInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.sdk.common.entity.WelfareCoinRecordInfo;
import com.brivivia.sdk.common.helper.ChannelChecker;
import com.brivivia.sdk.common.helper.RoleChecker;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.utils.CommonUtils;
import com.brivivia.sdk.common.utils.NoPageWebView;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;
import com.brivivia.sdk.ui.activity.BindPhoneActivity;
import com.brivivia.sdk.ui.activity.ChargeHistoryActivity;
import com.brivivia.sdk.ui.activity.ChargeHistorySideActivity;
import com.brivivia.sdk.ui.activity.ChargeSideActivity;
import com.brivivia.sdk.ui.activity.ChargeTicketSideActivity;
import com.brivivia.sdk.ui.activity.ChooseSubAccountActivity;
import com.brivivia.sdk.ui.activity.DownloadAppTipActivity;
import com.brivivia.sdk.ui.activity.FeedbackActivity;
import com.brivivia.sdk.ui.activity.GameWebActivity;
import com.brivivia.sdk.ui.activity.GameWebSideActivity;
import com.brivivia.sdk.ui.activity.GetRebateTipActivity;
import com.brivivia.sdk.ui.activity.IdentityCollectNewActivity;
import com.brivivia.sdk.ui.activity.IdentityGuideDialogActivity;
import com.brivivia.sdk.ui.activity.ModuleGuideActivity;
import com.brivivia.sdk.ui.activity.MyGiftListActivity;
import com.brivivia.sdk.ui.activity.PersonalMsgActivity;
import com.brivivia.sdk.ui.activity.PersonalSettingActivity;
import com.brivivia.sdk.ui.activity.ReBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkApplyDetailActivity;
import com.brivivia.sdk.ui.activity.SdkApplyRebateActivity;
import com.brivivia.sdk.ui.activity.SdkApplyRebateIntroActivity;
import com.brivivia.sdk.ui.activity.SdkAutoRebateDetailActivity;
import com.brivivia.sdk.ui.activity.SdkAutoRebateHistoryActivity;
import com.brivivia.sdk.ui.activity.SdkAutoRebateListActivity;
import com.brivivia.sdk.ui.activity.SdkBagDetailActivity;
import com.brivivia.sdk.ui.activity.SdkBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkCommonRichTextActivity;
import com.brivivia.sdk.ui.activity.SdkCommonTextMsgActivity;
import com.brivivia.sdk.ui.activity.SdkCouponCenterActivity;
import com.brivivia.sdk.ui.activity.SdkExchangeCodeActivity;
import com.brivivia.sdk.ui.activity.SdkGameHdActivity;
import com.brivivia.sdk.ui.activity.SdkGameSuggestionsActivity;
import com.brivivia.sdk.ui.activity.SdkGiftHistoryActivity;
import com.brivivia.sdk.ui.activity.SdkGiftListActivity;
import com.brivivia.sdk.ui.activity.SdkIdentityCollectNewActivity;
import com.brivivia.sdk.ui.activity.SdkMultipleClickActivity;
import com.brivivia.sdk.ui.activity.SdkMultipleClickSettingActivity;
import com.brivivia.sdk.ui.activity.SdkMyCouponActivity;
import com.brivivia.sdk.ui.activity.SdkOpenServerActivity;
import com.brivivia.sdk.ui.activity.SdkReBindPhoneActivity;
import com.brivivia.sdk.ui.activity.SdkRebateHistoryActivity;
import com.brivivia.sdk.ui.activity.SdkRebateMainActivity;
import com.brivivia.sdk.ui.activity.SdkRecycleSubAccountActivity;
import com.brivivia.sdk.ui.activity.SdkSellSubAccountActivity;
import com.brivivia.sdk.ui.activity.SdkServiceCenterActivity;
import com.brivivia.sdk.ui.activity.SdkServiceFaqActivity;
import com.brivivia.sdk.ui.activity.SdkServiceMsgActivity;
import com.brivivia.sdk.ui.activity.SdkSubAccountActivity;
import com.brivivia.sdk.ui.activity.SdkVipActivity;
import com.brivivia.sdk.ui.activity.SdkVipServiceActivity;
import com.brivivia.sdk.ui.activity.SdkWelfareCoinRecordDetailActivity;
import com.brivivia.sdk.ui.activity.SdkWelfareCoinRecordListActivity;
import com.brivivia.sdk.ui.activity.SdkWelfareExchangeActivity;
import com.brivivia.sdk.ui.activity.ServiceCenterActivity;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;
import com.brivivia.sdk.ui.activity.ServiceqFaqActivity;
import com.brivivia.sdk.ui.activity.VipActivity;
import com.google.gson.Gson;

import app.accelerator.AcceleratorDialog;
import core.AppContextHolder;
import log.Logger;
import sdk.dialog.PromptDialog;
import sdk.dialog.TipDialog;
import sdk.dialog.WebDialog;
import stack.ActivityStack;
import toast.ToastUtils;

/**
 * 页面跳转统一管理
 */
public class PageJumper {

    /**
     * Type codes given names for handleJump's switch; the other codes there are written as bare
     * numbers.
     */
    public static final int JUMP_TYPE_102 = 102; //跳转多开
    /**
     * Type 103 shows the AcceleratorDialog through showRebateDialog.
     */
    public static final int JUMP_TYPE_103 = 103;

    /**
     * Neither the switch nor LISTED_TYPES has 104, so a JumpInfo of this type goes to
     * handleDefaultJump.
     */
    public static final int JUMP_TYPE_104 = 104;

    /**
     * Type 105 takes the same route as type 2, through openUrlJump.
     */
    public static final int JUMP_TYPE_105 = 105;

    /**
     * Like 104, type 106 has no case label and goes to handleDefaultJump.
     */
    public static final int JUMP_TYPE_106 = 106;

    /**
     * Type 113 opens the auto-rebate detail page for the JumpInfo's id.
     */
    public static final int JUMP_TYPE_113 = 113;

    public static void openUrlJump(JumpInfo jumpInfo) {
        // An empty or null URL ends the call with no feedback, so a type 2 or 105 jump without a
        // URL does nothing.
        if (!TextUtils.isEmpty(jumpInfo.getUrl())) {
            // Links that CommonUtils.isWechatLink accepts never open a visible page: they load in
            // NoPageWebView after a toast, through openUrlWithTip and openUrlNoPage.
            if (CommonUtils.isWechatLink(jumpInfo.getUrl())) {
                String alertMsg = "正在为您拉起微信，请稍后";
                openUrlWithTip(jumpInfo, alertMsg);
            } else {
                // Full-page mode picks the full-screen GameWebActivity, and otherwise the side
                // panel GameWebSideActivity; both paths ask for the common params to be appended.
                if (CommonUtils.isFullPageMode()) {
                    // openGameWebPageCurrent resolves the foreground Activity itself and passes
                    // append = true, so this call appends the common params.
                    PageJumper.openGameWebPageCurrent(jumpInfo.getUrl(),
                            jumpInfo.getTitle());
                } else {
                    // openGameWebSideWithTitle goes through openGameWebSideCurrent with append =
                    // true, the same as the full-page path.
                    PageJumper.openGameWebSideWithTitle(jumpInfo.getUrl(),
                            jumpInfo.getTitle());
                }

            }
        }
    }

    // 默认的跳转判断
    public static void handleDefaultJump(JumpInfo jumpInfo) {
        // The jump goes through only when neither RoleChecker nor ChannelChecker disables it; if
        // either does, the request is dropped with no toast.
        if (!RoleChecker.isJumpDisabled() && !ChannelChecker.isJumpDisabled()) {
            // JumpHelper.jump is the box router; for a type in LISTED_TYPES it may call back into
            // handleListedJump.
            JumpHelper.jump(jumpInfo);
        }
    }

    /**
     * The types the switch of handleJump opens.
     */
    public static final java.util.Set<Integer> LISTED_TYPES = new java.util.HashSet<>(java.util.Arrays.asList(
            0, 1, 2, 3, 4, 6, 15, 18, 19, 22, 23, 51, 57, 60, 61, 62, 69, 78, 86, 87,
            JUMP_TYPE_102, JUMP_TYPE_103, JUMP_TYPE_105, JUMP_TYPE_113, 114, 22222));

    /**
     * The box's router (JumpHelper.jump) hands a listed type here: it runs as in handleJump, with
     * its checks, and openBox read as already in the box, so it never goes back to the box.
     * False for an unlisted type.
     */
    public static boolean handleListedJump(JumpInfo jumpInfo) {
        // A null JumpInfo and any type outside the set both return false, which tells the router
        // the page was not handled here.
        if (jumpInfo == null || !LISTED_TYPES.contains(jumpInfo.getType())) {
            return false;
        }
        // inBox is built from the Gson JSON form of jumpInfo, so the setOpenBox below is not made
        // on the argument passed in.
        JumpInfo inBox = JumpInfo.fromJson(new Gson().toJson(jumpInfo));
        // With openBox left at 1, handleJump would send the request straight back to
        // handleDefaultJump and never reach its switch.
        inBox.setOpenBox(0);
        // Going through handleJump keeps its per-type checks, such as the login check for types 15
        // and 18.
        handleJump(inBox);
        // true means the type was one of the listed ones, even if handleJump then showed only a
        // toast or opened nothing.
        return true;
    }

    /**
     * 跳转福利币记录列表页
     *
     * @param text
     */
    public static void openWelfareCoinRecordList(String text) {
        // Opens the welfare-coin record list; text goes under INTENT_WELFARE_TIPS, and nothing
        // happens when currentActivity finds no Activity.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkWelfareCoinRecordListActivity.class);
            intent.putExtra("INTENT_WELFARE_TIPS", text);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转福利币记录详情页
     *
     * @param info
     */
    public static void openWelfareCoinRecordDetail(WelfareCoinRecordInfo info) {
        // The record passes as the INTENT_WELFARE_INFO extra; the detail page must read it back
        // under that key.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkWelfareCoinRecordDetailActivity.class);
            intent.putExtra("INTENT_WELFARE_INFO", info);
            activity.startActivity(intent);
        }
    }

    /**
     * 跳转福利币兑换页
     */
    public static void openWelfareExchange() {
        // Starts the exchange page with no extras, and only when an Activity is found.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkWelfareExchangeActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the side page with an empty title; the caller chooses whether the common params are
     * appended.
     */
    public static void openGameWebSideWithParams(String url, boolean needAppendParams) {
        openGameWebSideCurrent(url, "", needAppendParams);
    }

    /**
     * Opens the side page with the given title and always appends the common params.
     */
    public static void openGameWebSideWithTitle(String url, String title) {
        openGameWebSideCurrent(url, title, true);
    }

    /**
     * Opens the side page with an empty title and the common params appended, e.g.
     * openGameWebSideUrl("u") becomes openGameWebSideCurrent("u", "", true).
     */
    public static void openGameWebSideUrl(String url) {
        openGameWebSideCurrent(url, "", true);
    }

    /**
     * 打开页面
     */
    public static void openGameWebSide(Activity activity, String url, String title, boolean isAppendParams) {
        // A null activity does nothing; the url is passed on unchecked, so an empty url still
        // opens the page.
        if (activity != null) {
            Intent intent = new Intent(activity, GameWebSideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            // A null title becomes "" so the title extra is always a String.
            if (title == null) {
                title = "";
            }
            bundle.putString("title", title);
            // GameWebSideActivity and GameWebActivity read the same three keys: web_url, title and
            // need_append_common_params.
            bundle.putBoolean("need_append_common_params", isAppendParams);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the full-screen web page with an empty title on the foreground Activity.
     */
    public static void openGameWebPageUrl(String url) {
        openGameWebPageCurrent(url, "");
    }

    /**
     * Resolves the foreground Activity and opens the full-screen page with the common params
     * appended.
     */
    public static void openGameWebPageCurrent(String url, String title) {
        Activity activity = currentActivity();
        openGameWebPageOn(activity, url, title);
    }

    /**
     * Opens the full-screen page on the given Activity, always appending the common params.
     */
    public static void openGameWebPageOn(Activity activity, String url, String title) {
        openGameWebPage(activity, url, title, true);
    }

    /**
     * 打开页面
     */
    public static void openGameWebPage(Activity activity, String url, String title, boolean isAppendParams) {
        // Logs the url before the Activity check, so the line shows even when no page opens.
        Logger.d("JUMPER", "GameWebActivity url=" + url);
        if (activity != null) {
            Intent intent = new Intent(activity, GameWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            // As on the side page, a null title becomes "" before it goes into the bundle.
            if (title == null) {
                title = "";
            }
            bundle.putString("title", title);
            bundle.putBoolean("need_append_common_params", isAppendParams);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the side page on whatever currentActivity returns; a null result means no page opens.
     */
    public static void openGameWebSideCurrent(String url, String title, boolean isAppendParams) {
        Activity activity = currentActivity();
        openGameWebSide(activity, url, title, isAppendParams);
    }

    /**
     * Opens the side page on the given Activity, always with the common params appended.
     */
    public static void openGameWebSideOn(Activity activity, String url, String title) {
        openGameWebSide(activity, url, title, true);
    }

    // 优先取栈顶页面，没有时取全局记录的页面
    public static Activity currentActivity() {
        // The result can still be null when the stack is empty and AppContextHolder has no
        // Activity, so each caller checks for null.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        activity = activity == null ? AppContextHolder.getActivity() : activity;
        return activity;
    }

    /**
     * 打开多开面板
     */
    public static void openMultipleClick() {
        // Starts the multiple-click panel when an Activity is found; handleJump reaches it through
        // JUMP_TYPE_102.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkMultipleClickActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the user's coupon page; no page opens without a foreground Activity.
     */
    public static void openMyCoupon() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkMyCouponActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开标题正文页
     */
    public static void openTextMsg(String title, String content, boolean isHtml) {
        // isHtml goes under INTENT_IS_HTML_TEXT, beside the INTENT_TITLE and INTENT_CONTENT keys
        // the text page reads.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkCommonTextMsgActivity.class);
            intent.putExtra("INTENT_TITLE", title);
            intent.putExtra("INTENT_CONTENT", content);
            intent.putExtra("INTENT_IS_HTML_TEXT", isHtml);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开礼包列表
     */
    public static void openGiftList() {
        // Opens the gift list; handleJump reaches it through type 19.
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkGiftListActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开充值
     */
    public static void openCharge() {
        // A restricted user is turned away before any Activity lookup, with no toast, so type 3
        // jumps do nothing for them.
        if (UserManager.isRestricted()) {
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChargeSideActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开代金券充值
     */
    public static void openChargeTicket() {
        // Same restriction check as openCharge, applied before the voucher charge page opens.
        if (UserManager.isRestricted()) {
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChargeTicketSideActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * A second TipDialog opens only when TipDialog.getShowingDialog reports none showing, so
     * repeated calls do not stack dialogs.
     */
    public static void showTipDialogOnce(Activity activity) {
        if (activity != null) {
            if (TipDialog.getShowingDialog() == null) {
                new TipDialog(activity).show();
            }
        }
    }

    // 处理通用跳转逻辑
    public static void handleJump(JumpInfo jumpInfo) {
        // A null JumpInfo shows a toast rather than reaching the openBox check or the switch.
        if (jumpInfo == null) {
            ToastUtils.show("无跳转数据");
            return;
        }
        // An openBox value of 1 goes to the default handler, the box's router, before the type is
        // read; the box hands the listed types back through handleListedJump, so their checks
        // (login for 15 and 18) still run.
        if (jumpInfo.getOpenBox() == 1) {
            PageJumper.handleDefaultJump(jumpInfo);
            return;
        }
        // The case labels here must match LISTED_TYPES: a type with a case but missing from the
        // set would never come back from the box, and a type in the set with no case would reach
        // the default handler again.
        switch (jumpInfo.getType()) {
            // Type 0 means no jump and is a deliberate no-op.
            case 0:
                break;
            case 1:
                // Type 1 hands the URL to the system browser through CommonUtils, with no
                // empty-URL check here.
                CommonUtils.openBrowser(jumpInfo.getUrl());
                break;
            case 2:
                PageJumper.openUrlJump(jumpInfo);
                break;
            case 3:
                // openCharge does its own restricted-user check, so type 3 may do nothing.
                PageJumper.openCharge();
                break;
            case 4:
                // Types 4 and 78 both lead to the coupon center.
                PageJumper.openCouponCenter();
                break;
            case 6:
                PageJumper.openOpenServer();
                break;
            case 15:
                // Types 15 and 18 need a logged-in user; return and break act the same here
                // because nothing follows the switch.
                if (!UserManager.isLogin()) {
                    ToastUtils.show("请先登录");
                    return;
                }
                PageJumper.openApplyRebateIntro();
                break;
            case 18:
                if (!UserManager.isLogin()) {
                    ToastUtils.show("请先登录");
                    return;
                }
                // openVipSdk also returns silently for a restricted user, after the login check
                // has passed.
                PageJumper.openVipSdk();
                break;
            case 19:
                PageJumper.openGiftList();
                break;
            // 复制跳转内容
            case 22:
                // The content is copied and the toast shows with no check for empty content,
                // unlike types 60 to 62, which skip an empty id.
                CommonUtils.copyToClipboard(jumpInfo.getContent());
                ToastUtils.show("已复制");
                break;
            case 23:
                PageJumper.openGameHd();
                break;
            case 51:
                // Types 51 and 69 both open the service center on the current Activity.
                PageJumper.openServiceCenterOnTop();
                break;
            case 57:
                // Full-page mode picks IdentityCollectNewActivity, and otherwise
                // SdkIdentityCollectNewActivity.
                if (CommonUtils.isFullPageMode()) {
                    PageJumper.openIdentityCollectNew();
                } else {
                    PageJumper.openIdentityCollect();
                }
                break;
            case 60:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // The same id is passed as both arguments of openQqChat.
                    CommonUtils.openQqChat(jumpInfo.getId(), jumpInfo.getId());
                }
                break;
            case 61:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // Type 61 only copies the id and tells the user to contact support themselves;
                    // no app is opened.
                    CommonUtils.copyToClipboard(jumpInfo.getId());
                    ToastUtils.show("已复制微信号，请进入微信联系客服");
                }
                break;
            case 62:
                if (!TextUtils.isEmpty(jumpInfo.getId())) {
                    // Type 62 gives the id to CommonUtils.openContact, and only when the id is not
                    // empty.
                    CommonUtils.openContact(jumpInfo.getId());
                }
                break;
            case 69:
                PageJumper.openServiceCenterOnTop();
                break;
            case 78:
                PageJumper.openCouponCenter();
                break;
            case 86:
                PageJumper.openSubAccount();
                break;
            case 87: {
                // Type 87 shows a PromptDialog on the current Activity, with no check for one
                // already showing.
                Activity activity = PageJumper.currentActivity();
                if (activity != null) {
                    new PromptDialog(activity).show();
                }
                break;
            }
            case JUMP_TYPE_102:
                PageJumper.openMultipleClick();
                break;
            case JUMP_TYPE_103:
                // Type 103 shows the AcceleratorDialog, which guards against a second copy.
                PageJumper.showRebateDialog();
                break;
            case JUMP_TYPE_105:
                // Type 105 is handled the same way as type 2.
                PageJumper.openUrlJump(jumpInfo);
                break;
            case JUMP_TYPE_113:
                // The JumpInfo's id becomes the KEY_REBATE_ID extra of the auto-rebate detail
                // page; a null id is passed on as it is.
                PageJumper.openAutoRebateDetail(jumpInfo.getId());
                break;
            case 114:
                PageJumper.openAutoRebateList();
                break;
            case 22222: {
                // 超链接文本,通常出现在标题后面的超链接
                Activity activity = PageJumper.currentActivity();
                // Logs the resolved Activity and the url before the checks, so a skipped dialog
                // still leaves a log line.
                Logger.log("==>超链接文本,内置 context=" + activity + ",jumpInfo url=" + jumpInfo.getUrl());
                // The WebDialog opens only with an Activity and a non-empty url, and uses the
                // JumpInfo title as its heading.
                if (activity != null && !TextUtils.isEmpty(jumpInfo.getUrl())) {
                    WebDialog dialog = new WebDialog(activity, jumpInfo.getUrl(), jumpInfo.getTitle());
                    dialog.show();
                }
                break;
            }
            default:
                // Reached only by types outside LISTED_TYPES, such as 104 and 106, so
                // handleListedJump returns false for them and the router does not send them back.
                PageJumper.handleDefaultJump(jumpInfo);
                break;
        }
    }

    public static void showRebateDialog() {
        Activity activity = currentActivity();
        // The dialog opens only when an Activity is found and AcceleratorDialog reports none
        // already showing.
        if (activity != null && AcceleratorDialog.getShowingDialog() == null) {
            new AcceleratorDialog(activity).show();
        }
    }

    /**
     * Opens the FAQ page with no extras, only when an Activity is found.
     */
    public static void openServiceFaq() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkServiceFaqActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the full-screen charge history; openChargeHistorySide below is the side-panel form.
     */
    public static void openChargeHistory() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChargeHistoryActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Side-panel charge history, otherwise the same as openChargeHistory.
     */
    public static void openChargeHistorySide() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ChargeHistorySideActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * Passes the possibly null currentActivity to openServiceCenter, which does the null check.
     */
    public static void openServiceCenterOnTop() {
        Activity activity = currentActivity();
        openServiceCenter(activity);
    }

    /**
     * Opens IdentityCollectNewActivity, the full-page choice for type 57.
     */
    public static void openIdentityCollectNew() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, IdentityCollectNewActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the coupon center for types 4 and 78.
     */
    public static void openCouponCenter() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkCouponCenterActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the rebate main page with no extras.
     */
    public static void openRebateMain() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SdkRebateMainActivity.class));
        }
    }

    /**
     * Opens the auto-rebate list, the target of type 114.
     */
    public static void openAutoRebateList() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SdkAutoRebateListActivity.class));
        }
    }

    /**
     * Opens the open-server page, the target of type 6.
     */
    public static void openOpenServer() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SdkOpenServerActivity.class));
        }
    }

    /**
     * Context rather than Activity, so the application Context can stand in when no Activity is
     * found.
     */
    public static void openRebateTip() {
        Context context = currentActivity();
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        Intent intent = new Intent(context, GetRebateTipActivity.class);
        // Android refuses to start an Activity from a non-Activity Context without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is set only on that fallback path.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the rebate history page with no extras.
     */
    public static void openRebateHistory() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SdkRebateHistoryActivity.class));
        }
    }

    /**
     * A null rebateInfo stops with a toast before any Activity lookup; yuyue goes under
     * KEY_OPT_TYPE.
     */
    public static void openRebateApply(RebateInfo rebateInfo, int yuyue) {
        if (rebateInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_OPT_TYPE", yuyue);
            activity.startActivity(intent);
        }
    }

    /**
     * Same page as openRebateApply, but it carries KEY_RECORD_ID instead of KEY_OPT_TYPE.
     */
    public static void openRebateApplyField(RebateInfo rebateInfo, String recordId) {
        if (rebateInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_RECORD_ID", recordId);
            activity.startActivity(intent);
        }
    }

    /**
     * Same extras as openRebateApply, but it starts ApplyRebateActivity rather than
     * SdkApplyRebateActivity.
     */
    public static void openApplyRebate(RebateInfo rebateInfo, int optType) {
        if (rebateInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_OPT_TYPE", optType);
            activity.startActivity(intent);
        }
    }

    /**
     * The ApplyRebateActivity form of openRebateApplyField, carrying KEY_RECORD_ID.
     */
    public static void openApplyRebateWithRecord(RebateInfo rebateInfo, String recordId) {
        if (rebateInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ApplyRebateActivity.class);
            intent.putExtra("KEY_DATA", rebateInfo);
            intent.putExtra("KEY_RECORD_ID", recordId);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the rebate intro page; handleJump reaches it through type 15 only after the login
     * check.
     */
    public static void openApplyRebateIntro() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SdkApplyRebateIntroActivity.class));
        }
    }

    /**
     * Opens the auto-rebate history page with no extras.
     */
    public static void openAutoRebateHistory() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, SdkAutoRebateHistoryActivity.class));
        }
    }

    /**
     * id becomes KEY_REBATE_ID; type 113 passes the JumpInfo id here.
     */
    public static void openAutoRebateDetail(String id) {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkAutoRebateDetailActivity.class);
            intent.putExtra("KEY_REBATE_ID", id);
            activity.startActivity(intent);
        }
    }

    /**
     * A null record stops with a toast, as in the apply methods; otherwise the record goes under
     * KEY_DATA.
     */
    public static void openRebateRecordDetail(RebateRecordInfo rebateRecordInfo) {
        if (rebateRecordInfo == null) {
            ToastUtils.show("数据为空");
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkApplyDetailActivity.class);
            intent.putExtra("KEY_DATA", rebateRecordInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the user's own gift list, a different page from openGiftList.
     */
    public static void openMyGiftList() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, MyGiftListActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the SDK form of the bind-phone page.
     */
    public static void openSdkBindPhoneActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkBindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the SDK form of the re-bind-phone page.
     */
    public static void openSdkReBindPhoneActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkReBindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The gift passes under intent_key_gift, with no null check.
     */
    public static void openBagDetail(GiftInfo giftInfo) {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkBagDetailActivity.class);
            intent.putExtra("intent_key_gift", giftInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * The Activity is passed in, so this method starts the page on whatever the caller supplies;
     * the class depends on full-page mode.
     */
    public static void openServiceCenter(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, CommonUtils.isFullPageMode() ? ServiceCenterActivity.class : SdkServiceCenterActivity.class));
        }
    }

    /**
     * Opens the gift history page with no extras.
     */
    public static void openGiftHistory() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkGiftHistoryActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the page behind type 23.
     */
    public static void openGameHd() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkGameHdActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the game suggestions page with no extras.
     */
    public static void openGameSuggestions() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkGameSuggestionsActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the exchange-code page with no extras.
     */
    public static void openExchangeCode() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkExchangeCodeActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Uses KEY_TITLE and KEY_CONTENT, not the INTENT_ keys of openTextMsg, because it targets a
     * different page.
     */
    public static void openRichText(String title, String content) {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkCommonRichTextActivity.class);
            intent.putExtra("KEY_TITLE", title);
            intent.putExtra("KEY_CONTENT", content);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens SdkIdentityCollectNewActivity, the choice for type 57 outside full-page mode.
     */
    public static void openIdentityCollect() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkIdentityCollectNewActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the sub-account page, the target of type 86.
     */
    public static void openSubAccount() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkSubAccountActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the sub-account recycling page.
     */
    public static void openRecycleSubAccount() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkRecycleSubAccountActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Starts the chooser on the given Activity; a null Activity does nothing.
     */
    public static void openChooseSubAccount(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, ChooseSubAccountActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the possibly null currentActivity on; openChooseSubAccount does the null check.
     */
    public static void openChooseSubAccountOnTop() {
        Activity activity = currentActivity();
        openChooseSubAccount(activity);
    }

    /**
     * Opens the sub-account selling page.
     */
    public static void openSellSubAccount() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkSellSubAccountActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the personal settings page.
     */
    public static void openPersonalSetting() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PersonalSettingActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the non-SDK re-bind-phone page, unlike openSdkReBindPhoneActivity.
     */
    public static void openReBindPhoneActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ReBindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the non-SDK bind-phone page.
     */
    public static void openBindPhoneActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, BindPhoneActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens PersonalMsgActivity without the msginfo extra, the same as openPersonalMsg(null).
     */
    public static void openPersonalMsgPage() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PersonalMsgActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The msginfo extra is added only for a non-null message, so the page must handle its absence.
     */
    public static void openPersonalMsg(MineMsgInfo msgInfo) {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PersonalMsgActivity.class);
            if (msgInfo != null) {
                intent.putExtra("msginfo", msgInfo);
            }
            activity.startActivity(intent);
        }
    }

    public static void openFeedback() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, FeedbackActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the SDK service message page without a message.
     */
    public static void openServiceMsg() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkServiceMsgActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Same rule as openPersonalMsg: msginfo is set only when msgInfo is not null.
     */
    public static void openServiceMsgWithInfo(MineMsgInfo msgInfo) {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkServiceMsgActivity.class);
            if (msgInfo != null) {
                intent.putExtra("msginfo", msgInfo);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Opens ServiceMsgActivity, not the SDK form that openServiceMsg starts.
     */
    public static void openServiceMsgActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ServiceMsgActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens ServiceqFaqActivity, not the SdkServiceFaqActivity that openServiceFaq starts.
     */
    public static void openServiceqFaq() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ServiceqFaqActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the multiple-click settings page.
     */
    public static void openMultipleClickSetting() {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkMultipleClickSettingActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * A restricted user is turned away silently, as in openVipSdk.
     */
    public static void openVip() {
        if (UserManager.isRestricted()) {
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, VipActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Target of type 18; by then handleJump has checked the login, and this method adds the
     * restriction check.
     */
    public static void openVipSdk() {
        if (UserManager.isRestricted()) {
            return;
        }
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkVipActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The text is stored through BaseActivity.putStringExtra, so the VIP service page must read it
     * with the matching BaseActivity helper.
     */
    public static void openVipService(String text) {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SdkVipServiceActivity.class);
            BaseActivity.putStringExtra(intent, text);
            activity.startActivity(intent);
        }
    }

    /**
     * Follows the same fallback rule as openRebateTip, so the tip can show when no Activity is in
     * front.
     */
    public static void openDownloadAppTip(DownloadAppTipInfo downloadAppTipInfo) {
        Context context = currentActivity();
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        Intent intent = new Intent(context, DownloadAppTipActivity.class);
        intent.putExtra("INTENT_KEY_DATA_INFO", downloadAppTipInfo);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Carries four extras, one of them the JumpInfo the guide page can act on through its button.
     */
    public static void openModuleGuide(String title, String imageUrl, String btnText, JumpInfo jumpInfo) {
        Activity activity = currentActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ModuleGuideActivity.class);
            intent.putExtra("key_title", title);
            intent.putExtra("key_image_url", imageUrl);
            intent.putExtra("key_btn_text", btnText);
            intent.putExtra("key_jump_info", jumpInfo);
            activity.startActivity(intent);
        }
    }

    /**
     * Falls back to the application Context when CommonUtils.isValid rejects the Activity, not
     * only when it is null.
     */
    public static void showIdentityGuide(String url) {
        Context context = currentActivity();
        if (!CommonUtils.isValid(context)) {
            context = AppContextHolder.getContext();
        }

        Intent intent = new Intent(context, IdentityGuideDialogActivity.class);
        intent.putExtra("INTENT_KEY_IMAGE_IMAGE_PATH", url);
        // The new-task flag is set only when the fallback Context is in use, as in openRebateTip.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The url is logged even when empty; an empty url stops everything, including the tip toast.
     */
    public static void openUrlNoPage(String url, String tips) {
        Logger.d("JUMPER", "NoPageWebView url=" + url);
        if (!TextUtils.isEmpty(url)) {
            // The tip is optional; a null or empty tip loads the url without a toast.
            if (!TextUtils.isEmpty(tips)) {
                ToastUtils.show(tips);
            }
            NoPageWebView.loadUrl(url);
        }
    }

    /**
     * A null JumpInfo is ignored; otherwise the url and tip go to openUrlNoPage, which checks for
     * an empty url.
     */
    public static void openUrlWithTip(JumpInfo jumpInfo, String tip) {
        if (jumpInfo != null) {
            openUrlNoPage(jumpInfo.getUrl(), tip);
        }
    }

}
