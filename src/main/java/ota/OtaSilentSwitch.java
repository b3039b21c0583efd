/*
 * Holds the silent OTA auto-upgrade flag and the result of a set call, on top of ErrorCodeModel.
 * The class is final, so it cannot be subclassed.
 */
package ota;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;

public final class OtaSilentSwitch extends ErrorCodeModel {
    private int otaAutoUpgradeFlag;
    private int result;

    public int getOtaAutoUpgradeFlag() {
        return otaAutoUpgradeFlag;
    }

    /**
     * 是否消音升级开启
     *
     * @return true:消音升级开启 false:消音升级关闭
     */
    public boolean isOtaAutoUpgradeEnabled() {
        // Only a flag of 1 means enabled; 0 or any other value gives false.
        return getOtaAutoUpgradeFlag() == 1;
    }

    public void setOtaAutoUpgradeFlag(int otaAutoUpgradeFlag) {
        this.otaAutoUpgradeFlag = otaAutoUpgradeFlag;
    }

    /**
     * result has no getter, so it can be read only through toString.
     */
    public void setResult(int setResult) {
        this.result = setResult;
    }

    @Override
    public String toString() {
        // The ErrorCodeModel text follows the closing brace of this object's own fields.
        return "OtaSilentSwitch{" +
                "otaAutoUpgradeFlag=" + otaAutoUpgradeFlag +
                ", setResult=" + result +
                "}" + super.toString();
    }
}
