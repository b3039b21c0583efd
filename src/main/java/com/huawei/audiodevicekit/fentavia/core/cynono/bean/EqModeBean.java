/*
 * Carries one EQ mode's name, type, three flags, image and description strings, and a list of
 * integer values, and lets Android copy it through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR wires that constructor in for
 * unparceling. A null list is written as size -1 and read back as null, while an empty list comes
 * back as an empty list.
 */
package com.huawei.audiodevicekit.fentavia.core.cynono.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class EqModeBean implements Parcelable {
    private String eqName;
    private int eqType;
    private boolean isCustom;
    private boolean isExtended;
    private String eqImageRes;
    private String eqDesc;
    private boolean isShowLogo;
    private List<Integer> eqArray;

    public EqModeBean() {
    }

    public static Creator<EqModeBean> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Integer> getEqArray() {
        return eqArray;
    }

    public String getEqDesc() {
        return eqDesc;
    }

    public String getEqImageRes() {
        return eqImageRes;
    }

    public String getEqName() {
        return eqName;
    }

    public int getEqType() {
        return eqType;
    }

    public boolean isCustom() {
        return isCustom;
    }

    public boolean isExtended() {
        return isExtended;
    }

    public boolean isShowLogo() {
        return isShowLogo;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    public void setEqArray(List<Integer> eqArray) {
        this.eqArray = eqArray;
    }

    public void setEqDesc(String eqDesc) {
        this.eqDesc = eqDesc;
    }

    public void setEqImageRes(String eqImageRes) {
        this.eqImageRes = eqImageRes;
    }

    public void setEqName(String eqName) {
        this.eqName = eqName;
    }

    public void setEqType(int eqType) {
        this.eqType = eqType;
    }

    public void setExtended(boolean extended) {
        isExtended = extended;
    }

    public void setShowLogo(boolean showLogo) {
        isShowLogo = showLogo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eqName);
        dest.writeInt(this.eqType);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte)(this.isCustom ? 1 : 0));
        dest.writeByte((byte)(this.isExtended ? 1 : 0));
        dest.writeString(this.eqImageRes);
        dest.writeString(this.eqDesc);
        dest.writeByte((byte)(this.isShowLogo ? 1 : 0));
        // a negative size marks a missing array for the reading side
        if (eqArray == null) {
            dest.writeInt(-1);
            return;
        }
        int arraySize = eqArray.size();
        dest.writeInt(arraySize);
        // The size is written before the values so the reader knows how many ints follow; for a
        // list of three values the stream holds 3 and then the three ints.
        for (int index = 0; index < arraySize; index++) {
            dest.writeInt(eqArray.get(index));
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side alone
     * would misread every field after the change.
     */
    protected EqModeBean(Parcel in) {
        this.eqName = in.readString();
        this.eqType = in.readInt();
        this.isCustom = in.readByte() != 0;
        this.isExtended = in.readByte() != 0;
        this.eqImageRes = in.readString();
        this.eqDesc = in.readString();
        this.isShowLogo = in.readByte() != 0;
        int arraySize = in.readInt();
        // A negative count, written for a null list, leaves eqArray null, while a count of zero
        // still yields an empty list.
        if (arraySize < 0) {
            return;
        }
        eqArray = new ArrayList<>();
        for (int index = 0; index < arraySize; index++) {
            eqArray.add(in.readInt());
        }
    }

    /**
     * This is the factory that Parcelable requires, and getCREATOR returns this same instance.
     */
    public static final Creator<EqModeBean> CREATOR = new Creator<EqModeBean>() {
        @Override
        public EqModeBean createFromParcel(Parcel source) {
            return new EqModeBean(source);
        }

        @Override
        public EqModeBean[] newArray(int size) {
            return new EqModeBean[size];
        }
    };
}
