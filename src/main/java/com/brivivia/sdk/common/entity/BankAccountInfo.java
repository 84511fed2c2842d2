/*
 * Holds a bank name, an account and a real name, read by Gson and carried as a Parcelable.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 银行账户
 */
public class BankAccountInfo implements Parcelable {
    @SerializedName("bankname")
    private String bankName;
    /**
     * Without SerializedName, Gson reads this from the key "account", the field's own name, so
     * renaming the field changes the JSON key.
     */
    private String account;
    @SerializedName("realname")
    private String realName;

    public BankAccountInfo() {
    }

    /**
     * Strings are read in the order writeToParcel writes them, so both sides must change together.
     */
    protected BankAccountInfo(Parcel in) {
        bankName = in.readString();
        account = in.readString();
        realName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bankName);
        dest.writeString(account);
        dest.writeString(realName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BankAccountInfo> CREATOR = new Creator<BankAccountInfo>() {
        @Override
        public BankAccountInfo createFromParcel(Parcel in) {
            return new BankAccountInfo(in);
        }

        @Override
        public BankAccountInfo[] newArray(int size) {
            return new BankAccountInfo[size];
        }
    };

    public String getBankName() {
        return bankName;
    }

    public String getAccount() {
        return account;
    }

    public String getRealName() {
        return realName;
    }
}
