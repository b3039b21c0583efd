/*
 * Holds the battery levels and charging flags for the left and right sides, the box and an
 * optional single battery, decoded from a nine-element int array and carried between components as
 * a Parcelable. The array constructor keeps each level inside 0..100 and maps anything else to -1.
 * It reads a charging flag as true only for the exact value 1. writeToParcel and the Parcel
 * constructor move every field in one fixed order, so the two must always change together.
 */
package com.huawei.audioappnearby.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.audiodevicekit.utils.LogUtils;

import com.google.gson.annotations.SerializedName;

public class DeviceBatteryInfo implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel through the protected Parcel
     * constructor, and to create typed arrays of a given size.
     */
    public static final Creator<DeviceBatteryInfo> CREATOR = new Creator<DeviceBatteryInfo>() {
        @Override
        public DeviceBatteryInfo createFromParcel(Parcel source) {
            return new DeviceBatteryInfo(source);
        }

        @Override
        public DeviceBatteryInfo[] newArray(int size) {
            return new DeviceBatteryInfo[size];
        }
    };

    /**
     * Every level starts at -1, the same value convertBatteryLevel gives for out-of-range input,
     * so callers cannot tell a level that was never decoded from one that was rejected.
     */
    private int totalBatteryLevel = -1;
    private int leftBatteryLevel = -1;
    private int rightBatteryLevel = -1;
    private int boxBatteryLevel = -1;
    private int extraBatteryLevel = -1;

    private int singleBatteryLevel = -1;

    private boolean isLeftBatteryCharging;
    private boolean isRightBatteryCharging;
    private boolean isBoxBatteryCharging;

    private boolean singleBatteryCharging;
    /**
     * Set only by updateFromArray from index 7; while false, singleBatteryLevel keeps its -1
     * default and singleBatteryCharging stays false.
     */
    private boolean hasSingleBattery;

    /**
     * Gson reads and writes this flag under the JSON key given here instead of the field name; it
     * also travels through the parcel.
     */
    @SerializedName("mIsBatteryUpdate")
    private boolean isBatteryUpdate;

    /**
     * An array that is null or not exactly nine long leaves every field at its default: all levels
     * -1 and all flags false.
     */
    public DeviceBatteryInfo(int[] array) {
        updateFromArray(array);
    }

    /**
     * Takes an Integer, so the int from the array is auto-boxed. Values 0 through 100 pass
     * unchanged; anything else, such as 101 or -1, becomes -1 and is logged.
     */
    private int convertBatteryLevel(Integer batteryLevel) {
        int level;
        if (batteryLevel > 100 || batteryLevel < 0) {
            level = -1;
            LogUtils.e("AudioNearby", "battery level error: %s", String.valueOf(batteryLevel));
        } else {
            level = batteryLevel;
        }
        return level;
    }

    /**
     * Charging flags use equals(1), so a value of 2 or -1 reads as not charging. Indices 1, 3 and
     * 5 hold the left, right and box flags, each following its level at 0, 2 and 4.
     */
    private void updateFromArray(int[] array) {
        // 电量数组长度须为 9
        if (array == null || array.length != 9) {
            return;
        }
        // 电量超出 [0, 100] 时记为 -1
        // 总电量取下标 4
        this.totalBatteryLevel = convertBatteryLevel(array[4]);
        // 左耳电量
        this.leftBatteryLevel = convertBatteryLevel(array[0]);
        // 右耳电量
        this.rightBatteryLevel = convertBatteryLevel(array[2]);
        // 耳机盒电量
        this.boxBatteryLevel = convertBatteryLevel(array[4]);
        // 左耳充电状态
        this.isLeftBatteryCharging = Integer.valueOf(array[1]).equals(1);
        // 右耳充电状态
        this.isRightBatteryCharging = Integer.valueOf(array[3]).equals(1);
        // 充电仓充电状态
        this.isBoxBatteryCharging = Integer.valueOf(array[5]).equals(1);
        // 下标 7 为 -1 时表示没有单独电池电量
        int singlePower = array[7];
        // Any value other than -1 marks a single battery as present, even one that then fails the
        // range check. For example, 150 gives hasSingleBattery true with singleBatteryLevel -1.
        if (singlePower != -1) {
            hasSingleBattery = true;
            this.singleBatteryLevel = convertBatteryLevel(singlePower);
            this.singleBatteryCharging = Integer.valueOf(array[8]).equals(1);
        } else {
            hasSingleBattery = false;
        }
    }

    public int getBoxBatteryLevel() {
        return boxBatteryLevel;
    }

    public int getLeftBatteryLevel() {
        return leftBatteryLevel;
    }

    public int getRightBatteryLevel() {
        return rightBatteryLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSingleBatteryLevel() {
        return singleBatteryLevel;
    }

    public boolean isBoxBatteryCharging() {
        return isBoxBatteryCharging;
    }

    public boolean isLeftBatteryCharging() {
        return isLeftBatteryCharging;
    }

    public boolean isRightBatteryCharging() {
        return isRightBatteryCharging;
    }

    public boolean isSingleBatteryCharging() {
        return singleBatteryCharging;
    }

    public boolean hasSingleBattery() {
        return hasSingleBattery;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DeviceBatteryInfo{");
        sb.append("totalBatteryLevel=").append(totalBatteryLevel);
        sb.append(", leftBatteryLevel=").append(leftBatteryLevel);
        sb.append(", rightBatteryLevel=").append(rightBatteryLevel);
        sb.append(", boxBatteryLevel=").append(boxBatteryLevel);
        sb.append(", singleBatteryLevel=").append(singleBatteryLevel);
        sb.append(", isLeftBatteryCharging=").append(isLeftBatteryCharging);
        sb.append(", isRightBatteryCharging=").append(isRightBatteryCharging);
        sb.append(", isBoxBatteryCharging=").append(isBoxBatteryCharging);
        sb.append(", isSingleBatteryCharging=").append(singleBatteryCharging);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Booleans are written as single bytes, 1 or 0. The Parcel constructor reads the fields back
     * in exactly this order, so a new field must take the same slot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalBatteryLevel);
        dest.writeInt(this.leftBatteryLevel);
        dest.writeInt(this.rightBatteryLevel);
        dest.writeInt(this.boxBatteryLevel);
        dest.writeInt(this.extraBatteryLevel);
        dest.writeByte(this.isLeftBatteryCharging ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRightBatteryCharging ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBoxBatteryCharging ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBatteryUpdate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.singleBatteryLevel);
        dest.writeByte(this.singleBatteryCharging ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasSingleBattery ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field; any non-zero byte is read as true.
     */
    protected DeviceBatteryInfo(Parcel in) {
        this.totalBatteryLevel = in.readInt();
        this.leftBatteryLevel = in.readInt();
        this.rightBatteryLevel = in.readInt();
        this.boxBatteryLevel = in.readInt();
        this.extraBatteryLevel = in.readInt();
        this.isLeftBatteryCharging = in.readByte() != 0;
        this.isRightBatteryCharging = in.readByte() != 0;
        this.isBoxBatteryCharging = in.readByte() != 0;
        this.isBatteryUpdate = in.readByte() != 0;
        this.singleBatteryLevel = in.readInt();
        this.singleBatteryCharging = in.readByte() != 0;
        this.hasSingleBattery = in.readByte() != 0;
    }
}
