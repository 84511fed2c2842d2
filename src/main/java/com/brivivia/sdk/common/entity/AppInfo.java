/*
 * Holds one game's details as sent by the server and carries them between Android components. JSON
 * comes in through parseList or parseSingle, where Gson fills each field from its serialized key.
 * The object then travels through writeToParcel and back through the Parcel constructor or
 * readFromParcel, and all three walk the fields in one identical order. Download data has two
 * variants: getDownloadUrl returns originDownloadUrl when SpeedUpSwitch is enabled, and
 * createQuickenCopy builds a shallow clone aimed at the quicken fields, with otherAppInfo linking
 * back to its source. Fields such as filePath, virtualProgress, otherAppInfo and animKey have no
 * serialized key and carry values set by callers.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.helper.SpeedUpSwitch;

/**
 * 游戏信息
 */
public class AppInfo implements Parcelable, Cloneable {
    //------------------ app 服务器显示的状态值 Start
    public static final int STATE_NOT_ONLINE = 0;//未上架
    /**
     * These codes are plain ints compared with the state field. getState returns whatever the JSON
     * or setState stored, and nothing in this class limits it to these values.
     */
    public static final int STATE_ONLINE = 1;//可下载
    public static final int STATE_TEST = 2;// 测试中
    public static final int STATE_OFF_THE_LINE = 3;// 已下架
    public static final int STATE_CAN_ORDER = 4;// 可预约
    public static final int TYPE_ID_H5 = 2; // H5游戏状态
    //------------------ app 服务器显示的状态值 End


    //------------------ app 预热中状态值 Start
    public static final int WARM_UP_STATE_CAN_ORDER = 0;// 可预约
    /**
     * Values for warmUpState. When the JSON has no warmupstate key the int keeps its default 0,
     * which reads the same as WARM_UP_STATE_CAN_ORDER.
     */
    public static final int WARM_UP_STATE_HAS_ORDERED = 1;// 已预约
    //------------------ app 预热中状态值 End

    @SerializedName("appid")
    private String appId;// 应用ID
    @SerializedName("platform")
    private int platform;// 平台id
    @SerializedName("apptype")
    private int appType;// 应用类型
    @SerializedName("icon")
    private String icon;// 应用图标
    @SerializedName("appname")
    private String appName;// 应用名称

    @SerializedName("classname")
    private String className;// 类名
    @SerializedName("margename")
    private String margeName;// 合并用的包名
    @SerializedName("traitclassname")
    private String traitClassName;// 特征类名
    @SerializedName("packagename")
    private String packageName;// 应用包名
    /**
     * Raw URL from the server. getDownloadUrl may return originDownloadUrl instead, but
     * setDownloadUrl and writeToParcel work on this field directly. Parceling therefore keeps the
     * raw value, and the switch is checked again each time the getter is called.
     */
    @SerializedName("packageaddress")
    private String downloadUrl;// 应用下载地址
    /**
     * getSizeText treats this long as bytes. It returns an empty string for 0 or less, and 0 is
     * also the value left when the JSON has no packagebytes key.
     */
    @SerializedName("packagebytes")
    private long size;// 应用包大小
    @SerializedName("filehash")
    private String fileHash;// 文件hash值
    @SerializedName("versioncode")
    private int versionCode;// 版本号
    @SerializedName("versionname")
    private String versionName;// 版本名
    @SerializedName("oldversionname")
    private String oldVersionName;// 历史版本名
    /**
     * Comes from the JSON key tag and is separate from tagsList, which comes from tags. Both are
     * parceled as typed lists of TagInfo.
     */
    @SerializedName("tag")
    private List<TagInfo> tagList;// APP标签列表
    @SerializedName("tags")
    private List<TagInfo> tagsList;// 游戏标签列表

    @SerializedName("weltag")
    private String welTag;// 福利标签
    @SerializedName("welcolor")
    private String welColor;// 福利标签颜色
    @SerializedName("ratiotip")
    private List<String> rebateTag;// 折扣标签
    @SerializedName("simpledesc")
    private String simpleIntro;// 简述
    @SerializedName("introduce")
    private String introduce;// 介绍
    @SerializedName("fanliinfo")
    private GameRebateInfo gameRebateInfo;// 游戏折扣相关的信息
    @SerializedName("simplefuli")
    private String simpleCouponIntro;// 简短优惠券介绍
    @SerializedName("summary")
    private String summary;// 游戏摘要
    @SerializedName("introducefuli")
    private String couponIntro;// 优惠券介绍
    @SerializedName("download")
    private int downloadNum;// 下载次数
    @SerializedName("updatecontent")
    private String updateContent;// 更新内容
    /**
     * getOpenTimeMillis multiplies this by 1000, so the class treats it as seconds.
     */
    @SerializedName("opentime")
    private long openTime;// 上线时间
    @SerializedName("updatetime")
    private long updateTime;// 更新时间
    @SerializedName("acttype")
    private int actType;// 活动类型

    @SerializedName("serverlist")
    private List<ServerInfo> serverList;// 服务器列表
    @SerializedName("viptableinfo")
    private List<SimpleVipInfo> simpleVipInfos;// 游戏对应的VIP信息

    @SerializedName("fanliusernum")
    private int rebateUserNum;// 领取折扣人数
    @SerializedName("totaluser")
    private int totalUserNum;// 游戏总用户数
    @SerializedName("serverclass")
    private int serverClass;// 游戏所属服务器class
    @SerializedName("typeid")
    private int typeId;// 游戏类型id
    @SerializedName("iswdapp")
    private int isWdApp;// 是否快游
    @SerializedName("qq")
    private String qq;// 游戏QQ群号

    @SerializedName("qqurl")
    private String qqChatUrl;// 拉起QQ群聊天窗口的链接
    @SerializedName("qqtip")
    private String qqTip;// 提示用户加群号码
    @SerializedName("imglist")
    private List<ImageInfo> screenshotInfos; // 游戏截屏
    @SerializedName("sharedata")
    private ShareInfo shareInfo;// 游戏分享
    @SerializedName("giftlist")
    private List<GiftInfo> giftInfos; // 礼包列表
    @SerializedName("activitylist")
    private List<GameActivityInfo> gameActivityInfos;   // 活动列表
    @SerializedName("warmupstate")
    private int warmUpState; // 预热状态：0=可预约；1=已预约
    @SerializedName("warmups")
    private int warmUpCount;   // 预约人气

    @SerializedName("media_source")
    private String mediaSource; // 媒体视频链接
    @SerializedName("media_height")
    private String mediaHeight; // 视频高度
    @SerializedName("media_width")
    private String mediaWidth;  // 视频宽度
    @SerializedName("media_thumb_h")
    private String mediaThumbLandscape; // 视频封面图横图
    @SerializedName("media_thumb_l")
    private String mediaThumbPortrait;  // 视频封面图竖图

    /**
     * A single coupon object, separate from couponList. Both are parceled: this one with
     * writeParcelable, the list with writeTypedList.
     */
    @SerializedName("coupon")
    private CouponInfo couponInfo;
    @SerializedName("couponlist")
    private List<CouponInfo> couponList;// 优惠券列表

    @SerializedName("isrebate")
    private int isRebate;// 是否有折扣
    @SerializedName("support_coupon")
    private int isSupportCoupon;// 是否支持代金券
    /**
     * Has no SerializedName, so Gson maps it by its Java name filePath. It is still parceled, so a
     * value given to setFilePath survives a trip through a Parcel.
     */
    private String filePath; // 下载文件路径
    /**
     * Like filePath, this is set by callers through setVirtualProgress and carried through the
     * Parcel as an int.
     */
    private int virtualProgress;// 下载安装虚拟进度
    /**
     * Holds a whole second AppInfo. writeToParcel writes it first and nests its complete field
     * list there. createQuickenCopy sets it on the copy to the object the copy was made from.
     */
    private AppInfo otherAppInfo;// 对应的另一个安装包信息
    /**
     * Gson uses the public no-argument constructor, so this initializer runs and each parsed
     * object gets a fresh random UUID unless the JSON carries an animKey key. The Parcel
     * constructor then replaces it with the parceled value, so the key stays the same across a
     * Parcel round trip. clone gives the copy the same string.
     */
    private String animKey = UUID.randomUUID().toString();// 插值动画的key
    @SerializedName("state")
    private int state;// app 状态
    @SerializedName("warmuptime")
    private String warmUpTime;// 预约时间
    /**
     * An int flag passed through as received; this class gives no meaning to particular values.
     */
    @SerializedName("show_thumb")
    private int showThumb;
    @SerializedName("give_coupon")
    private int giveCoupon;// 是否下载赠送优惠券
    @SerializedName("h5url")
    private String h5Url; // h5地址
    /**
     * The four quicken fields describe an alternative package. createQuickenCopy moves them into
     * appId, downloadUrl, fileHash and size on a clone, and returns null when quickenAppId is
     * empty.
     */
    @SerializedName("jiasu_packageaddress")
    private String quickenDownloadUrl;// 快速下载地址
    @SerializedName("jiasu_packagebytes")
    private long quickenSize;// 快速下载安装包大小
    @SerializedName("jiasu_appid")
    private String quickenAppId;// 快速下载的应用ID
    @SerializedName("jiasu_filehash")
    private String quickenFileHash;// 快速下载文件hash值
    @SerializedName("altaccountlist")
    private List<AccountRoleInfo> accountRoleInfoList;// 小号列表
    @SerializedName("starinfo")
    private ScoreInfo scoreInfo;// 游戏评分信息
    @SerializedName("discount_desc")
    private String discountDesc;// 折扣描述
    /**
     * Read and written with readFloat and writeFloat. Changing its type means changing the
     * constructor, readFromParcel and writeToParcel at the same position.
     */
    @SerializedName("discount")
    private float discount;// 折扣
    @SerializedName("first_discount")
    private float firstDiscount;// 首充折扣
    @SerializedName("video_source")
    private String videoLiveSource;     // 视频源地址
    @SerializedName("video_desc")
    private String videoLiveDesc;       // 视频简介
    @SerializedName("video_icon")
    private String videoLiveIcon;       // 视频图标
    @SerializedName("dynamic_opening")
    private int dynamicOpening;
    @SerializedName("is_task")
    private int isHasTryTask;       // 是否有试玩任务
    @SerializedName("recommend_desc")
    private String recommendDesc;   // 平台推荐理由
    @SerializedName("user_recommend")
    private String userRecommend;   // 用户推荐卖点
    @SerializedName("game_features")
    private String gameFeatures;    // 游戏特色
    @SerializedName("open_server_tag")
    private String openServerTag;   // 开服时间
    @SerializedName("like_num")
    private int likeNum;            // 点赞数量
    @SerializedName("comment_num")
    private int commentNum;         // 评论数量
    @SerializedName("is_like")
    private int isLike;             // 是否已赞
    @SerializedName("preheating_text")
    private String preheatingText;  // 预热文案
    @SerializedName("danmu_config")
    private DanmuConfig danmuConfig;// 弹幕配置
    @SerializedName("version_features")
    private String versionFeatures; // 版本特点
    @SerializedName("suffix_label")
    private String gameSuffixLabel; // 后缀标签
    @SerializedName("game_title")
    private String gameTitle;       // 文案描述
    @SerializedName("is_original_recycle")
    private int isOrgRecycle;       // 是否支持原包回收
    @SerializedName("original_recycle_icon")
    private String orgRecycleIcon;  // 标签图标链接
    @SerializedName("original_recycle_label")
    private String orgRecycleLabel; // 标签文案描述
    @SerializedName("original_recycle_content")
    private String orgRecycleContent;    // 内容文案描述
    @SerializedName("support_dianquan")
    private int isSupportDianquan;  // 玩家是否可用点券
    @SerializedName("support_welfarecoin")
    private int isSupportWelfareCoin;// 玩家是否可用福利币
    @SerializedName("support_coin")
    private int isSupportCoin; // 玩家是否可用平台币
    @SerializedName("popular_rank")
    private int popularRank; // 人气榜排名值
    @SerializedName("download_rank")
    private int downloadRank; // 下载榜排名值

    /**
     * Parceled as a long. The class does no unit conversion on it.
     */
    @SerializedName("coupon_money")
    private long couponMoney; // 代金券面额

    @SerializedName("cpname")
    private String cpNameStr;// cp信息

    @SerializedName("authinfo")
    private String authInfoStr;// 游戏版号、游戏资质
    @SerializedName("privacy")
    private String privacyStr;// 隐私协议与用户协议

    @SerializedName("giftnum")
    private String giftNumStr;// 礼包总数

    @SerializedName("showbuoy")
    private int showBuoy;// 是否显示浮标

    @SerializedName("playerobj")
    private PlayObj playobj;// 播放器配置参数

    /**
     * Kept as the int the server sent; nothing here maps it to Android orientation constants.
     */
    @SerializedName("screen_type")
    private int screenOrientation; // 屏幕方向

    @SerializedName("giftvipinfo")
    private GiftVipInfo giftVipInfo;// 礼包等级信息

    @SerializedName("rankinfo")
    private AppRankInfo appRankInfo;// 应用排行榜上榜信息

    @SerializedName("opentime_tag")
    private String openTimeStr;// 游戏开服时间描述信息

    @SerializedName("online_time")
    private String onlineTime;// 上线时间

    @SerializedName("groupinfo")
    private GameChatGroupInfo groupInfo; // 游戏聊天群信息
    @SerializedName("game_filing_number")
    private String gameFilingNumber;// 游戏备案号

    @SerializedName("real_video")
    private RealPlayVideoInfo realPlayVideoInfo;// 真实玩家播放视频

    @SerializedName("support_wuyou")
    private int isSupportWuYou; // 玩家是否可用无忧下载
    @SerializedName("wuyou_tips")
    private String wuYouTips; // 无忧下载提示语

    @SerializedName("conn_status")
    private int connStatus;     // 联运状态

    /**
     * 手游：免费版Tag
     */
    @SerializedName("free_label")
    private String freeverTagStr;
    /**
     * 手游：免费版标题
     */
    @SerializedName("free_title")
    private String freeverTitle;
    /**
     * 手游：免费版内容
     */
    @SerializedName("free_desc")
    private String freeverContent;


    /**
     * getDownloadUrl returns this in place of downloadUrl when SpeedUpSwitch.isEnabled() is true
     * and this value is non-empty. createQuickenCopy clears it on the copy so that the copy's URL
     * is not replaced.
     */
    @SerializedName("yuanbao_apk")
    private String originDownloadUrl; // 元宝包下载地址

    @SerializedName("class_config")
    private List<TagInfo> genreTagsList;// 类型标签

    @SerializedName("newintroducefuli")
    private List<ExclusiveBenefitsInfo> exclusiveBenefitsInfoList;// 独家福利信息

    @SerializedName("playusertotal")
    private String playusertotal;// 游玩人数信息

    @SerializedName("appactivitytotal")
    private int appActivityTotal;// 游戏活动数量

    @SerializedName("exclusive_activity")
    private List<DuJiaFuLiInfo> duJiaFuliInfoList;// 独家福利信息

    /**
     * Like the other support flags, this int is returned as received, and the class checks no
     * particular value.
     */
    @SerializedName("support_cloudhook")
    private int isSupportCloudGame; // 是否支持云挂机

    @SerializedName("tool_speed")
    private int isSupportSpeed;     // 是否支持加速
    @SerializedName("tool_click")
    private int isSupportLianDian;     // 是否支持连点


    @SerializedName("newserver_opentime")
    private String newServerOpenTime;// 新服日期
    @SerializedName("firstbadgeflag")
    private int firstBadgeFlag;// 前三个标签是否高亮, 1 为高亮
    /**
     * Uses the same flag scheme as firstBadgeFlag, for the second and third tags; the value is
     * stored and returned as received.
     */
    @SerializedName("secondbadgeflag")
    private int secondBadgeFlag;
    @SerializedName("thirdbadgeflag")
    private int thirdBadgeFlag;
    @SerializedName("hotflag")
    private int hotFlag;
    @SerializedName("newflag")
    private int newFlag;
    @SerializedName("recommendflag")
    private int recommendFlag;
    @SerializedName("video_duration")
    private String videoDuration;// 视频时长
    @SerializedName("extrainfo")
    private String extraInfo;// 榜单附加信息


    /**
     * Gson builds instances through this no-argument constructor, which is what lets the animKey
     * initializer run for parsed objects.
     */
    public AppInfo() {
    }

    /**
     * 解析JSON数据，获取App信息列表
     */
    public static List<AppInfo> parseList(String json) {
        // Any exception from Gson, such as malformed JSON or a type mismatch, is printed and
        // turned into an empty mutable ArrayList. For a null or empty string, or the JSON literal
        // null, Gson returns null without throwing, so callers get null in those cases.
        try {
            // The anonymous TypeToken subclass keeps the generic ArrayList<AppInfo> type at
            // runtime, so Gson builds AppInfo elements rather than generic maps.
            Type type = new TypeToken<ArrayList<AppInfo>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * 解析JSON数据，获取App信息
     */
    public static AppInfo parseSingle(String json) {
        // Returns null both when parsing throws and when Gson yields null for null or empty input,
        // so callers must check for null.
        try {
            return new Gson().fromJson(json, AppInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public AppInfo clone() {
        // Object.clone makes a shallow copy. Primitive fields are copied as values, but strings,
        // lists and nested objects such as shareInfo or otherAppInfo are the same references in
        // the copy and in this object.
        AppInfo appInfo = null;
        try {
            // The class implements Cloneable, so Object.clone does not throw here and appInfo gets
            // the copy.
            appInfo = (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    public String getDownloadUrl() {
        // The switch is read on every call, so the same object can return different URLs over
        // time. Example: with the switch enabled and originDownloadUrl non-empty, that URL is
        // returned. With the switch off, or originDownloadUrl null or empty, the raw downloadUrl
        // is returned, even when it is null.
        if (SpeedUpSwitch.isEnabled() && !TextUtils.isEmpty(getOriginDownloadUrl())) {
            return getOriginDownloadUrl();
        }
        return downloadUrl;
    }

    /**
     * createQuickenCopy uses this to put quickenFileHash on the copy.
     */
    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getMargeName() {
        return margeName;
    }

    public String getTraitClassName() {
        return traitClassName;
    }

    public void setTraitClassName(String traitClassName) {
        this.traitClassName = traitClassName;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores no field names,
     * so one read of the wrong type or at the wrong position shifts every later value. Field
     * initializers run before this body, which is why animKey is first given a UUID and then
     * overwritten below.
     */
    public AppInfo(Parcel in) {
        // readParcelable uses the given class loader to find the nested object's CREATOR. It
        // returns null when a null was written, and that null ends the chain of nested AppInfo
        // objects.
        otherAppInfo = in.readParcelable(AppInfo.class.getClassLoader());
        appId = in.readString();
        platform = in.readInt();
        appType = in.readInt();
        icon = in.readString();
        appName = in.readString();
        className = in.readString();
        margeName = in.readString();
        traitClassName = in.readString();
        packageName = in.readString();
        downloadUrl = in.readString();
        // Must be a long to match writeLong(size); reading an int here would put every later field
        // out of step.
        size = in.readLong();
        fileHash = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        oldVersionName = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so an
        // absent list stays null instead of becoming empty.
        tagList = in.createTypedArrayList(TagInfo.CREATOR);
        tagsList = in.createTypedArrayList(TagInfo.CREATOR);
        welTag = in.readString();
        welColor = in.readString();
        // A plain string list, paired with writeStringList(rebateTag) on the write side.
        rebateTag = in.createStringArrayList();
        simpleIntro = in.readString();
        introduce = in.readString();
        gameRebateInfo = in.readParcelable(GameRebateInfo.class.getClassLoader());
        simpleCouponIntro = in.readString();
        summary = in.readString();
        couponIntro = in.readString();
        downloadNum = in.readInt();
        updateContent = in.readString();
        openTime = in.readLong();
        updateTime = in.readLong();
        actType = in.readInt();
        serverList = in.createTypedArrayList(ServerInfo.CREATOR);
        simpleVipInfos = in.createTypedArrayList(SimpleVipInfo.CREATOR);
        rebateUserNum = in.readInt();
        totalUserNum = in.readInt();
        serverClass = in.readInt();
        typeId = in.readInt();
        isWdApp = in.readInt();
        qq = in.readString();
        qqChatUrl = in.readString();
        qqTip = in.readString();
        screenshotInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        giftInfos = in.createTypedArrayList(GiftInfo.CREATOR);
        gameActivityInfos = in.createTypedArrayList(GameActivityInfo.CREATOR);
        warmUpState = in.readInt();
        warmUpCount = in.readInt();
        mediaSource = in.readString();
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbLandscape = in.readString();
        mediaThumbPortrait = in.readString();
        couponInfo = in.readParcelable(CouponInfo.class.getClassLoader());
        couponList = in.createTypedArrayList(CouponInfo.CREATOR);
        isRebate = in.readInt();
        isSupportCoupon = in.readInt();
        filePath = in.readString();
        virtualProgress = in.readInt();
        // Replaces the random UUID from the field initializer, so the receiver keeps the sender's
        // animation key.
        animKey = in.readString();
        state = in.readInt();
        warmUpTime = in.readString();
        showThumb = in.readInt();
        giveCoupon = in.readInt();
        h5Url = in.readString();
        quickenDownloadUrl = in.readString();
        quickenSize = in.readLong();
        quickenAppId = in.readString();
        quickenFileHash = in.readString();
        accountRoleInfoList = in.createTypedArrayList(AccountRoleInfo.CREATOR);
        scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        discountDesc = in.readString();
        discount = in.readFloat();
        firstDiscount = in.readFloat();
        videoLiveSource = in.readString();
        videoLiveDesc = in.readString();
        videoLiveIcon = in.readString();
        dynamicOpening = in.readInt();
        isHasTryTask = in.readInt();
        recommendDesc = in.readString();
        userRecommend = in.readString();
        gameFeatures = in.readString();
        openServerTag = in.readString();
        likeNum = in.readInt();
        commentNum = in.readInt();
        isLike = in.readInt();
        preheatingText = in.readString();
        danmuConfig = in.readParcelable(DanmuConfig.class.getClassLoader());
        versionFeatures = in.readString();
        gameSuffixLabel = in.readString();
        gameTitle = in.readString();
        isOrgRecycle = in.readInt();
        orgRecycleIcon = in.readString();
        orgRecycleLabel = in.readString();
        orgRecycleContent = in.readString();
        isSupportDianquan = in.readInt();
        isSupportWelfareCoin = in.readInt();
        isSupportCoin = in.readInt();
        popularRank = in.readInt();
        downloadRank = in.readInt();
        couponMoney = in.readLong();
        cpNameStr = in.readString();
        authInfoStr = in.readString();
        privacyStr = in.readString();
        giftNumStr = in.readString();
        showBuoy = in.readInt();
        playobj = in.readParcelable(PlayObj.class.getClassLoader());
        screenOrientation = in.readInt();
        giftVipInfo = in.readParcelable(GiftVipInfo.class.getClassLoader());
        appRankInfo = in.readParcelable(AppRankInfo.class.getClassLoader());
        openTimeStr = in.readString();
        onlineTime = in.readString();
        groupInfo = in.readParcelable(GameChatGroupInfo.class.getClassLoader());
        gameFilingNumber = in.readString();
        realPlayVideoInfo = in.readParcelable(RealPlayVideoInfo.class.getClassLoader());
        isSupportWuYou = in.readInt();
        wuYouTips = in.readString();
        connStatus = in.readInt();

        // The reads after connStatus follow the same order as the writes. A new field has to go in
        // at the same position here, in readFromParcel and in writeToParcel.
        freeverTagStr = in.readString();
        freeverTitle = in.readString();
        freeverContent = in.readString();
        originDownloadUrl = in.readString();
        genreTagsList = in.createTypedArrayList(TagInfo.CREATOR);

        exclusiveBenefitsInfoList = in.createTypedArrayList(ExclusiveBenefitsInfo.CREATOR);

        playusertotal = in.readString();
        appActivityTotal = in.readInt();
        duJiaFuliInfoList = in.createTypedArrayList(DuJiaFuLiInfo.CREATOR);

        isSupportCloudGame = in.readInt();
        isSupportSpeed = in.readInt();
        isSupportLianDian = in.readInt();
        newServerOpenTime = in.readString();
        firstBadgeFlag = in.readInt();
        secondBadgeFlag = in.readInt();
        thirdBadgeFlag = in.readInt();
        hotFlag = in.readInt();
        newFlag = in.readInt();
        recommendFlag = in.readInt();
        videoDuration = in.readString();
        // Last value read. Anything written after extraInfo must be read after this line as well.
        extraInfo = in.readString();
    }

    /**
     * Repeats the constructor's reads on an existing instance, in the same order, so it must be
     * kept in step with writeToParcel too. Every field it reads replaces the one already there,
     * including animKey and otherAppInfo, on an object that may already be in use.
     */
    public void readFromParcel(Parcel in) {
        // Reads a newly built nested object, which replaces any otherAppInfo link this instance
        // had before.
        otherAppInfo = in.readParcelable(AppInfo.class.getClassLoader());
        appId = in.readString();
        platform = in.readInt();
        appType = in.readInt();
        icon = in.readString();
        appName = in.readString();
        className = in.readString();
        margeName = in.readString();
        traitClassName = in.readString();
        packageName = in.readString();
        downloadUrl = in.readString();
        size = in.readLong();
        fileHash = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        oldVersionName = in.readString();
        tagList = in.createTypedArrayList(TagInfo.CREATOR);
        tagsList = in.createTypedArrayList(TagInfo.CREATOR);
        welTag = in.readString();
        welColor = in.readString();
        rebateTag = in.createStringArrayList();
        simpleIntro = in.readString();
        introduce = in.readString();
        gameRebateInfo = in.readParcelable(GameRebateInfo.class.getClassLoader());
        simpleCouponIntro = in.readString();
        summary = in.readString();
        couponIntro = in.readString();
        downloadNum = in.readInt();
        updateContent = in.readString();
        openTime = in.readLong();
        updateTime = in.readLong();
        actType = in.readInt();
        serverList = in.createTypedArrayList(ServerInfo.CREATOR);
        simpleVipInfos = in.createTypedArrayList(SimpleVipInfo.CREATOR);
        rebateUserNum = in.readInt();
        totalUserNum = in.readInt();
        serverClass = in.readInt();
        typeId = in.readInt();
        isWdApp = in.readInt();
        qq = in.readString();
        qqChatUrl = in.readString();
        qqTip = in.readString();
        screenshotInfos = in.createTypedArrayList(ImageInfo.CREATOR);
        shareInfo = in.readParcelable(ShareInfo.class.getClassLoader());
        giftInfos = in.createTypedArrayList(GiftInfo.CREATOR);
        gameActivityInfos = in.createTypedArrayList(GameActivityInfo.CREATOR);
        warmUpState = in.readInt();
        warmUpCount = in.readInt();
        mediaSource = in.readString();
        mediaHeight = in.readString();
        mediaWidth = in.readString();
        mediaThumbLandscape = in.readString();
        mediaThumbPortrait = in.readString();
        couponInfo = in.readParcelable(CouponInfo.class.getClassLoader());
        couponList = in.createTypedArrayList(CouponInfo.CREATOR);
        isRebate = in.readInt();
        isSupportCoupon = in.readInt();
        filePath = in.readString();
        virtualProgress = in.readInt();
        // Replaces this instance's current animKey with the parceled one.
        animKey = in.readString();
        state = in.readInt();
        warmUpTime = in.readString();
        showThumb = in.readInt();
        giveCoupon = in.readInt();
        h5Url = in.readString();
        quickenDownloadUrl = in.readString();
        quickenSize = in.readLong();
        quickenAppId = in.readString();
        quickenFileHash = in.readString();
        accountRoleInfoList = in.createTypedArrayList(AccountRoleInfo.CREATOR);
        scoreInfo = in.readParcelable(ScoreInfo.class.getClassLoader());
        discountDesc = in.readString();
        discount = in.readFloat();
        firstDiscount = in.readFloat();
        videoLiveSource = in.readString();
        videoLiveDesc = in.readString();
        videoLiveIcon = in.readString();
        dynamicOpening = in.readInt();
        isHasTryTask = in.readInt();
        recommendDesc = in.readString();
        userRecommend = in.readString();
        gameFeatures = in.readString();
        openServerTag = in.readString();
        likeNum = in.readInt();
        commentNum = in.readInt();
        isLike = in.readInt();
        preheatingText = in.readString();
        danmuConfig = in.readParcelable(DanmuConfig.class.getClassLoader());
        versionFeatures = in.readString();
        gameSuffixLabel = in.readString();
        gameTitle = in.readString();
        isOrgRecycle = in.readInt();
        orgRecycleIcon = in.readString();
        orgRecycleLabel = in.readString();
        orgRecycleContent = in.readString();
        isSupportDianquan = in.readInt();
        isSupportWelfareCoin = in.readInt();
        isSupportCoin = in.readInt();
        popularRank = in.readInt();
        downloadRank = in.readInt();
        couponMoney = in.readLong();
        cpNameStr = in.readString();
        authInfoStr = in.readString();
        privacyStr = in.readString();
        giftNumStr = in.readString();
        showBuoy = in.readInt();
        playobj = in.readParcelable(PlayObj.class.getClassLoader());
        screenOrientation = in.readInt();
        giftVipInfo = in.readParcelable(GiftVipInfo.class.getClassLoader());
        appRankInfo = in.readParcelable(AppRankInfo.class.getClassLoader());
        openTimeStr = in.readString();
        onlineTime = in.readString();
        groupInfo = in.readParcelable(GameChatGroupInfo.class.getClassLoader());
        gameFilingNumber = in.readString();
        realPlayVideoInfo = in.readParcelable(RealPlayVideoInfo.class.getClassLoader());
        isSupportWuYou = in.readInt();
        wuYouTips = in.readString();
        connStatus = in.readInt();

        freeverTagStr = in.readString();
        freeverTitle = in.readString();
        freeverContent = in.readString();
        originDownloadUrl = in.readString();
        genreTagsList = in.createTypedArrayList(TagInfo.CREATOR);

        exclusiveBenefitsInfoList = in.createTypedArrayList(ExclusiveBenefitsInfo.CREATOR);

        playusertotal = in.readString();
        appActivityTotal = in.readInt();
        duJiaFuliInfoList = in.createTypedArrayList(DuJiaFuLiInfo.CREATOR);

        isSupportCloudGame = in.readInt();
        isSupportSpeed = in.readInt();
        isSupportLianDian = in.readInt();
        newServerOpenTime = in.readString();
        firstBadgeFlag = in.readInt();
        secondBadgeFlag = in.readInt();
        thirdBadgeFlag = in.readInt();
        hotFlag = in.readInt();
        newFlag = in.readInt();
        recommendFlag = in.readInt();
        videoDuration = in.readString();
        // Must stay the last read, matching the final writeString(extraInfo).
        extraInfo = in.readString();
    }

    /**
     * Writes raw fields, not getter results, so downloadUrl is stored without the
     * originDownloadUrl substitution. writeParcelable records the class name and then the object's
     * own fields, so nested objects are stored in full inside this record.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When createQuickenCopy set otherAppInfo, the whole source object is written inside the
        // copy's record, which adds the source's full size to the Parcel.
        dest.writeParcelable(otherAppInfo, flags);
        dest.writeString(appId);
        dest.writeInt(platform);
        dest.writeInt(appType);
        dest.writeString(icon);
        dest.writeString(appName);
        dest.writeString(className);
        dest.writeString(margeName);
        dest.writeString(traitClassName);
        dest.writeString(packageName);
        dest.writeString(downloadUrl);
        dest.writeLong(size);
        dest.writeString(fileHash);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(oldVersionName);
        // writeTypedList writes the element count, or -1 for a null list, followed by each
        // element; createTypedArrayList on the read side depends on that count.
        dest.writeTypedList(tagList);
        dest.writeTypedList(tagsList);
        dest.writeString(welTag);
        dest.writeString(welColor);
        dest.writeStringList(rebateTag);
        dest.writeString(simpleIntro);
        dest.writeString(introduce);
        // Each nested object receives the same flags value that the caller passed in.
        dest.writeParcelable(gameRebateInfo, flags);
        dest.writeString(simpleCouponIntro);
        dest.writeString(summary);
        dest.writeString(couponIntro);
        dest.writeInt(downloadNum);
        dest.writeString(updateContent);
        dest.writeLong(openTime);
        dest.writeLong(updateTime);
        dest.writeInt(actType);
        dest.writeTypedList(serverList);
        dest.writeTypedList(simpleVipInfos);
        dest.writeInt(rebateUserNum);
        dest.writeInt(totalUserNum);
        dest.writeInt(serverClass);
        dest.writeInt(typeId);
        dest.writeInt(isWdApp);
        dest.writeString(qq);
        dest.writeString(qqChatUrl);
        dest.writeString(qqTip);
        dest.writeTypedList(screenshotInfos);
        dest.writeParcelable(shareInfo, flags);
        dest.writeTypedList(giftInfos);
        dest.writeTypedList(gameActivityInfos);
        dest.writeInt(warmUpState);
        dest.writeInt(warmUpCount);
        dest.writeString(mediaSource);
        dest.writeString(mediaHeight);
        dest.writeString(mediaWidth);
        dest.writeString(mediaThumbLandscape);
        dest.writeString(mediaThumbPortrait);
        dest.writeParcelable(couponInfo, flags);
        dest.writeTypedList(couponList);
        dest.writeInt(isRebate);
        dest.writeInt(isSupportCoupon);
        dest.writeString(filePath);
        dest.writeInt(virtualProgress);
        // animKey is written so that the key survives the trip.
        dest.writeString(animKey);
        dest.writeInt(state);
        dest.writeString(warmUpTime);
        dest.writeInt(showThumb);
        dest.writeInt(giveCoupon);
        dest.writeString(h5Url);
        dest.writeString(quickenDownloadUrl);
        dest.writeLong(quickenSize);
        dest.writeString(quickenAppId);
        dest.writeString(quickenFileHash);
        dest.writeTypedList(accountRoleInfoList);
        dest.writeParcelable(scoreInfo, flags);
        dest.writeString(discountDesc);
        // Floats must be read back with readFloat at the same position.
        dest.writeFloat(discount);
        dest.writeFloat(firstDiscount);
        dest.writeString(videoLiveSource);
        dest.writeString(videoLiveDesc);
        dest.writeString(videoLiveIcon);
        dest.writeInt(dynamicOpening);
        dest.writeInt(isHasTryTask);
        dest.writeString(recommendDesc);
        dest.writeString(userRecommend);
        dest.writeString(gameFeatures);
        dest.writeString(openServerTag);
        dest.writeInt(likeNum);
        dest.writeInt(commentNum);
        dest.writeInt(isLike);
        dest.writeString(preheatingText);
        dest.writeParcelable(danmuConfig, flags);
        dest.writeString(versionFeatures);
        dest.writeString(gameSuffixLabel);
        dest.writeString(gameTitle);
        dest.writeInt(isOrgRecycle);
        dest.writeString(orgRecycleIcon);
        dest.writeString(orgRecycleLabel);
        dest.writeString(orgRecycleContent);
        dest.writeInt(isSupportDianquan);
        dest.writeInt(isSupportWelfareCoin);
        dest.writeInt(isSupportCoin);
        dest.writeInt(popularRank);
        dest.writeInt(downloadRank);
        dest.writeLong(couponMoney);
        dest.writeString(cpNameStr);
        dest.writeString(authInfoStr);
        dest.writeString(privacyStr);
        dest.writeString(giftNumStr);
        dest.writeInt(showBuoy);
        dest.writeParcelable(playobj, flags);
        dest.writeInt(screenOrientation);
        dest.writeParcelable(giftVipInfo, flags);
        dest.writeParcelable(appRankInfo, flags);
        dest.writeString(openTimeStr);
        dest.writeString(onlineTime);
        dest.writeParcelable(groupInfo, flags);
        dest.writeString(gameFilingNumber);
        dest.writeParcelable(realPlayVideoInfo, flags);
        dest.writeInt(isSupportWuYou);
        dest.writeString(wuYouTips);
        dest.writeInt(connStatus);

        dest.writeString(freeverTagStr);
        dest.writeString(freeverTitle);
        dest.writeString(freeverContent);
        // The raw originDownloadUrl is written, so on the receiving side getDownloadUrl checks
        // SpeedUpSwitch again when it is called.
        dest.writeString(originDownloadUrl);
        dest.writeTypedList(genreTagsList);

        dest.writeTypedList(exclusiveBenefitsInfoList);

        dest.writeString(playusertotal);
        dest.writeInt(appActivityTotal);
        dest.writeTypedList(duJiaFuliInfoList);

        dest.writeInt(isSupportCloudGame);
        dest.writeInt(isSupportSpeed);
        dest.writeInt(isSupportLianDian);
        dest.writeString(newServerOpenTime);
        dest.writeInt(firstBadgeFlag);
        dest.writeInt(secondBadgeFlag);
        dest.writeInt(thirdBadgeFlag);
        dest.writeInt(hotFlag);
        dest.writeInt(newFlag);
        dest.writeInt(recommendFlag);
        dest.writeString(videoDuration);
        // Final write; the Parcel constructor and readFromParcel both end with the matching
        // readString.
        dest.writeString(extraInfo);
    }

    @Override
    public int describeContents() {
        // 0 means this object flags no special contents, such as file descriptors, to the Parcel.
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR when unparceling, as readParcelable
     * does for otherAppInfo above, so this field must keep its name and type.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            // Uses the Parcel constructor, so each read builds a new instance instead of refilling
            // one through readFromParcel.
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the Parcel fills when it
            // reads arrays of AppInfo.
            return new AppInfo[size];
        }
    };

    public String getGiftNumStr() {
        return giftNumStr;
    }

    /**
     * Returns the field itself rather than a copy, so changes to the list also change this object
     * and any clone that shares the list.
     */
    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    public void setGiftInfos(List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
    }

    /**
     * createQuickenCopy reads this to set the copy's fileHash.
     */
    public String getQuickenFileHash() {
        return quickenFileHash;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setMargeName(String margeName) {
        this.margeName = margeName;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    /**
     * createQuickenCopy gives this value to the copy's size, so getSizeText on the copy reports
     * it.
     */
    public long getQuickenSize() {
        return quickenSize;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setMediaHeight(String mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public GiftVipInfo getGiftVipInfo() {
        return giftVipInfo;
    }

    public RealPlayVideoInfo getRealPlayVideoInfo() {
        return realPlayVideoInfo;
    }

    public void setConnStatus(int connStatus) {
        this.connStatus = connStatus;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    /**
     * Null when the JSON had no ratiotip key or a null list was parceled.
     */
    public List<String> getRebateTag() {
        return rebateTag;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    public void setMediaThumbLandscape(String mediaThumbLandscape) {
        this.mediaThumbLandscape = mediaThumbLandscape;
    }

    public void setUserRecommend(String userRecommend) {
        this.userRecommend = userRecommend;
    }

    public GameChatGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public int getRebateUserNum() {
        return rebateUserNum;
    }

    public void setCouponIntro(String couponIntro) {
        this.couponIntro = couponIntro;
    }

    public void setMediaThumbPortrait(String mediaThumbPortrait) {
        this.mediaThumbPortrait = mediaThumbPortrait;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setCouponList(List<CouponInfo> couponList) {
        this.couponList = couponList;
    }

    public void setMediaWidth(String mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public void setVersionFeatures(String versionFeatures) {
        this.versionFeatures = versionFeatures;
    }

    public String getIcon() {
        return icon;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public void setCouponMoney(long couponMoney) {
        this.couponMoney = couponMoney;
    }

    public void setNewServerOpenTime(String newServerOpenTime) {
        this.newServerOpenTime = newServerOpenTime;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public void setCpNameStr(String cpNameStr) {
        this.cpNameStr = cpNameStr;
    }

    public void setOldVersionName(String oldVersionName) {
        this.oldVersionName = oldVersionName;
    }

    public void setVideoLiveDesc(String videoLiveDesc) {
        this.videoLiveDesc = videoLiveDesc;
    }

    /**
     * An int flag returned as received; other int flags such as isRebate and the isSupport fields
     * work the same way.
     */
    public int getIsHasTryTask() {
        return isHasTryTask;
    }

    public List<ImageInfo> getScreenshotInfos() {
        return screenshotInfos;
    }

    public void setDanmuConfig(DanmuConfig danmuConfig) {
        this.danmuConfig = danmuConfig;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setVideoLiveIcon(String videoLiveIcon) {
        this.videoLiveIcon = videoLiveIcon;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getServerClass() {
        return serverClass;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setOpenServerTag(String openServerTag) {
        this.openServerTag = openServerTag;
    }

    public void setVideoLiveSource(String videoLiveSource) {
        this.videoLiveSource = videoLiveSource;
    }

    public int getIsOrgRecycle() {
        return isOrgRecycle;
    }

    /**
     * Returned directly, so the caller and this object share one list; null when the JSON had no
     * serverlist key.
     */
    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setVirtualProgress(int virtualProgress) {
        this.virtualProgress = virtualProgress;
    }

    public int getIsRebate() {
        return isRebate;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setOpenTimeStr(String openTimeStr) {
        this.openTimeStr = openTimeStr;
    }

    public void setWarmUpCount(int warmUpCount) {
        this.warmUpCount = warmUpCount;
    }

    public int getIsSupportCloudGame() {
        return isSupportCloudGame;
    }

    public int getShowBuoy() {
        return showBuoy;
    }

    public void setDownloadRank(int downloadRank) {
        this.downloadRank = downloadRank;
    }

    public void setOrgRecycleContent(String orgRecycleContent) {
        this.orgRecycleContent = orgRecycleContent;
    }

    public void setWarmUpState(int warmUpState) {
        this.warmUpState = warmUpState;
    }

    public int getIsSupportCoin() {
        return isSupportCoin;
    }

    public int getShowThumb() {
        return showThumb;
    }

    /**
     * Sets only the raw field. While SpeedUpSwitch is enabled and originDownloadUrl is non-empty,
     * getDownloadUrl still returns originDownloadUrl instead of the value set here.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setOrgRecycleIcon(String orgRecycleIcon) {
        this.orgRecycleIcon = orgRecycleIcon;
    }

    public void setWarmUpTime(String warmUpTime) {
        this.warmUpTime = warmUpTime;
    }

    public int getIsSupportCoupon() {
        return isSupportCoupon;
    }

    public String getSimpleCouponIntro() {
        return simpleCouponIntro;
    }

    public void setDuJiaFuliInfoList(List<DuJiaFuLiInfo> duJiaFuliInfoList) {
        this.duJiaFuliInfoList = duJiaFuliInfoList;
    }

    public void setOrgRecycleLabel(String orgRecycleLabel) {
        this.orgRecycleLabel = orgRecycleLabel;
    }

    public void setWelColor(String welColor) {
        this.welColor = welColor;
    }

    public int getIsSupportDianquan() {
        return isSupportDianquan;
    }

    public String getSimpleIntro() {
        return simpleIntro;
    }

    public void setDynamicOpening(int dynamicOpening) {
        this.dynamicOpening = dynamicOpening;
    }

    /**
     * A non-empty value makes getDownloadUrl return it whenever the switch is enabled.
     * createQuickenCopy passes null here to turn that off on the copy.
     */
    public void setOriginDownloadUrl(String originDownloadUrl) {
        this.originDownloadUrl = originDownloadUrl;
    }

    public void setWelTag(String welTag) {
        this.welTag = welTag;
    }

    public int getIsSupportLianDian() {
        return isSupportLianDian;
    }

    public List<SimpleVipInfo> getSimpleVipInfos() {
        return simpleVipInfos;
    }

    public void setExclusiveBenefitsInfoList(List<ExclusiveBenefitsInfo> exclusiveBenefitsInfoList) {
        this.exclusiveBenefitsInfoList = exclusiveBenefitsInfoList;
    }

    /**
     * The linked object is parceled inside this one, so links must not form a cycle, or
     * writeToParcel would recurse through them without end.
     */
    public void setOtherAppInfo(AppInfo otherAppInfo) {
        this.otherAppInfo = otherAppInfo;
    }

    public void setWuYouTips(String wuYouTips) {
        this.wuYouTips = wuYouTips;
    }

    public int getIsSupportSpeed() {
        return isSupportSpeed;
    }

    /**
     * Returns the stored size; on a quicken copy this is the source's quickenSize.
     */
    public long getSize() {
        return size;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getIsSupportWelfareCoin() {
        return isSupportWelfareCoin;
    }

    /**
     * Compare with the STATE_ constants. 0, which is also the default when the JSON has no state
     * key, equals STATE_NOT_ONLINE.
     */
    public int getState() {
        return state;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getIsSupportWuYou() {
        return isSupportWuYou;
    }

    public String getSummary() {
        return summary;
    }

    public void setFirstDiscount(float firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public void setPlayusertotal(String playusertotal) {
        this.playusertotal = playusertotal;
    }

    public int getIsWdApp() {
        return isWdApp;
    }

    /**
     * Separate from getTagsList: this list comes from the JSON key tag, that one from tags.
     */
    public List<TagInfo> getTagList() {
        return tagList;
    }

    public void setFreeverContent(String freeverContent) {
        this.freeverContent = freeverContent;
    }

    public void setPopularRank(int popularRank) {
        this.popularRank = popularRank;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public List<TagInfo> getTagsList() {
        return tagsList;
    }

    public void setFreeverTagStr(String freeverTagStr) {
        this.freeverTagStr = freeverTagStr;
    }

    public void setPreheatingText(String preheatingText) {
        this.preheatingText = preheatingText;
    }

    public int getTotalUserNum() {
        return totalUserNum;
    }

    public void setFreeverTitle(String freeverTitle) {
        this.freeverTitle = freeverTitle;
    }

    public void setPrivacyStr(String privacyStr) {
        this.privacyStr = privacyStr;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    public void setGameActivityInfos(List<GameActivityInfo> gameActivityInfos) {
        this.gameActivityInfos = gameActivityInfos;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setGameFeatures(String gameFeatures) {
        this.gameFeatures = gameFeatures;
    }

    public void setQqChatUrl(String qqChatUrl) {
        this.qqChatUrl = qqChatUrl;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public String getMediaThumbLandscape() {
        return mediaThumbLandscape;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setGameFilingNumber(String gameFilingNumber) {
        this.gameFilingNumber = gameFilingNumber;
    }

    public void setQqTip(String qqTip) {
        this.qqTip = qqTip;
    }

    public String getCouponIntro() {
        return couponIntro;
    }

    public String getMediaThumbPortrait() {
        return mediaThumbPortrait;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setGameRebateInfo(GameRebateInfo gameRebateInfo) {
        this.gameRebateInfo = gameRebateInfo;
    }

    public void setQuickenAppId(String quickenAppId) {
        this.quickenAppId = quickenAppId;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    public String getUserRecommend() {
        return userRecommend;
    }

    public void setGameSuffixLabel(String gameSuffixLabel) {
        this.gameSuffixLabel = gameSuffixLabel;
    }

    public void setQuickenDownloadUrl(String quickenDownloadUrl) {
        this.quickenDownloadUrl = quickenDownloadUrl;
    }

    /**
     * A long returned as parsed or set, with no scaling.
     */
    public long getCouponMoney() {
        return couponMoney;
    }

    public String getNewServerOpenTime() {
        return newServerOpenTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public void setQuickenFileHash(String quickenFileHash) {
        this.quickenFileHash = quickenFileHash;
    }

    public String getCpNameStr() {
        return cpNameStr;
    }

    public String getOldVersionName() {
        return oldVersionName;
    }

    public String getVersionFeatures() {
        return versionFeatures;
    }

    public void setGenreTagsList(List<TagInfo> genreTagsList) {
        this.genreTagsList = genreTagsList;
    }

    public void setQuickenSize(long quickenSize) {
        this.quickenSize = quickenSize;
    }

    public List<AccountRoleInfo> getAccountRoleInfoList() {
        return accountRoleInfoList;
    }

    public DanmuConfig getDanmuConfig() {
        return danmuConfig;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setRealPlayVideoInfo(RealPlayVideoInfo realPlayVideoInfo) {
        this.realPlayVideoInfo = realPlayVideoInfo;
    }

    public int getActType() {
        return actType;
    }

    /**
     * A float that stays 0.0 when the JSON has no discount key.
     */
    public float getDiscount() {
        return discount;
    }

    public String getOpenServerTag() {
        return openServerTag;
    }

    public String getVideoLiveDesc() {
        return videoLiveDesc;
    }

    public void setGiftNumStr(String giftNumStr) {
        this.giftNumStr = giftNumStr;
    }

    public void setRebateTag(List<String> rebateTag) {
        this.rebateTag = rebateTag;
    }

    /**
     * The same string is returned by an object and its clones, including copies from
     * createQuickenCopy, because clone copies the reference.
     */
    public String getAnimKey() {
        return animKey;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    /**
     * The raw value as received; getOpenTimeMillis gives it scaled by 1000.
     */
    public long getOpenTime() {
        return openTime;
    }

    public String getVideoLiveIcon() {
        return videoLiveIcon;
    }

    public void setGiftVipInfo(GiftVipInfo giftVipInfo) {
        this.giftVipInfo = giftVipInfo;
    }

    public void setRebateUserNum(int rebateUserNum) {
        this.rebateUserNum = rebateUserNum;
    }

    public int getAppActivityTotal() {
        return appActivityTotal;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    /**
     * Example: an openTime of 1600000000 gives 1600000000000. openTime is a long, so the
     * multiplication is done in long arithmetic and does not overflow for values of this size; 0
     * stays 0.
     */
    public long getOpenTimeMillis() {
        return openTime * 1000;
    }

    public String getVideoLiveSource() {
        return videoLiveSource;
    }

    public void setGiveCoupon(int giveCoupon) {
        this.giveCoupon = giveCoupon;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public String getAppId() {
        return appId;
    }

    public int getDownloadRank() {
        return downloadRank;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public int getVirtualProgress() {
        return virtualProgress;
    }

    public void setGroupInfo(GameChatGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
    }

    public String getAppName() {
        return appName;
    }

    public String getOrgRecycleContent() {
        return orgRecycleContent;
    }

    public int getWarmUpCount() {
        return warmUpCount;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public AppRankInfo getAppRankInfo() {
        return appRankInfo;
    }

    public List<DuJiaFuLiInfo> getDuJiaFuliInfoList() {
        return duJiaFuliInfoList;
    }

    public String getOrgRecycleIcon() {
        return orgRecycleIcon;
    }

    /**
     * 0 or 1 as in the WARM_UP_STATE_ constants; any other value passes through unchanged.
     */
    public int getWarmUpState() {
        return warmUpState;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setScreenshotInfos(List<ImageInfo> screenshotInfos) {
        this.screenshotInfos = screenshotInfos;
    }

    public int getAppType() {
        return appType;
    }

    public int getDynamicOpening() {
        return dynamicOpening;
    }

    public String getOrgRecycleLabel() {
        return orgRecycleLabel;
    }

    public String getWarmUpTime() {
        return warmUpTime;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setServerClass(int serverClass) {
        this.serverClass = serverClass;
    }

    public String getAuthInfoStr() {
        return authInfoStr;
    }

    public List<ExclusiveBenefitsInfo> getExclusiveBenefitsInfoList() {
        return exclusiveBenefitsInfoList;
    }

    /**
     * The raw value without the switch check; getDownloadUrl reads it through this getter.
     */
    public String getOriginDownloadUrl() {
        return originDownloadUrl;
    }

    public String getWelColor() {
        return welColor;
    }

    public void setIsHasTryTask(int isHasTryTask) {
        this.isHasTryTask = isHasTryTask;
    }

    public void setServerList(List<ServerInfo> serverList) {
        this.serverList = serverList;
    }

    public String getClassName() {
        return className;
    }

    public String getFileHash() {
        return fileHash;
    }

    /**
     * On a quicken copy this is the source object; otherwise it is whatever was parsed, parceled
     * or set.
     */
    public AppInfo getOtherAppInfo() {
        return otherAppInfo;
    }

    public String getWelTag() {
        return welTag;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getWuYouTips() {
        return wuYouTips;
    }

    public void setIsOrgRecycle(int isOrgRecycle) {
        this.isOrgRecycle = isOrgRecycle;
    }

    public void setShowBuoy(int showBuoy) {
        this.showBuoy = showBuoy;
    }

    public float getFirstDiscount() {
        return firstDiscount;
    }

    public int getPlatform() {
        return platform;
    }

    public void setIsRebate(int isRebate) {
        this.isRebate = isRebate;
    }

    public void setShowThumb(int showThumb) {
        this.showThumb = showThumb;
    }

    public String getFreeverContent() {
        return freeverContent;
    }

    public String getPlayusertotal() {
        return playusertotal;
    }

    public void setIsSupportCloudGame(int isSupportCloudGame) {
        this.isSupportCloudGame = isSupportCloudGame;
    }

    public void setSimpleCouponIntro(String simpleCouponIntro) {
        this.simpleCouponIntro = simpleCouponIntro;
    }

    public int getConnStatus() {
        return connStatus;
    }

    public String getFreeverTagStr() {
        return freeverTagStr;
    }

    public int getPopularRank() {
        return popularRank;
    }

    public void setAccountRoleInfoList(List<AccountRoleInfo> accountRoleInfoList) {
        this.accountRoleInfoList = accountRoleInfoList;
    }

    public void setIsSupportCoin(int isSupportCoin) {
        this.isSupportCoin = isSupportCoin;
    }

    public void setSimpleIntro(String simpleIntro) {
        this.simpleIntro = simpleIntro;
    }

    public String getFreeverTitle() {
        return freeverTitle;
    }

    public String getPreheatingText() {
        return preheatingText;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    public void setIsSupportCoupon(int isSupportCoupon) {
        this.isSupportCoupon = isSupportCoupon;
    }

    public void setSimpleVipInfos(List<SimpleVipInfo> simpleVipInfos) {
        this.simpleVipInfos = simpleVipInfos;
    }

    public List<GameActivityInfo> getGameActivityInfos() {
        return gameActivityInfos;
    }

    public String getPrivacyStr() {
        return privacyStr;
    }

    /**
     * Replaces the key; without this call each constructed object keeps its own random UUID.
     */
    public void setAnimKey(String animKey) {
        this.animKey = animKey;
    }

    public void setIsSupportDianquan(int isSupportDianquan) {
        this.isSupportDianquan = isSupportDianquan;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getGameFeatures() {
        return gameFeatures;
    }

    public String getQq() {
        return qq;
    }

    public void setAppActivityTotal(int appActivityTotal) {
        this.appActivityTotal = appActivityTotal;
    }

    public void setIsSupportLianDian(int isSupportLianDian) {
        this.isSupportLianDian = isSupportLianDian;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getGameFilingNumber() {
        return gameFilingNumber;
    }

    public String getQqChatUrl() {
        return qqChatUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setIsSupportSpeed(int isSupportSpeed) {
        this.isSupportSpeed = isSupportSpeed;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public GameRebateInfo getGameRebateInfo() {
        return gameRebateInfo;
    }

    public String getQqTip() {
        return qqTip;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIsSupportWelfareCoin(int isSupportWelfareCoin) {
        this.isSupportWelfareCoin = isSupportWelfareCoin;
    }

    public void setTagList(List<TagInfo> tagList) {
        this.tagList = tagList;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    /**
     * A null or empty result makes createQuickenCopy return null.
     */
    public String getQuickenAppId() {
        return quickenAppId;
    }

    public void setAppRankInfo(AppRankInfo appRankInfo) {
        this.appRankInfo = appRankInfo;
    }

    public void setIsSupportWuYou(int isSupportWuYou) {
        this.isSupportWuYou = isSupportWuYou;
    }

    public void setTagsList(List<TagInfo> tagsList) {
        this.tagsList = tagsList;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setIsWdApp(int isWdApp) {
        this.isWdApp = isWdApp;
    }

    public void setTotalUserNum(int totalUserNum) {
        this.totalUserNum = totalUserNum;
    }

    public List<TagInfo> getGenreTagsList() {
        return genreTagsList;
    }

    public String getQuickenDownloadUrl() {
        return quickenDownloadUrl;
    }

    public void setAuthInfoStr(String authInfoStr) {
        this.authInfoStr = authInfoStr;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    /**
     * Builds a second AppInfo for the alternative package. Example: for an object with appId A and
     * quickenAppId B, the copy has appId B, downloadUrl, fileHash and size taken from the quicken
     * fields, originDownloadUrl null, and otherAppInfo pointing back to this object, which is left
     * unchanged.
     */
    public AppInfo createQuickenCopy() {
        // TextUtils.isEmpty treats null and the empty string alike, so both give null.
        if (TextUtils.isEmpty(getQuickenAppId())) {
            return null;
        }
        // Shallow clone: every other field, including lists, nested objects, animKey and the
        // quicken fields themselves, is equal to or shared with this object.
        AppInfo info = clone();
        info.setAppId(getQuickenAppId());
        info.setDownloadUrl(getQuickenDownloadUrl());
        // Clearing this makes getDownloadUrl on the copy return the quicken URL even while
        // SpeedUpSwitch is enabled.
        info.setOriginDownloadUrl(null);
        info.setFileHash(getQuickenFileHash());
        info.setSize(getQuickenSize());
        // Links the copy to its source; this object's own otherAppInfo is not updated.
        info.setOtherAppInfo(this);
        return info;
    }

    /**
     * Per the field note, 1 marks the first tag as highlighted; the value is returned as received.
     */
    public int getFirstBadgeFlag() {
        return firstBadgeFlag;
    }

    public int getSecondBadgeFlag() {
        return secondBadgeFlag;
    }

    public int getThirdBadgeFlag() {
        return thirdBadgeFlag;
    }

    /**
     * Returned as received, as are newFlag and recommendFlag; this class gives no meaning to
     * particular values.
     */
    public int getHotFlag() {
        return hotFlag;
    }

    public int getNewFlag() {
        return newFlag;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    /**
     * A string as received, not parsed into a number.
     */
    public String getVideoDuration() {
        return videoDuration;
    }

    /**
     * Last field in the Parcel order; null when the JSON has no extrainfo key.
     */
    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * The package size in MB with one decimal, e.g. 1572864 bytes gives "1.5M"; empty when the
     * size is unknown (0 or less).
     */
    public String getSizeText() {
        // This also covers the default 0 left on objects parsed without packagebytes.
        if (size <= 0) {
            return "";
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale. The division is
        // done in float and %.1f rounds, so 104857 bytes, about 0.0999 MB, prints as 0.1M.
        return String.format(java.util.Locale.US, "%.1fM", size / 1024f / 1024f);
    }
}
