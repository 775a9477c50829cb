/*
 * Bank entry that Gson fills from JSON and that can be sent between components as a Parcelable.
 * Its three strings come in only through Gson or the Parcel constructor, since there are no
 * setters.
 */
package com.evrano.mami.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 支持绑定的银行
 * Package com.evrano.mami.model
 */
public class MMBank implements Parcelable {

    /** 银行名称 */
    @SerializedName("name")
    private String name;
    /** 银行代码 */
    @SerializedName("code")
    private String code;
    /** 账户类型 */
    @SerializedName("account_type")
    private String accountType;

    public MMBank() {
    }

    /**
     * Must read name, code and accountType in exactly the order writeToParcel writes them, because
     * a Parcel keeps no field names.
     */
    protected MMBank(Parcel in) {
        name = in.readString();
        code = in.readString();
        accountType = in.readString();
    }

    public String getAccountType() {
        return accountType;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(accountType);
    }

    /**
     * The platform looks up this static field by name to rebuild MMBank objects and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<MMBank> CREATOR = new Parcelable.Creator<MMBank>() {
        @Override
        public MMBank createFromParcel(Parcel in) {
            return new MMBank(in);
        }

        @Override
        public MMBank[] newArray(int size) {
            return new MMBank[size];
        }
    };
}
