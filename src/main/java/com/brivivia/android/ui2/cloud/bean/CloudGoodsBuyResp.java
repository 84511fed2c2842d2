/*
 * Holds the plan-selection response: a list of CloudDeviceGoodsItemInfo plans and a notice link
 * string, which Gson fills from the list and notice_url keys. It moves between components as a
 * Parcelable. The Parcel constructor and readFromParcel both read the list first and the link
 * second, matching writeToParcel.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品选择相关
 */
public class CloudGoodsBuyResp implements Parcelable {

    @SerializedName("list")
    private List<CloudDeviceGoodsItemInfo> list;

    @SerializedName("notice_url")
    private String noticeUrl;//会员说明 链接

    public CloudGoodsBuyResp() {
    }

    public CloudGoodsBuyResp(Parcel in) {
        // Each plan is rebuilt through CloudDeviceGoodsItemInfo.CREATOR. A list written as null
        // comes back as null, so callers of getList should allow for that.
        list = in.createTypedArrayList(CloudDeviceGoodsItemInfo.CREATOR);
        noticeUrl = in.readString();
    }

    public static final Creator<CloudGoodsBuyResp> CREATOR = new Creator<CloudGoodsBuyResp>() {
        @Override
        public CloudGoodsBuyResp createFromParcel(Parcel in) {
            return new CloudGoodsBuyResp(in);
        }

        @Override
        public CloudGoodsBuyResp[] newArray(int size) {
            return new CloudGoodsBuyResp[size];
        }
    };

    public void readFromParcel(Parcel in) {
        list = in.createTypedArrayList(CloudDeviceGoodsItemInfo.CREATOR);
        noticeUrl = in.readString();
    }

    public List<CloudDeviceGoodsItemInfo> getList() {
        return list;
    }

    public void setList(List<CloudDeviceGoodsItemInfo> list) {
        this.list = list;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeString(noticeUrl);
    }

}
