/*
 * Holds the data for the cloud main screen: the user's devices, the feature list, a free-trial
 * state, a button label, an exit text, a faq text and two SDK domain strings. Gson fills it from
 * the annotated keys, and faqUrl takes its value from the faq_text key. As a Parcelable it is
 * written and read in an order that differs from the field declarations, starting with faqUrl and
 * ending with the log domain. Both sides must keep that order.
 */
package com.brivivia.android.ui2.cloud.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CloudMainInfo implements Parcelable {
    //设备数据
    @SerializedName("list")
    private List<CloudDeviceInfo> devices;
    //功能列表数据
    @SerializedName("service_list")
    private List<CloudFunInfo> functions;
    //免费体验开启状态
    @SerializedName("isfree_use")
    private int freeTrialState;
    //设备详情 按钮名称
    @SerializedName("button_text")
    private String buttonName;
    //退出描述
    @SerializedName("signout_text")
    private String exitDesc;
    //云游戏faq文案描述
    @SerializedName("faq_text")
    private String faqUrl;
    //sdk域名
    @SerializedName("domain")
    private String sdkDomainName;
    //sdk日志域名
    @SerializedName("log_domain")
    private String sdkLogDomainName;

    public CloudMainInfo() {
    }

    /**
     * Reads faqUrl, functions, buttonName, freeTrialState, devices, exitDesc, sdkDomainName and
     * sdkLogDomainName, in writeToParcel's order. Moving a field on one side only shifts all later
     * values.
     */
    public CloudMainInfo(Parcel in) {
        faqUrl = in.readString();
        functions = in.createTypedArrayList(CloudFunInfo.CREATOR);
        buttonName = in.readString();
        freeTrialState = in.readInt();
        // devices is created first because readList appends into an existing list. The
        // CloudDeviceInfo class loader lets readList resolve each element, which writeList stored
        // together with its class name.
        devices = new ArrayList<CloudDeviceInfo>();
        in.readList(devices, CloudDeviceInfo.class.getClassLoader());
        exitDesc = in.readString();
        sdkDomainName = in.readString();
        sdkLogDomainName = in.readString();
    }

    public static final Creator<CloudMainInfo> CREATOR = new Creator<CloudMainInfo>() {
        @Override
        public CloudMainInfo createFromParcel(Parcel in) {
            return new CloudMainInfo(in);
        }

        @Override
        public CloudMainInfo[] newArray(int size) {
            return new CloudMainInfo[size];
        }
    };

    public void setSdkDomainName(String sdkDomainName) {
        this.sdkDomainName = sdkDomainName;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setSdkLogDomainName(String sdkLogDomainName) {
        this.sdkLogDomainName = sdkLogDomainName;
    }

    public List<CloudDeviceInfo> getDevices() {
        return devices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getExitDesc() {
        return exitDesc;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public int getFreeTrialState() {
        return freeTrialState;
    }

    public List<CloudFunInfo> getFunctions() {
        return functions;
    }

    public String getSdkDomainName() {
        return sdkDomainName;
    }

    public String getSdkLogDomainName() {
        return sdkLogDomainName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setDevices(List<CloudDeviceInfo> devices) {
        this.devices = devices;
    }

    public void setExitDesc(String exitDesc) {
        this.exitDesc = exitDesc;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public void setFreeTrialState(int freeTrialState) {
        this.freeTrialState = freeTrialState;
    }

    public void setFunctions(List<CloudFunInfo> functions) {
        this.functions = functions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(faqUrl);
        dest.writeTypedList(functions);
        dest.writeString(buttonName);
        dest.writeInt(freeTrialState);
        // writeList stores each device as a generic value tagged with its class, unlike
        // writeTypedList used for functions. The reading side must therefore use readList and not
        // createTypedArrayList.
        dest.writeList(devices);
        dest.writeString(exitDesc);
        dest.writeString(sdkDomainName);
        dest.writeString(sdkLogDomainName);
    }


}
