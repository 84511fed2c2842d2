/*
 * Holds a VIP page's configuration as read from JSON by Gson and carries it between Android
 * components as a Parcelable. parse and parseList turn JSON into one object or a list, nesting
 * VipOptionInfo entries under viplist and VipPrivilegeInfo entries under vipprivilege.
 * writeToParcel and the Parcel constructor flatten and rebuild the same object graph, and the two
 * nested lists go through their own CREATOR fields. The getters and setters only read or replace
 * fields and do no checking.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VipInfo implements Parcelable {

    @SerializedName("qqtitle")
    private String qqTitle;
    @SerializedName("qqvip")
    private String qqVip;
    @SerializedName("qqvipurl")
    private String qqVipChatUrl;
    @SerializedName("qqviptip")
    private String qqVipTip;
    /**
     * Initialised to an empty string so that, when the JSON has no qqviptip2 key, the getter
     * returns "" instead of null. This holds because Gson builds the object through the public
     * no-argument constructor, which runs the field initialisers.
     */
    @SerializedName("qqviptip2")
    private String qqVipTip2 = "";

    @SerializedName("introtitle")
    private String introTitle;
    @SerializedName("introcontent")
    private String introContent;
    /**
     * levelDescription is read from the "leveldescription" key, not from an intro key.
     */
    @SerializedName("leveldescription")
    private String levelDescription = "";

    /**
     * levelTitle, levelContent and welfareTitle share the same empty-string default, but a key
     * present with a JSON null value still overwrites it with null.
     */
    @SerializedName("leveltitle")
    private String levelTitle ="";
    @SerializedName("levelcontent")
    private String levelContent = "";
    /**
     * Filled from the viplist array and stays null when the key is absent. A null list survives a
     * Parcel round trip as null, because writeTypedList and createTypedArrayList both handle null.
     */
    @SerializedName("viplist")
    private List<VipOptionInfo> vipOptionInfos;

    @SerializedName("welfaretitle")
    private String welfareTitle = "";

    @SerializedName("coinicon")
    private String coinIcon;
    @SerializedName("signinicon")
    private String signinIcon;
    /**
     * coinContent and signInContent are JSON string arrays. Each is written with writeStringArray
     * and rebuilt with createStringArray, which gives back null for a null array.
     */
    @SerializedName("coincontent")
    private String[] coinContent;

    @SerializedName("signincontent")
    private String[] signInContent;

    @SerializedName("viplisttitle")
    private String vipListTitle;
    @SerializedName("vip_expire_warn")
    private String vipExpireWarn;
    @SerializedName("additionscoretotal")
    private String additionScoreTotal;
    @SerializedName("price")
    private String price;
    /**
     * Primitive int, so a missing opentype key leaves it at 0 rather than null.
     */
    @SerializedName("opentype")
    private int openType;

    @SerializedName("vippackage")
    private String vipPackage;

    @SerializedName("vipreturn")
    private String vipReturn;

    @SerializedName("vipicon")
    private String vipIcon;

    @SerializedName("vipprivilege")
    private List<VipPrivilegeInfo> vipPrivilegeInfos;

    /**
     * Gson parses through this constructor, which keeps the empty-string field defaults above. A
     * direct call gives the same defaults, with every other object field null and openType 0.
     */
    public VipInfo() {
    }

    /**
     * The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson creates
     * VipInfo elements rather than generic maps. The result is an ArrayList, null or empty input
     * gives null, and malformed JSON raises a JsonSyntaxException.
     */
    public static List<VipInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<VipInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Field order here is the wire format. The Parcel constructor must read the same 25 values in
     * the same order and with the same types. A field that is added, removed or moved must change
     * both methods together, or every later read picks up the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qqTitle);
        dest.writeString(this.qqVip);
        dest.writeString(this.qqVipChatUrl);
        dest.writeString(this.qqVipTip);
        dest.writeString(this.qqVipTip2);
        dest.writeString(this.introTitle);
        dest.writeString(this.introContent);
        dest.writeString(this.levelDescription);
        dest.writeString(this.levelTitle);
        dest.writeString(this.levelContent);
        // Writes a count and then each VipOptionInfo through its own writeToParcel; the reading
        // side needs VipOptionInfo.CREATOR to rebuild them.
        dest.writeTypedList(this.vipOptionInfos);
        dest.writeString(this.welfareTitle);
        dest.writeString(this.coinIcon);
        dest.writeString(this.signinIcon);
        dest.writeStringArray(this.coinContent);
        dest.writeStringArray(this.signInContent);
        dest.writeString(this.vipListTitle);
        dest.writeString(this.vipExpireWarn);
        dest.writeString(this.additionScoreTotal);
        dest.writeString(this.price);
        // openType is the only int in the sequence, so its position must line up with the readInt
        // in the constructor.
        dest.writeInt(this.openType);
        dest.writeString(this.vipPackage);
        dest.writeString(this.vipReturn);
        dest.writeString(this.vipIcon);
        dest.writeTypedList(this.vipPrivilegeInfos);
    }

    /**
     * Rebuilds an instance from a Parcel in the exact order writeToParcel used. The empty-string
     * initialisers are overwritten here, so a field written as null comes back as null.
     */
    public VipInfo(Parcel p) {
        this.qqTitle = p.readString();
        this.qqVip = p.readString();
        this.qqVipChatUrl = p.readString();
        this.qqVipTip = p.readString();
        this.qqVipTip2 = p.readString();
        this.introTitle = p.readString();
        this.introContent = p.readString();
        this.levelDescription = p.readString();
        this.levelTitle = p.readString();
        this.levelContent = p.readString();
        // Relies on VipOptionInfo writing and reading its own fields in matching order; a mismatch
        // there shifts every later value of this object.
        this.vipOptionInfos = p.createTypedArrayList(VipOptionInfo.CREATOR);
        this.welfareTitle = p.readString();
        this.coinIcon = p.readString();
        this.signinIcon = p.readString();
        this.coinContent = p.createStringArray();
        this.signInContent = p.createStringArray();
        this.vipListTitle = p.readString();
        this.vipExpireWarn = p.readString();
        this.additionScoreTotal = p.readString();
        this.price = p.readString();
        this.openType = p.readInt();
        this.vipPackage = p.readString();
        this.vipReturn = p.readString();
        this.vipIcon = p.readString();
        this.vipPrivilegeInfos = p.createTypedArrayList(VipPrivilegeInfo.CREATOR);
    }

    /**
     * Android uses this to unparcel VipInfo values and arrays; it only delegates to the Parcel
     * constructor.
     */
    public static final Creator<VipInfo> CREATOR = new Creator<VipInfo>() {
        @Override
        public VipInfo createFromParcel(Parcel p) {
            return new VipInfo(p);
        }

        @Override
        public VipInfo[] newArray(int size) {
            return new VipInfo[size];
        }
    };

    public List<VipPrivilegeInfo> getVipPrivilegeInfos() {
        return vipPrivilegeInfos;
    }

    public void setVipPrivilegeInfos(List<VipPrivilegeInfo> vipPrivilegeInfos) {
        this.vipPrivilegeInfos = vipPrivilegeInfos;
    }

    public String getVipReturn() {
        return vipReturn;
    }

    public void setVipReturn(String vipReturn) {
        this.vipReturn = vipReturn;
    }

    public String getVipIcon() {
        return vipIcon;
    }

    public void setVipIcon(String vipIcon) {
        this.vipIcon = vipIcon;
    }

    public String getVipPackage() {
        return vipPackage;
    }

    public void setVipPackage(String vipPackage) {
        this.vipPackage = vipPackage;
    }
    public String getVipExpireWarn() {
        return vipExpireWarn;
    }

    public void setVipExpireWarn(String vipExpireWarn) {
        this.vipExpireWarn = vipExpireWarn;
    }

    public String getAdditionScoreTotal() {
        return additionScoreTotal;
    }

    public void setAdditionScoreTotal(String additionScoreTotal) {
        this.additionScoreTotal = additionScoreTotal;
    }

    public String[] getSignInContent() {
        return signInContent;
    }

    public void setSignInContent(String[] signInContent) {
        this.signInContent = signInContent;
    }

    public String getSigninIcon() {
        return signinIcon;
    }

    public void setSigninIcon(String signinIcon) {
        this.signinIcon = signinIcon;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getLevelDescription() {
        return levelDescription;
    }

    public void setLevelDescription(String levelDescription) {
        this.levelDescription = levelDescription;
    }

    public String getWelfareTitle() {
        return welfareTitle;
    }

    public void setWelfareTitle(String welfareTitle) {
        this.welfareTitle = welfareTitle;
    }

    public String getIntroTitle() {
        return introTitle;
    }

    public void setIntroTitle(String introTitle) {
        this.introTitle = introTitle;
    }

    public String getVipListTitle() {
        return vipListTitle;
    }

    public void setVipListTitle(String vipListTitle) {
        this.vipListTitle = vipListTitle;
    }

    public String getQqVipTip2() {
        return qqVipTip2;
    }

    public void setQqVipTip2(String qqVipTip2) {
        this.qqVipTip2 = qqVipTip2;
    }

    public List<VipOptionInfo> getVipOptionInfos() {
        return vipOptionInfos;
    }

    public void setVipOptionInfos(List<VipOptionInfo> vipOptionInfos) {
        this.vipOptionInfos = vipOptionInfos;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public void setLevelTitle(String levelTitle) {
        this.levelTitle = levelTitle;
    }

    public String getLevelContent() {
        return levelContent;
    }

    public void setLevelContent(String levelContent) {
        this.levelContent = levelContent;
    }

    public String[] getCoinContent() {
        return coinContent;
    }

    public void setCoinContent(String[] coinContent) {
        this.coinContent = coinContent;
    }

    public String getCoinIcon() {
        return coinIcon;
    }

    public void setCoinIcon(String coinIcon) {
        this.coinIcon = coinIcon;
    }

    public String getIntroContent() {
        return introContent;
    }

    public void setIntroContent(String introContent) {
        this.introContent = introContent;
    }

    public String getQqTitle() {
        return qqTitle;
    }

    public void setQqTitle(String qqTitle) {
        this.qqTitle = qqTitle;
    }

    public String getQqVip() {
        return qqVip;
    }

    public void setQqVip(String qqVip) {
        this.qqVip = qqVip;
    }

    public String getQqVipChatUrl() {
        return qqVipChatUrl;
    }

    public void setQqVipChatUrl(String qqVipChatUrl) {
        this.qqVipChatUrl = qqVipChatUrl;
    }

    public String getQqVipTip() {
        return qqVipTip;
    }

    public void setQqVipTip(String qqVipTip) {
        this.qqVipTip = qqVipTip;
    }

    /**
     * Gson fills only the fields whose keys appear; the others keep their initialiser or stay null
     * or 0. Null or empty input gives null.
     */
    public static VipInfo parse(String json) {
        return new Gson().fromJson(json, VipInfo.class);
    }

}
