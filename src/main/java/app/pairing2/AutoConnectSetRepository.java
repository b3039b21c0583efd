/*
 * Sends per-target auto-connect and audio auto-switch commands for the current device and applies
 * the device's replies to the paired-device cache. The constructor fixes deviceMac and registers a
 * notify listener. onNotify filters the replies and moves them to the UI thread, dispatchNotify
 * keys the cache by the event's source address, and dispatchStatusResult picks a handler by status
 * byte. Each request stores its target in pendingMac, which the handlers then update. The
 * constructor's registration is only removed by unregisterListeners.
 */
package app.pairing2;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StatusEntity;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import app.pairing.PairedDevicesManager;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class AutoConnectSetRepository implements AutoConnectSetPresenter {

    private final String deviceMac;
    /**
     * Target mac of the latest request. Replies name no target, so every handler writes to
     * whatever this holds when the reply arrives, and overlapping requests share it.
     */
    private String pendingMac;

    public AutoConnectSetRepository() {
        deviceMac = getCurrentDeviceMac();
        final AutoConnectSetRepository self = this;
        BluetoothDeviceManager.getInstance().registerNotifyListener(
                deviceMac, "PdlAutoConnSetRepository", event -> self.onNotify(event));
    }

    private void applyAutoConnectOn(String deviceMac, StatusEntity statusEntity) {
        if (statusEntity.getCount() == 0) {
            PairedDevicesManager.getInstance(deviceMac).setDeviceBackConn(pendingMac, 1);
        }
    }

    private void applyAudioSwitchOff(String deviceMac, StatusEntity statusEntity) {
        if (statusEntity.getCount() == 0) {
            PairedDevicesManager.getInstance(deviceMac).setDeviceAutoSwitch(pendingMac, false);
        }
    }

    private void applyAutoConnectOff(String deviceMac, StatusEntity statusEntity) {
        if (statusEntity.getCount() == 0) {
            PairedDevicesManager.getInstance(deviceMac).setDeviceBackConn(pendingMac, 0);
        }
    }

    /**
     * Maps the reply's status byte to a cache write for pendingMac, applied only when the parsed
     * count is 0: 0x04 sets back-connect to 1 and 0x05 sets it to 0, 0x06 turns auto switch on and
     * 0x07 turns it off. Any other status is ignored.
     */
    private void dispatchStatusResult(String deviceMac, ReceiveDataEvent event) {
        StatusEntity statusEntity = ProtocolCommands.parseOneByteResult(event.getAppData());

        switch (statusEntity.getStatus()) {
            case 0x07:
                applyAudioSwitchOff(deviceMac, statusEntity);
                break;
            case 0x06:
                applyAudioSwitchOn(deviceMac, statusEntity);
                break;
            case 0x05:
                applyAutoConnectOff(deviceMac, statusEntity);
                break;
            case 0x04:
                applyAutoConnectOn(deviceMac, statusEntity);
                break;
            default:
                // nothing to do
                break;
        }
    }

    private void dispatchNotify(ReceiveDataEvent event) {
        // The cache is looked up by the event's source address rather than the deviceMac field, so
        // a reply is recorded under the device that sent it.
        String deviceMac = event.getSourceAddress();
        dispatchStatusResult(deviceMac, event);
    }

    private void onNotify(ReceiveDataEvent event) {
        // only service 0x2B / command 0x33 (single device setting) is handled
        if (event == null || event.getGroup() != 0x2B || event.getCode() != 0x33) {
            return;
        }

        final AutoConnectSetRepository self = this;
        // Handing off to the UI thread keeps parsing and cache writes there, whatever thread
        // delivered the notify.
        ThreadUtils.runOnUiThread(() -> self.dispatchNotify(event));
    }

    private void applyAudioSwitchOn(String deviceMac, StatusEntity statusEntity) {
        if (statusEntity.getCount() == 0) {
            PairedDevicesManager.getInstance(deviceMac).setDeviceAutoSwitch(pendingMac, true);
        }
    }

    @Override
    public void allowAutoConnect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        LogUtils.i("PdlAutoConnSetRepository", "allowAutoConnect");
        pendingMac = mac;
        MbbCommand.getInstance().sendNameCommand(deviceMac, mac);
    }

    @Override
    public void notAllowAutoConnect(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        LogUtils.i("PdlAutoConnSetRepository", "notAllowAutoConnect");
        pendingMac = mac;
        MbbCommand.getInstance().notAllowAutoConnect(deviceMac, mac);
    }

    @Override
    public void setAudioAutoSwitch(String mac, boolean isOpen) {
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }
        LogUtils.i("PdlAutoConnSetRepository", "setAudioAutoSwitchState：%s", isOpen);
        pendingMac = mac;
        MbbCommand.getInstance().setNamedOption(deviceMac, mac, isOpen);
    }

    @Override
    public void unregisterListeners() {
        LogUtils.i("PdlAutoConnSetRepository", "unregisterListeners");
        BluetoothDeviceManager.getInstance()
                .unregisterNotifyListener(deviceMac, "PdlAutoConnSetRepository");
    }
}
