/*
 * Parcelable holder of a region's numeric id and name, so regions can travel between Android
 * components in an Intent or Bundle. writeToParcel and the protected Parcel constructor form one
 * round trip, and the platform finds that constructor through the static CREATOR field.
 */
package com.evrano.mami.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 地址库中的一个地区(省、市、区、镇)
 * Package com.evrano.mami.model
 */
public class MMAddrInfo implements Parcelable {

    private int id;
    private String name;

    public MMAddrInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes, id then name; changing one order without the
     * other mixes up the fields.
     */
    protected MMAddrInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    public static final Parcelable.Creator<MMAddrInfo> CREATOR = new Parcelable.Creator<MMAddrInfo>() {
        @Override
        public MMAddrInfo createFromParcel(Parcel in) {
            return new MMAddrInfo(in);
        }

        @Override
        public MMAddrInfo[] newArray(int size) {
            return new MMAddrInfo[size];
        }
    };
}
