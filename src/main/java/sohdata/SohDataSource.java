package sohdata;

import com.huawei.audiodevicekit.brabevia.constant.Command;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.soh.bean.SohDeviceData;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.MbbCommand;

import java.nio.charset.StandardCharsets;

/**
 * Source of the battery records (charge cycles and battery serial numbers of both sides) that the
 * state-of-health calculation reads.
 */
public final class SohDataSource {
    private static final String TAG = "SohDataSource";

    /**
     * Answer to queryDeviceData.
     */
    public interface SohDataListener {
        void onDataReceived(SohDeviceData value);
    }

    private SohDataSource() {
    }

    /**
     * Queries the battery records of a device (COMMAND_ID_GET_BATTERY_RECORD of the device
     * management service). A failed query answers the record with nothing read (cycles -1, serial
     * numbers empty), which the calculation reports as an invalid result.
     *
     * @param productId product id (or address) of the device
     * @param listener  receives the record; nothing is sent when it is null
     */
    public static void queryDeviceData(String productId, SohDataListener listener) {
        if (listener == null) {
            return;
        }
        byte[] query = {Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_GET_BATTERY_RECORD};
        MbbCommand.getInstance().sendCommand(productId, query, new IResultListener() {
            @Override
            public void onSuccess(byte[] result) {
                listener.onDataReceived(parse(result));
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "queryDeviceData failed: %s", errorCode);
                listener.onDataReceived(new SohDeviceData());
            }
        });
    }

    /**
     * The record: charge cycles in types 1 (left) and 2 (right), two bytes each; battery serial
     * numbers in types 3 (left) and 4 (right).
     */
    private static SohDeviceData parse(byte[] data) {
        SohDeviceData record = new SohDeviceData();
        ByteArrayUtils.parseTlv(data, 2, (type, length, value) -> {
            switch (type) {
                case 0x01:
                case 0x02:
                    if (length == 2) {
                        int cycles = ByteArrayUtils.twoBytesToInt(value[0], value[1]);
                        if (type == 0x01) {
                            record.setLCyc(cycles);
                        } else {
                            record.setRCyc(cycles);
                        }
                    }
                    break;
                case 0x03:
                    record.setLBsn(new String(value, StandardCharsets.US_ASCII));
                    break;
                case 0x04:
                    record.setRBsn(new String(value, StandardCharsets.US_ASCII));
                    break;
                default:
                    break;
            }
        });
        return record;
    }
}
