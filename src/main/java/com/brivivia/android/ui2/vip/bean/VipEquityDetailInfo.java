/*
 * Carries the detail for one VIP benefit: explanatory text, a jump target, a banner, a table
 * header with rows for ordinary and super VIP, and the fields for claiming a standalone welfare
 * gift. Gson fills it from JSON, including as the ext object of VipEquityItem. It moves through a
 * Parcel using the same field order in writeToParcel and readFromParcel.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

import com.brivivia.android.common.entity.BannerInfo;

import java.util.List;

public class VipEquityDetailInfo implements Parcelable {

    /**
     * Values for receiveStatus: 1 means not yet claimed and 2 means claimed, as the field comment
     * states; no constant covers other values.
     */
    public static final int TYPE_WELFARE_UNRECEIVE = 1;
    public static final int TYPE_WELFARE_RECEIVED = 2;

    @SerializedName("banner")
    private BannerInfo bannerInfo;

    @SerializedName("welfare_tips")
    private String receiveCloudTips;//云机礼包领取提示

    @SerializedName("tabletitle")
    private List<VipTableTitleInfo> tableHeadList;//表格头部数据

    /**
     * Has no SerializedName, so its JSON key is whatever name the configured Gson naming policy
     * derives from the field name; the setter lets code fill it directly.
     */
    private List<VipTableSimpleInfo> tableList;//表格内容

    /**
     * Uses the same naming as tableList. Both lists hold VipTableSimpleInfo and are parcelled with
     * the same CREATOR.
     */
    private List<VipTableSimpleInfo> superTableList;//超级vip表格内容

    @SerializedName("desc")
    private String explanation;//权益说明


    @SerializedName("type")
    private int type;//类型

    @SerializedName("actobj")
    private JumpInfo jumpInfo;//跳转Bean

    //****************领取独立福利字段
    @SerializedName("welfare_status")
    private int receiveStatus;//领取状态 1未领取 2已领取

    @SerializedName("welfare_desc")
    private String receiveCanGetTips;//领取提示

    @SerializedName("welfare_content")
    private String receiveContent;//内容

    public VipEquityDetailInfo(Parcel in) {
        readFromParcel(in);
    }

    public VipEquityDetailInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the declaration order. readFromParcel mirrors it exactly
        // (type, explanation, the three receive fields, cloud tips, jumpInfo, the three lists,
        // bannerInfo), and changing one side without the other shifts every later read.
        dest.writeInt(this.type);
        dest.writeString(this.explanation);
        dest.writeInt(this.receiveStatus);
        dest.writeString(this.receiveCanGetTips);
        dest.writeString(this.receiveContent);
        dest.writeString(this.receiveCloudTips);
        dest.writeParcelable(this.jumpInfo, flags);
        // writeTypedList writes each row without a class name, so the read side must name
        // VipTableTitleInfo.CREATOR and VipTableSimpleInfo.CREATOR explicitly; a null list is
        // written as -1 and read back as null.
        dest.writeTypedList(this.tableHeadList);
        dest.writeTypedList(this.tableList);
        dest.writeTypedList(this.superTableList);
        dest.writeParcelable(this.bannerInfo, flags);
    }

    public void readFromParcel(Parcel source) {
        this.type = source.readInt();
        this.explanation = source.readString();
        this.receiveStatus = source.readInt();
        this.receiveCanGetTips = source.readString();
        this.receiveContent = source.readString();
        this.receiveCloudTips = source.readString();
        // JumpInfo and BannerInfo are read with their own class loaders because readParcelable
        // stores the concrete class name and needs a loader that can resolve it.
        this.jumpInfo = source.readParcelable(JumpInfo.class.getClassLoader());
        this.tableHeadList = source.createTypedArrayList(VipTableTitleInfo.CREATOR);
        this.tableList = source.createTypedArrayList(VipTableSimpleInfo.CREATOR);
        // tableList and superTableList share one element type, so only the order of these two
        // lines tells them apart in the Parcel.
        this.superTableList = source.createTypedArrayList(VipTableSimpleInfo.CREATOR);
        this.bannerInfo = source.readParcelable(BannerInfo.class.getClassLoader());
    }

    /**
     * VipEquityItem reaches this CREATOR through readParcelable when it rebuilds its nested
     * detail.
     */
    public static final Creator<VipEquityDetailInfo> CREATOR = new Creator<VipEquityDetailInfo>() {
        @Override
        public VipEquityDetailInfo createFromParcel(Parcel in) {
            return new VipEquityDetailInfo(in);
        }

        @Override
        public VipEquityDetailInfo[] newArray(int size) {
            return new VipEquityDetailInfo[size];
        }
    };

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public BannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public void setReceiveCanGetTips(String receiveCanGetTips) {
        this.receiveCanGetTips = receiveCanGetTips;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setReceiveCloudTips(String receiveCloudTips) {
        this.receiveCloudTips = receiveCloudTips;
    }

    public void setReceiveContent(String receiveContent) {
        this.receiveContent = receiveContent;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setSuperTableList(List<VipTableSimpleInfo> superTableList) {
        this.superTableList = superTableList;
    }

    public String getReceiveCanGetTips() {
        return receiveCanGetTips;
    }

    public void setTableHeadList(List<VipTableTitleInfo> tableHeadList) {
        this.tableHeadList = tableHeadList;
    }

    public String getReceiveCloudTips() {
        return receiveCloudTips;
    }

    public void setTableList(List<VipTableSimpleInfo> tableList) {
        this.tableList = tableList;
    }

    public String getReceiveContent() {
        return receiveContent;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public List<VipTableSimpleInfo> getSuperTableList() {
        return superTableList;
    }

    public List<VipTableTitleInfo> getTableHeadList() {
        return tableHeadList;
    }

    public List<VipTableSimpleInfo> getTableList() {
        return tableList;
    }

    public int getType() {
        return type;
    }

    public void setBannerInfo(BannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }
}
