/*
 * Holds the display data for one updatable item, either an app or firmware, along with its upgrade
 * info and check result. Two beans are equal when their versionName matches, and hashCode uses the
 * same field. compareTo orders beans by where their dependencyType sits in a fixed array: firmware
 * first, then other apps, then the current app. getFailedSortIndex gives the position in a second
 * array where firmware comes last.
 */
package com.huawei.audiodevicekit.lib.versioncheck.bean;

import android.text.TextUtils;

import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.util.Objects;

/**
 * Help adapter show data.
 *
 */
public class VersionCheckBean implements Comparable<VersionCheckBean> {

    private String iconPath;
    private String versionName;
    private String versionSize;
    private String newVersion;
    private String currentVersion;
    private String versionDetail;
    private String packageName;
    private DependencyType dependencyType;
    private boolean isNewVersion;
    private VersionCheckResult.Components component;
    private boolean isItemCanClick;
    private String upgradeProgressTxt;
    private String mac;
    private ApkUpgradeInfo apkUpgradeInfo;
    private VersionCheckEntity versionCheckResult;

    /**
     * Order used by compareTo: FIRMWARE_TYPE gets index 0, OTHER_APP_TYPE 1 and CURRENT_APP_TYPE
     * 2.
     */
    private DependencyType[] sortNewArr = new DependencyType[] {DependencyType.FIRMWARE_TYPE,
            DependencyType.OTHER_APP_TYPE, DependencyType.CURRENT_APP_TYPE};

    /**
     * Order read by getFailedSortIndex: OTHER_APP_TYPE gets index 0, CURRENT_APP_TYPE 1 and
     * FIRMWARE_TYPE 2.
     */
    private DependencyType[] sortFailedArr = new DependencyType[] {DependencyType.OTHER_APP_TYPE,
            DependencyType.CURRENT_APP_TYPE, DependencyType.FIRMWARE_TYPE};

    private int getSortIndex(DependencyType dependencyType) {
        return getSortIndex(dependencyType, sortNewArr);
    }

    /**
     * Linear search that matches by getValue(). Null entries are skipped. A null dependencyType,
     * or a type not in the array, returns 0, so it ranks the same as the array's first entry.
     */
    private int getSortIndex(DependencyType dependencyType,
                             DependencyType[] sortNewArr) {
        for (int i = 0; i < sortNewArr.length; i++) {
            if (dependencyType == null || sortNewArr[i] == null) {
                continue;
            }
            if (dependencyType.getValue() == sortNewArr[i].getValue()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof VersionCheckBean)) {
            return false;
        }
        VersionCheckBean versionCheckBean = (VersionCheckBean) obj;
        // Equality depends only on versionName. TextUtils.equals treats two null names as equal,
        // so beans that differ in every other field still compare equal.
        return TextUtils.equals(versionName, versionCheckBean.versionName);
    }

    public ApkUpgradeInfo getApkUpgradeInfo() {
        return apkUpgradeInfo;
    }

    public VersionCheckResult.Components getComponent() {
        return component;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public DependencyType getDependencyType() {
        return dependencyType;
    }

    /**
     * Gives the position in sortFailedArr. For example, FIRMWARE_TYPE returns 2 here but 0 in
     * compareTo's order.
     */
    public int getFailedSortIndex() {
        return getSortIndex(dependencyType, sortFailedArr);
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getMac() {
        return mac;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUpgradeProgressTxt() {
        return upgradeProgressTxt;
    }

    public VersionCheckEntity getVersionCheckResult() {
        return versionCheckResult;
    }

    public String getVersionDetail() {
        return versionDetail;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionSize() {
        return versionSize;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only versionName. A null name hashes to 0.
        return Objects.hashCode(versionName);
    }

    public boolean isItemCanClick() {
        return isItemCanClick;
    }

    public boolean isNewVersion() {
        return isNewVersion;
    }

    /**
     * Overload of setNewVersion(String). This one sets the isNewVersion flag, while the String
     * version sets the newVersion text.
     */
    public void setNewVersion(boolean isNewVersion) {
        this.isNewVersion = isNewVersion;
    }

    public void setApkUpgradeInfo(ApkUpgradeInfo apkUpgradeInfo) {
        this.apkUpgradeInfo = apkUpgradeInfo;
    }

    public void setComponent(VersionCheckResult.Components component) {
        this.component = component;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDependencyType(DependencyType dependencyType) {
        this.dependencyType = dependencyType;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setItemCanClick(boolean itemCanClick) {
        isItemCanClick = itemCanClick;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUpgradeProgressTxt(String upgradeProgressTxt) {
        this.upgradeProgressTxt = upgradeProgressTxt;
    }

    public void setVersionCheckResult(VersionCheckEntity versionCheckResult) {
        this.versionCheckResult = versionCheckResult;
    }

    public void setVersionDetail(String versionDetail) {
        // Prefixes the text with the platform line separator so the detail starts on a new line. A
        // null argument is stored as the separator followed by "null".
        this.versionDetail = System.lineSeparator() + versionDetail;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    @Override
    public String toString() {
        return "VersionCheckBean{"
                + "iconPath='" + iconPath + '\''
                + ", versionName='" + versionName + '\''
                + ", versionSize='" + versionSize + '\''
                + ", newVersion='" + newVersion + '\''
                + ", currentVersion='" + currentVersion + '\''
                + ", versionDetail='" + versionDetail + '\''
                + ", packageName='" + packageName + '\''
                + ", dependencyType=" + dependencyType
                + ", isNewVersion=" + isNewVersion
                + ", component=" + component
                + ", isItemCanClick=" + isItemCanClick
                + ", upgradeState='" + upgradeProgressTxt + '\''
                + ", mac='" + BluetoothUtils.convertMac(mac) + '\''
                + ", apkUpgradeInfo='" + apkUpgradeInfo + '\''
                + ", versionCheckResult='" + versionCheckResult + '\''
                + '}';
    }

    @Override
    public int compareTo(VersionCheckBean another) {
        // Subtracts the two indexes from sortNewArr. For example, FIRMWARE_TYPE (0) against
        // CURRENT_APP_TYPE (2) gives -2, so firmware sorts first. A null type counts as 0 and ties
        // with firmware. another must not be null.
        int dependencyTypeSort = getSortIndex(dependencyType);
        int myDependencyTypeValue = another.getSortIndex(another.getDependencyType());
        return dependencyTypeSort - myDependencyTypeValue;
    }
}
