/*
 * Holds VIP customer-service contact settings that Gson parses from JSON and that pass between
 * components as a Parcelable. writeToParcel defines a wire order of thirteen values, and
 * readFromParcel and the Parcel constructor each repeat that order separately, so all three must
 * change together. readFromParcel overwrites the fields of an existing instance, while the
 * constructor and CREATOR build a new one.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * VIP专属服务
 */
public class VipServiceConfigInfo implements Parcelable {

    /**
     * 专属客服提示语
     */
    @SerializedName("service_tips")
    private String serviceTips;

    /**
     * 客服昵称
     */
    @SerializedName("service_nickname")
    private String serviceNickname;

    /**
     * 客服性别
     */
    @SerializedName("service_gender")
    private int serviceGender;

    /**
     * 客服头像
     */
    @SerializedName("service_avatar")
    private String serviceAvatar;

    /**
     * 客服QQ
     */
    @SerializedName("service_qq")
    private String serviceQq;

    /**
     * 客服微信
     */
    @SerializedName("service_wx")
    private String serviceWx;

    /**
     * 客服微信链接
     */
    @SerializedName("service_wx_link")
    private String serviceWxLink;

    /**
     * 客服个人二维码
     */
    @SerializedName("service_qr")
    private String serviceQr;

    /**
     * 客服个人二维码背景
     */
    @SerializedName("service_qr_background")
    private String serviceQrBackground;

    /**
     * 与服务商的关系
     */
    @SerializedName("relation_status")
    private int relationStatus;

    /**
     * 客服个人二维码背景（新版）
     */
    @SerializedName("service_new_background")
    private String serviceNewQrBackground;

    /**
     * 客服仅展示
     */
    @SerializedName("vip_tips")
    private String showTips;

    /**
     * Declared last but parcelled seventh, between serviceWx and serviceWxLink; keep that slot in
     * all three parcel methods.
     */
    @SerializedName("content")
    private String content;

    /**
     * Gson creates instances through this constructor; serviceGender and relationStatus stay 0
     * when their keys are missing.
     */
    public VipServiceConfigInfo() {
    }

    /**
     * Refills this existing object from the Parcel's current read position in writeToParcel's
     * order. The caller must position the Parcel at the start of this object's data.
     */
    public void readFromParcel(Parcel source) {
        serviceTips = source.readString();
        serviceNickname = source.readString();
        // The two readInt calls, here and for relationStatus, must line up with the two writeInt
        // calls in writeToParcel.
        serviceGender = source.readInt();
        serviceAvatar = source.readString();
        serviceQq = source.readString();
        serviceWx = source.readString();
        content =  source.readString();
        serviceWxLink = source.readString();
        serviceQr = source.readString();
        serviceQrBackground = source.readString();
        relationStatus = source.readInt();
        serviceNewQrBackground = source.readString();
        showTips = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the wire order, and the readInt and readString pattern in both readers must match it
     * value for value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceTips);
        dest.writeString(serviceNickname);
        dest.writeInt(serviceGender);
        dest.writeString(serviceAvatar);
        dest.writeString(serviceQq);
        dest.writeString(serviceWx);
        dest.writeString(content);
        dest.writeString(serviceWxLink);
        dest.writeString(serviceQr);
        dest.writeString(serviceQrBackground);
        dest.writeInt(relationStatus);
        dest.writeString(serviceNewQrBackground);
        dest.writeString(showTips);
    }

    /**
     * Repeats readFromParcel's sequence instead of calling it, so an edit to one reader must be
     * copied to the other.
     */
    public VipServiceConfigInfo(Parcel p) {
        this.serviceTips = p.readString();
        this.serviceNickname = p.readString();
        this.serviceGender = p.readInt();
        this.serviceAvatar = p.readString();
        this.serviceQq = p.readString();
        this.serviceWx = p.readString();
        this.content = p.readString();
        this.serviceWxLink = p.readString();
        this.serviceQr = p.readString();
        this.serviceQrBackground = p.readString();
        this.relationStatus = p.readInt();
        this.serviceNewQrBackground = p.readString();
        this.showTips = p.readString();
    }

    /**
     * Builds instances through the Parcel constructor, not through readFromParcel.
     */
    public static final Creator<VipServiceConfigInfo> CREATOR = new Creator<VipServiceConfigInfo>() {
        @Override
        public VipServiceConfigInfo createFromParcel(Parcel p) {
            return new VipServiceConfigInfo(p);
        }

        @Override
        public VipServiceConfigInfo[] newArray(int size) {
            return new VipServiceConfigInfo[size];
        }
    };

    public String getServiceTips() {
        return serviceTips;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setServiceTips(String serviceTips) {
        this.serviceTips = serviceTips;
    }

    public String getServiceNickname() {
        return serviceNickname;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(int relationStatus) {
        this.relationStatus = relationStatus;
    }

    public void setServiceNickname(String serviceNickname) {
        this.serviceNickname = serviceNickname;
    }

    public int getServiceGender() {
        return serviceGender;
    }

    public void setServiceGender(int serviceGender) {
        this.serviceGender = serviceGender;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public void setServiceAvatar(String serviceAvatar) {
        this.serviceAvatar = serviceAvatar;
    }

    public String getServiceQq() {
        return serviceQq;
    }

    public void setServiceQq(String serviceQq) {
        this.serviceQq = serviceQq;
    }

    public String getServiceWx() {
        return serviceWx;
    }

    public void setServiceWx(String serviceWx) {
        this.serviceWx = serviceWx;
    }

    public String getServiceWxLink() {
        return serviceWxLink;
    }

    public void setServiceWxLink(String serviceWxLink) {
        this.serviceWxLink = serviceWxLink;
    }

    public String getServiceQr() {
        return serviceQr;
    }

    public void setServiceQr(String serviceQr) {
        this.serviceQr = serviceQr;
    }

    public String getServiceQrBackground() {
        return serviceQrBackground;
    }

    public void setServiceQrBackground(String serviceQrBackground) {
        this.serviceQrBackground = serviceQrBackground;
    }

    public String getServiceNewQrBackground() {
        return serviceNewQrBackground;
    }

    public void setServiceNewQrBackground(String serviceNewQrBackground) {
        this.serviceNewQrBackground = serviceNewQrBackground;
    }

    public String getShowTips() {
        return showTips;
    }

    public void setShowTips(String showTips) {
        this.showTips = showTips;
    }

    /**
     * Gson maps the snake_case keys given in the annotations. Null or empty input gives null, and
     * malformed JSON throws.
     */
    public static VipServiceConfigInfo parse(String json) {
        return new Gson().fromJson(json, VipServiceConfigInfo.class);
    }

}
