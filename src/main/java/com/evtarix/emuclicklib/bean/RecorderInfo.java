/*
 * Describes one recorder sample: the gap to the next sample, an event type and a pair of float
 * coordinates. Its fields are written and read in the order long, int, float, float, which the
 * constructor, readFromParcel and writeToParcel must all keep. PlanDetail carries these samples in
 * its recorderInfoList.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 录制事件实体类
 */
public class RecorderInfo implements Parcelable {

    /**
     * The gap is a long and is 0 on a default-built instance.
     */
    private long nextTimeGap;
    private int eventType;
    private float scaleX;
    private float scaleY;


    public RecorderInfo(Parcel in) {
        nextTimeGap = in.readLong();
        eventType = in.readInt();
        scaleX = in.readFloat();
        scaleY = in.readFloat();
    }

    public static final Creator<RecorderInfo> CREATOR = new Creator<RecorderInfo>() {
        @Override
        public RecorderInfo createFromParcel(Parcel in) {
            return new RecorderInfo(in);
        }

        @Override
        public RecorderInfo[] newArray(int size) {
            return new RecorderInfo[size];
        }
    };

    public RecorderInfo() {
    }

    /**
     * Performs the constructor's reads on an existing instance.
     */
    public void readFromParcel(Parcel in) {
        nextTimeGap = in.readLong();
        eventType = in.readInt();
        scaleX = in.readFloat();
        scaleY = in.readFloat();
    }

    public int getEventType() {
        return eventType;
    }

    public long getNextTimeGap() {
        return nextTimeGap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setNextTimeGap(long nextTimeGap) {
        this.nextTimeGap = nextTimeGap;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both readers depend on this order; changing it here alone would load the wrong bytes
        // into each field.
        dest.writeLong(nextTimeGap);
        dest.writeInt(eventType);
        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);
    }
}
