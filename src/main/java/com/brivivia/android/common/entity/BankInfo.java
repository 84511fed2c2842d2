/*
 * Holds a bank's id and name, read by Gson from the bankid and bankname keys, and passes them
 * between Android components as a Parcelable that writes and reads the two strings in the same
 * order.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 银行信息对象
 */
public class BankInfo implements Parcelable {

    @SerializedName("bankid")
    private String bankId;

    @SerializedName("bankname")
    private String bankName;

    /**
     * Expects a JSON array of bank objects; the TypeToken keeps BankInfo as the element type.
     * Malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static List<BankInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<BankInfo>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    public static final Creator<BankInfo> CREATOR = new Creator<BankInfo>() {
        @Override
        public BankInfo createFromParcel(Parcel in) {
            return new BankInfo(in);
        }

        @Override
        public BankInfo[] newArray(int size) {
            return new BankInfo[size];
        }
    };

    /**
     * Reads bankId before bankName, matching writeToParcel; changing the order on either side
     * would swap the two values.
     */
    public BankInfo(Parcel in) {
        bankId = in.readString();
        bankName = in.readString();
    }

    public BankInfo() {
    }

    public static BankInfo fromJson(String json) {
        return new Gson().fromJson(json, BankInfo.class);
    }

    public String getBankId() {
        return bankId;
    }

    @Override
    public int describeContents() {
        // Zero means that no file descriptors are among the written contents.
        return 0;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankId);
        dest.writeString(bankName);
    }
}
