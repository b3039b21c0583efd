/*
 * Unpairs an entry from a device's paired list and reports completion through DeviceNameCallback.
 * setDeviceName stores the target and sends the unpair command. A matching single-device-setting
 * reply makes the cache report the deletion. When the cache later adds an item whose text matches
 * the target, the callback gets true and the target is cleared. unregisterListeners drops both the
 * notify listener and the cache observer.
 */
package app.pairing2;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StatusEntity;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.listing.ItemCollection;
import app.pairing.PairedDevicesManager;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import observe.ItemObserver;

import java.util.ArrayList;

public class UnPairDeviceRepository implements PdlDeviceNameSource, ItemObserver {
    /**
     * Target of the latest unpair. Only the addItem path clears it, so it stays set after the
     * reply has been handled.
     */
    private String pendingUnpairMac = null;
    private String deviceMac;
    private PdlDeviceNameSource.DeviceNameCallback callback;

    public UnPairDeviceRepository(String deviceMac, PdlDeviceNameSource.DeviceNameCallback callback) {
        this.deviceMac = deviceMac;
        this.callback = callback;
        final UnPairDeviceRepository self = this;
        BluetoothDeviceManager.getInstance().registerNotifyListener(
                getCurrentDeviceMac(), "UnPairDeviceRepository", event -> self.onUnPairNotify(event));

        // listen pdl device status change
        PairedDevicesManager.getInstance(deviceMac).addObserver(this, new ItemCollection<DeviceState2>() {
            @Override
            public void addItems(ArrayList<DeviceState2> list) {
            }

            @Override
            public void removeItemAt(DeviceState2 item, int pos) {
            }

            @Override
            public void addItem(DeviceState2 item) {
                // Matches on the item's text. A null or empty target, or a missing callback,
                // leaves everything unchanged.
                if (!TextUtils.isEmpty(pendingUnpairMac) && callback != null
                        && pendingUnpairMac.equals(item.getText())) {
                    callback.onNameSet(true);
                    pendingUnpairMac = null;
                }
            }

            @Override
            public void setItemAt(DeviceState2 item, int pos) {
            }
        });
    }

    private void onUnPairNotify(ReceiveDataEvent event) {
        // only service 0x2B / command 0x33 (single device setting) is handled
        if (event == null || event.getGroup() != 0x2B || event.getCode() != 0x33) {
            return;
        }

        // Replies from any source other than deviceMac are skipped.
        if (!TextUtils.equals(event.getSourceAddress(), deviceMac)) {
            LogUtils.i("UnPairDeviceRepository", "registerNotifyListener - mac not match");
            return;
        }

        // No deletion is reported when the target equals the primary mac.
        if (TextUtils.equals(pendingUnpairMac, PairedDevicesManager.getPrimaryMac())) {
            LogUtils.i("UnPairDeviceRepository", "registerNotifyListener - is localhost");
            return;
        }

        StatusEntity statusEntity = ProtocolCommands.parseOneByteResult(event.getAppData());
        // Only status 0x03 with a count of 0 reports the deletion, passing the target as stored.
        if (statusEntity.getStatus() == 0x03 && statusEntity.getCount() == 0) {
            PairedDevicesManager.getInstance(deviceMac).reportDeleteDevice(pendingUnpairMac);
        }
    }

    @Override
    public void setDeviceName(String mac) {
        LogUtils.i("UnPairDeviceRepository", "unPairDevice");
        pendingUnpairMac = mac;
        MbbCommand.getInstance().unPairDevice(getCurrentDeviceMac(), mac);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void unregisterListeners() {
        LogUtils.i("UnPairDeviceRepository", "unregisterListeners");
        BluetoothDeviceManager.getInstance()
                .unregisterNotifyListener(getCurrentDeviceMac(), "UnPairDeviceRepository");
        PairedDevicesManager.getInstance(deviceMac).removeObserver(this);
    }
}
