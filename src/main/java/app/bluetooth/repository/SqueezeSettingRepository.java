/*
 * Sends squeeze-gesture settings to the current device through MbbCommand and receives the
 * resulting state through a notify listener. None of the send calls takes a response listener, so
 * the callback is reached only after registerNotify has added notifyListener. The setting is later
 * removed by unregisterNotify under the same fixed tag.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.INotifyListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Arrays;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

public class SqueezeSettingRepository implements SqueezeSettingView {

    protected SqueezeSettingCallback callback;
    /**
     * Taken once in the constructor, and used for sending as well as for registering and
     * unregistering the notify listener.
     */
    private final String deviceMac;

    public SqueezeSettingRepository(SqueezeSettingCallback callback) {
        this.callback = callback;
        this.deviceMac = getCurrentDeviceMac();
    }

    @Override
    public void setSqueezeFunction(int status) {
        // This call returns nothing to the caller. Any state change is seen only through the
        // notify listener.
        MbbCommand.getInstance().sendBoolAndBytes(deviceMac, false, (byte) status, (byte) 2);

    }

    /**
     * Unregisters the notify listener added in registerNotify().
     */
    @Override
    public void unregisterNotify() {
        // The tag must match the one used in registerNotify, otherwise the listener stays
        // registered.
        BluetoothDeviceManager.getInstance()
                .unregisterNotifyListener(deviceMac,"SqueezeSettingRepository");
    }

    @Override
    public void setSqueezeFunctions(int left, int up, int right) {
        // The left value and the constant 2 are always sent. up and right become null when they
        // are -1.
        MbbCommand.getInstance().sendFourBytes(deviceMac, (byte) left, (byte) 2,
                up == -1 ? null : Byte.valueOf((byte) up),
                right == -1 ? null : Byte.valueOf((byte) right));
    }


    @Override
    public void registerNotify() {
        BluetoothDeviceManager.getInstance()
                .registerNotifyListener(deviceMac,"SqueezeSettingRepository", notifyListener);
    }

    /**
     * Kept in a field so the same listener instance is used for every registration.
     */
    private final INotifyListener notifyListener = notifyEvent -> {
        onSqueezeNotify(notifyEvent);
    };

    private void onSqueezeNotify(ReceiveDataEvent event) {
        // Only group 43 events with code -109 are handled. Every other event returns here.
        if(event == null
                || event.getGroup() != 43
                || event.getCode() != -109){
            return;
        }
        LogUtils.d("SqueezeSettingRepository","getSqueezeSetting data =  " + Arrays.toString(event.getAppData()));
        ChannelSettingsB channelSettingsB = ProtocolCommands.parseBondStateResult(event.getAppData());
        // The settings are forwarded only when their left value is 2, the same constant that both
        // set methods send.
        if(channelSettingsB.getLeftValue() == 2){
            callback.onSqueezeSetting(channelSettingsB);
        }
    }
}
