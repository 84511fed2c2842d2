/*
 * Builds one flat JSON payload of analytics fields. Each setter writes a single key into the
 * shared params object, and getParams hands that same object to the code that uploads it. Most
 * setters copy a caller value unchanged. A few compute the value themselves:
 * setRunningEnvironment, setUserState and setProjectName, plus setPlatform and setBusinessType,
 * which write fixed labels. Setters can be called in any order, and calling one twice keeps only
 * the last value because put replaces an existing key. String arrays are turned into JSON arrays
 * element by element.
 */
package app.report;

import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.user.UserManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.AppContextHolder;

import app.helper.AccountFeatures;

public class AnalyticsParams {

    /**
     * These are the key names written into params. The string values are what appears in the
     * uploaded JSON, so changing one renames that field for every event. Being public, they can
     * also be used to read values back out of getParams().
     */
    public final static String INDEX = "index";
    public final static String NAME = "name";
    public final static String ENTRANCE = "entrance";
    public final static String ACTOBJ = "actobj";
    public final static String ACTIVITY_ID = "activity_id";
    public final static String GAME_ID = "game_id";
    public final static String DATA_ID = "data_id";
    public final static String OPERATION = "operation";
    public final static String VIEW_NAME = "view_name";
    public final static String VIEW_TAG = "view_tag";
    public final static String PAGE_NAME = "page_name";
    public final static String PAGE_SOURCE = "page_source";
    public final static String PAGE_SOURCE_PATH = "page_source_path";
    public final static String CLASSIFY_NAME = "classify_name";
    public final static String TRAIT_CLASSIFY_NAME = "trait_classify_name";
    public final static String CARD_VIEW_NAME = "card_view_name";
    public final static String USER_STATE = "user_state";
    public final static String EXT_DATA_STRING = "ext_data_string";
    public final static String EXT_DATA_NUMBER = "ext_data_number";
    public final static String GIFT = "gift";
    public final static String COUPON = "coupon";
    public final static String APP_INFO = "app_info";
    public final static String MATERIAL_INFO = "material_info";
    public final static String APP_CLASS_INFO = "app_class_info";
    public final static String FLOAT_VIEW_INFO = "float_view_info";
    public final static String SAVE_MONEY_CARD_INFO = "save_money_card_info";
    public final static String SUPER_SAVE_MONEY_CARD_INFO = "super_save_money_card_info";

    public final static String APP_VERSION_CODE = "app_version_code";
    public final static String FLOAT_VIEW_TYPE = "float_view_type";
    public final static String SDK_VERSION = "sdk_version";
    public final static String EVENT_CLASSIFY = "event_classify";
    public final static String SDK_VERSION_CODE = "sdk_version_code";

    public final static String VIP_INFO = "vip_info";
    public final static String APPID = "appid";
    public final static String SIGN_IN_AWARD = "sign_in_award";
    public final static String APP_NAME = "app_name";
    public final static String IS_AUTO_DOWNLOAD = "is_auto_download";
    public final static String APP_TYPE = "app_type";
    public final static String IS_SHOW_CLOSE_BTN = "is_show_close_btn";
    public final static String CHANNELID = "channelid";

    public final static String CLOUD_HOOK_GOODS_INFO = "cloud_hook_goods_info";
    public final static String USER_CHANNELID = "user_channelid";
    public final static String ORDER_MONEY = "order_money";

    public final static String MEDIUM = "medium";
    public final static String PAY_TYPE = "pay_type";
    public final static String BUSINESS_TYPE = "business_type";
    public final static String GAME_APP_ID = "game_app_id";
    public final static String PLATFORM = "platform";
    public final static String KEYWORD = "keyword";
    public final static String RUNNING_ENVIRONMENT = "running_environment";
    public final static String DOWNLOAD_MAX_SPEED = "download_max_speed";
    public final static String PROJECT_NAME = "project_name";
    public final static String DOWNLOAD_AVERAGE_SPEED = "download_average_speed";
    public final static String GAMEPLAY_CLASSIFY = "gameplay_classify";
    public final static String SIGNCOIN = "signcoin";
    public final static String SUBJECT_CLASSIFY = "subject_classify";
    public final static String VIP_SIGNCOIN = "vip_signcoin";
    public final static String ALT_ID = "alt_id";
    public final static String IS_VIP = "is_vip";
    public final static String ALT_NAME = "alt_name";
    public final static String DAYS = "days";
    public final static String SERVER_ID = "server_id";
    public final static String SERVER_NAME = "server_name";
    public final static String ROLE_ID = "role_id";
    public final static String ROLE_NAME = "role_name";
    public final static String ROLE_LEVEL = "role_level";
    public final static String DURATION = "duration";
    public final static String IS_SUCCESS = "is_success";
    public final static String ERR_MSG = "err_msg";

    /**
     * Holds one payload per instance. The reference is final, but the contents grow with each
     * setter call, and a repeated setter overwrites the earlier value under the same key.
     */
    public final JSONObject params = new JSONObject();


    /**
     * 游戏玩法标签
     */
    public void setGameplayClassify(String[] gameplayClassify) throws JSONException {
        // Copies the array element by element into a new JSON array, keeping the order, so
        // {"A","B"} becomes ["A","B"]. An empty array gives [], and a null array fails with
        // NullPointerException in the loop.
        JSONArray jsonArray = new JSONArray();
        for (String str : gameplayClassify) {
            jsonArray.put(str);
        }
        params.put(GAMEPLAY_CLASSIFY, jsonArray);
    }

    /**
     * 运行环境
     */
    public void setRunningEnvironment() throws JSONException {
        // The label depends only on AppContextHolder.isRunInEmulator(): true writes the emulator
        // label and false writes the mobile label. No caller value is involved.
        if (AppContextHolder.isRunInEmulator()) {
            params.put(RUNNING_ENVIRONMENT, "模拟器");
        } else {
            params.put(RUNNING_ENVIRONMENT, "移动端");
        }
    }

    /**
     * 主体标签
     */
    public void setSubjectClassify(String[] subjectClassify) throws JSONException {
        // Does the same conversion as setGameplayClassify but stores the result under
        // SUBJECT_CLASSIFY. The two setters share no code, so a change to one conversion has to be
        // repeated in the other.
        JSONArray jsonArray = new JSONArray();
        for (String str : subjectClassify) {
            jsonArray.put(str);
        }
        params.put(SUBJECT_CLASSIFY, jsonArray);
    }

    /**
     * 业务类型
     */
    public void setBusinessType() throws JSONException {
        // Always writes a one-element array holding the fixed basic-data label, not a plain
        // string, so readers of this key see a JSON array.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put("基础数据");
        params.put(BUSINESS_TYPE, jsonArray);
    }

    /**
     * 用户状态
     */
    public void setUserState() throws JSONException {
        // There are three outcomes. No UserInfo writes the not-logged-in label, getIsNewUser()
        // equal to 1 writes the new-user label, and any other value, such as 0 or 2, writes the
        // old-user label.
        UserInfo userInfo = UserManager.getUserInfo();
        if (null == userInfo) {
            params.put(USER_STATE, "未登录");
        } else {
            if (userInfo.getIsNewUser() == 1) {
                params.put(USER_STATE, "新用户");
            } else {
                params.put(USER_STATE, "老用户");
            }
        }
    }

    /**
     * 扩展字符串数据
     */
    public void setExtDataString(String extDataString) throws JSONException {
        // With Android's org.json, passing null removes any existing EXT_DATA_STRING entry instead
        // of storing a JSON null. The same holds for the other String and JSONObject setters here.
        params.put(EXT_DATA_STRING, extDataString);
    }

    /**
     * 悬浮球信息
     */
    public void setFloatViewInfo(JSONObject floatViewInfo) throws JSONException {
        // The nested object is stored as a JSON object value, so its fields appear under
        // float_view_info rather than at the top level.
        params.put(FLOAT_VIEW_INFO, floatViewInfo);
    }

    /**
     * 悬浮球类型
     */
    public void setFloatViewType(String floatViewType) throws JSONException {
        // The type is a separate string key from FLOAT_VIEW_INFO, so a payload can hold the type
        // without the full object.
        params.put(FLOAT_VIEW_TYPE, floatViewType);
    }

    /**
     * 游戏id
     */
    public void setGameId(String gameId) throws JSONException {
        params.put(GAME_ID, gameId);
    }

    /**
     * 游戏appid
     */
    public void setGameAppId(String gameAppId) throws JSONException {
        // GAME_ID and GAME_APP_ID are separate keys, and setting one leaves the other untouched.
        params.put(GAME_APP_ID, gameAppId);
    }

    /**
     * 礼包信息
     */
    public void setGift(JSONObject gift) throws JSONException {
        params.put(GIFT, gift);
    }

    /**
     * 排序顺序
     */
    public void setIndex(int index) throws JSONException {
        // Stored as a JSON number, so index 3 is sent as 3 rather than "3".
        params.put(INDEX, index);
    }

    /**
     * 是否自动下载
     */
    public void setAutoDownload(boolean isAutoDownload) throws JSONException {
        // this.params is the same field the other setters use. The boolean is stored as JSON true
        // or false.
        this.params.put(IS_AUTO_DOWNLOAD, isAutoDownload);
    }

    /**
     * 是否展示关闭按钮
     */
    public void setShowCloseBtn(boolean isShowCloseBtn) throws JSONException {
        this.params.put(IS_SHOW_CLOSE_BTN, isShowCloseBtn);
    }

    /**
     * 操作是否成功
     */
    public void setSuccess(boolean isSuccess) throws JSONException {
        params.put(IS_SUCCESS, isSuccess);
    }

    /**
     * 是否是VIP
     */
    public void setVip(boolean isVip) throws JSONException {
        // Stored as a boolean and kept apart from VIP_INFO, which holds a whole object.
        params.put(IS_VIP, isVip);
    }

    /**
     * 关键词
     */
    public void setKeyword(String keyword) throws JSONException {
        params.put(KEYWORD, keyword);
    }

    /**
     * 素材信息
     */
    public void setMaterialInfo(JSONObject materialInfo) throws JSONException {
        params.put(MATERIAL_INFO, materialInfo);
    }

    /**
     * 媒介标签
     */
    public void setMedium(String medium) throws JSONException {
        params.put(MEDIUM, medium);
    }

    /**
     * 模块名称 - 卡片名称、奖品名称、礼包名称
     */
    public void setName(String name) throws JSONException {
        // One key serves card, prize and gift names alike, so a payload carries only one of them,
        // and the last call wins.
        params.put(NAME, name);
    }


    /**
     * 操作名称
     */
    public void setOperation(String operation) throws JSONException {
        params.put(OPERATION, operation);
    }

    /**
     * 订单金额
     */
    public void setOrderMoney(double orderMoney) throws JSONException {
        // put with a double throws JSONException for NaN or infinite values. A finite amount such
        // as 12.5 is stored as the number 12.5.
        params.put(ORDER_MONEY, orderMoney);
    }

    /**
     * 页面名称
     */
    public void setPageName(String pageName) throws JSONException {
        params.put(PAGE_NAME, pageName);
    }

    /**
     * 页面来源
     */
    public void setPageSource(String pageSource) throws JSONException {
        params.put(PAGE_SOURCE, pageSource);
    }

    /**
     * 页面来源路径
     */
    public void setPageSourcePath(String pageSourcePath) throws JSONException {
        // PAGE_SOURCE and PAGE_SOURCE_PATH are independent keys, and nothing here builds the path
        // from the source.
        params.put(PAGE_SOURCE_PATH, pageSourcePath);
    }

    /**
     * 支付方式
     */
    public void setPayType(String payType) throws JSONException {
        params.put(PAY_TYPE, payType);
    }

    /**
     * 平台
     */
    public void setPlatform() throws JSONException {
        // Takes no argument, because the platform is the fixed Android label.
        params.put(PLATFORM, "安卓");
    }

    /**
     * 项目名称
     */
    public void setProjectName() throws JSONException {
        // The name is read from AccountFeatures.getProjectName() at call time. A later change
        // there is not reflected in this payload unless this method is called again.
        params.put(PROJECT_NAME, AccountFeatures.getProjectName());
    }

    /**
     * 角色id
     */
    public void setRoleId(String roleId) throws JSONException {
        params.put(ROLE_ID, roleId);
    }

    /**
     * 角色等级
     */
    public void setRoleLevel(String roleLevel) throws JSONException {
        // The role level is taken as a String and stored as a JSON string, so level 10 is sent as
        // "10", unlike the values passed to the numeric setters.
        params.put(ROLE_LEVEL, roleLevel);
    }

    /**
     * 角色名称
     */
    public void setRoleName(String roleName) throws JSONException {
        params.put(ROLE_NAME, roleName);
    }


    /**
     * Returns the live object, not a copy, so setters called after this still change what the
     * caller holds.
     */
    public JSONObject getParams() {
        return params;
    }

    /**
     * 操作结果的描述信息或者错误信息
     */
    public void setErrMsg(String errMsg) throws JSONException {
        params.put(ERR_MSG, errMsg);
    }

    /**
     * 活动
     */
    public void setActivityId(String activity_id) throws JSONException {
        params.put(ACTIVITY_ID, activity_id);
    }

    /**
     * 作用对象
     */
    public void setActobj(JSONObject actobj) throws JSONException {
        params.put(ACTOBJ, actobj);
    }

    /**
     * 储蓄卡信息
     */
    public void setSaveMoneyCardInfo(JSONObject saveMoneyCardInfo) throws JSONException {
        params.put(SAVE_MONEY_CARD_INFO, saveMoneyCardInfo);
    }

    /**
     * 子账号id
     */
    public void setAltId(String altId) throws JSONException {
        // GameRoleEvent.reportSubAccount is the caller, and it skips this setter when the id is
        // empty.
        params.put(ALT_ID, altId);
    }

    /**
     * sdk版本名称
     */
    public void setSdkVersion(String sdkVersion) throws JSONException {
        // SDK_VERSION holds the version name and SDK_VERSION_CODE holds the code. Both are taken
        // as Strings here, so the code is not sent as a number.
        params.put(SDK_VERSION, sdkVersion);
    }

    /**
     * 子账号昵称
     */
    public void setAltName(String altName) throws JSONException {
        params.put(ALT_NAME, altName);
    }

    /**
     * sdk版本号
     */
    public void setSdkVersionCode(String sdkVersionCode) throws JSONException {
        params.put(SDK_VERSION_CODE, sdkVersionCode);
    }

    /**
     * app分类信息
     */
    public void setAppClassInfo(JSONObject appClassInfo) throws JSONException {
        params.put(APP_CLASS_INFO, appClassInfo);
    }

    /**
     * 服务器id
     */
    public void setServerId(String serverId) throws JSONException {
        params.put(SERVER_ID, serverId);
    }

    /**
     * appid
     */
    public void setAppid(String appid) throws JSONException {
        params.put(APPID, appid);
    }

    /**
     * 服务器名称
     */
    public void setServerName(String serverName) throws JSONException {
        params.put(SERVER_NAME, serverName);
    }

    /**
     * appInfo
     */
    public void setAppInfo(JSONObject appInfo) throws JSONException {
        params.put(APP_INFO, appInfo);
    }

    /**
     * 签到获得的币
     */
    public void setSignCoin(double signCoin) throws JSONException {
        // The same NaN and infinity rule as in setOrderMoney applies to the coin amount.
        params.put(SIGNCOIN, signCoin);
    }

    /**
     * 应用名称
     */
    public void setAppName(String appName) throws JSONException {
        params.put(APP_NAME, appName);
    }

    /**
     * 签到奖励
     */
    public void setSignInAward(String signInAward) throws JSONException {
        params.put(SIGN_IN_AWARD, signInAward);
    }

    /**
     * app类型
     */
    public void setAppType(String appType) throws JSONException {
        params.put(APP_TYPE, appType);
    }

    /**
     * app版本号
     */
    public void setAppVersionCode(String appVersionCode) throws JSONException {
        // The version code arrives as a String. CommonEvent.reportEvent builds it by concatenating
        // the code with an empty string.
        params.put(APP_VERSION_CODE, appVersionCode);
    }

    /**
     * 超级储蓄卡
     */
    public void setSuperSaveMoneyCardInfo(JSONObject superSaveMoneyCardInfo) throws JSONException {
        params.put(SUPER_SAVE_MONEY_CARD_INFO, superSaveMoneyCardInfo);
    }

    /**
     * 特征标签名称
     */
    public void setTraitClassifyName(String traitClassifyName) throws JSONException {
        params.put(TRAIT_CLASSIFY_NAME, traitClassifyName);
    }

    /**
     * 卡片名称
     */
    public void setCardViewName(String cardViewName) throws JSONException {
        params.put(CARD_VIEW_NAME, cardViewName);
    }

    /**
     * 用户渠道id
     */
    public void setUserChannelId(String userChannelId) throws JSONException {
        // USER_CHANNELID and CHANNELID are distinct keys. CommonEvent.reportEvent writes both, and
        // writes the user one only when it is non-empty.
        params.put(USER_CHANNELID, userChannelId);
    }

    /**
     * 渠道id
     */
    public void setChannelId(String channelId) throws JSONException {
        params.put(CHANNELID, channelId);
    }

    /**
     * 分类名称
     */
    public void setClassifyName(String classifyName) throws JSONException {
        params.put(CLASSIFY_NAME, classifyName);
    }

    /**
     * 页面、弹窗或模块的名称
     */
    public void setViewName(String viewName) throws JSONException {
        params.put(VIEW_NAME, viewName);
    }

    /**
     * 云挂机商品信息
     */
    public void setCloudHookGoodsInfo(JSONObject cloudHookGoodsInfo) throws JSONException {
        params.put(CLOUD_HOOK_GOODS_INFO, cloudHookGoodsInfo);
    }

    /**
     * 唯一标识
     */
    public void setViewTag(String viewTag) throws JSONException {
        params.put(VIEW_TAG, viewTag);
    }

    /**
     * 优惠券信息
     */
    public void setCoupon(JSONObject coupon) throws JSONException {
        params.put(COUPON, coupon);
    }

    /**
     * vip信息
     */
    public void setVipInfo(JSONObject vipInfo) throws JSONException {
        params.put(VIP_INFO, vipInfo);
    }

    /**
     * 唯一id
     */
    public void setDataId(String dataId) throws JSONException {
        params.put(DATA_ID, dataId);
    }

    /**
     * vip签到获得的币
     */
    public void setVipSignCoin(double vipSignCoin) throws JSONException {
        // Kept under a key separate from SIGNCOIN, so a VIP sign-in payload can carry both
        // amounts.
        params.put(VIP_SIGNCOIN, vipSignCoin);
    }

    /**
     * 操作天数
     */
    public void setDays(int days) throws JSONException {
        params.put(DAYS, days);
    }

    /**
     * 平均下载速度
     */
    public void setDownloadAverageSpeed(String downloadAverageSpeed) throws JSONException {
        // Speeds are passed as Strings and stored verbatim, so any unit text the caller includes
        // stays in the value.
        params.put(DOWNLOAD_AVERAGE_SPEED, downloadAverageSpeed);
    }

    /**
     * 最大下载速度
     */
    public void setDownloadMaxSpeed(String downloadMaxSpeed) throws JSONException {
        params.put(DOWNLOAD_MAX_SPEED, downloadMaxSpeed);
    }

    /**
     * 时长
     */
    public void setDuration(long duration) throws JSONException {
        // The long is stored as a JSON number without any unit conversion.
        params.put(DURATION, duration);
    }

    /**
     * 入口
     */
    public void setEntrance(String entrance) throws JSONException {
        params.put(ENTRANCE, entrance);
    }

    /**
     * 事件分类
     */
    public void setEventClassify(String eventClassify) throws JSONException {
        params.put(EVENT_CLASSIFY, eventClassify);
    }

    /**
     * 扩展数字数据
     */
    public void setExtDataNumber(Number extDataNumber) throws JSONException {
        // Accepts any Number subclass, for example Integer 5 or Double 2.5. put rejects a Number
        // whose double value is NaN or infinite.
        params.put(EXT_DATA_NUMBER, extDataNumber);
    }

}
