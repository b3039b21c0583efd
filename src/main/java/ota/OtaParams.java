/*
 * Serializable holder for OTA transfer settings: an app wait timeout, a device restart timeout, a
 * unit size, an interval, an int ack flag and a boolean offset flag. Only the ack flag, unit size
 * and offset flag have getters. The other three are written by setters and are read only by
 * toString.
 */
package ota;

import java.io.Serializable;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BaseMbbEntity;

/**
 * OTA参数实体类
 */
public class OtaParams extends BaseMbbEntity implements Serializable {
    private int appWaitTimeout;
    private int deviceRestartTimeout;
    private int otaUnitSize;
    private int interval;
    /**
     * Kept as an int rather than a boolean; getAckEnable returns the raw value.
     */
    private int ackEnable;

    private boolean isOffsetEnable;

    public int getAckEnable() {
        return ackEnable;
    }

    public int getOtaUnitSize() {
        return otaUnitSize;
    }

    public boolean isOffsetEnable() {
        return isOffsetEnable;
    }

    public void setAckEnable(int ackEnable) {
        this.ackEnable = ackEnable;
    }

    public void setAppWaitTimeout(int appWaitTimeout) {
        this.appWaitTimeout = appWaitTimeout;
    }

    public void setDeviceRestartTimeout(int deviceRestartTimeout) {
        this.deviceRestartTimeout = deviceRestartTimeout;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 设置OTA偏移是否使能
     *
     * @param isOffsetEnable 是否使能
     */
    public void setOffsetEnable(boolean isOffsetEnable) {
        this.isOffsetEnable = isOffsetEnable;
    }

    /**
     * The parameter is named for package size, but the value is stored as otaUnitSize and read
     * back by getOtaUnitSize.
     */
    public void setOtaUnitSize(int otaPackageSize) {
        this.otaUnitSize = otaPackageSize;
    }

    @Override
    public String toString() {
        // Lists all six fields but leaves out super.toString().
        return "OTAParams{" +
                "appWaitTimeout=" + appWaitTimeout +
                ", deviceRestartTimeout=" + deviceRestartTimeout +
                ", otaUnitSize=" + otaUnitSize +
                ", interval=" + interval +
                ", ackEnable=" + ackEnable +
                ", isOffsetEnable=" + isOffsetEnable +
                '}';
    }
}
