/*
 * Holds one right entry for a device as plain strings: range description, end date, repair scope,
 * service category code, snimei, device name and warranty status. writeToParcel writes them in its
 * own order, which differs from the field order.
 */
package com.huawei.audiodevicekit.helpandservice.bean;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回的地区信息和权限信息 权限 数据模型类.
 */
@SuppressLint("ParcelCreator")
public class RightData implements Parcelable {
    private String appRangDesc;
    private String deviceName;
    /**
     * endDate is kept as the raw string; no date format is parsed or checked here.
     */
    private String endDate;
    private String repScope;
    private String serviceCatCode;
    private String snimei;
    private String warrStatus;

    public String getAppRangDesc() {
        return appRangDesc;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getRepScope() {
        return repScope;
    }

    public String getServiceCatCode() {
        return serviceCatCode;
    }

    public String getSnimei() {
        return snimei;
    }

    public String getWarrStatus() {
        return warrStatus;
    }

    public void setAppRangDesc(String appRangDesc) {
        this.appRangDesc = appRangDesc;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRepScope(String repScope) {
        this.repScope = repScope;
    }

    public void setServiceCatCode(String serviceCatCode) {
        this.serviceCatCode = serviceCatCode;
    }

    public void setSnimei(String snimei) {
        this.snimei = snimei;
    }

    public void setWarrStatus(String warrStatus) {
        this.warrStatus = warrStatus;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is endDate, repScope, appRangDesc, serviceCatCode, snimei, deviceName,
        // warrStatus. Any reader must match it, and null fields are written as null strings.
        dest.writeString(endDate);
        dest.writeString(repScope);
        dest.writeString(appRangDesc);
        dest.writeString(serviceCatCode);
        dest.writeString(snimei);
        dest.writeString(deviceName);
        dest.writeString(warrStatus);
    }
}
