/*
 * Holds one rebate request record: an id, game and role names, an amount, an int status and a time
 * string. Gson maps "gamename" and "rolename" to camelCase fields. The Parcel form stores the six
 * values in declaration order, with status as the only int.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 返利申请记录
 */
public class RebateRecordInfo implements Parcelable {
    private String id;
    @SerializedName("gamename")
    private String gameName;
    @SerializedName("rolename")
    private String roleName;
    /**
     * The amount is text, not a number; any arithmetic needs parsing by the caller.
     */
    private String money;
    /**
     * Raw status code from the data source, 0 when absent; this class attaches no meaning to any
     * value.
     */
    private int status;
    private String time;

    public RebateRecordInfo() {
    }

    /**
     * Status is read with readInt between money and time, exactly where writeToParcel writes it;
     * moving it on one side misaligns every later read.
     */
    protected RebateRecordInfo(Parcel in) {
        id = in.readString();
        gameName = in.readString();
        roleName = in.readString();
        money = in.readString();
        status = in.readInt();
        time = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(gameName);
        dest.writeString(roleName);
        dest.writeString(money);
        dest.writeInt(status);
        dest.writeString(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RebateRecordInfo> CREATOR = new Creator<RebateRecordInfo>() {
        @Override
        public RebateRecordInfo createFromParcel(Parcel in) {
            return new RebateRecordInfo(in);
        }

        @Override
        public RebateRecordInfo[] newArray(int size) {
            return new RebateRecordInfo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
