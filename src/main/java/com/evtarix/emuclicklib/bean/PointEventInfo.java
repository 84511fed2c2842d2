/*
 * Describes a recorded event: the gap to the next event, an event type, a point click index, and a
 * position kept as one "x|y" string. setPositionXY builds that string from two floats, and
 * getPositionParts splits it back into strings. The Parcel methods write and read the four fields
 * in declaration order.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 录制事件实体类
 */
public class PointEventInfo implements Parcelable {

    private long nextTimeGap;
    /**
     * Coordinates stored as text in the format built by setPositionXY.
     */
    private String position;
    private int eventType;
    private int pointClickIndex;

    public PointEventInfo(Parcel in) {
        nextTimeGap = in.readLong();
        position = in.readString();
        eventType = in.readInt();
        pointClickIndex = in.readInt();
    }

    public static final Creator<PointEventInfo> CREATOR = new Creator<PointEventInfo>() {
        @Override
        public PointEventInfo createFromParcel(Parcel in) {
            return new PointEventInfo(in);
        }

        @Override
        public PointEventInfo[] newArray(int size) {
            return new PointEventInfo[size];
        }
    };

    public PointEventInfo() {
    }

    public void readFromParcel(Parcel in) {
        nextTimeGap = in.readLong();
        position = in.readString();
        eventType = in.readInt();
        pointClickIndex = in.readInt();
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

    public int getPointClickIndex() {
        return pointClickIndex;
    }

    public final void setPosition(String position) {
        this.position = position;
    }

    /**
     * The pipe is escaped because split takes a regex, in which a bare | means alternation. This
     * throws NullPointerException if no position was ever set.
     */
    public String[] getPositionParts() {
        return position.split("\\|");
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setNextTimeGap(long nextTimeGap) {
        this.nextTimeGap = nextTimeGap;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(nextTimeGap);
        dest.writeString(position);
        dest.writeInt(eventType);
        dest.writeInt(pointClickIndex);
    }

    public void setPointClickIndex(int pointClickIndex) {
        this.pointClickIndex = pointClickIndex;
    }

    /**
     * Joins the values in Float string form: (12.5f, 300f) gives "12.5|300.0", which
     * getPositionParts returns as {"12.5", "300.0"}, still as strings.
     */
    public void setPositionXY(float x, float x1) {
        this.setPosition(x + "|" + x1);
    }
}
