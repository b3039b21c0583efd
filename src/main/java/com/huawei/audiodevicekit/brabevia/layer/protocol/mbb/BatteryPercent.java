/*
 * Serializable holder for battery readings that BatteryResultParser.parse fills from TLV fields
 * and simplifyBatteryDisplay may extend; arrays are stored and returned by reference, so a caller
 * editing a returned array edits this object.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 电池电量
 *
 */
public class BatteryPercent implements Serializable {
    private static final long serialVersionUID = 7536482295622776147L;
    /**
     * -1 until a one-byte minimum-battery field is parsed.
     */
    private int minBattery = -1; // 最低电量
    /**
     * Two entries, both -1 until a two-byte field replaces the array; simplifyBatteryDisplay needs
     * both set and equal.
     */
    private int[] twsBattery = {-1, -1};
    /**
     * Null until parsed; may grow from three to four entries after simplifyBatteryDisplay.
     */
    private int[] arrayBattery; // 电量表
    private long timestamp; // 时间戳
    /**
     * Null until parsed; kept index-aligned with arrayBattery when a merged entry is appended.
     */
    private int[] chargingState; // 充电状态

    public int[] getArrayBattery() {
        return arrayBattery;
    }

    public int[] getChargingState() {
        return chargingState;
    }

    public int[] getTwsBattery() {
        return twsBattery;
    }

    public int getMinBattery() {
        return minBattery;
    }

    public void setArrayBattery(int[] mBattery) {
        arrayBattery = mBattery;
    }

    public void setChargingState(int[] mChargingState) {
        chargingState = mChargingState;
    }

    public void setTwsBattery(int[] mTwsBattery) {
        twsBattery = mTwsBattery;
    }

    public void setMinBattery(int mMinBattery) {
        minBattery = mMinBattery;
    }

    /**
     * twsBattery is not included in this text.
     */
    @Override
    public String toString() {
        return "BatteryPercent{"
                + "minBattery=" + minBattery
                + ", arrayBattery=" + Arrays.toString(arrayBattery)
                + ", timestamp=" + timestamp
                + ", chargingState=" + Arrays.toString(chargingState)
                + '}';
    }
}
