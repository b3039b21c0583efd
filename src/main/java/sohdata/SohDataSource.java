package sohdata;

import com.huawei.audiodevicekit.soh.bean.SohDeviceData;
import com.huawei.audiodevicekit.utils.LogUtils;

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
     * Queries the battery records of a device. The code has no device command that reads them, so
     * the answer is the record with nothing read (cycles -1, serial numbers empty), which the
     * calculation reports as an invalid result.
     *
     * @param productId product id (or address) of the device
     * @param listener  receives the record; nothing is sent when it is null
     */
    public static void queryDeviceData(String productId, SohDataListener listener) {
        if (listener == null) {
            return;
        }
        LogUtils.i(TAG, "queryDeviceData: no battery record command, nothing read");
        listener.onDataReceived(new SohDeviceData());
    }
}
