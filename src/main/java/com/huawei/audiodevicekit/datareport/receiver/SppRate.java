/*
 * Records, with a timestamp, how much data the headset has waiting for big data and for the common
 * logs of the left, right and box sides. Each size starts at -1 so a reader can tell an unsent
 * value from a real zero.
 */
package com.huawei.audiodevicekit.datareport.receiver;

import androidx.annotation.NonNull;

/**
 * Amount of data the headset has waiting per business; -1 when the headset did not send it.
 */
public class SppRate {
    /**
     * The timestamp has no sentinel and stays 0 until it is set.
     */
    private long timestamp;
    /**
     * A reader must treat -1 as "not reported", not as an amount. For example, with only
     * bigDataSize set to 120, the three log sizes still read -1.
     */
    private long bigDataSize = -1L;
    private long leftCommonLogSize = -1L;
    private long rightCommonLogSize = -1L;
    private long boxCommonLogSize = -1L;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getBigDataSize() {
        return bigDataSize;
    }

    public void setBigDataSize(long bigDataSize) {
        this.bigDataSize = bigDataSize;
    }

    public long getLeftCommonLogSize() {
        return leftCommonLogSize;
    }

    public void setLeftCommonLogSize(long leftCommonLogSize) {
        this.leftCommonLogSize = leftCommonLogSize;
    }

    public long getRightCommonLogSize() {
        return rightCommonLogSize;
    }

    public void setRightCommonLogSize(long rightCommonLogSize) {
        this.rightCommonLogSize = rightCommonLogSize;
    }

    public long getBoxCommonLogSize() {
        return boxCommonLogSize;
    }

    public void setBoxCommonLogSize(long boxCommonLogSize) {
        this.boxCommonLogSize = boxCommonLogSize;
    }

    @NonNull
    @Override
    public String toString() {
        // The output for a fresh object is SppRate{timestamp=0, bigDataSize=-1,
        // leftCommonLogSize=-1, rightCommonLogSize=-1, boxCommonLogSize=-1}.
        return "SppRate{timestamp=" + timestamp + ", bigDataSize=" + bigDataSize + ", leftCommonLogSize="
                + leftCommonLogSize + ", rightCommonLogSize=" + rightCommonLogSize + ", boxCommonLogSize="
                + boxCommonLogSize + '}';
    }
}
