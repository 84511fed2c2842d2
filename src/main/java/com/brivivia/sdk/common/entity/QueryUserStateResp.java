/*
 * Wraps a single int flag from a user-state response, filled by Gson from the "isagents" key and
 * carried between components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel each move just this one int, so adding a field means changing all three in the
 * same order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QueryUserStateResp implements Parcelable {

    public static final Creator<QueryUserStateResp> CREATOR = new Creator<QueryUserStateResp>() {
        @Override
        public QueryUserStateResp createFromParcel(Parcel in) {
            return new QueryUserStateResp(in);
        }

        @Override
        public QueryUserStateResp[] newArray(int size) {
            return new QueryUserStateResp[size];
        }
    };

    public int getIsAgents() {
        return isAgents;
    }

    public void readFromParcel(Parcel in) {
        isAgents = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setIsAgents(int isAgents) {
        this.isAgents = isAgents;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isAgents);
    }

    public QueryUserStateResp(Parcel in) {
        isAgents = in.readInt();
    }

    public QueryUserStateResp() {

    }

    //是否手游代理商
    @SerializedName("isagents")
    private int isAgents;

}
