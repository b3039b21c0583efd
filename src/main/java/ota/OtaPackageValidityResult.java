/*
 * Result of an OTA package check, holding a validity code and a device restart time on top of the
 * inherited file type.
 */
package ota;

public class OtaPackageValidityResult extends OtaEntityBase {
    private int packageValidity;
    private int deviceRestartTime;

    public int getDeviceRestartTime() {
        return deviceRestartTime;
    }

    /**
     * 获取升级包是否有效
     *
     * @return 升级包是否有效
     */
    public int getPackageValidity() {
        return packageValidity;
    }

    /**
     * 判断升级包是否有效
     *
     * @return 升级包是否有效
     */
    public boolean isValid() {
        // Only a code of 1 counts as valid; any other value, including the default 0 before
        // setPackageValidity, gives false.
        return getPackageValidity() == 1;
    }

    public void setDeviceRestartTime(int deviceRestartTime) {
        this.deviceRestartTime = deviceRestartTime;
    }

    public void setPackageValidity(int packageValidity) {
        this.packageValidity = packageValidity;
    }

    @Override
    public String toString() {
        return super.toString() + "OTAPackageValidityResult{" +
                "packageValidity=" + packageValidity +
                ", deviceRestartTime=" + deviceRestartTime +
                '}';
    }
}
