/*
 * Serializable bean of device identity, version, model, contact and status fields; apart from
 * plain accessors, only hasContactInfo and toString compute anything. toString masks deviceId and
 * deviceImei with StringUtils.anonymize and deviceBtMac with BluetoothUtils.convertMac before
 * printing. Some fields, such as deviceType, deviceImei, deviceEmmcId and devicePhoneNumber, have
 * a setter but no getter, so outside this class they are read back only through toString. Setters
 * store the value given without checking it.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.io.Serializable;

public class DeviceInfo2 implements Serializable {
    /**
     * Passed through StringUtils.anonymize whenever toString prints it.
     */
    private String deviceId;

    private String btVersion;

    /**
     * Defaults to 0; has a setter but no getter.
     */
    private int deviceType;

    private String deviceVersion;

    private String devicePhoneNumber;

    /**
     * toString prints this only after BluetoothUtils.convertMac.
     */
    private String deviceBtMac;

    /**
     * Passed through StringUtils.anonymize whenever toString prints it.
     */
    private String deviceImei;

    private String deviceSoftVersion;

    private String deviceOpenSourceVersion;

    private String deviceModel;

    private String deviceEmmcId;

    private String deviceName;

    private String deviceOtaPackageName;

    /**
     * Either this or deviceContact being non-null makes hasContactInfo true; neither appears in
     * toString.
     */
    private String deviceNumber;

    private String deviceContact;

    private String deviceSubModelId; // 设备子产品型号id

    private String deviceModelId;

    private String deviceProductId;

    /**
     * Defaults to 0 until setDeviceStatus is called.
     */
    private int deviceStatus;

    private String deviceRemark;

    private String spreadingName;

    private String subscript;

    private long updateTime;

    /**
     * Free-form string kept apart from the other fields and left out of toString.
     */
    private String deviceExtra;

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceModelId(String deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceOpenSourceVersion(String deviceOpenSourceVersion) {
        this.deviceOpenSourceVersion = deviceOpenSourceVersion;
    }

    public void setDeviceOtaPackageName(String deviceOtaPackageName) {
        this.deviceOtaPackageName = deviceOtaPackageName;
    }

    public void setDevicePhoneNumber(String devicePhoneNumber) {
        this.devicePhoneNumber = devicePhoneNumber;
    }

    public void setDeviceProductId(String deviceProductId) {
        this.deviceProductId = deviceProductId;
    }

    public void setDeviceContact(String deviceContact) {
        this.deviceContact = deviceContact;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceSoftVersion(String deviceSoftVersion) {
        this.deviceSoftVersion = deviceSoftVersion;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceSubModelId(String deviceSubModelId) {
        this.deviceSubModelId = deviceSubModelId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setSpreadingName(String spreadingName) {
        this.spreadingName = spreadingName;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Declared after the methods that use it, which Java allows; it is left out of toString.
     */
    private String deviceSerial;

    public String getDeviceExtra() {
        return deviceExtra;
    }

    public String getBtVersion() {
        return btVersion;
    }

    public String getDeviceBtMac() {
        return deviceBtMac;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceModelId() {
        return deviceModelId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceOtaPackageName() {
        return deviceOtaPackageName;
    }

    public String getDeviceProductId() {
        return deviceProductId;
    }

    public String getDeviceContact() {
        return deviceContact;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceSoftVersion() {
        return deviceSoftVersion;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceSubModelId() {
        return deviceSubModelId;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getSpreadingName() {
        return spreadingName;
    }

    public String getSubscript() {
        return subscript;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Has contact info boolean.
     *
     * @return Has contact info or not
     */
    public boolean hasContactInfo() {
        // Checks only for null, so an empty deviceNumber such as "" still counts as contact info.
        return this.deviceNumber != null || this.deviceContact != null;
    }

    @Override
    public String toString() {
        // Labels the object DeviceInfo and the IMEI key deviceIMEI; deviceNumber, deviceContact,
        // deviceSerial and deviceExtra are not printed.
        return "DeviceInfo{" +
            "deviceId='" + StringUtils.anonymize(deviceId) + '\'' +
            ", btVersion='" + btVersion + '\'' +
            ", deviceType=" + deviceType +
            ", deviceVersion='" + deviceVersion + '\'' +
            ", devicePhoneNumber='" + devicePhoneNumber + '\'' +
            ", deviceBtMac='" + BluetoothUtils.convertMac(deviceBtMac) + '\'' +
            ", deviceIMEI='" + StringUtils.anonymize(deviceImei) + '\'' +
            ", deviceSoftVersion='" + deviceSoftVersion + '\'' +
            ", deviceOpenSourceVersion='" + deviceOpenSourceVersion + '\'' +
            ", deviceModel='" + deviceModel + '\'' +
            ", deviceEmmcId='" + deviceEmmcId + '\'' +
            ", deviceName='" + deviceName + '\'' +
            ", deviceOtaPackageName='" + deviceOtaPackageName + '\'' +
            ", deviceSubModelId='" + deviceSubModelId + '\'' +
            ", deviceProductId='" + deviceProductId + '\'' +
            ", deviceModelId='" + deviceModelId + '\'' +
            ", deviceStatus=" + deviceStatus +
            ", deviceRemark='" + deviceRemark + '\'' +
            ", spreadingName='" + spreadingName + '\'' +
            ", subscript='" + subscript + '\'' +
            ", updateTime=" + updateTime +
            '}';
    }

    public void setDeviceExtra(String deviceExtra) {
        this.deviceExtra = deviceExtra;
    }

    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }

    public void setDeviceBtMac(String deviceBtMac) {
        this.deviceBtMac = deviceBtMac;
    }

    public void setDeviceEmmcId(String deviceEmmcId) {
        this.deviceEmmcId = deviceEmmcId;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
