/*
 * Maps one headset to one row of t_device_info, with one column per field. Each field has two
 * readers: the bare accessor such as name() that DeviceInfo declares, and a get/set pair that Room
 * needs for a private field. DataDeviceInfoDao_Impl calls those setters when it turns a row back
 * into an object. Both readers return the same field, so a value set through setName is what
 * name() returns.
 */
package com.huawei.audiodevicekit.datarouter.definition.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;

/**
 * A headset as the data router keeps it in the database table t_device_info (by anonymized mac,
 * with the sn encrypted)
 */
@Entity(tableName = "t_device_info")
public class DataDeviceInfo implements DeviceInfo {
    private String name;
    private String alias;
    @PrimaryKey
    @NonNull
    private String mac = "";
    private String sn;
    /**
     * Primitive, so it is 0 until set. DataDeviceInfoDao_Impl reads it with getInt, without the
     * null check it gives the String columns.
     */
    private int deviceType;
    private String productId;
    private String modelId;
    private String modelName;
    private String subModelId;
    private String emmc;
    private String imei;
    private String btVersion;
    private String softwareVersion;
    private String hardwareVersion;
    private String openSourceVersion;
    private String otaPackageName;

    /**
     * The bare accessors implement DeviceInfo, while the get/set pairs serve Room. The DAO matches
     * columns to fields by name, so renaming a field means renaming its pair and its column lookup
     * too.
     */
    @Override
    public String name() {
        return name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String alias() {
        return alias;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String mac() {
        return mac;
    }

    @NonNull
    public String getMac() {
        return mac;
    }

    public void setMac(@NonNull String mac) {
        this.mac = mac;
    }

    @Override
    public String sn() {
        return sn;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public int deviceType() {
        return deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String productId() {
        return productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public String modelId() {
        return modelId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    @Override
    public String modelName() {
        return modelName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public String subModelId() {
        return subModelId;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    @Override
    public String emmc() {
        return emmc;
    }

    public String getEmmc() {
        return emmc;
    }

    public void setEmmc(String emmc) {
        this.emmc = emmc;
    }

    @Override
    public String imei() {
        return imei;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public String btVersion() {
        return btVersion;
    }

    public String getBtVersion() {
        return btVersion;
    }

    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }

    @Override
    public String softwareVersion() {
        return softwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    @Override
    public String hardwareVersion() {
        return hardwareVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    @Override
    public String openSourceVersion() {
        return openSourceVersion;
    }

    public String getOpenSourceVersion() {
        return openSourceVersion;
    }

    public void setOpenSourceVersion(String openSourceVersion) {
        this.openSourceVersion = openSourceVersion;
    }

    /**
     * The last field and column. A field added after it also needs its own column lookup in
     * DataDeviceInfoDao_Impl.__entityFromCursor, or it stays null on every read.
     */
    @Override
    public String otaPackageName() {
        return otaPackageName;
    }

    public String getOtaPackageName() {
        return otaPackageName;
    }

    public void setOtaPackageName(String otaPackageName) {
        this.otaPackageName = otaPackageName;
    }
}
