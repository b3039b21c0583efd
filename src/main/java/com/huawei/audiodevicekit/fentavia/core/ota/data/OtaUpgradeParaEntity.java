/*
 * Carries the parameters of one firmware upgrade (device mac, product id, target version name and
 * id, base URL, firmware path and four flags) and lets Android pass it between components as a
 * Parcelable. A value is built with the no-argument constructor and setters, or rebuilt from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor must handle the fields in the
 * same order and with the same types, because a Parcel stores values by position only. productId
 * has a getter and setter, and every other field does too.
 */
package com.huawei.audiodevicekit.fentavia.core.ota.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OtaUpgrade参数实体类
 *
 */
public class OtaUpgradeParaEntity implements Parcelable {
    private String mac;
    private String productId;
    private boolean isNewVersion;
    private String versionName;
    private long versionId;
    private String baseUrl;
    private boolean isNowUpgrade;
    private boolean isSelected;
    /**
     * When true, the OTA page is meant to close once the upgrade finishes; it matches the
     * isFinishOnUpgraded argument of OtaService.startOtaUpgradePage.
     */
    private boolean isFinishOtaPageOnUpgraded;
    private String firmwarePath;

    /**
     * 获取基础路径
     *
     * @return base url
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 获取升级完成后是否关闭OTA页面
     *
     * @return is finish ota page on upgraded
     */
    public boolean isFinishOtaPageOnUpgraded() {
        return isFinishOtaPageOnUpgraded;
    }

    /**
     * 获取是否有新版本
     *
     * @return is new version
     */
    public boolean isNewVersion() {
        return isNewVersion;
    }

    /**
     * 获取是否是立即升级
     *
     * @return boolean
     */
    public boolean isNowUpgrade() {
        return isNowUpgrade;
    }

    /**
     * 是否选中
     *
     * @return boolean
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * 设置基础路径
     *
     * @param baseUrl base url
     */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 设置升级完成后是否关闭OTA页面
     *
     * @param isFinishOtaPageOnUpgraded is finish ota page on upgraded
     */
    public void setFinishOtaPageOnUpgraded(boolean isFinishOtaPageOnUpgraded) {
        this.isFinishOtaPageOnUpgraded = isFinishOtaPageOnUpgraded;
    }

    /**
     * 设置是否有新版本
     *
     * @param newVersion the is new version
     */
    public void setNewVersion(boolean newVersion) {
        isNewVersion = newVersion;
    }

    /**
     * 设置是否是立即升级
     *
     * @param nowUpgrade is now upgrade
     */
    public void setNowUpgrade(boolean nowUpgrade) {
        this.isNowUpgrade = nowUpgrade;
    }

    /**
     * 设置是否选中
     *
     * @param selected boolean
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 获取耳机mac地址
     *
     * @return mac mac
     */
    public String getMac() {
        return mac;
    }

    /**
     * 设置耳机mac地址
     *
     * @param mac mac地址
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * 获取productId
     *
     * @return productId productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 获取版本ID
     *
     * @return versionId long
     */
    public long getVersionId() {
        return versionId;
    }

    /**
     * 设置版本ID
     *
     * @param versionId long
     */
    public void setVersionId(long versionId) {
        this.versionId = versionId;
    }

    /**
     * 获取版本名称
     *
     * @return versionName string
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * 设置版本名称
     *
     * @param versionName string
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * 设置productId
     *
     * @param productId productId
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Returning 0 declares that the written content holds no file descriptors or other special
     * objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getFirmwarePath() {
        return firmwarePath;
    }

    public void setFirmwarePath(String firmwarePath) {
        this.firmwarePath = firmwarePath;
    }

    /**
     * Prints all ten fields in declaration order; unset strings appear as null and the flags as
     * true or false.
     */
    @Override
    public String toString() {
        return "OtaUpgradePara{" +
                "mac='" + mac + '\'' +
                ", productId='" + productId + '\'' +
                ", isNewVersion=" + isNewVersion +
                ", versionName='" + versionName + '\'' +
                ", versionId=" + versionId +
                ", baseUrl='" + baseUrl + '\'' +
                ", isNowUpgrade=" + isNowUpgrade +
                ", isSelected=" + isSelected +
                ", isFinishOtaPageOnUpgraded=" + isFinishOtaPageOnUpgraded +
                ", firmwarePath=" + firmwarePath + '}';
    }

    /**
     * Writes, in order: mac, productId, isNewVersion, versionName, versionId, baseUrl,
     * isNowUpgrade, isSelected, isFinishOtaPageOnUpgraded, firmwarePath. Adding or moving a field
     * here needs the same change in the Parcel constructor, or every later value is read from the
     * wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mac);
        dest.writeString(this.productId);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.isNewVersion ? (byte)1 : (byte)0);
        dest.writeString(this.versionName);
        dest.writeLong(this.versionId);
        dest.writeString(this.baseUrl);
        dest.writeByte(this.isNowUpgrade ? (byte)1 : (byte)0);
        dest.writeByte(this.isSelected ? (byte)1 : (byte)0);
        dest.writeByte(this.isFinishOtaPageOnUpgraded ? (byte)1 : (byte)0);
        dest.writeString(this.firmwarePath);
    }

    /**
     * Leaves the strings null, versionId 0 and every flag false until the setters run.
     */
    public OtaUpgradeParaEntity() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. For example, versionId is the fifth
     * value read and the only long, right after versionName.
     */
    protected OtaUpgradeParaEntity(Parcel in) {
        this.mac = in.readString();
        this.productId = in.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        this.isNewVersion = in.readByte() != 0;
        this.versionName = in.readString();
        this.versionId = in.readLong();
        this.baseUrl = in.readString();
        this.isNowUpgrade = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.isFinishOtaPageOnUpgraded = in.readByte() != 0;
        this.firmwarePath = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding the object, so
     * the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<OtaUpgradeParaEntity> CREATOR = new Parcelable.Creator<OtaUpgradeParaEntity>() {
        @Override
        public OtaUpgradeParaEntity createFromParcel(Parcel source) {
            return new OtaUpgradeParaEntity(source);
        }

        @Override
        public OtaUpgradeParaEntity[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new OtaUpgradeParaEntity[size];
        }
    };
}
