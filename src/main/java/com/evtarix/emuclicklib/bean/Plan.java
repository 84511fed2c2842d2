/*
 * Describes a saved plan: its id, name, description, type, share and top flags, share code, the
 * screen size, aspect ratio and density it was made on, and a nested PlanDetail. Plans are passed
 * through Parcels. writeToParcel emits fields in a fixed order that puts aspectRatio right after
 * planType instead of following declaration order. The Parcel constructor and readFromParcel read
 * back in that same order, so these three must change together.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 方案实体类
 */
public class Plan implements Parcelable {

    /**
     * Type codes for planType. PLAN_TYPE_RECORDER has no initializer, so it starts at 0, the same
     * value a Plan built with the no-arg constructor has in planType.
     */
    public static int PLAN_TYPE_CLICKER = 1;
    public static int PLAN_TYPE_RECORDER;

    private PlanDetail planDetail;
    private String planDesc;
    private String planId;
    private String planName;
    private int planType;
    private boolean isShare;
    private boolean isTop;
    private String planShareCode;
    /**
     * screenSize and aspectRatio are kept as strings and are not parsed here.
     */
    private String screenSize;
    private String aspectRatio;
    private float density;

    public Plan(Parcel in) {
        // The nested detail is written with its class name, so reading needs PlanDetail's class
        // loader to build it; a null planDetail written out reads back as null.
        planDetail = in.readParcelable(PlanDetail.class.getClassLoader());
        planDesc = in.readString();
        planId = in.readString();
        planName = in.readString();
        planType = in.readInt();
        // aspectRatio is read here, between planType and the flags, because that is where
        // writeToParcel puts it.
        aspectRatio = in.readString();
        // Flags arrive as bytes, and any nonzero value means true.
        isShare = in.readByte() != 0;
        isTop = in.readByte() != 0;
        planShareCode = in.readString();
        screenSize = in.readString();
        density = in.readFloat();
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel in) {
            return new Plan(in);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };

    public Plan() {

    }

    /**
     * Performs the same reads as the constructor on an existing instance; the sequence must match
     * writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        planDetail = in.readParcelable(PlanDetail.class.getClassLoader());
        planDesc = in.readString();
        planId = in.readString();
        planName = in.readString();
        planType = in.readInt();
        aspectRatio = in.readString();
        isShare = in.readByte() != 0;
        isTop = in.readByte() != 0;
        planShareCode = in.readString();
        screenSize = in.readString();
        density = in.readFloat();
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    public void setPlanDetail(PlanDetail planDetail) {
        this.planDetail = planDetail;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public void setIsShare(boolean is_share) {
        this.isShare = is_share;
    }

    public void setIsTop(boolean is_top) {
        this.isTop = is_top;
    }

    public void setPlanShareCode(String planShareCode) {
        this.planShareCode = planShareCode;
    }

    public PlanDetail getPlanDetail() {
        return planDetail;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getPlanShareCode() {
        return planShareCode;
    }

    public int getPlanType() {
        return planType;
    }

    public boolean getIsShare() {
        return isShare;
    }

    public boolean getIsTop() {
        return isTop;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested detail goes first, and flags are passed on to its own writeToParcel.
        dest.writeParcelable(planDetail, flags);
        dest.writeString(planDesc);
        dest.writeString(planId);
        dest.writeString(planName);
        dest.writeInt(planType);
        // This position, not the field declaration order, is what both readers expect.
        dest.writeString(aspectRatio);
        dest.writeByte((byte) (isShare ? 1 : 0));
        dest.writeByte((byte) (isTop ? 1 : 0));
        dest.writeString(planShareCode);
        dest.writeString(screenSize);
        dest.writeFloat(density);
    }
}
