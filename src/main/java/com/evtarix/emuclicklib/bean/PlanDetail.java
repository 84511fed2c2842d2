/*
 * Holds how a plan runs: a start mode, a cycle type with frequency and interval, a start
 * timestamp, a version code, three lists (click points, point events and recorder samples) and two
 * recorder timing values. It travels inside a Plan's Parcel. writeToParcel emits the scalars
 * first, then the three lists as typed lists, then two trailing longs, and the constructor and
 * readFromParcel read that same sequence. The lists are stored and returned by reference, so a
 * caller that changes a returned list changes this object.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 描述: 方案实体类
 */
public class PlanDetail implements Parcelable {

    /**
     * Values for planStartMode; the setter does not check them. A default-built detail has 0,
     * which equals TYPE_PLAN_START_IMMEDIATELY.
     */
    public static int TYPE_PLAN_START_IMMEDIATELY = 0;
    public static int TYPE_PLAN_START_WITH_SCHEDULED_TASK = 1;
    public static int TYPE_PLAN_START_WITH_COUNT_DOWN_TASK = 2;

    /**
     * Values for planCycleType; a default-built detail has 0, which equals
     * TYPE_PLAN_CYCLE_UNLIMITED.
     */
    public static int TYPE_PLAN_CYCLE_UNLIMITED = 0;
    public static int TYPE_PLAN_CYCLE_LIMIT = 1;

    private int planStartMode;
    private int planCycleType;
    private int cycleFrequency;
    private long cycleIntervalMs;
    private long startPlanTimeStamp;
    private List<Point> mPointList;
    private List<PointEventInfo> pointEventInfoList;
    private List<RecorderInfo> recorderInfoList;
    private long recorderFirstGapMillis;
    private long recordTotalMillis;


    /**
     * The version code travels between startPlanTimeStamp and the lists, and the readers expect it
     * in that slot.
     */
    private int planVersionCode;

    public PlanDetail(Parcel in) {
        planStartMode = in.readInt();
        planCycleType = in.readInt();
        cycleFrequency = in.readInt();
        cycleIntervalMs = in.readLong();
        startPlanTimeStamp = in.readLong();
        planVersionCode = in.readInt();
        // Each call builds a new ArrayList through the element type's CREATOR. A list written as
        // null comes back null, and an empty list comes back empty.
        mPointList = in.createTypedArrayList(Point.CREATOR);
        pointEventInfoList = in.createTypedArrayList(PointEventInfo.CREATOR);
        recorderInfoList = in.createTypedArrayList(RecorderInfo.CREATOR);
        recorderFirstGapMillis = in.readLong();
        recordTotalMillis = in.readLong();
    }

    public static final Creator<PlanDetail> CREATOR = new Creator<PlanDetail>() {
        @Override
        public PlanDetail createFromParcel(Parcel in) {
            return new PlanDetail(in);
        }

        @Override
        public PlanDetail[] newArray(int size) {
            return new PlanDetail[size];
        }
    };

    public PlanDetail() {

    }

    /**
     * Replaces the list references with newly created lists instead of filling the existing ones,
     * so lists handed out earlier keep their old contents.
     */
    public void readFromParcel(Parcel in) {
        planStartMode = in.readInt();
        planCycleType = in.readInt();
        cycleFrequency = in.readInt();
        cycleIntervalMs = in.readLong();
        startPlanTimeStamp = in.readLong();
        planVersionCode = in.readInt();
        mPointList = in.createTypedArrayList(Point.CREATOR);
        pointEventInfoList = in.createTypedArrayList(PointEventInfo.CREATOR);
        recorderInfoList = in.createTypedArrayList(RecorderInfo.CREATOR);
        recorderFirstGapMillis = in.readLong();
        recordTotalMillis = in.readLong();
    }

    public void setPlanCycleType(int cycleType) {
        this.planCycleType = cycleType;
    }

    public int getCycleFrequency() {
        return cycleFrequency;
    }

    public void setPlanStartMode(int planStartMode) {
        this.planStartMode = planStartMode;
    }

    public long getCycleIntervalMs() {
        return cycleIntervalMs;
    }

    public void setPlanVersionCode(int planVersionCode) {
        this.planVersionCode = planVersionCode;
    }

    public void setPointEventInfoList(List<PointEventInfo> pointEventInfoList) {
        this.pointEventInfoList = pointEventInfoList;
    }

    public void setMPointList(List<Point> mPointList) {
        this.mPointList = mPointList;
    }

    public int getPlanCycleType() {
        return planCycleType;
    }

    public void setRecordTotalMillis(long recordTotalMillis) {
        this.recordTotalMillis = recordTotalMillis;
    }

    public int getPlanStartMode() {
        return planStartMode;
    }

    public void setRecorderFirstGapMillis(long recorderFirstGapMillis) {
        this.recorderFirstGapMillis = recorderFirstGapMillis;
    }

    public int getPlanVersionCode() {
        return planVersionCode;
    }

    public void setRecorderInfoList(List<RecorderInfo> recorderInfoList) {
        this.recorderInfoList = recorderInfoList;
    }

    public List<PointEventInfo> getPointEventInfoList() {
        return pointEventInfoList;
    }

    public void setStartPlanTimeStamp(long startPlanTimeStamp) {
        this.startPlanTimeStamp = startPlanTimeStamp;
    }

    public List<Point> getMPointList() {
        return mPointList;
    }

    public long getRecordTotalMillis() {
        return recordTotalMillis;
    }

    public long getRecorderFirstGapMillis() {
        return recorderFirstGapMillis;
    }

    public List<RecorderInfo> getRecorderInfoList() {
        return recorderInfoList;
    }

    public long getStartPlanTimeStamp() {
        return startPlanTimeStamp;
    }

    public void setCycleFrequency(int cycleFrequency) {
        this.cycleFrequency = cycleFrequency;
    }

    public void setCycleIntervalMs(long cycleIntervalMs) {
        this.cycleIntervalMs = cycleIntervalMs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(planStartMode);
        dest.writeInt(planCycleType);
        dest.writeInt(cycleFrequency);
        dest.writeLong(cycleIntervalMs);
        dest.writeLong(startPlanTimeStamp);
        dest.writeInt(planVersionCode);
        // writeTypedList writes a count and then each element's own writeToParcel output in list
        // order, so element indexes survive the round trip.
        dest.writeTypedList(mPointList);
        dest.writeTypedList(pointEventInfoList);
        dest.writeTypedList(recorderInfoList);
        // These two longs follow the variable-length lists, so a reader reaches them only after
        // consuming all three lists.
        dest.writeLong(recorderFirstGapMillis);
        dest.writeLong(recordTotalMillis);
    }

}
