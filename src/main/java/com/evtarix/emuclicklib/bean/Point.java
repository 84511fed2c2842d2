/*
 * Describes one click point: an id, a type, a pair of float coordinates named scaleX and scaleY, a
 * click count, a press duration and a click interval. The Parcel methods handle the fields one by
 * one in declaration order. PlanDetail writes its point list element by element through this
 * writeToParcel, so the constructor, readFromParcel and writeToParcel must keep the same
 * seven-field sequence.
 */
package com.evtarix.emuclicklib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述: 点位实体类
 */
public class Point implements Parcelable {

    /**
     * id and type are plain ints set by callers, and nothing here keeps ids unique.
     */
    private int id;
    private int type;
    private float scaleX;
    private float scaleY;
    /**
     * These three longs are 0 on a Point built with the no-arg constructor.
     */
    private long pointClickTimes;
    private long pointPressDuration;
    private long pointClickInterval;

    /**
     * Reads the sequence int, int, float, float, long, long, long that writeToParcel emits.
     */
    public Point(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        scaleX = in.readFloat();
        scaleY = in.readFloat();
        pointClickTimes = in.readLong();
        pointPressDuration = in.readLong();
        pointClickInterval = in.readLong();
    }

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point(in);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    public Point() {

    }

    /**
     * Overwrites every field of an existing Point in the constructor's order.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        scaleX = in.readFloat();
        scaleY = in.readFloat();
        pointClickTimes = in.readLong();
        pointPressDuration = in.readLong();
        pointClickInterval = in.readLong();
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public long getPointClickInterval() {
        return pointClickInterval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getPointClickTimes() {
        return pointClickTimes;
    }

    public long getPointPressDuration() {
        return pointPressDuration;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing both readers shifts every later field.
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeFloat(scaleX);
        dest.writeFloat(scaleY);
        dest.writeLong(pointClickTimes);
        dest.writeLong(pointPressDuration);
        dest.writeLong(pointClickInterval);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPointClickInterval(long pointClickInterval) {
        this.pointClickInterval = pointClickInterval;
    }

    public void setPointClickTimes(long pointClickTimes) {
        this.pointClickTimes = pointClickTimes;
    }

    public void setPointPressDuration(long pointPressDuration) {
        this.pointPressDuration = pointPressDuration;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }
}
