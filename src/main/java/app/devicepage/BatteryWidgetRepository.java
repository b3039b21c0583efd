/*
 * Delivers battery percentages to a BatteryCallback on the UI thread from two sources: a one-off
 * query in fetchBattery, and pushed notifications after startBatteryListener. The notification
 * listener is registered under the given mac and TAG, so stopBatteryListener must be called with
 * the same mac to remove it.
 */
package app.devicepage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;
import com.huawei.audiodevicekit.utils.ThreadUtils;

public class BatteryWidgetRepository implements BatteryWidgetContract {
    private static final String TAG = "BatteryWidgetRepository";

    private final BatteryCallback callback;

    public BatteryWidgetRepository(@NonNull BatteryCallback callback) {
        this.callback = callback;
    }

    private void dispatchBattery(BatteryPercent battery) {
        callback.onBatteryReceived(battery);
    }

    private void onBatteryNotify(String mac, ReceiveDataEvent event) {
        // The mac captured at registration filters out events from other devices.
        if (!TextUtils.equals(mac, event.getSourceAddress())) {
            return;
        }
        // Only group 0x01, code 0x27 events are treated as battery reports and parsed.
        if (event.getGroup() == 0x01 && event.getCode() == 0x27) {
            BatteryPercent battery = ProtocolCommands.parseDeviceInfoResult(event.getAppData());
            LogUtils.i(TAG, "onNotify batteryPercent = %s", battery.toString());
            // Parsing and logging run on the notifying thread; only the callback is posted to the
            // UI thread.
            ThreadUtils.runOnUiThread(() -> dispatchBattery(battery));
        }
    }

    @Override
    public void stopBatteryListener(String mac) {
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(mac, TAG);
    }

    @Override
    public void startBatteryListener(String mac) {
        BluetoothDeviceManager.getInstance().registerNotifyListener(mac, TAG, event -> onBatteryNotify(mac, event));
    }

    @Override
    public void fetchBattery(String mac) {
        MbbCommand.getInstance().queryDeviceAncInfo(mac, new IRspListener<BatteryPercent>() {
            @Override
            public void onSuccess(BatteryPercent batteryPercent) {
                LogUtils.i(TAG, "get battery success:%s", batteryPercent.toString());
                ThreadUtils.runOnUiThread(() -> callback.onBatteryReceived(batteryPercent));
            }

            @Override
            public void onFailed(int i) {
                // A failed query is only logged, and the callback is not invoked.
                LogUtils.e(TAG, "getBattery onFailed");
            }
        });
    }
}
