/*
 * Decodes a battery TLV byte array into a BatteryPercent and then may append a merged entry.
 * ByteArrayUtils.parseTlv calls onField once per field; the type byte picks the setter, a field
 * whose length does not fit its type is skipped, and unknown types are only logged.
 * simplifyBatteryDisplay then adds a fourth, merged value to arrayBattery and chargingState when
 * its conditions hold.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;

import datasend.EndCallbackAdapter;

/**
 * Battery Bytes Result parser.
 */

public class BatteryResultParser {

    /**
     * Battery bytes parse.
     *
     * @param bytes data bytes
     * @return battery percent in BatteryPercent
     */
    public static BatteryPercent parse(byte[] bytes) {
        // One-element array so the anonymous callback can reach the result through a final local.
        final BatteryPercent[] batteryPercent = new BatteryPercent[1];
        batteryPercent[0] = new BatteryPercent();
        ByteArrayUtils.parseTlv(bytes, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] payload) {
                switch (type) {
                    case 0x01: // parse min battery
                        if (length == 1) {
                            // Masking turns the signed byte into 0 to 255, e.g. byte -56 becomes
                            // 200.
                            int minBattery = payload[0] & 0xFF;
                            batteryPercent[0].setMinBattery(minBattery);
                        }
                        break;
                    case 0x02: // array battery
                        if (length > 0) {
                            int[] arrayBattery = toIntArray(length, payload);
                            batteryPercent[0].setArrayBattery(arrayBattery);
                        }
                        break;
                    case 0x03: // charging state
                        if (length > 0) {
                            int[] chargingState = toIntArray(length, payload);
                            batteryPercent[0].setChargingState(chargingState);
                        }
                        break;
                    case 0x05: // two earbuds battery display
                        // Exactly two bytes are required; otherwise twsBattery stays {-1, -1} and
                        // simplifyBatteryDisplay returns at its first check.
                        if (length == 2) {
                            int[] twsBattery = toIntArray(length, payload);
                            batteryPercent[0].setTwsBattery(twsBattery);
                        }
                        break;
                    default:
                        LogUtils.d("BatteryResult", "type = " + type);
                }
            }

            // Copies the first length payload bytes as unsigned values; payload must hold at least
            // length bytes.
            private int[] toIntArray(int length, byte[] payload) {
                if (length < 0 || length >= Integer.MAX_VALUE) {
                    return new int[0];
                }
                int[] integer = new int[length];
                for (int i = 0; i < length; i++) {
                    integer[i] = payload[i] & 0xFF;
                }
                return integer;
            }
        });
        // Runs even when no field was parsed; the defaults make it return early.
        simplifyBatteryDisplay(batteryPercent[0]);
        return batteryPercent[0];
    }

    /**
     * simplify battery display in tws state
     *
     * @param batteryPercent Battery percent in BatteryPercent
     */
    public static void simplifyBatteryDisplay(BatteryPercent batteryPercent) {
        // Merging needs both tws values reported and equal, plus a three-entry arrayBattery whose
        // first two entries are nonzero and at most 15 apart, and a reported chargingState.
        if (batteryPercent.getTwsBattery()[0] == -1 || batteryPercent.getTwsBattery()[1] == -1
            || (batteryPercent.getTwsBattery()[0] != batteryPercent.getTwsBattery()[1])) {
            // One earbud unreported or the two values differ.
            LogUtils.d("BatteryResult", "simplifiedBatteryDisplay wear in diff state");
            return;
        }

        int[] rightLeftBattery = batteryPercent.getArrayBattery();
        // Only a three-entry arrayBattery is merged; a null array or any other length leaves the
        // object unchanged.
        if (rightLeftBattery == null || rightLeftBattery.length != 3) { // 非tws状态
            LogUtils.d("BatteryResult", "simplifiedBatteryDisplay not tws");
            return;
        }

        if (rightLeftBattery[0] == 0 || rightLeftBattery[1] == 0) {
            LogUtils.d("BatteryResult", "simplifiedBatteryDisplay empty battery");
            return;
        }

        int batteryGap = Math.abs(rightLeftBattery[0] - rightLeftBattery[1]); // 左右耳电量差值
        if (batteryGap > 15) { // 差值大于阈值不简化显示
            return;
        }
        if (batteryPercent.getChargingState() == null) {
            LogUtils.d("BatteryResult", "simplifiedBatteryDisplay no charging state");
            return;
        }
        // Example: arrayBattery {80, 70, 50} and chargingState {0, 1, 0} give a gap of 10, so
        // arrayBattery becomes {80, 70, 50, 70} and chargingState {0, 1, 0, 1}.
        int[] arrayBattery = Arrays.copyOf(rightLeftBattery, rightLeftBattery.length + 1);
        // copyOf always yields four entries, padding a shorter chargingState with zeros or cutting
        // a longer one.
        int[] chargingState = Arrays.copyOf(batteryPercent.getChargingState(), rightLeftBattery.length + 1);

        // The fourth entry is the lower of the first two values; on a tie it takes the first.
        arrayBattery[3] = rightLeftBattery[0] > rightLeftBattery[1] ? rightLeftBattery[1] : rightLeftBattery[0];
        // Takes the charging state from the same index as the lower value, so a tie uses index 0
        // in both arrays.
        chargingState[3] = chargingState[rightLeftBattery[0] > rightLeftBattery[1] ? 1 : 0];

        batteryPercent.setArrayBattery(arrayBattery);
        batteryPercent.setChargingState(chargingState);
    }
}
