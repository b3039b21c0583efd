/*
 * Carries a battery threshold and a battery status on top of BaseMbbEntity, each with a plain
 * getter and setter.
 */
package ota;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BaseMbbEntity;

public class OtaCheckResult extends BaseMbbEntity {
    private int batteryThreshold;
    private int batteryStatus;

    public int getBatteryThreshold() {
        return batteryThreshold;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryThreshold(int batteryThreshold) {
        this.batteryThreshold = batteryThreshold;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    @Override
    public String toString() {
        // Starts with the base entity's text and appends only batteryThreshold; batteryStatus does
        // not appear in the output.
        return super.toString() + "OTACheckResult{" +
                "batteryThreshold=" + batteryThreshold +
                '}';
    }
}
