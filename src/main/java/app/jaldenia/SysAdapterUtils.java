/*
 * Returns the device's own Bluetooth address, keeping the last value read from the default adapter
 * in a static field.
 */
package app.jaldenia;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

public class SysAdapterUtils {
    private static final String TAG = "JaldeNia_SysAdapterUtils";

    private static String cachedBtMac = null;

    @SuppressLint("HardwareIds")
    public static String getBtMac() {
        // The cached value is reused only when checkMac accepts it; otherwise the adapter is
        // queried again.
        if (BluetoothUtils.checkMac(cachedBtMac)) {
            return cachedBtMac;
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String address = "";
        if (adapter != null) {
            address = adapter.getAddress();
        } else {
            LogUtils.e(TAG, "bluetooth mac is null");
        }

        // The address is logged through convertMac rather than as read.
        LogUtils.i(TAG, "getBtMacFromSelf: %s", BluetoothUtils.convertMac(address));
        cachedBtMac = address;
        return address;
    }
}
