package z3;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import datasend.EndCallbackAdapter;

import g4.BatteryStatus;

/**
 * Parses device reports for the keep-alive notification.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /**
     * Reads the progress (TLV 0x01, one unsigned byte) of an upgrade report; the progress stays -1
     * when the report has none.
     */
    public static BatteryStatus parseBatteryStatus(byte[] data) {
        BatteryStatus status = new BatteryStatus();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == 0x01 && length == 1) {
                    status.setProgress(value[0] & 0xFF);
                }
            }
        });
        return status;
    }
}
