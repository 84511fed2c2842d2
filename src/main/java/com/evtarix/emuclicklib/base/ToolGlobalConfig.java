/*
 * Holds the tool-wide point-display and power-saving settings and carries them across Android
 * Parcels. A new instance starts with running-point display, middle point size, power saving on
 * and a 300-second timeout. The Parcel constructor and readFromParcel overwrite all four fields in
 * the int, int, byte, long order that writeToParcel emits, so a new field must be added to all
 * three at the same position.
 */
package com.evtarix.emuclicklib.base;

import android.os.Parcel;
import android.os.Parcelable;

public class ToolGlobalConfig implements Parcelable {

    /**
     * Values for canShowPointType; the setter stores any int and does not check it against these
     * three.
     */
    public static final int TYPE_HIDE_ALL_POINT = 0;
    public static final int TYPE_SHOW_RUNNING_POINT = 1;
    public static final int TYPE_SHOW_ALL_POINT = 2;

    /**
     * Values for clickerPointSizeType, also stored unchecked.
     */
    public static final int TYPE_SHOW_POINT_SIZE_SMALL = 0;
    public static final int TYPE_SHOW_POINT_SIZE_MIDDLE = 1;
    public static final int TYPE_SHOW_POINT_SIZE_BIG = 2;

    public static final long DEFAULT_NEXT_CLICK_INTERVAL_MS = 1000;
    public static final long DEFAULT_PRESS_DURATION_MS = 80;

    private int canShowPointType = TYPE_SHOW_RUNNING_POINT;
    private int clickerPointSizeType = TYPE_SHOW_POINT_SIZE_MIDDLE;

    public boolean getOpenPowerSavingMode() {
        return openPowerSavingMode;
    }

    private boolean openPowerSavingMode = true;
    /**
     * Power-saving timeout in seconds, 300 by default.
     */
    private long openPowerSavingModeTimeS = 300;

    /**
     * Reads the fields back in the order writeToParcel wrote them; a different order would put the
     * wrong bytes into each field.
     */
    public ToolGlobalConfig(Parcel in) {
        canShowPointType = in.readInt();
        clickerPointSizeType = in.readInt();
        // The boolean travels as a byte, and any nonzero byte reads back as true.
        openPowerSavingMode = in.readByte() != 0;
        openPowerSavingModeTimeS = in.readLong();
    }

    public static final Creator<ToolGlobalConfig> CREATOR = new Creator<ToolGlobalConfig>() {
        @Override
        public ToolGlobalConfig createFromParcel(Parcel in) {
            return new ToolGlobalConfig(in);
        }

        @Override
        public ToolGlobalConfig[] newArray(int size) {
            return new ToolGlobalConfig[size];
        }
    };

    public ToolGlobalConfig() {

    }

    /**
     * Refills an existing instance instead of allocating one, so it must read exactly the sequence
     * the constructor reads.
     */
    public void readFromParcel(Parcel in) {
        canShowPointType = in.readInt();
        clickerPointSizeType = in.readInt();
        openPowerSavingMode = in.readByte() != 0;
        openPowerSavingModeTimeS = in.readLong();
    }

    public int getCanShowPointType() {
        return canShowPointType;
    }

    public void setCanShowPointType(int canShowPointType) {
        this.canShowPointType = canShowPointType;
    }

    public int getClickerPointSizeType() {
        return clickerPointSizeType;
    }

    public void setClickerPointSizeType(int clickerPointSizeType) {
        this.clickerPointSizeType = clickerPointSizeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getOpenPowerSavingModeTimeS() {
        return openPowerSavingModeTimeS;
    }

    public void setOpenPowerSavingMode(boolean openPowerSavingMode) {
        this.openPowerSavingMode = openPowerSavingMode;
    }

    public void setOpenPowerSavingModeTimeS(long openPowerSavingModeTimeS) {
        this.openPowerSavingModeTimeS = openPowerSavingModeTimeS;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format that both readers follow.
        dest.writeInt(canShowPointType);
        dest.writeInt(clickerPointSizeType);
        // Written as 1 or 0 so the != 0 test on read restores the same value.
        dest.writeByte((byte) (openPowerSavingMode ? 1 : 0));
        dest.writeLong(openPowerSavingModeTimeS);
    }
}
