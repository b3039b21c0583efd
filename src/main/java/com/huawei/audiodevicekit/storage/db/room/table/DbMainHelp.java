/*
 * Maps one device-catalog row of DB_MAIN_HELP: names, type and manufacturer labels in a default
 * and an _EN form, several icon strings, descriptive text, and a few state and config fields. Each
 * column is bound by its @ColumnInfo name to a private field with a plain getter/setter pair, and
 * nothing beyond assignment happens. Only id, rsSi and status are not String; the text fields may
 * be null, while the two ints default to 0.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Help entry of one device model.
 */
@Entity(tableName = "DB_MAIN_HELP")
public class DbMainHelp {
    /**
     * A null id on insert leaves the key to SQLite; a set id picks the row that an insert with
     * REPLACE or an update would overwrite.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    /**
     * Stored as text, unlike the Long DEVICE_ID in DB_MUSIC_INFO_V2, so queries must compare it as
     * a string.
     */
    @ColumnInfo(name = "DEVICE_ID")
    private String deviceId;

    @ColumnInfo(name = "DEVICE_MODEL")
    private String deviceModel;

    /**
     * Each display label has a paired _EN column; nothing here fills one from the other, so the
     * caller must set both.
     */
    @ColumnInfo(name = "DEVICE_NAME")
    private String deviceName;

    @ColumnInfo(name = "DEVICE_NAME_EN")
    private String deviceNameEn;

    @ColumnInfo(name = "DEVICE_NAME_SPREADING")
    private String deviceNameSpreading;

    @ColumnInfo(name = "DEVICE_NAME_SPREADING_EN")
    private String deviceNameSpreadingEn;

    @ColumnInfo(name = "DEVICE_TYPE_ID")
    private String deviceTypeId;

    @ColumnInfo(name = "DEVICE_TYPE_NAME")
    private String deviceTypeName;

    @ColumnInfo(name = "DEVICE_TYPE_NAME_EN")
    private String deviceTypeNameEn;

    @ColumnInfo(name = "MANUFACTURER_FULL_NAME")
    private String manufacturerFullName;

    @ColumnInfo(name = "MANUFACTURER_FULL_NAME_EN")
    private String manufacturerFullNameEn;

    @ColumnInfo(name = "MANUFACTURER_ID")
    private String manufacturerId;

    @ColumnInfo(name = "MANUFACTURER_NAME")
    private String manufacturerName;

    @ColumnInfo(name = "MANUFACTURER_NAME_EN")
    private String manufacturerNameEn;

    /**
     * DESC is an SQL keyword. Room quotes column names with backticks in the SQL it builds, so the
     * column works there, but any hand-written query must quote it as well.
     */
    @ColumnInfo(name = "DESC")
    private String desc;

    @ColumnInfo(name = "DEVICE_ICON")
    private String deviceIcon;

    /**
     * DEVICE_ICON, DEVICE_ICON1, ICON, ICON_NEW, OFFLINE_ICON and ONLINE_ICON are independent
     * strings; this class chooses none of them.
     */
    @ColumnInfo(name = "DEVICE_ICON1")
    private String deviceIcon1;

    /**
     * Kept as String, so serials are stored and matched as text.
     */
    @ColumnInfo(name = "DEVICE_SN")
    private String deviceSn;

    @ColumnInfo(name = "DEVICE_VERSION_CODE")
    private String deviceVersionCode;

    @ColumnInfo(name = "HELP_DESC")
    private String helpDesc;

    @ColumnInfo(name = "ICON")
    private String icon;

    @ColumnInfo(name = "ICON_NEW")
    private String iconNew;

    @ColumnInfo(name = "OFFLINE_ICON")
    private String offlineIcon;

    @ColumnInfo(name = "ONLINE_ICON")
    private String onlineIcon;

    /**
     * Stored as given; no format or case is normalized here, so lookups must use the same form the
     * writer used.
     */
    @ColumnInfo(name = "MAC")
    private String mac;

    @ColumnInfo(name = "RS_SI")
    private int rsSi;

    /**
     * Primitive int: an absent value is stored as 0, so a stored 0 cannot be told apart from
     * unset.
     */
    @ColumnInfo(name = "STATUS")
    private int status;

    @ColumnInfo(name = "UI_TYPE")
    private String uiType;

    @ColumnInfo(name = "NET_CONFIG_TYPE")
    private String netConfigType;

    @ColumnInfo(name = "CATEGORY")
    private String category;

    /**
     * A single String column; if it holds several ids, splitting and joining them is the caller's
     * job.
     */
    @ColumnInfo(name = "SUB_PROD_IDS")
    private String subProdIds;

    /**
     * Accessors only read and assign. Room maps private fields through these pairs, so removing
     * either half of a pair breaks that column's mapping.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNameEn() {
        return deviceNameEn;
    }

    public void setDeviceNameEn(String deviceNameEn) {
        this.deviceNameEn = deviceNameEn;
    }

    public String getDeviceNameSpreading() {
        return deviceNameSpreading;
    }

    public void setDeviceNameSpreading(String deviceNameSpreading) {
        this.deviceNameSpreading = deviceNameSpreading;
    }

    public String getDeviceNameSpreadingEn() {
        return deviceNameSpreadingEn;
    }

    public void setDeviceNameSpreadingEn(String deviceNameSpreadingEn) {
        this.deviceNameSpreadingEn = deviceNameSpreadingEn;
    }

    public String getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public String getDeviceTypeNameEn() {
        return deviceTypeNameEn;
    }

    public void setDeviceTypeNameEn(String deviceTypeNameEn) {
        this.deviceTypeNameEn = deviceTypeNameEn;
    }

    public String getManufacturerFullName() {
        return manufacturerFullName;
    }

    public void setManufacturerFullName(String manufacturerFullName) {
        this.manufacturerFullName = manufacturerFullName;
    }

    public String getManufacturerFullNameEn() {
        return manufacturerFullNameEn;
    }

    public void setManufacturerFullNameEn(String manufacturerFullNameEn) {
        this.manufacturerFullNameEn = manufacturerFullNameEn;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(String manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getManufacturerNameEn() {
        return manufacturerNameEn;
    }

    public void setManufacturerNameEn(String manufacturerNameEn) {
        this.manufacturerNameEn = manufacturerNameEn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getDeviceIcon1() {
        return deviceIcon1;
    }

    public void setDeviceIcon1(String deviceIcon1) {
        this.deviceIcon1 = deviceIcon1;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceVersionCode() {
        return deviceVersionCode;
    }

    public void setDeviceVersionCode(String deviceVersionCode) {
        this.deviceVersionCode = deviceVersionCode;
    }

    public String getHelpDesc() {
        return helpDesc;
    }

    public void setHelpDesc(String helpDesc) {
        this.helpDesc = helpDesc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconNew() {
        return iconNew;
    }

    public void setIconNew(String iconNew) {
        this.iconNew = iconNew;
    }

    public String getOfflineIcon() {
        return offlineIcon;
    }

    public void setOfflineIcon(String offlineIcon) {
        this.offlineIcon = offlineIcon;
    }

    public String getOnlineIcon() {
        return onlineIcon;
    }

    public void setOnlineIcon(String onlineIcon) {
        this.onlineIcon = onlineIcon;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getRsSi() {
        return rsSi;
    }

    public void setRsSi(int rsSi) {
        this.rsSi = rsSi;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public String getNetConfigType() {
        return netConfigType;
    }

    public void setNetConfigType(String netConfigType) {
        this.netConfigType = netConfigType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubProdIds() {
        return subProdIds;
    }

    public void setSubProdIds(String subProdIds) {
        this.subProdIds = subProdIds;
    }
}
