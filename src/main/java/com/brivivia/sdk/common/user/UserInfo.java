/*
 * Holds one user's profile, balances, membership state and certification flags, and converts it
 * between four forms. Server JSON with snake_case keys is mapped onto the fields by Gson through
 * their @SerializedName keys, in fromJson and parseList. toString writes a camelCase JSON string
 * that parseFromJson reads back with org.json, and toLoginJson writes a short camelCase summary.
 * writeToParcel and readFromParcel, reached through CREATOR and the Parcel constructor, copy every
 * instance field by position, so both methods must list the fields in the same order.
 */
package com.brivivia.sdk.common.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 用户信息类
 */
public class UserInfo implements Parcelable {

    /**
     * Values stored in sex. A new object starts as SEX_MEN, but parseFromJson sets sex to 0, which
     * is neither value, when its "sex" key is missing.
     */
    public static final int SEX_MEN = 2;
    public static final int SEX_WOMEN = 1;
    /**
     * Values stored in loginType. Gson fills it from "type"; toString and parseFromJson carry it
     * as "loginType".
     */
    public static final int LOGIN_TYPE_ACCOUNT = 0;
    public static final int LOGIN_TYPE_PHONE = 1;
    // 会员状态
    public static final int STATUS_UNOPEN = 1; // 未开通
    /**
     * The STATUS_* values are the four states listed in the comment on supercardStatus, so
     * getSupercardStatus results can be compared against them.
     */
    public static final int STATUS_VALID = 2; // 会员有效
    public static final int STATUS_EXPIRE = 3; // 会员过期
    public static final int STATUS_LONGTERM = 4; // 永久会员

    /**
     * 用户 ID
     */
    @SerializedName("userid")
    private String userId = "0";
    /**
     * 用户名称
     */
    @SerializedName(alternate = "showname", value = "username")
    private String userName = "";
    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    private String nickName = "";
    /**
     * 令牌
     */
    @SerializedName("token")
    private String token = "";
    /**
     * 性别
     */
    @SerializedName("sex")
    private int sex = SEX_MEN;
    /**
     * 绑定的手机号码
     */
    @SerializedName("phone")
    private String bindPhoneNum = "";
    /**
     * 头像地址
     */
    @SerializedName("headurl")
    private String userHeadUrl = "";
    /**
     * 用户 ID 前缀
     */
    @SerializedName("user_prefix")
    private String userIdPre = "";

    /**
     * Filled from "coin" by Gson. parseFromJson reads it with optDouble, so a missing key leaves
     * NaN rather than 0.
     */
    @SerializedName("coin")
    private double coin;

    /**
     * Carried only by Gson and the Parcel methods. toString does not write it, so a toString then
     * parseFromJson round trip returns 0.0 here.
     */
    @SerializedName("blackcoin")
    private double blackCoin;

    // 是否是 VIP
    @SerializedName("vip")
    private int isVip;
    //VIP名称
    @SerializedName("vipname")
    private String vipName;
    // 是否实名认证
    @SerializedName("isreg")
    private int isIdentityReg;
    // 用户真实姓名
    @SerializedName("name")
    private String cardName;
    // 身份证号码
    @SerializedName("idcard")
    private String cardNumber;
    // 生日
    @SerializedName("birth")
    private String birthdate;
    // token
    @SerializedName("apptoken")
    private String appToken;
    // 登录方式： // 0=账号，1=手机
    @SerializedName("type")
    private int loginType;
    //所在省
    @SerializedName("province")
    private String province;
    //所在市
    @SerializedName("city")
    private String city;
    //当前所有支持提取货币
    @SerializedName("money")
    private String money;
    //货币分成
    @SerializedName("coinshare")
    private float coinShare;
    // 开通官方渠道
    @SerializedName("official")
    private int official;
    //是否开通代理 0=未开通，1=代理，2=渠道（已开通但类型为代理）
    @SerializedName("agents")
    private int isAgents;
    // 渠道 ID
    @SerializedName("userchannelid")
    private String userChannelId;
    /**
     * 是否显示福利值提示
     */
    @SerializedName("isgivingcoupon")
    private int isShowWelfareTips;
    /**
     * 签到是否可获取积分
     */
    @SerializedName("isgivingscore")
    private int isGivingScore;
    /**
     * 签到获取积分
     */
    @SerializedName("score")
    private int score;
    //代小号账号集合
    @SerializedName("altlist")
    private List<SubAccountInfo> subAccountInfos;
    /**
     * 提现账号
     */
    @SerializedName("settleaccount")
    private List<BankAccountInfo> bankAccountInfoList;
    //勋章
    @SerializedName("medallist")
    private List<MedalInfo> medalList;
    // 是否是新用户（假）
    @SerializedName("isnewuser")
    private int isNewUser;
    // 是否是新用户（真）
    @SerializedName("isappnewuser")
    private int isAppNewUser;
    // 是否显示 VIP 安全等级图标（1:显示，0:不显示）
    @SerializedName("showvipicon")
    private int showVipIcon;
    // 未成年保护状态（0:未开启，1:开启）
    @SerializedName("young_mod")
    private int youngModState;
    // 当前账号所用渠道
    @SerializedName("adchannelid")
    private String adChannelId;
    // 头条的UID
    @SerializedName("uid_toutiao")
    private String uidToutiao;
    // 福利值（福利币）
    @SerializedName("welfare_coin")
    private double welfareCoin;
    // 待审核的昵称
    @SerializedName("audit_nickname")
    private String auditNickname;
    // 待审核的头像
    @SerializedName("audit_headurl")
    private String auditHeadurl;
    // 是否允许修改昵称（0:否，1:是）
    @SerializedName("allow_update_nickname")
    private int allowUpdateNickname;
    // 是否允许修改头像（0:否，1:是）
    @SerializedName("allow_update_head")
    private int allowUpdateHead;
    // 是否弹窗偏好设置页（0:否，1:是）
    @SerializedName("is_popup_preferences")
    private int isPopupPreferences;
    // 是否有官方认证
    @SerializedName("is_official_user")
    private int isOfficialCertification;
    // 官方认证图标
    @SerializedName("official_user_icon")
    private String officialCertificationImgUrl;
    // 官方认证文字
    @SerializedName("official_user_title")
    private String officialCertificationContent;
    // 个人主页banner
    @SerializedName("banner")
    private String banner;
    // 上次登录ip
    @SerializedName("last_ip")
    private String lastIp;
    // 登录天数
    @SerializedName("login_days")
    private int loginDays;
    // 登录城市
    @SerializedName("ip_city")
    private String ipCity;
    // 电券
    @SerializedName("dianquan")
    private double dianquan;
    //超级会员 超级会员状态 1未开通  2超级会员，有效期内  3超级会员，已过期  4超级会员，长期会员
    @SerializedName("supercard_status")
    private int supercardStatus;
    //超级会员过期时间
    @SerializedName("supercard_expire_time")
    private long supercardExpireTime;

    /**
     * Gson fills this from "head_border_icon". toString and parseFromJson carry it under
     * "headFrameUrl", and toString drops the key when the value is null.
     */
    @SerializedName("head_border_icon")
    private String headFrameUrl;

    /**
     * Gson fills this from "title_icon". toString and parseFromJson carry it under "userTitleUrl".
     */
    @SerializedName("title_icon")
    private String userTitleUrl;
    //兑换码列表
    @SerializedName("giftinfo")
    private List<ExchangeCodeInfo> exchangeCodeInfoList;
    // 1是官方 2独代
    @SerializedName("pinpai")
    private int brand;
    //今日到期福利值
    @SerializedName("today_expires_welfare_coin")
    private double welfareCoinTodayExpireCount;
    //优惠券总数
    @SerializedName("coupon_total")
    private int couponTotal;

    /**
     * Gson builds instances through this no-arg constructor, so the field initializers run first.
     * Keys missing from the JSON then keep their initial values, such as "0" for userId and "" for
     * the name fields.
     */
    public UserInfo() {
    }

    /**
     * Rebuilds a user from the camelCase string that toString produces. It reads each key with
     * org.json opt* calls, which never throw on a missing key. Keys it does not read, such as
     * couponTotal and welfareCoinTodayExpireCount, stay at their Java defaults (0 and 0.0).
     */
    public static UserInfo parseFromJson(String json) {
        try {
            // A null, empty or malformed string throws here. The catch below swallows the
            // exception, so the method returns null instead of a partly filled user.
            JSONObject rootObj = new JSONObject(json);
            UserInfo user = new UserInfo();

            // optString returns "" for a missing key, which replaces the "0" default. For example,
            // input of "{}" yields userId "" and not "0".
            user.setUserId(rootObj.optString("userId"));
            user.setUserName(rootObj.optString("userName"));
            user.setNickName(rootObj.optString("nickName"));
            user.setToken(rootObj.optString("token"));
            // optInt returns 0 for a missing or non-numeric key, overriding the SEX_MEN default
            // with a value outside both SEX constants.
            user.setSex(rootObj.optInt("sex"));
            user.setBindPhoneNum(rootObj.optString("bindPhoneNum"));
            user.setUserHeadUrl(rootObj.optString("userHeadUrl"));
            // optDouble returns NaN for a missing key. A NaN left here makes a later toString call
            // fall back to Object's string form, because JSONObject.put rejects NaN.
            user.setCoin(rootObj.optDouble("coin"));
            user.setIsVip(rootObj.optInt("isVip"));
            user.setVipName(rootObj.optString("vipName"));
            user.setIsIdentityReg(rootObj.optInt("isIdentityReg"));
            user.setCardName(rootObj.optString("cardName"));
            user.setCardNumber(rootObj.optString("cardNumber"));
            user.setBirthdate(rootObj.optString("birthdate"));
            user.setAppToken(rootObj.optString("appToken"));
            user.setLoginType(rootObj.optInt("loginType"));
            user.setProvince(rootObj.optString("province"));
            user.setCity(rootObj.optString("city"));
            user.setOfficial(rootObj.optInt("official"));
            user.setIsAgents(rootObj.optInt("isAgents"));
            user.setUserChannelId(rootObj.optString("userChannelId"));
            user.setIsNewUser(rootObj.optInt("isNewUser"));
            user.setIsAppNewUser(rootObj.optInt("isAppNewUser"));
            user.setAdChannelId(rootObj.optString("adChannelId"));
            user.setUidToutiao(rootObj.optString("uidToutiao"));
            // Same rule as coin: a missing "welfareCoin" gives NaN, not 0.
            user.setWelfareCoin(rootObj.optDouble("welfareCoin"));
            // These keys are read in camelCase, the same way toString writes these fields
            // ("auditNickname" and so on), so they survive a toString then parseFromJson round
            // trip.
            user.setAuditNickname(rootObj.optString("auditNickname"));
            user.setAuditHeadurl(rootObj.optString("auditHeadurl"));
            user.setAllowUpdateNickname(rootObj.optInt("allowUpdateNickname"));
            user.setAllowUpdateHead(rootObj.optInt("allowUpdateHead"));
            user.setIsPopupPreferences(rootObj.optInt("isPopupPreferences"));
            user.setIsOfficialCertification(rootObj.optInt("isOfficialCertification"));
            user.setOfficialCertificationImgUrl(rootObj.optString("officialCertificationImgUrl"));
            user.setOfficialCertificationContent(rootObj.optString("officialCertificationContent"));
            user.setBanner(rootObj.optString("banner"));
            user.setLastIp(rootObj.optString("lastIp"));
            user.setLoginDays(rootObj.optInt("loginDays"));
            user.setIpCity(rootObj.optString("ipCity"));
            // A missing "dianquan" also yields NaN.
            user.setDianquan(rootObj.optDouble("dianquan"));
            user.setSupercardStatus(rootObj.optInt("supercardStatus"));
            // optLong gives 0 for a missing key.
            user.setSupercardExpireTime(rootObj.optLong("supercardExpireTime"));
            user.setHeadFrameUrl(rootObj.optString("headFrameUrl"));
            user.setUserTitleUrl(rootObj.optString("userTitleUrl"));
            user.setBrand(rootObj.optInt("brand"));
            // Read as "userIdPre", the key toString writes this field under.
            user.setUserIdPre(rootObj.optString("userIdPre"));
            // Only reached when every call above ran without throwing, so the returned object is
            // fully populated from the input.
            return user;

        } catch (Exception e) {
        }

        // Callers must handle null; it is the only signal that the string could not be parsed.
        return null;
    }

    /**
     * Parses a JSON array of server-format users with Gson. Unlike parseFromJson, this does not
     * catch errors, so malformed JSON propagates Gson's exception to the caller.
     */
    public static List<UserInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the generic ArrayList<UserInfo> type, which
        // erasure would otherwise lose. Without it, Gson could not tell the element type and would
        // not build UserInfo objects.
        Type type = new TypeToken<ArrayList<UserInfo>>() {
        }.getType();
        Gson gson = new Gson();
        // Gson returns null for null or empty input, so the list itself may be null.
        List<UserInfo> list = gson.fromJson(json, type);
        return list;
    }

    /**
     * Overwrites every field from the Parcel in the exact order writeToParcel wrote them. Parcel
     * values carry no names, so one missing, extra or reordered read shifts every later value. For
     * example, reading sex before token would put token's bytes into an int.
     */
    public void readFromParcel(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        nickName = in.readString();
        token = in.readString();
        sex = in.readInt();
        bindPhoneNum = in.readString();
        userHeadUrl = in.readString();
        coin = in.readDouble();
        blackCoin = in.readDouble();
        isVip = in.readInt();
        vipName = in.readString();
        isIdentityReg = in.readInt();
        cardName = in.readString();
        cardNumber = in.readString();
        birthdate = in.readString();
        appToken = in.readString();
        loginType = in.readInt();
        province = in.readString();
        city = in.readString();
        money = in.readString();
        coinShare = in.readFloat();
        official = in.readInt();
        isAgents = in.readInt();
        userChannelId = in.readString();
        isShowWelfareTips = in.readInt();
        isGivingScore = in.readInt();
        score = in.readInt();
        // Returns null when the writer passed a null list, and otherwise builds each element with
        // that type's CREATOR. All three lists must stay in the same position as their
        // writeTypedList calls.
        subAccountInfos = in.createTypedArrayList(SubAccountInfo.CREATOR);
        bankAccountInfoList = in.createTypedArrayList(BankAccountInfo.CREATOR);
        medalList = in.createTypedArrayList(MedalInfo.CREATOR);
        isNewUser = in.readInt();
        isAppNewUser = in.readInt();
        showVipIcon = in.readInt();
        youngModState = in.readInt();
        adChannelId = in.readString();
        uidToutiao = in.readString();
        welfareCoin = in.readDouble();
        auditNickname = in.readString();
        auditHeadurl = in.readString();
        allowUpdateNickname = in.readInt();
        allowUpdateHead = in.readInt();
        isPopupPreferences = in.readInt();
        isOfficialCertification = in.readInt();
        officialCertificationImgUrl = in.readString();
        officialCertificationContent = in.readString();
        banner = in.readString();
        lastIp = in.readString();
        loginDays = in.readInt();
        ipCity = in.readString();
        dianquan = in.readDouble();
        supercardStatus = in.readInt();
        supercardExpireTime = in.readLong();
        headFrameUrl = in.readString();
        userTitleUrl = in.readString();
        // The exchange-code list sits between userTitleUrl and brand in both methods; moving it in
        // only one method breaks every field after it.
        exchangeCodeInfoList = in.createTypedArrayList(ExchangeCodeInfo.CREATOR);
        brand = in.readInt();
        welfareCoinTodayExpireCount = in.readDouble();
        couponTotal = in.readInt();
        // Read last, mirroring its position as the final write in writeToParcel.
        userIdPre = in.readString();
    }

    /**
     * Builds a small camelCase JSON of identity and channel data. Most string fields are
     * null-coalesced to "" so their keys are always present.
     */
    public String toLoginJson() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userId", userId == null ? "" : userId);
            jsonObj.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObj.put("userName", userName == null ? "" : userName);
            jsonObj.put("nickName", nickName == null ? "" : nickName);
            // A fixed literal, independent of the brand field.
            jsonObj.put("brandName", "examplebrand");
            jsonObj.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObj.put("isNewUser", isNewUser);
            jsonObj.put("isAppNewUser", isAppNewUser);
            jsonObj.put("adChannelId", adChannelId == null ? "" : adChannelId);
            // Both channel values come from AppUtils. If either is null, JSONObject.put removes
            // that key instead of writing it.
            jsonObj.put("channelId", AppUtils.getChannelId());
            jsonObj.put("toutiaoChannelId", AppUtils.getToutiaoChannelId());
            return jsonObj.toString();
        } catch (Exception e) {
            // On any JSON error, this returns Object's class-and-hash string, so callers cannot
            // assume the result is JSON.
            return super.toString();
        }
    }

    /**
     * Serializes to the camelCase JSON that parseFromJson reads. The lists and blackCoin, money,
     * coinShare, isShowWelfareTips, isGivingScore, score, showVipIcon and youngModState are not
     * written, so they do not survive this round trip.
     */
    @Override
    public String toString() {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("userId", userId == null ? "" : userId);
            jsonObj.put("userName", userName == null ? "" : userName);
            jsonObj.put("nickName", nickName == null ? "" : nickName);
            jsonObj.put("token", token == null ? "" : token);
            // Primitives are always written. Only the string fields guarded with a null check are
            // guaranteed to appear.
            jsonObj.put("sex", sex);
            jsonObj.put("bindPhoneNum", bindPhoneNum == null ? "" : bindPhoneNum);
            jsonObj.put("userHeadUrl", userHeadUrl == null ? "" : userHeadUrl);
            // JSONObject.put throws for a NaN or infinite double. If coin is NaN, for example
            // after parseFromJson found no "coin" key, the whole method falls back to the catch
            // below.
            jsonObj.put("coin", coin);
            jsonObj.put("isVip", isVip);
            // Putting a null value removes the key, so a null vipName is omitted, and
            // parseFromJson then reads it back as "".
            jsonObj.put("vipName", vipName);
            jsonObj.put("isIdentityReg", isIdentityReg);
            jsonObj.put("cardName", cardName);
            jsonObj.put("cardNumber", cardNumber);
            jsonObj.put("birthdate", birthdate);
            jsonObj.put("appToken", appToken);
            jsonObj.put("loginType", loginType);
            jsonObj.put("province", province);
            jsonObj.put("city", city);
            jsonObj.put("official", official);
            jsonObj.put("isAgents", isAgents);
            jsonObj.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObj.put("isNewUser", isNewUser);
            jsonObj.put("isAppNewUser", isAppNewUser);
            jsonObj.put("adChannelId", adChannelId == null ? "" : adChannelId);
            jsonObj.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObj.put("welfareCoin", welfareCoin);
            jsonObj.put("auditNickname", auditNickname == null ? "" : auditNickname);
            jsonObj.put("auditHeadurl", auditHeadurl == null ? "" : auditHeadurl);
            jsonObj.put("allowUpdateNickname", allowUpdateNickname);
            jsonObj.put("allowUpdateHead", allowUpdateHead);
            jsonObj.put("isPopupPreferences", isPopupPreferences);
            jsonObj.put("isOfficialCertification", isOfficialCertification);
            jsonObj.put("officialCertificationImgUrl", officialCertificationImgUrl);
            jsonObj.put("officialCertificationContent", officialCertificationContent);
            jsonObj.put("banner", banner);
            jsonObj.put("lastIp", lastIp);
            jsonObj.put("loginDays", loginDays);
            jsonObj.put("ipCity", ipCity);
            jsonObj.put("dianquan", dianquan);
            jsonObj.put("supercardStatus", supercardStatus);
            jsonObj.put("supercardExpireTime", supercardExpireTime);
            jsonObj.put("headFrameUrl", headFrameUrl);
            jsonObj.put("userTitleUrl", userTitleUrl);
            jsonObj.put("brand", brand);
            // Written here but not read by parseFromJson, so it returns as 0.0 after a round trip.
            jsonObj.put("welfareCoinTodayExpireCount", welfareCoinTodayExpireCount);
            // Also not read by parseFromJson, so it returns as 0 after a round trip.
            jsonObj.put("couponTotal", couponTotal);
            jsonObj.put("userIdPre", userIdPre);

            // The key order of the output is not guaranteed; parseFromJson looks keys up by name,
            // so it does not depend on that order.
            return jsonObj.toString();
        } catch (Exception e) {
            // The fallback is Object's class-and-hash string. Passing it to parseFromJson makes
            // the JSONObject constructor throw, so that method returns null.
            return super.toString();
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field by position. readFromParcel must read them back in this same order with
     * matching types, so any new field has to be added at the same place in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(token);
        dest.writeInt(sex);
        dest.writeString(bindPhoneNum);
        dest.writeString(userHeadUrl);
        dest.writeDouble(coin);
        dest.writeDouble(blackCoin);
        dest.writeInt(isVip);
        dest.writeString(vipName);
        dest.writeInt(isIdentityReg);
        dest.writeString(cardName);
        dest.writeString(cardNumber);
        dest.writeString(birthdate);
        dest.writeString(appToken);
        dest.writeInt(loginType);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(money);
        dest.writeFloat(coinShare);
        dest.writeInt(official);
        dest.writeInt(isAgents);
        dest.writeString(userChannelId);
        dest.writeInt(isShowWelfareTips);
        dest.writeInt(isGivingScore);
        dest.writeInt(score);
        // A null list is written as a -1 length marker, which createTypedArrayList reads back as
        // null. Each element is written through its own writeToParcel.
        dest.writeTypedList(subAccountInfos);
        dest.writeTypedList(bankAccountInfoList);
        dest.writeTypedList(medalList);
        dest.writeInt(isNewUser);
        dest.writeInt(isAppNewUser);
        dest.writeInt(showVipIcon);
        dest.writeInt(youngModState);
        dest.writeString(adChannelId);
        dest.writeString(uidToutiao);
        dest.writeDouble(welfareCoin);
        dest.writeString(auditNickname);
        dest.writeString(auditHeadurl);
        dest.writeInt(allowUpdateNickname);
        dest.writeInt(allowUpdateHead);
        dest.writeInt(isPopupPreferences);
        dest.writeInt(isOfficialCertification);
        dest.writeString(officialCertificationImgUrl);
        dest.writeString(officialCertificationContent);
        dest.writeString(banner);
        dest.writeString(lastIp);
        dest.writeInt(loginDays);
        dest.writeString(ipCity);
        dest.writeDouble(dianquan);
        dest.writeInt(supercardStatus);
        dest.writeLong(supercardExpireTime);
        dest.writeString(headFrameUrl);
        dest.writeString(userTitleUrl);
        dest.writeTypedList(exchangeCodeInfoList);
        dest.writeInt(brand);
        dest.writeDouble(welfareCoinTodayExpireCount);
        dest.writeInt(couponTotal);
        // Last write; it must stay the last read in readFromParcel.
        dest.writeString(userIdPre);
    }

    /**
     * Android uses this static creator to rebuild UserInfo objects, and arrays of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of nulls for the Parcel code to fill.
            return new UserInfo[size];
        }
    };

    /**
     * Runs the field initializers first, then overwrites every field with readFromParcel.
     */
    public UserInfo(Parcel in) {
        readFromParcel(in);
    }

    public static UserInfo fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, UserInfo.class);
    }

    public String getProvince() {
        return province;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getScore() {
        return score;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public int getSex() {
        return sex;
    }

    public void setLoginDays(int loginDays) {
        this.loginDays = loginDays;
    }

    /**
     * Per its field comment, 1 means show the icon and 0 means hide it; Gson and the Parcel
     * methods carry this value, but toString does not.
     */
    public int getShowVipIcon() {
        return showVipIcon;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object. It is null when the server or Parcel supplied none.
     */
    public List<SubAccountInfo> getSubAccountInfos() {
        return subAccountInfos;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list also change this user.
     */
    public void setMedalList(List<MedalInfo> medalList) {
        this.medalList = medalList;
    }

    /**
     * Gson fills this from "supercard_expire_time", and parseFromJson gives 0 when
     * "supercardExpireTime" is missing.
     */
    public long getSupercardExpireTime() {
        return supercardExpireTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Compare the result with the STATUS_* constants; it is 0 when no source supplied a value.
     */
    public int getSupercardStatus() {
        return supercardStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * This token is written by toString but not by toLoginJson.
     */
    public String getToken() {
        return token;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    public String getUidToutiao() {
        return uidToutiao;
    }

    public void setOfficialCertificationContent(String officialCertificationContent) {
        this.officialCertificationContent = officialCertificationContent;
    }

    public String getUserChannelId() {
        return userChannelId;
    }

    public void setOfficialCertificationImgUrl(String officialCertificationImgUrl) {
        this.officialCertificationImgUrl = officialCertificationImgUrl;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * After parseFromJson, this is "" rather than "0" when the key was missing.
     */
    public String getUserId() {
        return userId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Gson fills this from "user_prefix"; parseFromJson reads it under "userIdPre".
     */
    public String getUserIdPre() {
        return userIdPre;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Gson fills this from either "username" or "showname"; if both appear, the one Gson reads
     * last wins.
     */
    public String getUserName() {
        return userName;
    }

    public void setShowVipIcon(int showVipIcon) {
        this.showVipIcon = showVipIcon;
    }

    public String getUserTitleUrl() {
        return userTitleUrl;
    }

    /**
     * Stores the reference as given; the Parcel methods accept a null list.
     */
    public void setSubAccountInfos(List<SubAccountInfo> subAccountInfos) {
        this.subAccountInfos = subAccountInfos;
    }

    public String getVipName() {
        return vipName;
    }

    public void setSupercardExpireTime(long supercardExpireTime) {
        this.supercardExpireTime = supercardExpireTime;
    }

    /**
     * May be NaN after parseFromJson if "welfareCoin" was absent.
     */
    public double getWelfareCoin() {
        return welfareCoin;
    }

    public void setSupercardStatus(int supercardStatus) {
        this.supercardStatus = supercardStatus;
    }

    public double getWelfareCoinTodayExpireCount() {
        return welfareCoinTodayExpireCount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Per its field comment, 0 means protection is off and 1 means on. It is not carried through
     * toString.
     */
    public int getYoungModState() {
        return youngModState;
    }

    public void setUidToutiao(String uidToutiao) {
        this.uidToutiao = uidToutiao;
    }

    public void setUserChannelId(String userChannelId) {
        this.userChannelId = userChannelId;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public void setUserIdPre(String userIdPre) {
        this.userIdPre = userIdPre;
    }

    public void setAllowUpdateHead(int allowUpdateHead) {
        this.allowUpdateHead = allowUpdateHead;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAllowUpdateNickname(int allowUpdateNickname) {
        this.allowUpdateNickname = allowUpdateNickname;
    }

    public void setUserTitleUrl(String userTitleUrl) {
        this.userTitleUrl = userTitleUrl;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getCity() {
        return city;
    }

    public void setAuditHeadurl(String auditHeadurl) {
        this.auditHeadurl = auditHeadurl;
    }

    public void setWelfareCoin(double welfareCoin) {
        this.welfareCoin = welfareCoin;
    }

    public String getAdChannelId() {
        return adChannelId;
    }

    /**
     * May be NaN after parseFromJson if "coin" was absent, so check it before doing arithmetic.
     */
    public double getCoin() {
        return coin;
    }

    public void setAuditNickname(String auditNickname) {
        this.auditNickname = auditNickname;
    }

    public void setWelfareCoinTodayExpireCount(double welfareCoinTodayExpireCount) {
        this.welfareCoinTodayExpireCount = welfareCoinTodayExpireCount;
    }

    /**
     * Only Gson and the Parcel methods carry this value; after parseFromJson it is 0.
     */
    public float getCoinShare() {
        return coinShare;
    }


    public void setBankAccountInfoList(List<BankAccountInfo> bankAccountInfoList) {
        this.bankAccountInfoList = bankAccountInfoList;
    }

    public void setYoungModState(int youngModState) {
        this.youngModState = youngModState;
    }

    /**
     * Returns 0 after parseFromJson, because that method does not read "couponTotal".
     */
    public int getCouponTotal() {
        return couponTotal;
    }


    public void setBanner(String banner) {
        this.banner = banner;
    }


    public int getAllowUpdateHead() {
        return allowUpdateHead;
    }

    /**
     * May be NaN after parseFromJson if "dianquan" was absent.
     */
    public double getDianquan() {
        return dianquan;
    }


    public void setBindPhoneNum(String bindPhoneNum) {
        this.bindPhoneNum = bindPhoneNum;
    }

    public int getAllowUpdateNickname() {
        return allowUpdateNickname;
    }

    /**
     * Returns the stored list without copying; it is null unless Gson or the Parcel supplied one.
     */
    public List<ExchangeCodeInfo> getExchangeCodeInfoList() {
        return exchangeCodeInfoList;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public void setBlackCoin(double blackCoin) {
        this.blackCoin = blackCoin;
    }

    public String getAuditHeadurl() {
        return auditHeadurl;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public String getAuditNickname() {
        return auditNickname;
    }

    public int getIsAgents() {
        return isAgents;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Returns the stored list without copying; it is null when no accounts were supplied.
     */
    public List<BankAccountInfo> getBankAccountInfoList() {
        return bankAccountInfoList;
    }

    public int getIsAppNewUser() {
        return isAppNewUser;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBanner() {
        return banner;
    }

    /**
     * Only Gson and the Parcel methods set this value, from "isgivingscore".
     */
    public int getIsGivingScore() {
        return isGivingScore;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public int getIsIdentityReg() {
        return isIdentityReg;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setCoinShare(float coinShare) {
        this.coinShare = coinShare;
    }

    /**
     * Only Gson and the Parcel methods set this value; toString and parseFromJson skip it.
     */
    public double getBlackCoin() {
        return blackCoin;
    }

    public int getIsOfficialCertification() {
        return isOfficialCertification;
    }

    public void setCouponTotal(int couponTotal) {
        this.couponTotal = couponTotal;
    }

    public int getBrand() {
        return brand;
    }

    public int getIsPopupPreferences() {
        return isPopupPreferences;
    }

    public void setDianquan(double dianquan) {
        this.dianquan = dianquan;
    }

    /**
     * Filled by Gson from "isgivingcoupon"; toString does not write it.
     */
    public int getIsShowWelfareTips() {
        return isShowWelfareTips;
    }

    public void setExchangeCodeInfoList(List<ExchangeCodeInfo> exchangeCodeInfoList) {
        this.exchangeCodeInfoList = exchangeCodeInfoList;
    }

    /**
     * Gson fills this from "vip"; toString and parseFromJson carry it as "isVip".
     */
    public int getIsVip() {
        return isVip;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    public String getCardName() {
        return cardName;
    }

    public String getLastIp() {
        return lastIp;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public int getLoginDays() {
        return loginDays;
    }

    public void setIsAgents(int isAgents) {
        this.isAgents = isAgents;
    }

    /**
     * Compare the result with LOGIN_TYPE_ACCOUNT and LOGIN_TYPE_PHONE.
     */
    public int getLoginType() {
        return loginType;
    }

    public void setIsAppNewUser(int isAppNewUser) {
        this.isAppNewUser = isAppNewUser;
    }

    /**
     * Returns the stored list itself; it is null when none was supplied.
     */
    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    public void setIsGivingScore(int isGivingScore) {
        this.isGivingScore = isGivingScore;
    }

    /**
     * Gson fills this from "money"; toString and parseFromJson do not carry it.
     */
    public String getMoney() {
        return money;
    }

    public void setIsIdentityReg(int isIdentityReg) {
        this.isIdentityReg = isIdentityReg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    /**
     * Gson fills this from "official"; toString writes it under the same key.
     */
    public int getOfficial() {
        return official;
    }

    public void setIsOfficialCertification(int isOfficialCertification) {
        this.isOfficialCertification = isOfficialCertification;
    }

    public String getOfficialCertificationContent() {
        return officialCertificationContent;
    }

    public void setIsPopupPreferences(int isPopupPreferences) {
        this.isPopupPreferences = isPopupPreferences;
    }

    public String getOfficialCertificationImgUrl() {
        return officialCertificationImgUrl;
    }

    /**
     * Only the Parcel methods and Gson otherwise set this value.
     */
    public void setIsShowWelfareTips(int isShowWelfareTips) {
        this.isShowWelfareTips = isShowWelfareTips;
    }
}
