// Stand-in for the Huawei update SDK's upgrade record (com.huawei.updatesdk.service.appmgr.bean),
// which no registry serves. A plain Parcelable bean with the fields the app reads; the stand-in
// UpdateSdkAPI fills one for each update that the run offers (package and version).
package com.huawei.updatesdk.service.appmgr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels its twelve fields in one fixed order, which the Parcel constructor reads back in the
 * same order. Only the package, name and version are ever set by this stub's code, so the other
 * getters give null or zero.
 */
public class ApkUpgradeInfo implements Parcelable {
    public static final Creator<ApkUpgradeInfo> CREATOR = new Creator<ApkUpgradeInfo>() {
        @Override
        public ApkUpgradeInfo createFromParcel(Parcel in) {
            return new ApkUpgradeInfo(in);
        }

        @Override
        public ApkUpgradeInfo[] newArray(int size) {
            return new ApkUpgradeInfo[size];
        }
    };

    private String id_;
    private String detailId_;
    private String name_;
    private String package_;
    private String version_;
    private String icon_;
    private String newFeatures_;
    private long longSize_;
    private long diffSize_;
    private long obbSize_;
    private long bundleSize_;
    private int packingType_;

    public ApkUpgradeInfo() {
    }

    /** An offered update: the package and its new version, named after the package. */
    public ApkUpgradeInfo(String package_, String version_) {
        this.package_ = package_;
        this.name_ = package_;
        this.version_ = version_;
    }

    protected ApkUpgradeInfo(Parcel in) {
        id_ = in.readString();
        detailId_ = in.readString();
        name_ = in.readString();
        package_ = in.readString();
        version_ = in.readString();
        icon_ = in.readString();
        newFeatures_ = in.readString();
        longSize_ = in.readLong();
        diffSize_ = in.readLong();
        obbSize_ = in.readLong();
        bundleSize_ = in.readLong();
        packingType_ = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_);
        dest.writeString(detailId_);
        dest.writeString(name_);
        dest.writeString(package_);
        dest.writeString(version_);
        dest.writeString(icon_);
        dest.writeString(newFeatures_);
        dest.writeLong(longSize_);
        dest.writeLong(diffSize_);
        dest.writeLong(obbSize_);
        dest.writeLong(bundleSize_);
        dest.writeInt(packingType_);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId_() {
        return id_;
    }

    public String getDetailId_() {
        return detailId_;
    }

    public String getName_() {
        return name_;
    }

    public String getPackage_() {
        return package_;
    }

    public void setPackage_(String package_) {
        this.package_ = package_;
    }

    public String getVersion_() {
        return version_;
    }

    public String getIcon_() {
        return icon_;
    }

    public String getNewFeatures_() {
        return newFeatures_;
    }

    public long getLongSize_() {
        return longSize_;
    }

    public long getDiffSize_() {
        return diffSize_;
    }

    public long getObbSize_() {
        return obbSize_;
    }

    public long getBundleSize_() {
        return bundleSize_;
    }

    public int getPackingType_() {
        return packingType_;
    }
}
